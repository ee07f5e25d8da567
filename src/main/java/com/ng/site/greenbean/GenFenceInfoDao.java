/*
 * Converts GenFenceInfo objects to rows of the GEN_FENCE_INFO table and back for greenDAO's
 * AbstractDao, which builds insert, update, load and query on these hooks. bindValues writes field
 * n of the entity to statement slot n + 1, readEntity reads it from cursor column offset + n, and
 * createTable declares the columns in that order. So adding a field means changing Properties, the
 * CREATE statement, both bindValues forms and both readEntity forms together. After an insert, the
 * base class passes the new row id to updateKeyAfterInsert.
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
 * DAO for table "GEN_FENCE_INFO", in the shape greenDAO generates.
 */
public class GenFenceInfoDao extends AbstractDao<GenFenceInfo, Long> {

    /**
     * Repeated literally in createTable and dropTable, which do not use this constant, so a rename
     * must touch all three.
     */
    public static final String TABLENAME = "GEN_FENCE_INFO";

    /**
     * Properties of entity GenFenceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only key. Radius, ordinal 4, is the one primitive property, so it is read at
         * offset + 4 without a null check and bound at slot 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SiteId = new Property(1, String.class, "siteId", false, "SITE_ID");
        public final static Property TeamId = new Property(2, String.class, "teamId", false, "TEAM_ID");
        public final static Property Center = new Property(3, String.class, "center", false, "CENTER");
        public final static Property Radius = new Property(4, int.class, "radius", false, "RADIUS");
        public final static Property Points = new Property(5, String.class, "points", false, "POINTS");
        public final static Property Province = new Property(6, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(7, String.class, "city", false, "CITY");
        public final static Property Citycode = new Property(8, String.class, "citycode", false, "CITYCODE");
        public final static Property District = new Property(9, String.class, "district", false, "DISTRICT");
        public final static Property Gname = new Property(10, String.class, "gname", false, "GNAME");
    }

    public GenFenceInfoDao(DaoConfig config) {
        super(config);
    }

    public GenFenceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true turns a repeated create into a no-op; false makes it throw for an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // RADIUS is the only NOT NULL column, matching the int field. Every text column accepts
        // NULL, which bindValues produces for null fields.
        db.execSQL("CREATE TABLE " + constraint + "\"GEN_FENCE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SITE_ID\" TEXT ," + // 1: siteId
                "\"TEAM_ID\" TEXT ," + // 2: teamId
                "\"CENTER\" TEXT ," + // 3: center
                "\"RADIUS\" INTEGER NOT NULL ," + // 4: radius
                "\"POINTS\" TEXT ," + // 5: points
                "\"PROVINCE\" TEXT ," + // 6: province
                "\"CITY\" TEXT ," + // 7: city
                "\"CITYCODE\" TEXT ," + // 8: citycode
                "\"DISTRICT\" TEXT ," + // 9: district
                "\"GNAME\" TEXT);"); // 10: gname
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GEN_FENCE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GenFenceInfo entity) {
        // Clearing resets all eleven slots to NULL. A null String such as city is then simply
        // skipped and stored as NULL, never as a value from the entity bound before on this
        // statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 NULL so SQLite assigns a row id; a non-null id is inserted as
        // given.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String siteId = entity.getSiteId();
        if (siteId != null) {
            stmt.bindString(2, siteId);
        }

        String teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindString(3, teamId);
        }

        String center = entity.getCenter();
        if (center != null) {
            stmt.bindString(4, center);
        }

        // Bound unconditionally, so a fence whose radius was never set is saved with 0.
        stmt.bindLong(5, entity.getRadius());

        String points = entity.getPoints();
        if (points != null) {
            stmt.bindString(6, points);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(7, province);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(8, city);
        }

        String citycode = entity.getCitycode();
        if (citycode != null) {
            stmt.bindString(9, citycode);
        }

        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(10, district);
        }

        String gname = entity.getGname();
        if (gname != null) {
            stmt.bindString(11, gname);
        }
    }

    /**
     * Same bindings for the platform statement type, used by the base class when the database is
     * native SQLite. The two overloads must stay identical slot for slot.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GenFenceInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String siteId = entity.getSiteId();
        if (siteId != null) {
            stmt.bindString(2, siteId);
        }

        String teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindString(3, teamId);
        }

        String center = entity.getCenter();
        if (center != null) {
            stmt.bindString(4, center);
        }

        stmt.bindLong(5, entity.getRadius());

        String points = entity.getPoints();
        if (points != null) {
            stmt.bindString(6, points);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(7, province);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(8, city);
        }

        String citycode = entity.getCitycode();
        if (citycode != null) {
            stmt.bindString(9, citycode);
        }

        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(10, district);
        }

        String gname = entity.getGname();
        if (gname != null) {
            stmt.bindString(11, gname);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. offset is the start of this entity's columns in the row, so
        // with offset 3 the id comes from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GenFenceInfo readEntity(Cursor cursor, int offset) {
        // isNull guards keep NULL text and ids as Java null, while radius, stored NOT NULL, is
        // read straight with getInt. Example: with offset 0, gname comes from column 10 and center
        // from column 3.
        GenFenceInfo entity = new GenFenceInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // siteId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // teamId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // center
                cursor.getInt(offset + 4), // radius
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // points
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // province
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // city
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // citycode
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // district
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // gname
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GenFenceInfo entity, int offset) {
        // Refills an existing instance from the row, setting every field at the constructor's
        // offsets, so nothing from its earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSiteId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTeamId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCenter(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRadius(cursor.getInt(offset + 4));
        entity.setPoints(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProvince(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCity(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCitycode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDistrict(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGname(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(GenFenceInfo entity, long rowId) {
        // Copies the id SQLite chose into the entity and returns it as the key the base class
        // attaches the entity under. Example: when rows with ids 1 to 4 exist, inserting with a
        // null id usually yields rowId 5.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GenFenceInfo entity) {
        // Returns null both for a null entity and for an entity with no id.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GenFenceInfo entity) {
        // Needs a non-null entity, unlike getKey; returns true once the fence has an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
