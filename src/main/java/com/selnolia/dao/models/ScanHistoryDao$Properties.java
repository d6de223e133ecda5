/*
 * Column metadata for ScanHistory, used in greenDAO queries and for column names. Each entry pairs
 * an ordinal and Java type with a property name, a primary-key flag and a column name. The
 * ordinals match the argument order of ScanHistory's full constructor.
 */
package com.selnolia.dao.models;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity 'ScanHistory'.
 * Can be used for QueryBuilder and for referencing column names.
 */
public class ScanHistoryDao$Properties {
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    /**
     * These property names start with a capital letter, such as "BarcodeNumber", while the entity
     * field is barcodeNumber. The column names are in upper snake case.
     */
    public final static Property BarcodeNumber = new Property(1, String.class, "BarcodeNumber", false, "BARCODE_NUMBER");
    public final static Property Title = new Property(2, String.class, "Title", false, "TITLE");
    public final static Property RedirectUrl = new Property(3, String.class, "RedirectUrl", false, "REDIRECT_URL");
    public final static Property ImageUrl = new Property(4, String.class, "ImageUrl", false, "IMAGE_URL");
    public final static Property DateTime = new Property(5, String.class, "DateTime", false, "DATE_TIME");
    public final static Property Type = new Property(6, String.class, "Type", false, "TYPE");
    public final static Property UserId = new Property(7, String.class, "UserId", false, "USER_ID");
    public final static Property SourceType = new Property(8, String.class, "SourceType", false, "SOURCE_TYPE");
    /**
     * The last ordinal is 9, so the table has ten columns including _id.
     */
    public final static Property SourceId = new Property(9, String.class, "SourceId", false, "SOURCE_ID");
}
