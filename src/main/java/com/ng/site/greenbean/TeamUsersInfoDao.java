/*
 * Maps TeamUsersInfo to the SQLite table TEAM_USERS_INFO. createTable and dropTable issue the DDL,
 * the bindValues pair writes an entity into statement slots 1 to 5, and both readEntity forms read
 * the same five columns at offset+0 to offset+4. Slot, column and Properties ordinal must all stay
 * in the same order. attachEntity hands the session to each attached entity for its lazy TeamInfo
 * lookup. _queryTeamInfo_TeamUsers serves a cached parameterised query by user id.
 */
package com.ng.site.greenbean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "TEAM_USERS_INFO", in the shape greenDAO generates.
 */
public class TeamUsersInfoDao extends AbstractDao<TeamUsersInfo, Long> {

    public static final String TABLENAME = "TEAM_USERS_INFO";

    /**
     * Properties of entity TeamUsersInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal must equal the column's position in createTable and its offset in
         * readEntity; _id is the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property TeamId = new Property(2, String.class, "teamId", false, "TEAM_ID");
        public final static Property TeamUserId = new Property(3, String.class, "teamUserId", false, "TEAM_USER_ID");
        public final static Property SelectTeamId = new Property(4, String.class, "selectTeamId", false, "SELECT_TEAM_ID");
    }

    /**
     * Kept so attachEntity can pass it on. It is null when the one-argument constructor is used,
     * and attached entities then throw from getTeamInfo.
     */
    private DaoSession daoSession;

    public TeamUsersInfoDao(DaoConfig config) {
        super(config);
    }

    public TeamUsersInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEAM_USERS_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER ," + // 1: userId
                "\"TEAM_ID\" TEXT ," + // 2: teamId
                "\"TEAM_USER_ID\" TEXT ," + // 3: teamUserId
                "\"SELECT_TEAM_ID\" TEXT);"); // 4: selectTeamId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEAM_USERS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeamUsersInfo entity) {
        // Null fields are skipped rather than bound. Clearing first makes their slots bind as SQL
        // NULL instead of keeping the previous entity's value in a reused statement, for example a
        // teamId "A" left over for an entity whose teamId is null.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so the AUTOINCREMENT key assigns a new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        String teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindString(3, teamId);
        }

        String teamUserId = entity.getTeamUserId();
        if (teamUserId != null) {
            stmt.bindString(4, teamUserId);
        }

        String selectTeamId = entity.getSelectTeamId();
        if (selectTeamId != null) {
            stmt.bindString(5, selectTeamId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TeamUsersInfo entity) {
        // Same binding as the DatabaseStatement form, for the platform statement type; the slot
        // order must match it.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        String teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindString(3, teamId);
        }

        String teamUserId = entity.getTeamUserId();
        if (teamUserId != null) {
            stmt.bindString(4, teamUserId);
        }

        String selectTeamId = entity.getSelectTeamId();
        if (selectTeamId != null) {
            stmt.bindString(5, selectTeamId);
        }
    }

    @Override
    protected final void attachEntity(TeamUsersInfo entity) {
        super.attachEntity(entity);
        // Gives the entity the session it needs to resolve getTeamInfo.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor; the key is that first
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TeamUsersInfo readEntity(Cursor cursor, int offset) {
        TeamUsersInfo entity = new TeamUsersInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // teamId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // teamUserId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // selectTeamId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TeamUsersInfo entity, int offset) {
        // Refreshes an existing instance in place, in the same column order as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTeamId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTeamUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSelectTeamId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(TeamUsersInfo entity, long rowId) {
        // Writes the new row id back, so hasKey turns true and later updates or deletes address
        // that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TeamUsersInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TeamUsersInfo entity) {
        // Unlike getKey, this needs a non-null entity; an entity without an id has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Built once, on first use, and reused for every later call.
     */
    private Query<TeamUsersInfo> teamInfo_TeamUsersQuery;

    /** Internal query to resolve the "teamUsers" to-many relationship of TeamInfo. */
    public List<TeamUsersInfo> _queryTeamInfo_TeamUsers(Long userId) {
        synchronized (this) {
            // eq(null) only reserves parameter 0 and the real user id is set on each call. The
            // lock makes sure a single instance is built.
            if (teamInfo_TeamUsersQuery == null) {
                QueryBuilder<TeamUsersInfo> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.UserId.eq(null));
                teamInfo_TeamUsersQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a per-thread query instance, so setting the parameter does not
        // disturb a call running on another thread.
        Query<TeamUsersInfo> query = teamInfo_TeamUsersQuery.forCurrentThread();
        query.setParameter(0, userId);
        return query.list();
    }
}
