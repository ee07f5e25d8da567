/*
 * Converts FaceClockVo objects to rows of one SQLite table and back for greenDAO's AbstractDao,
 * which supplies insert, update, load and query on top. Three numberings must stay aligned:
 * Property ordinals and cursor offsets count columns from 0, while statement slots count from 1.
 * So field n is bound at slot n + 1 and read at offset + n. createTable declares the columns in
 * that same order, and after each insert the base class calls updateKeyAfterInsert to copy the new
 * row id into the entity.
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
 * DAO for table "FACE_CLOCK_VO", in the shape greenDAO generates.
 */
public class FaceClockVoDao extends AbstractDao<FaceClockVo, Long> {

    /**
     * Must stay equal to the table name spelled out in createTable and dropTable, which do not
     * read this constant.
     */
    public static final String TABLENAME = "FACE_CLOCK_VO";

    /**
     * Properties of entity FaceClockVo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * true in the fourth argument marks the key. Ordinals give column positions: PlayType,
         * ordinal 9, is read at offset + 9 and bound at slot 10.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property PlayImageBase64 = new Property(3, String.class, "playImageBase64", false, "PLAY_IMAGE_BASE64");
        public final static Property Lat = new Property(4, String.class, "lat", false, "LAT");
        public final static Property Lng = new Property(5, String.class, "lng", false, "LNG");
        public final static Property PlayTime = new Property(6, String.class, "playTime", false, "PLAY_TIME");
        public final static Property ProjectId = new Property(7, String.class, "projectId", false, "PROJECT_ID");
        public final static Property IdCard = new Property(8, String.class, "idCard", false, "ID_CARD");
        public final static Property PlayType = new Property(9, int.class, "playType", false, "PLAY_TYPE");
        public final static Property PlayAddress = new Property(10, String.class, "playAddress", false, "PLAY_ADDRESS");
    }

    public FaceClockVoDao(DaoConfig config) {
        super(config);
    }

    public FaceClockVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, creating over an existing table does nothing; with false it throws.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is declared INTEGER PRIMARY KEY, so it is SQLite's row id, and a NULL inserted there
        // gets a new one. Only TYPE and PLAY_TYPE are NOT NULL, matching the two int fields.
        db.execSQL("CREATE TABLE " + constraint + "\"FACE_CLOCK_VO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER ," + // 1: userId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"PLAY_IMAGE_BASE64\" TEXT ," + // 3: playImageBase64
                "\"LAT\" TEXT ," + // 4: lat
                "\"LNG\" TEXT ," + // 5: lng
                "\"PLAY_TIME\" TEXT ," + // 6: playTime
                "\"PROJECT_ID\" TEXT ," + // 7: projectId
                "\"ID_CARD\" TEXT ," + // 8: idCard
                "\"PLAY_TYPE\" INTEGER NOT NULL ," + // 9: playType
                "\"PLAY_ADDRESS\" TEXT);"); // 10: playAddress
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FACE_CLOCK_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FaceClockVo entity) {
        // Clearing first sets every slot to NULL. A null field skipped below is then stored as
        // NULL, not as a value left on the reused statement by an earlier entity.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        // Int fields are bound with no null check, so an unset type is stored as 0.
        stmt.bindLong(3, entity.getType());

        String playImageBase64 = entity.getPlayImageBase64();
        if (playImageBase64 != null) {
            stmt.bindString(4, playImageBase64);
        }

        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(5, lat);
        }

        String lng = entity.getLng();
        if (lng != null) {
            stmt.bindString(6, lng);
        }

        String playTime = entity.getPlayTime();
        if (playTime != null) {
            stmt.bindString(7, playTime);
        }

        String projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindString(8, projectId);
        }

        String idCard = entity.getIdCard();
        if (idCard != null) {
            stmt.bindString(9, idCard);
        }

        stmt.bindLong(10, entity.getPlayType());

        String playAddress = entity.getPlayAddress();
        if (playAddress != null) {
            stmt.bindString(11, playAddress);
        }
    }

    /**
     * Mirrors the overload above slot for slot, for the platform statement type; the base class
     * takes this one over native SQLite. A change to either must be made to both, or rows would
     * differ depending on which path wrote them.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FaceClockVo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        stmt.bindLong(3, entity.getType());

        String playImageBase64 = entity.getPlayImageBase64();
        if (playImageBase64 != null) {
            stmt.bindString(4, playImageBase64);
        }

        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(5, lat);
        }

        String lng = entity.getLng();
        if (lng != null) {
            stmt.bindString(6, lng);
        }

        String playTime = entity.getPlayTime();
        if (playTime != null) {
            stmt.bindString(7, playTime);
        }

        String projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindString(8, projectId);
        }

        String idCard = entity.getIdCard();
        if (idCard != null) {
            stmt.bindString(9, idCard);
        }

        stmt.bindLong(10, entity.getPlayType());

        String playAddress = entity.getPlayAddress();
        if (playAddress != null) {
            stmt.bindString(11, playAddress);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row: 0 for a plain query and
        // larger when other columns come first. The key is the column at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FaceClockVo readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull first, so SQL NULL comes back as Java null.
        // TYPE and PLAY_TYPE are read directly because the table forbids NULL there. With offset
        // 0, userId comes from column 1 and playTime from column 6.
        FaceClockVo entity = new FaceClockVo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
                cursor.getInt(offset + 2), // type
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // playImageBase64
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lat
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lng
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // playTime
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // projectId
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // idCard
                cursor.getInt(offset + 9), // playType
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // playAddress
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FaceClockVo entity, int offset) {
        // Overwrites all eleven fields of an existing instance from the row, at the same offsets
        // as the constructor form. A column that is NULL in the row becomes null here too.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setPlayImageBase64(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLat(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLng(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPlayTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProjectId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIdCard(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPlayType(cursor.getInt(offset + 9));
        entity.setPlayAddress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(FaceClockVo entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it keys the entity for later update and
        // delete. Example: inserting with a null id into an empty table gives rowId 1, so getId
        // then returns 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FaceClockVo entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FaceClockVo entity) {
        // Unlike getKey, this dereferences entity, so it needs a non-null one; false means the
        // entity has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true tells the base class it may write into instances, as updateKeyAfterInsert and the
        // setter form of readEntity do.
        return true;
    }
}
