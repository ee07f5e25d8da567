/*
 * Maps TeamInfo objects to the TEAM_INFO table for greenDAO's AbstractDao, and hooks each entity
 * it attaches to the DAO session so its teamUsers list can be loaded later. Twelve columns are
 * bound by 1-based index and read back by offset in the order given by Properties, with the face
 * feature kept as a BLOB. The key is a plain INTEGER PRIMARY KEY, so an id supplied by the caller
 * is stored as is, and a null id takes SQLite's chosen rowid. The teamUsers list is not a column
 * here; it lives only in memory or is queried through the session.
 */
package com.ng.site.greenbean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TEAM_INFO", in the shape greenDAO generates.
 */
public class TeamInfoDao extends AbstractDao<TeamInfo, Long> {

    public static final String TABLENAME = "TEAM_INFO";

    /**
     * Properties of entity TeamInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key on _id; each ordinal n is bind index n+1 and cursor
         * offset+n in the methods below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property HeadImage = new Property(4, String.class, "headImage", false, "HEAD_IMAGE");
        public final static Property IdCard = new Property(5, String.class, "idCard", false, "ID_CARD");
        public final static Property TeamUserId = new Property(6, String.class, "teamUserId", false, "TEAM_USER_ID");
        public final static Property ProjectId = new Property(7, String.class, "projectId", false, "PROJECT_ID");
        /**
         * The only byte[] property, so it alone is written with bindBlob and read with getBlob.
         */
        public final static Property FeatureData = new Property(8, byte[].class, "featureData", false, "FEATURE_DATA");
        public final static Property DepartureTime = new Property(9, String.class, "departureTime", false, "DEPARTURE_TIME");
        public final static Property StatusTime = new Property(10, String.class, "statusTime", false, "STATUS_TIME");
        public final static Property DelFlag = new Property(11, String.class, "delFlag", false, "DEL_FLAG");
    }

    /**
     * Set only by the two-argument constructor and passed to every attached entity. With the
     * one-argument constructor it stays null, so getTeamUsers on an attached entity throws
     * DaoException unless its list was already set.
     */
    private DaoSession daoSession;

    public TeamInfoDao(DaoConfig config) {
        super(config);
    }

    public TeamInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets setup run against a database that already holds the table without
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id has no AUTOINCREMENT, so an explicit id is stored unchanged. For a null id, SQLite
        // normally picks one more than the current largest rowid, which means the id of a deleted
        // last row can come back. No column is NOT NULL, so every field may read back as null.
        db.execSQL("CREATE TABLE " + constraint + "\"TEAM_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER ," + // 1: userId
                "\"USER_NAME\" TEXT ," + // 2: userName
                "\"PHONE\" TEXT ," + // 3: phone
                "\"HEAD_IMAGE\" TEXT ," + // 4: headImage
                "\"ID_CARD\" TEXT ," + // 5: idCard
                "\"TEAM_USER_ID\" TEXT ," + // 6: teamUserId
                "\"PROJECT_ID\" TEXT ," + // 7: projectId
                "\"FEATURE_DATA\" BLOB ," + // 8: featureData
                "\"DEPARTURE_TIME\" TEXT ," + // 9: departureTime
                "\"STATUS_TIME\" TEXT ," + // 10: statusTime
                "\"DEL_FLAG\" TEXT);"); // 11: delFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEAM_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeamInfo entity) {
        // Each null field below is skipped rather than bound, so without this clear a reused
        // statement would keep the previous entity's value in that slot.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id as NULL, which for an INTEGER PRIMARY KEY makes SQLite choose
            // the rowid.
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }

        String headImage = entity.getHeadImage();
        if (headImage != null) {
            stmt.bindString(5, headImage);
        }

        String idCard = entity.getIdCard();
        if (idCard != null) {
            stmt.bindString(6, idCard);
        }

        String teamUserId = entity.getTeamUserId();
        if (teamUserId != null) {
            stmt.bindString(7, teamUserId);
        }

        String projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindString(8, projectId);
        }

        byte[] featureData = entity.getFeatureData();
        if (featureData != null) {
            // The feature bytes are stored as a BLOB exactly as given; a null array leaves
            // FEATURE_DATA NULL.
            stmt.bindBlob(9, featureData);
        }

        String departureTime = entity.getDepartureTime();
        if (departureTime != null) {
            stmt.bindString(10, departureTime);
        }

        String statusTime = entity.getStatusTime();
        if (statusTime != null) {
            stmt.bindString(11, statusTime);
        }

        String delFlag = entity.getDelFlag();
        if (delFlag != null) {
            stmt.bindString(12, delFlag);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for Android's SQLiteStatement; its indexes must
     * change in step with that method.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TeamInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }

        String headImage = entity.getHeadImage();
        if (headImage != null) {
            stmt.bindString(5, headImage);
        }

        String idCard = entity.getIdCard();
        if (idCard != null) {
            stmt.bindString(6, idCard);
        }

        String teamUserId = entity.getTeamUserId();
        if (teamUserId != null) {
            stmt.bindString(7, teamUserId);
        }

        String projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindString(8, projectId);
        }

        byte[] featureData = entity.getFeatureData();
        if (featureData != null) {
            stmt.bindBlob(9, featureData);
        }

        String departureTime = entity.getDepartureTime();
        if (departureTime != null) {
            stmt.bindString(10, departureTime);
        }

        String statusTime = entity.getStatusTime();
        if (statusTime != null) {
            stmt.bindString(11, statusTime);
        }

        String delFlag = entity.getDelFlag();
        if (delFlag != null) {
            stmt.bindString(12, delFlag);
        }
    }

    /**
     * Runs the base attach first, then gives the entity this DAO's session; that reference is what
     * getTeamUsers uses to reach TeamUsersInfoDao when its list is still null.
     */
    @Override
    protected final void attachEntity(TeamInfo entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key comes from the first column of this entity's block, offset+0; NULL maps to a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TeamInfo readEntity(Cursor cursor, int offset) {
        // Every column is nullable, so each is guarded with isNull, and column 8 goes through
        // getBlob to rebuild featureData. Neither the teamUsers list nor the session is set here;
        // the session arrives through attachEntity.
        TeamInfo entity = new TeamInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // headImage
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // idCard
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // teamUserId
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // projectId
                cursor.isNull(offset + 8) ? null : cursor.getBlob(offset + 8), // featureData
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // departureTime
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // statusTime
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // delFlag
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TeamInfo entity, int offset) {
        // Overwrites all twelve stored fields of an existing instance. teamUsers is left as it
        // was, so a list loaded earlier stays even if the rows behind it changed.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHeadImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIdCard(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTeamUserId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProjectId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFeatureData(cursor.isNull(offset + 8) ? null : cursor.getBlob(offset + 8));
        entity.setDepartureTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStatusTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDelFlag(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(TeamInfo entity, long rowId) {
        // rowId equals _id for an INTEGER PRIMARY KEY table, so a TeamInfo inserted with id 1001
        // gets 1001 back, and one inserted with a null id gets the value SQLite chose.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TeamInfo entity) {
        // A null entity gives null; hasKey has no such guard.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TeamInfo entity) {
        // True whenever id is set, even before any row with that id exists, so AbstractDao.save()
        // updates rather than inserts an entity whose id was filled in by the caller.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the in-place readEntity and updateKeyAfterInsert to change entities through their
        // setters.
        return true;
    }
}
