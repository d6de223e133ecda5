/*
 * Wraps the scan-history and recall DAOs in save, find and delete calls. Most public methods first
 * call the matching init method so their DAO exists; findRecallsByDate and saveFdaRecall do not,
 * so initFdaDatabase, directly or through deleteAllRecalls, has to run before them. Errors stay
 * inside this class: writes print the stack trace and return normally, and the two finds return
 * null when a NullPointerException is raised.
 */
package com.selnolia.dao;

import android.content.Context;
import android.text.TextUtils;

import com.selnolia.dao.models.FDARecall;
import com.selnolia.dao.models.ScanHistory;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Both DAOs open the same SkipLine.db. Each init method builds a helper and session on its first
 * call only, and then replaces the database field. A DAO is only set by its own init method.
 */
public class DatabaseManager {
    /**
     * Null until the first init call.
     */
    public Database database;
    private Context context;

    /**
     * Each DAO field keeps the DAO from the session built in its own init call, even after the
     * other init call replaces daoMaster and daoSession.
     */
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private ScanHistoryDao scanHistoryDao;
    private FDARecallDao fdaRecallDao;

    public DatabaseManager(Context context) {
        this.context = context;
    }

    /**
     * Returns the rows whose USER_ID equals userId, or an empty list when none match.
     */
    public List<ScanHistory> findScanHistoryByUser(String userId) {
        initScanDatabase();
        try {
            QueryBuilder<ScanHistory> queryBuilder = scanHistoryDao.queryBuilder();
            queryBuilder.where(ScanHistoryDao.Properties.UserId.eq((Object) userId));
            return queryBuilder.list();
        } catch (NullPointerException npe) {
            return null;
        }
    }

    /**
     * Both bounds are inclusive and compare R_DATE millisecond values: from 1000 and to 2000 keep
     * rows stored at 1000 and at 2000 but not one at 2001.
     */
    public List<FDARecall> findRecallsByDate(Date fromDate, Date toDate,String keyword) {
        try {
            QueryBuilder queryBuilder;
            // isEmpty is true for both null and "", and either one gives the date-only query.
            if (TextUtils.isEmpty(keyword)) {
                queryBuilder=fdaRecallDao.queryBuilder();
                queryBuilder.where(FDARecallDao.Properties.RDate.ge(fromDate));
                queryBuilder.where(FDARecallDao.Properties.RDate.le(toDate));

            }else{
                queryBuilder=fdaRecallDao.queryBuilder();
                queryBuilder.where(FDARecallDao.Properties.RDate.ge(fromDate));
                queryBuilder.where(FDARecallDao.Properties.RDate.le(toDate));
                // The keyword becomes %keyword%, so milk matches any title containing milk; a % or
                // _ inside keyword also acts as a wildcard.
                queryBuilder.where(FDARecallDao.Properties.Title.like("%"+keyword+"%"));


            }

            // Successive where calls are joined with AND, so a row must pass every filter.
            return queryBuilder.list();
        } catch (NullPointerException npe) {
            npe.printStackTrace();
            return null;
        }
    }

    public void deleteAllRecalls() {
        initFdaDatabase();
        try {
            fdaRecallDao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An id with no matching row deletes nothing and throws nothing.
     */
    public void deleteScanHistory(long id) {
        initScanDatabase();
        try {
            scanHistoryDao.deleteByKey(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries insert() first and falls back to update() if that throws. If the second call fails too, the
     * error is only logged. fdaRecallDao must already be initialised.
     */
    public void saveFdaRecall(FDARecall fdaRecall) {
        try {
            fdaRecallDao.insert(fdaRecall);
        } catch (Exception e) {
            try {
                fdaRecallDao.update(fdaRecall);
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }
    }

    /**
     * A null id is inserted and receives its new _id; an id that already has a row fails the
     * insert on the primary key and is updated instead.
     */
    public void saveScanHistory(ScanHistory scanHistory) {
        initScanDatabase();
        try {
            scanHistoryDao.insert(scanHistory);
        } catch (Exception e) {
            try {
                scanHistoryDao.update(scanHistory);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    public void initFdaDatabase() {
        if (fdaRecallDao != null) {
            return;
        }
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "SkipLine.db", null);
        database = helper.getWritableDb();
        daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
        fdaRecallDao = daoSession.getFdaRecallDao();
    }

    public void initScanDatabase() {
        if (scanHistoryDao != null) {
            return;
        }
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "SkipLine.db", null);
        database = helper.getWritableDb();
        daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
        scanHistoryDao = daoSession.getScanHistoryDao();
    }
}
