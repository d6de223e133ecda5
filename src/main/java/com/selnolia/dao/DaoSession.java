/*
 * Holds one DAO for each entity, bound to a single greenDAO session. Each DAO gets its own copy of
 * the master's config with the requested identity scope. Both DAOs are registered, so the
 * session's generic methods can find the right one from an entity class.
 */
package com.selnolia.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.selnolia.dao.models.FDARecall;
import com.selnolia.dao.models.ScanHistory;

public class DaoSession extends AbstractDaoSession {
    private final DaoConfig scanHistoryDaoConfig;
    private final DaoConfig fdaRecallDaoConfig;

    private final ScanHistoryDao scanHistoryDao;
    private final FDARecallDao fdaRecallDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity cache instead of sharing the master's
        // config. get returns null if DaoMaster did not register ScanHistoryDao.
        scanHistoryDaoConfig = daoConfigMap.get(ScanHistoryDao.class).clone();
        scanHistoryDaoConfig.initIdentityScope(type);

        fdaRecallDaoConfig = daoConfigMap.get(FDARecallDao.class).clone();
        fdaRecallDaoConfig.initIdentityScope(type);

        scanHistoryDao = new ScanHistoryDao(scanHistoryDaoConfig, this);
        fdaRecallDao = new FDARecallDao(fdaRecallDaoConfig, this);

        // Maps each entity class to its DAO so that session-level calls such as insert or load,
        // given a ScanHistory or FDARecall, reach the right table.
        registerDao(ScanHistory.class, scanHistoryDao);
        registerDao(FDARecall.class, fdaRecallDao);
    }


    public FDARecallDao getFdaRecallDao() {
        return fdaRecallDao;
    }

    public ScanHistoryDao getScanHistoryDao() {
        return scanHistoryDao;
    }

}
