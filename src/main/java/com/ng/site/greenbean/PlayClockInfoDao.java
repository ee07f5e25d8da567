/*
 * Maps PlayClockInfo objects to rows of the PLAY_CLOCK_INFO table and back for greenDAO's
 * AbstractDao, which drives inserts, updates and loads through these callbacks. The Properties
 * ordinals, the CREATE TABLE column order, the 1-based bind indexes and the cursor offsets all
 * describe the same fourteen columns in the same order, so column n is bound at index n+1 and read
 * at offset+n. Nullable object fields become SQL NULL by being left unbound. The int and boolean
 * fields are always written and back NOT NULL columns. Keys come from SQLite's AUTOINCREMENT rowid
 * and are copied into the entity after insert.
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
 * DAO for table "PLAY_CLOCK_INFO", in the shape greenDAO generates.
 */
public class PlayClockInfoDao extends AbstractDao<PlayClockInfo, Long> {

    /**
     * Must agree with the table name quoted literally in createTable and dropTable, since those
     * build their SQL from separate string literals.
     */
    public static final String TABLENAME = "PLAY_CLOCK_INFO";

    /**
     * Properties of entity PlayClockInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal that bindValues and readEntity mirror; only Id
         * is flagged as primary key, and it maps to the _id column rather than an upper-cased
         * name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TeamId = new Property(1, String.class, "teamId", false, "TEAM_ID");
        public final static Property UserId = new Property(2, Long.class, "userId", false, "USER_ID");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property ClientId = new Property(4, String.class, "clientId", false, "CLIENT_ID");
        public final static Property Lat = new Property(5, String.class, "lat", false, "LAT");
        public final static Property Lng = new Property(6, String.class, "lng", false, "LNG");
        public final static Property PlayTime = new Property(7, String.class, "playTime", false, "PLAY_TIME");
        public final static Property TeamUserId = new Property(8, String.class, "teamUserId", false, "TEAM_USER_ID");
        public final static Property ProjectId = new Property(9, String.class, "projectId", false, "PROJECT_ID");
        public final static Property IdCard = new Property(10, String.class, "idCard", false, "ID_CARD");
        public final static Property PlayType = new Property(11, int.class, "playType", false, "PLAY_TYPE");
        public final static Property PlayAddress = new Property(12, String.class, "playAddress", false, "PLAY_ADDRESS");
        /**
         * Declared as boolean.class but kept in an INTEGER column as 1 or 0; the bind and read
         * code below do the conversion.
         */
        public final static Property IsConnected = new Property(13, boolean.class, "isConnected", false, "IS_CONNECTED");
    }

    public PlayClockInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session is only handed to the superclass; this DAO keeps no reference to it and has no
     * attachEntity override.
     */
    public PlayClockInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing on an existing table, so repeated
        // schema setup does not fail; with false, creating over an existing table makes execSQL
        // throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite hand out ids larger than any used before, even after rows are
        // deleted, so an id freed by a delete is not given to a new record.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAY_CLOCK_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEAM_ID\" TEXT ," + // 1: teamId
                "\"USER_ID\" INTEGER ," + // 2: userId
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"CLIENT_ID\" TEXT ," + // 4: clientId
                "\"LAT\" TEXT ," + // 5: lat
                "\"LNG\" TEXT ," + // 6: lng
                "\"PLAY_TIME\" TEXT ," + // 7: playTime
                "\"TEAM_USER_ID\" TEXT ," + // 8: teamUserId
                "\"PROJECT_ID\" TEXT ," + // 9: projectId
                "\"ID_CARD\" TEXT ," + // 10: idCard
                "\"PLAY_TYPE\" INTEGER NOT NULL ," + // 11: playType
                "\"PLAY_ADDRESS\" TEXT ," + // 12: playAddress
                "\"IS_CONNECTED\" INTEGER NOT NULL);"); // 13: isConnected
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there is an error instead of a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAY_CLOCK_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlayClockInfo entity) {
        // Statements are reused across rows, so clearing first stops a value bound for the
        // previous entity from staying in a slot this entity leaves null.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id is left unbound, so _id gets NULL and SQLite assigns the next AUTOINCREMENT
        // value; a set id is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindString(2, teamId);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }

        // type is a primitive int, so it is always bound, which matches the NOT NULL on TYPE.
        stmt.bindLong(4, entity.getType());

        String clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindString(5, clientId);
        }

        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(6, lat);
        }

        String lng = entity.getLng();
        if (lng != null) {
            stmt.bindString(7, lng);
        }

        String playTime = entity.getPlayTime();
        if (playTime != null) {
            stmt.bindString(8, playTime);
        }

        String teamUserId = entity.getTeamUserId();
        if (teamUserId != null) {
            stmt.bindString(9, teamUserId);
        }

        String projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindString(10, projectId);
        }

        String idCard = entity.getIdCard();
        if (idCard != null) {
            stmt.bindString(11, idCard);
        }

        stmt.bindLong(12, entity.getPlayType());

        String playAddress = entity.getPlayAddress();
        if (playAddress != null) {
            stmt.bindString(13, playAddress);
        }

        // Booleans are stored as 1 or 0; for example, isConnected true becomes 1 at bind index 14,
        // the IS_CONNECTED column (ordinal 13 plus one).
        stmt.bindLong(14, entity.getIsConnected() ? 1L : 0L);
    }

    /**
     * Same binding as the DatabaseStatement overload but for Android's raw SQLiteStatement; any
     * column change must be made in both methods with identical indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PlayClockInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindString(2, teamId);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }

        stmt.bindLong(4, entity.getType());

        String clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindString(5, clientId);
        }

        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(6, lat);
        }

        String lng = entity.getLng();
        if (lng != null) {
            stmt.bindString(7, lng);
        }

        String playTime = entity.getPlayTime();
        if (playTime != null) {
            stmt.bindString(8, playTime);
        }

        String teamUserId = entity.getTeamUserId();
        if (teamUserId != null) {
            stmt.bindString(9, teamUserId);
        }

        String projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindString(10, projectId);
        }

        String idCard = entity.getIdCard();
        if (idCard != null) {
            stmt.bindString(11, idCard);
        }

        stmt.bindLong(12, entity.getPlayType());

        String playAddress = entity.getPlayAddress();
        if (playAddress != null) {
            stmt.bindString(13, playAddress);
        }

        stmt.bindLong(14, entity.getIsConnected() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor position of the first PLAY_CLOCK_INFO column, 0 for a plain select;
        // a NULL in _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PlayClockInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order, which matches the column order. Nullable
        // columns are checked with isNull first so a NULL reaches the entity as null, while type
        // and playType are read directly because their columns are NOT NULL.
        PlayClockInfo entity = new PlayClockInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // teamId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // userId
                cursor.getInt(offset + 3), // type
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // clientId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lat
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lng
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // playTime
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // teamUserId
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // projectId
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // idCard
                cursor.getInt(offset + 11), // playType
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // playAddress
                cursor.getShort(offset + 13) != 0 // isConnected
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PlayClockInfo entity, int offset) {
        // Refreshes an existing instance in place from the same offsets as the constructor form;
        // every field is overwritten, including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeamId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setClientId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLat(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLng(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPlayTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTeamUserId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProjectId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIdCard(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPlayType(cursor.getInt(offset + 11));
        entity.setPlayAddress(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Any nonzero value reads as true, so a row holding 2 still gives isConnected true; only 0
        // gives false.
        entity.setIsConnected(cursor.getShort(offset + 13) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(PlayClockInfo entity, long rowId) {
        // Called after an insert with SQLite's rowid. Because _id is an INTEGER PRIMARY KEY, the
        // rowid is the _id value, so rowId 42 sets id 42 on the entity that was passed to insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PlayClockInfo entity) {
        // Returns null for a null entity, unlike hasKey, which reads the id directly and so needs
        // a non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PlayClockInfo entity) {
        // A null id marks an entity not yet stored; AbstractDao.save() inserts when this is false
        // and updates when it is true.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that entities can be changed in place, which the in-place readEntity and
        // updateKeyAfterInsert both do through setters.
        return true;
    }
}
