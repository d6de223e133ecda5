/*
 * Sets up the greenDAO database with two tables, ScanHistory and FDARecall, at schema version 1.
 * OpenHelper creates both tables when the database file is first made. DevOpenHelper handles any
 * version change by dropping and recreating every table, so all stored rows are lost. The
 * constructor registers both DAO classes, which fills the config map that each DaoSession created
 * by newSession reads.
 */
package com.selnolia.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ScanHistoryDao.createTable(db, ifNotExists);
        FDARecallDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ScanHistoryDao.dropTable(db, ifExists);
        FDARecallDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Passing SCHEMA_VERSION here means that raising the constant makes the helper call
            // onUpgrade on existing databases.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false means no IF NOT EXISTS clause, since onCreate only runs for a new, empty
            // database.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true, so a table that is already missing does not make the upgrade fail
            // before onCreate rebuilds it.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(Database db) {
        super(db,SCHEMA_VERSION);
        // DaoSession looks up both of these classes in daoConfigMap, so each DAO it builds must be
        // registered here first.
        registerDaoClass(ScanHistoryDao.class);
        registerDaoClass(FDARecallDao.class);
    }

    public DaoSession newSession() {
        // The default session uses session identity scope: loading the same key twice in one
        // session returns the same cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
