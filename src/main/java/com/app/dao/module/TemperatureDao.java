/*
 * Maps Temperature objects to the TEMPERATURE table for greenDAO. Properties, createTable, both
 * bindValues and both readEntity must all keep one column order. In this table USER_ID comes
 * before ID, which is the reverse of WeightDao. The four numeric columns are NOT NULL and always
 * bound, while the two TEXT columns and the key become NULL when their fields are null. An insert
 * with a null localId lets SQLite choose _id, and updateKeyAfterInsert writes it back into the
 * object.
 */
package com.app.dao.module;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TEMPERATURE".
*/
public class TemperatureDao extends AbstractDao<Temperature, Long> {

    public static final String TABLENAME = "TEMPERATURE";

    /**
     * Ordinal n is cursor column offset plus n and statement parameter n plus 1; userId at 1 and
     * id at 2 must match createTable's order.
     */
    public static class Properties {
        public final static Property LocalId = new Property(0, Long.class, "localId", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Id = new Property(2, String.class, "id", false, "ID");
        /**
         * dayTime, createTime, value and opt are primitives, which is why their columns are
         * declared NOT NULL.
         */
        public final static Property DayTime = new Property(3, long.class, "dayTime", false, "DAY_TIME");
        public final static Property CreateTime = new Property(4, long.class, "createTime", false, "CREATE_TIME");
        public final static Property Value = new Property(5, double.class, "value", false, "VALUE");
        public final static Property Opt = new Property(6, int.class, "opt", false, "OPT");
    }

    public TemperatureDao(DaoConfig config) {
        super(config);
    }

    public TemperatureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The same flag applies to the table and its USER_ID index, so creating twice with
        // ifNotExists true does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEMPERATURE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localId
                "\"USER_ID\" TEXT," + // 1: userId
                "\"ID\" TEXT," + // 2: id
                "\"DAY_TIME\" INTEGER NOT NULL ," + // 3: dayTime
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 4: createTime
                "\"VALUE\" REAL NOT NULL ," + // 5: value
                "\"OPT\" INTEGER NOT NULL );"); // 6: opt
        // The index on USER_ID serves lookups of one user's temperature rows.
        db.execSQL("CREATE INDEX " + constraint + "IDX_TEMPERATURE_USER_ID ON \"TEMPERATURE\"" +
                " (\"USER_ID\" ASC);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMPERATURE\"";
        db.execSQL(sql);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Temperature entity) {
        // Clearing matters because the statement is reused and null fields are skipped; without it
        // a null userId or id would keep the last row's value.
        stmt.clearBindings();
        Long localId = entity.getLocalId();
        // An unbound _id is NULL, which makes SQLite assign the next AUTOINCREMENT key.
        if (localId != null) {
            stmt.bindLong(1, localId);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
        // Primitive fields are bound unconditionally, so a never-set value is stored as 0 or 0.0
        // rather than NULL.
        stmt.bindLong(4, entity.getDayTime());
        stmt.bindLong(5, entity.getCreateTime());
        stmt.bindDouble(6, entity.getValue());
        stmt.bindLong(7, entity.getOpt());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Temperature entity) {
        // Same binding through greenDAO's database wrapper; keep it in step with the
        // SQLiteStatement version.
        stmt.clearBindings();
        Long localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindLong(1, localId);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
        stmt.bindLong(4, entity.getDayTime());
        stmt.bindLong(5, entity.getCreateTime());
        stmt.bindDouble(6, entity.getValue());
        stmt.bindLong(7, entity.getOpt());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset plus 0; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Temperature readEntity(Cursor cursor, int offset) {
        // Reads one row into a new object in constructor argument order, with userId before id as
        // in the table.
        Temperature entity = new Temperature( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // localId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id
            cursor.getLong(offset + 3), // dayTime
            cursor.getLong(offset + 4), // createTime
            cursor.getDouble(offset + 5), // value
            cursor.getInt(offset + 6) // opt
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Temperature entity, int offset) {
        // Overwrites every field of an existing object from the row, in place.
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDayTime(cursor.getLong(offset + 3));
        entity.setCreateTime(cursor.getLong(offset + 4));
        entity.setValue(cursor.getDouble(offset + 5));
        entity.setOpt(cursor.getInt(offset + 6));
    }

    @Override
    public final Long updateKeyAfterInsert(Temperature entity, long rowId) {
        // The row id SQLite returned, for example 7, becomes localId, so the same object can later
        // be updated or deleted by key.
        entity.setLocalId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Temperature entity) {
        // Returns null for a null object rather than throwing.
        if(entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Temperature entity) {
        // A null localId means the object has not yet been inserted.
        return entity.getLocalId() != null;
    }

}
