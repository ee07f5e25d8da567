/*
 * Maps TeamUserVo objects to the four-column TEAM_USER_VO table for greenDAO's AbstractDao. The
 * Properties ordinals, the bind indexes (ordinal plus one) and the cursor offsets (offset plus
 * ordinal) all follow the same order. Every column is nullable, so null fields are left unbound on
 * write and read back as null.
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
 * DAO for table "TEAM_USER_VO", in the shape greenDAO generates.
 */
public class TeamUserVoDao extends AbstractDao<TeamUserVo, Long> {

    public static final String TABLENAME = "TEAM_USER_VO";

    /**
     * Properties of entity TeamUserVo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * F_ID holds a parent record's id as a plain INTEGER with no foreign key, so deleting the
         * parent leaves these rows in place.
         */
        public final static Property FId = new Property(1, Long.class, "fId", false, "F_ID");
        public final static Property TeamId = new Property(2, String.class, "teamId", false, "TEAM_ID");
        public final static Property TeamUserId = new Property(3, String.class, "teamUserId", false, "TEAM_USER_ID");
    }

    public TeamUserVoDao(DaoConfig config) {
        super(config);
    }

    public TeamUserVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps ids rising even after deletes, so a new link never reuses an old
        // link's id.
        db.execSQL("CREATE TABLE " + constraint + "\"TEAM_USER_VO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"F_ID\" INTEGER ," + // 1: fId
                "\"TEAM_ID\" TEXT ," + // 2: teamId
                "\"TEAM_USER_ID\" TEXT);"); // 3: teamUserId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEAM_USER_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeamUserVo entity) {
        // Clearing first stops a reused statement from keeping a previous entity's value in a slot
        // that is skipped below because this entity's field is null.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // fId is bound as a long, so a parent with id 7 puts 7 in F_ID; a null fId stores NULL.
        Long fId = entity.getFId();
        if (fId != null) {
            stmt.bindLong(2, fId);
        }

        String teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindString(3, teamId);
        }

        String teamUserId = entity.getTeamUserId();
        if (teamUserId != null) {
            stmt.bindString(4, teamUserId);
        }
    }

    /**
     * Same bindings for Android's SQLiteStatement; both overloads must keep indexes 1 to 4 in the
     * same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TeamUserVo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long fId = entity.getFId();
        if (fId != null) {
            stmt.bindLong(2, fId);
        }

        String teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindString(3, teamId);
        }

        String teamUserId = entity.getTeamUserId();
        if (teamUserId != null) {
            stmt.bindString(4, teamUserId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's block starts; the key at offset+0 may be
        // NULL and then gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TeamUserVo readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order id, fId, teamId, teamUserId, each guarded with
        // isNull because no column is NOT NULL.
        TeamUserVo entity = new TeamUserVo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // fId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // teamId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // teamUserId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TeamUserVo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTeamId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTeamUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(TeamUserVo entity, long rowId) {
        // The insert's rowId is the new AUTOINCREMENT _id and is copied into the entity, so the
        // caller's object carries its key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TeamUserVo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TeamUserVo entity) {
        // Needs a non-null entity; a null id marks a link that has not yet been given a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class change entities through setters, as updateKeyAfterInsert and the
        // in-place readEntity do.
        return true;
    }
}
