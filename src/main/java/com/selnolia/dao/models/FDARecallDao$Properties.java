/*
 * Column metadata for FDARecall, used for query conditions and column names. Each entry gives an
 * ordinal, a Java type, a property name, a primary-key flag and a column name, and the ordinals
 * match the argument order of FDARecall's full constructor.
 */
package com.selnolia.dao.models;

import java.util.Date;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity 'FDARecall'.
 * Can be used for QueryBuilder and for referencing column names.
 */
public class FDARecallDao$Properties {
    /**
     * The only primary key. It uses the _id column name that Android cursor adapters look for.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property RecallProductMasterId = new Property(1, String.class, "recallProductMasterId", false, "RECALL_PRODUCT_MASTER_ID");
    public final static Property RecallDate = new Property(2, String.class, "recallDate", false, "RECALL_DATE");
    public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
    public final static Property BrandName = new Property(4, String.class, "brandName", false, "BRAND_NAME");
    public final static Property ProductName = new Property(5, String.class, "productName", false, "PRODUCT_NAME");
    public final static Property Reason = new Property(6, String.class, "reason", false, "REASON");
    public final static Property Source = new Property(7, String.class, "source", false, "SOURCE");
    /**
     * The single Date column. Every other non-key column holds a String.
     */
    public final static Property RDate = new Property(8, Date.class, "rDate", false, "R_DATE");
    public final static Property DetailLink = new Property(9, String.class, "detailLink", false, "DETAIL_LINK");
}
