/*
 * Maps MakeLove objects to rows of the MAKE_LOVE SQLite table through greenDAO's AbstractDao,
 * keyed by localId in the "_id" column. One column order ties together the Properties ordinals,
 * createTable, bindValues indexes (ordinal + 1) and readEntity offsets (offset + ordinal), so
 * adding or moving a field means editing each place. Rows are written by the two bindValues
 * overloads and read back by readKey and the two readEntity overloads. The generated row id
 * returns to the entity through updateKeyAfterInsert.
 */
package com.app.dao.module;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "MAKE_LOVE".
*/
public class MakeLoveDao extends AbstractDao<MakeLove, Long> {

    /**
     * The literal "MAKE_LOVE" inside the SQL strings below must match this constant.
     */
    public static final String TABLENAME = "MAKE_LOVE";

    /**
     * Properties of entity MakeLove.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The primary-key property, marked by the fourth argument, is the only one backed by a
         * boxed Long, so it alone distinguishes "no key yet" by null.
         */
        public final static Property LocalId = new Property(0, Long.class, "localId", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Id = new Property(2, String.class, "id", false, "ID");
        public final static Property DayTime = new Property(3, long.class, "dayTime", false, "DAY_TIME");
        public final static Property CreateTime = new Property(4, long.class, "createTime", false, "CREATE_TIME");
        /**
         * TIME sits at ordinal 5, so it is bound at index 6 and read from offset + 5.
         */
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
        public final static Property Measure = new Property(6, String.class, "measure", false, "MEASURE");
        public final static Property Opt = new Property(7, int.class, "opt", false, "OPT");
    }


    public MakeLoveDao(DaoConfig config) {
        super(config);
    }
    
    public MakeLoveDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Applied to both the CREATE TABLE and the CREATE INDEX, so a repeat call with ifNotExists
        // true leaves both objects alone instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MAKE_LOVE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localId
                "\"USER_ID\" TEXT," + // 1: userId
                "\"ID\" TEXT," + // 2: id
                "\"DAY_TIME\" INTEGER NOT NULL ," + // 3: dayTime
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 4: createTime
                "\"TIME\" INTEGER NOT NULL ," + // 5: time
                "\"MEASURE\" TEXT," + // 6: measure
                "\"OPT\" INTEGER NOT NULL );"); // 7: opt
        // Indexes USER_ID ascending for queries that filter rows by that column.
        db.execSQL("CREATE INDEX " + constraint + "IDX_MAKE_LOVE_USER_ID ON \"MAKE_LOVE\"" +
                " (\"USER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The USER_ID index needs no separate drop, because SQLite removes a table's indexes with
        // it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAKE_LOVE\"";
        db.execSQL(sql);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public final void bindValues(SQLiteStatement stmt, MakeLove entity) {
        // Resets all eight parameters to NULL, so any null String field or null localId skipped
        // below reaches the row as NULL.
        stmt.clearBindings();
 
        // Leaving "_id" NULL on insert makes SQLite assign the next AUTOINCREMENT row id.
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
        // The three long fields and opt have no null state, so they are always bound, matching
        // their NOT NULL columns.
        stmt.bindLong(4, entity.getDayTime());
        stmt.bindLong(5, entity.getCreateTime());
        stmt.bindLong(6, entity.getTime());
 
        String measure = entity.getMeasure();
        if (measure != null) {
            stmt.bindString(7, measure);
        }
        stmt.bindLong(8, entity.getOpt());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MakeLove entity) {
        // Mirrors the SQLiteStatement overload over greenDAO's DatabaseStatement; any change to
        // one must be made to the other.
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
        stmt.bindLong(6, entity.getTime());
 
        String measure = entity.getMeasure();
        if (measure != null) {
            stmt.bindString(7, measure);
        }
        stmt.bindLong(8, entity.getOpt());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Key at column offset, or null if that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MakeLove readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward, so with offset 0, measure comes from column 6. The
        // three NOT NULL long columns and opt are read without an isNull test.
        MakeLove entity = new MakeLove( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // localId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id
            cursor.getLong(offset + 3), // dayTime
            cursor.getLong(offset + 4), // createTime
            cursor.getLong(offset + 5), // time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // measure
            cursor.getInt(offset + 7) // opt
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MakeLove entity, int offset) {
        // Same mapping as the constructor call above, but overwriting every field of an existing
        // entity.
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDayTime(cursor.getLong(offset + 3));
        entity.setCreateTime(cursor.getLong(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
        entity.setMeasure(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOpt(cursor.getInt(offset + 7));
     }
    
    @Override
    public final Long updateKeyAfterInsert(MakeLove entity, long rowId) {
        // Writes the row id into localId and also returns it; for row id 7, localId becomes 7.
        entity.setLocalId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MakeLove entity) {
        // A null entity returns null rather than throwing.
        if(entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }
    
    @Override
    public boolean hasKey(MakeLove entity) {
        // True once localId holds a value, whether set by the caller or after insert.
        return entity.getLocalId() != null;
    }


}
