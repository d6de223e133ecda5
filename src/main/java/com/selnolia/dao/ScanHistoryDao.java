/*
 * Maps ScanHistory objects to the SCAN_HISTORY table for greenDAO: an autoincrement _id followed
 * by nine columns. Every non-key column is TEXT, including DateTime, so values pass between entity
 * and row with no type conversion in either direction. Values go out through bindValues into
 * parameters 1 to 10 and come back through readEntity from cursor positions offset+0 to offset+9,
 * and that order must match the Properties ordinals and the createTable column list.
 */
package com.selnolia.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selnolia.dao.models.ScanHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Keyed by the Long _id, the value deleteScanHistory in DatabaseManager passes to deleteByKey.
 */
public class ScanHistoryDao extends AbstractDao<ScanHistory, Long> {

    /**
     * The same name that createTable and dropTable quote in their SQL.
     */
    public static final String TABLENAME = "SCAN_HISTORY";

    /**
     * Properties of entity ScanHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property names start with a capital letter, matching the getters and setters used below,
         * while the column name is the upper-case form used in SQL. Ordinal n is cursor position
         * offset+n and bind index n+1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BarcodeNumber = new Property(1, String.class, "BarcodeNumber", false, "BARCODE_NUMBER");
        public final static Property Title = new Property(2, String.class, "Title", false, "TITLE");
        public final static Property RedirectUrl = new Property(3, String.class, "RedirectUrl", false, "REDIRECT_URL");
        public final static Property ImageUrl = new Property(4, String.class, "ImageUrl", false, "IMAGE_URL");
        /**
         * DateTime is text, so ordering or range filters on it compare strings character by
         * character, not as times.
         */
        public final static Property DateTime = new Property(5, String.class, "DateTime", false, "DATE_TIME");
        public final static Property Type = new Property(6, String.class, "Type", false, "TYPE");
        /**
         * The column findScanHistoryByUser filters on with an equality match.
         */
        public final static Property UserId = new Property(7, String.class, "UserId", false, "USER_ID");
        public final static Property SourceType = new Property(8, String.class, "SourceType", false, "SOURCE_TYPE");
        public final static Property SourceId = new Property(9, String.class, "SourceId", false, "SOURCE_ID");
    }


    /**
     * DatabaseManager obtains this DAO through DaoSession.getScanHistoryDao rather than calling
     * the constructor.
     */
    public ScanHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true makes a repeated create do nothing; false makes it fail when the table
        // is already present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id keeps generated ids increasing and never reuses one from a deleted
        // row.
        db.execSQL("CREATE TABLE " + constraint + "\"SCAN_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BARCODE_NUMBER\" TEXT," + // 1: BarcodeNumber
                "\"TITLE\" TEXT," + // 2: Title
                "\"REDIRECT_URL\" TEXT," + // 3: RedirectUrl
                "\"IMAGE_URL\" TEXT," + // 4: ImageUrl
                "\"DATE_TIME\" TEXT," + // 5: DateTime
                "\"TYPE\" TEXT," + // 6: Type
                "\"USER_ID\" TEXT," + // 7: UserId
                "\"SOURCE_TYPE\" TEXT," + // 8: SourceType
                "\"SOURCE_ID\" TEXT);"); // 9: SourceId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCAN_HISTORY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ScanHistory entity) {
        // Clearing first means any null field below stays NULL instead of keeping a value bound
        // for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the next _id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each field is bound only when set: a scan with BarcodeNumber set and Title null binds
        // parameter 2 and leaves parameter 3 NULL.
        String BarcodeNumber = entity.getBarcodeNumber();
        if (BarcodeNumber != null) {
            stmt.bindString(2, BarcodeNumber);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(3, Title);
        }
 
        String RedirectUrl = entity.getRedirectUrl();
        if (RedirectUrl != null) {
            stmt.bindString(4, RedirectUrl);
        }
 
        String ImageUrl = entity.getImageUrl();
        if (ImageUrl != null) {
            stmt.bindString(5, ImageUrl);
        }
 
        String DateTime = entity.getDateTime();
        if (DateTime != null) {
            stmt.bindString(6, DateTime);
        }
 
        String Type = entity.getType();
        if (Type != null) {
            stmt.bindString(7, Type);
        }
 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(8, UserId);
        }
 
        String SourceType = entity.getSourceType();
        if (SourceType != null) {
            stmt.bindString(9, SourceType);
        }
 
        String SourceId = entity.getSourceId();
        if (SourceId != null) {
            stmt.bindString(10, SourceId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ScanHistory entity) {
        // Same bindings as the SQLiteStatement overload, made through greenDAO's statement
        // wrapper; keep both in the same order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String BarcodeNumber = entity.getBarcodeNumber();
        if (BarcodeNumber != null) {
            stmt.bindString(2, BarcodeNumber);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(3, Title);
        }
 
        String RedirectUrl = entity.getRedirectUrl();
        if (RedirectUrl != null) {
            stmt.bindString(4, RedirectUrl);
        }
 
        String ImageUrl = entity.getImageUrl();
        if (ImageUrl != null) {
            stmt.bindString(5, ImageUrl);
        }
 
        String DateTime = entity.getDateTime();
        if (DateTime != null) {
            stmt.bindString(6, DateTime);
        }
 
        String Type = entity.getType();
        if (Type != null) {
            stmt.bindString(7, Type);
        }
 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(8, UserId);
        }
 
        String SourceType = entity.getSourceType();
        if (SourceType != null) {
            stmt.bindString(9, SourceType);
        }
 
        String SourceId = entity.getSourceId();
        if (SourceId != null) {
            stmt.bindString(10, SourceId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ScanHistory readEntity(Cursor cursor, int offset) {
        // Arguments follow the column sequence 0 to 9, and each NULL column becomes null. Example:
        // with offset 10, UserId comes from column 17.
        ScanHistory entity = new ScanHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // BarcodeNumber
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // RedirectUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ImageUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // DateTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // UserId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // SourceType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // SourceId
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ScanHistory entity, long rowId) {
        // rowId is the SQLite rowid, which equals _id here, so a saved scan carries its generated
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ScanHistory entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
    @Override
    public void readEntity(Cursor cursor, ScanHistory entity, int offset) {
        // Refreshes an existing instance with the same mapping as the constructor form,
        // overwriting every field including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBarcodeNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRedirectUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImageUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSourceType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSourceId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    public boolean hasKey(ScanHistory entity) {
        // A non-null id counts as the entity already having a row key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares that instances can be changed in place, which the setter-based
        // readEntity and updateKeyAfterInsert rely on.
        return true;
    }

}
