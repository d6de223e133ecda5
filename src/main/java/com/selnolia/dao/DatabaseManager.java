package com.selnolia.dao;

import android.content.Context;
import android.text.TextUtils;

import com.selnolia.dao.models.FDARecall;
import com.selnolia.dao.models.ScanHistory;

import java.util.Date;
import java.util.List;

import m.a.a.k.f_2;

/**
 * Both DAOs open the same SkipLine.db. Each init call builds a new helper and session and replaces
 * the database field. A DAO is only set by its own init method.
 */
public class DatabaseManager {
    public m.a.a.h.a database;
    private Context context;

    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private ScanHistoryDao scanHistoryDao;
    private FDARecallDao fdaRecallDao;

    public DatabaseManager(Context context) {
        this.context = context;
    }

    public List<ScanHistory> findScanHistoryByUser(String userId) {
        initScanDatabase();
        try {
            f_2<ScanHistory> queryBuilder = scanHistoryDao.g();
            queryBuilder.a(ScanHistoryDao.Properties.UserId.a((Object) userId));
            // Returns null, not an empty list, when the query throws a NullPointerException.
            return queryBuilder.b();
        } catch (NullPointerException npe) {
            return null;
        }
    }

    /**
     * This method does not call initFdaDatabase, so fdaRecallDao must have been set earlier. If it
     * was not, the resulting NullPointerException is caught and null is returned.
     */
    public List<FDARecall> findRecallsByDate(Date fromDate, Date toDate,String keyword) {
        try {
            f_2 queryBuilder;
            if (TextUtils.isEmpty(keyword)) {
                queryBuilder=fdaRecallDao.g();
                queryBuilder.a(FDARecallDao.Properties.RDate.b(fromDate));
                queryBuilder.a(FDARecallDao.Properties.RDate.c(toDate));

            }else{
                queryBuilder=fdaRecallDao.g();
                queryBuilder.a(FDARecallDao.Properties.RDate.b(fromDate));
                queryBuilder.a(FDARecallDao.Properties.RDate.c(toDate));
                // The keyword is wrapped in % so it matches anywhere in the title. A % or _ inside
                // the keyword also acts as a wildcard.
                queryBuilder.a(FDARecallDao.Properties.Title.a("%"+keyword+"%"));


            }

            return queryBuilder.b();
        } catch (NullPointerException npe) {
            npe.printStackTrace();
            return null;
        }
    }

    public void deleteAllRecalls() {
        initFdaDatabase();
        try {
            fdaRecallDao.b();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteScanHistory(long id) {
        initScanDatabase();
        try {
            scanHistoryDao.b(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries d() first and falls back to e() if that throws. If the second call fails too, the
     * error is only logged. fdaRecallDao must already be initialised.
     */
    public void saveFdaRecall(FDARecall fdaRecall) {
        try {
            fdaRecallDao.d(fdaRecall);
        } catch (Exception e) {
            try {
                fdaRecallDao.e(fdaRecall);
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }
    }

    public void saveScanHistory(ScanHistory scanHistory) {
        initScanDatabase();
        try {
            scanHistoryDao.d(scanHistory);
        } catch (Exception e) {
            try {
                scanHistoryDao.e(scanHistory);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    public void initFdaDatabase() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "SkipLine.db", null);
        database = helper.a();
        daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
        fdaRecallDao = daoSession.getFdaRecallDao();
    }

    public void initScanDatabase() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "SkipLine.db", null);
        database = helper.a();
        daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
        scanHistoryDao = daoSession.getScanHistoryDao();
    }
}
