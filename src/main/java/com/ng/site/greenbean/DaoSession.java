/*
 * Gives one session its own DAO for each of six entity tables. For each table, the constructor
 * copies the shared DaoConfig from DaoMaster and gives the copy an identity cache of the requested
 * type. It then builds the DAO on that copy and registers the DAO under its entity class. Only the
 * copies hold caches, so an entity cached in one session is not returned by another, and clear()
 * resets just this session.
 */
package com.ng.site.greenbean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity for a session, in the shape greenDAO generates.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of DaoMaster's configs; each owns one table's identity cache for this
     * session.
     */
    private final DaoConfig faceClockVoDaoConfig;
    private final DaoConfig genFenceInfoDaoConfig;
    private final DaoConfig playClockInfoDaoConfig;
    private final DaoConfig teamInfoDaoConfig;
    private final DaoConfig teamUserVoDaoConfig;
    private final DaoConfig teamUsersInfoDaoConfig;

    private final FaceClockVoDao faceClockVoDao;
    private final GenFenceInfoDao genFenceInfoDao;
    private final PlayClockInfoDao playClockInfoDao;
    private final TeamInfoDao teamInfoDao;
    private final TeamUserVoDao teamUserVoDao;
    private final TeamUsersInfoDao teamUsersInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone must come before initIdentityScope, because setting the scope on the shared config
        // in the map would give all sessions one cache. If a DAO class is missing from the map,
        // get returns null and this line throws.
        faceClockVoDaoConfig = daoConfigMap.get(FaceClockVoDao.class).clone();
        faceClockVoDaoConfig.initIdentityScope(type);

        genFenceInfoDaoConfig = daoConfigMap.get(GenFenceInfoDao.class).clone();
        genFenceInfoDaoConfig.initIdentityScope(type);

        playClockInfoDaoConfig = daoConfigMap.get(PlayClockInfoDao.class).clone();
        playClockInfoDaoConfig.initIdentityScope(type);

        teamInfoDaoConfig = daoConfigMap.get(TeamInfoDao.class).clone();
        teamInfoDaoConfig.initIdentityScope(type);

        teamUserVoDaoConfig = daoConfigMap.get(TeamUserVoDao.class).clone();
        teamUserVoDaoConfig.initIdentityScope(type);

        teamUsersInfoDaoConfig = daoConfigMap.get(TeamUsersInfoDao.class).clone();
        teamUsersInfoDaoConfig.initIdentityScope(type);

        // The DAOs are built only after all six configs carry their scopes, so each DAO starts
        // with its cache in place.
        faceClockVoDao = new FaceClockVoDao(faceClockVoDaoConfig, this);
        genFenceInfoDao = new GenFenceInfoDao(genFenceInfoDaoConfig, this);
        playClockInfoDao = new PlayClockInfoDao(playClockInfoDaoConfig, this);
        teamInfoDao = new TeamInfoDao(teamInfoDaoConfig, this);
        teamUserVoDao = new TeamUserVoDao(teamUserVoDaoConfig, this);
        teamUsersInfoDao = new TeamUsersInfoDao(teamUsersInfoDaoConfig, this);

        // Keyed by entity class, so generic session calls such as insert(entity) choose the DAO
        // from the object's own class.
        registerDao(FaceClockVo.class, faceClockVoDao);
        registerDao(GenFenceInfo.class, genFenceInfoDao);
        registerDao(PlayClockInfo.class, playClockInfoDao);
        registerDao(TeamInfo.class, teamInfoDao);
        registerDao(TeamUserVo.class, teamUserVoDao);
        registerDao(TeamUsersInfo.class, teamUsersInfoDao);
    }

    public void clear() {
        // Only the in-memory caches are emptied; rows stay in the database and later loads read
        // them again into new objects.
        faceClockVoDaoConfig.clearIdentityScope();
        genFenceInfoDaoConfig.clearIdentityScope();
        playClockInfoDaoConfig.clearIdentityScope();
        teamInfoDaoConfig.clearIdentityScope();
        teamUserVoDaoConfig.clearIdentityScope();
        teamUsersInfoDaoConfig.clearIdentityScope();
    }

    public FaceClockVoDao getFaceClockVoDao() {
        return faceClockVoDao;
    }

    public GenFenceInfoDao getGenFenceInfoDao() {
        return genFenceInfoDao;
    }

    public PlayClockInfoDao getPlayClockInfoDao() {
        return playClockInfoDao;
    }

    public TeamInfoDao getTeamInfoDao() {
        return teamInfoDao;
    }

    public TeamUserVoDao getTeamUserVoDao() {
        return teamUserVoDao;
    }

    public TeamUsersInfoDao getTeamUsersInfoDao() {
        return teamUsersInfoDao;
    }
}
