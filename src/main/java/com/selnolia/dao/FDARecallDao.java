/*
 * Maps FDARecall objects to rows of the FDARECALL table for greenDAO, which calls these overrides
 * when it inserts, updates, loads or deletes. Writing goes from the entity through bindValues into
 * statement parameters 1 to 10; reading goes from cursor columns offset+0 to offset+9 through
 * readEntity. The Properties ordinals, the createTable column order, the parameter indexes and the
 * cursor positions all follow one sequence, so a new or moved field must change in each of them.
 * Dates are kept as epoch milliseconds in an INTEGER column, while recallDate stays plain text.
 */
package com.selnolia.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selnolia.dao.models.FDARecall;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key matches the nullable _id, which stays null on an entity until its row is inserted.
 */
public class FDARecallDao extends AbstractDao<FDARecall, Long> {

    /**
     * The same name that createTable and dropTable quote in their SQL.
     */
    public static final String TABLENAME = "FDARECALL";

    /**
     * Properties of entity FDARecall.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name;
         * ordinal n is cursor position offset+n and statement parameter n+1. Id is the only
         * primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RecallProductMasterId = new Property(1, String.class, "recallProductMasterId", false, "RECALL_PRODUCT_MASTER_ID");
        /**
         * Stored as text, so comparing it in a query orders by characters, not by time; RDate is
         * the field that holds a comparable date.
         */
        public final static Property RecallDate = new Property(2, String.class, "recallDate", false, "RECALL_DATE");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property BrandName = new Property(4, String.class, "brandName", false, "BRAND_NAME");
        public final static Property ProductName = new Property(5, String.class, "productName", false, "PRODUCT_NAME");
        public final static Property Reason = new Property(6, String.class, "reason", false, "REASON");
        public final static Property Source = new Property(7, String.class, "source", false, "SOURCE");
        /**
         * Declared as Date, so query conditions on it, such as the range in findRecallsByDate, are
         * compared as millisecond values.
         */
        public final static Property RDate = new Property(8, Date.class, "rDate", false, "R_DATE");
        public final static Property DetailLink = new Property(9, String.class, "detailLink", false, "DETAIL_LINK");
    }


    /**
     * DatabaseManager obtains this DAO through DaoSession.getFdaRecallDao rather than calling the
     * constructor.
     */
    public FDARecallDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the CREATE statement fails when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so it is the SQLite rowid and a NULL insert
        // value gets a new id that is never reused from a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"FDARECALL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RECALL_PRODUCT_MASTER_ID\" TEXT," + // 1: recallProductMasterId
                "\"RECALL_DATE\" TEXT," + // 2: recallDate
                "\"TITLE\" TEXT," + // 3: title
                "\"BRAND_NAME\" TEXT," + // 4: brandName
                "\"PRODUCT_NAME\" TEXT," + // 5: productName
                "\"REASON\" TEXT," + // 6: reason
                "\"SOURCE\" TEXT," + // 7: source
                "\"R_DATE\" INTEGER," + // 8: rDate
                "\"DETAIL_LINK\" TEXT);"); // 9: detailLink
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FDARECALL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FDARecall entity) {
        // Unbound parameters are NULL, so clearing first makes a null field store NULL rather than
        // a value left from an earlier bind of the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the next _id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String recallProductMasterId = entity.getRecallProductMasterId();
        if (recallProductMasterId != null) {
            stmt.bindString(2, recallProductMasterId);
        }
 
        String recallDate = entity.getRecallDate();
        if (recallDate != null) {
            stmt.bindString(3, recallDate);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(5, brandName);
        }
 
        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(6, productName);
        }
 
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(7, reason);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(8, source);
        }
 
        Date rDate = entity.getRDate();
        if (rDate != null) {
            // Stored as milliseconds since the epoch: a Date of 1500 ms writes 1500, and
            // readEntity turns it back into the same instant.
            stmt.bindLong(9, rDate.getTime());
        }
 
        String detailLink = entity.getDetailLink();
        if (detailLink != null) {
            stmt.bindString(10, detailLink);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FDARecall entity) {
        // Same bindings as the SQLiteStatement overload, made through greenDAO's statement
        // wrapper; the two overloads must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String recallProductMasterId = entity.getRecallProductMasterId();
        if (recallProductMasterId != null) {
            stmt.bindString(2, recallProductMasterId);
        }
 
        String recallDate = entity.getRecallDate();
        if (recallDate != null) {
            stmt.bindString(3, recallDate);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(5, brandName);
        }
 
        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(6, productName);
        }
 
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(7, reason);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(8, source);
        }
 
        Date rDate = entity.getRDate();
        if (rDate != null) {
            stmt.bindLong(9, rDate.getTime());
        }
 
        String detailLink = entity.getDetailLink();
        if (detailLink != null) {
            stmt.bindString(10, detailLink);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, 0 for a plain query; a
        // NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FDARecall readEntity(Cursor cursor, int offset) {
        // Arguments follow the column sequence 0 to 9, and each NULL column becomes null. Example:
        // with offset 10, title comes from column 13 and rDate from column 18.
        FDARecall entity = new FDARecall( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // recallProductMasterId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // recallDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // brandName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // productName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // reason
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // source
            cursor.isNull(offset + 8) ? null : new Date(cursor.getLong(offset + 8)), // rDate
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // detailLink
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FDARecall entity, long rowId) {
        // rowId is the SQLite rowid, which equals _id for this table, so the entity carries its
        // generated key after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FDARecall entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
    @Override
    public void readEntity(Cursor cursor, FDARecall entity, int offset) {
        // Fills an existing instance with the same mapping as the constructor form, overwriting
        // every field including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecallProductMasterId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRecallDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBrandName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProductName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReason(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSource(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRDate(cursor.isNull(offset + 8) ? null : new Date(cursor.getLong(offset + 8)));
        entity.setDetailLink(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    public boolean hasKey(FDARecall entity) {
        // A non-null id counts as the entity already having a row key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares that instances can be changed in place, which the setter-based
        // readEntity and updateKeyAfterInsert depend on.
        return true;
    }

}
