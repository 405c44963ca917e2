/*
 * greenDAO access class for Aunt. Each column's position in Properties must match, in the same
 * order, the column in createTable, the bind index in both bindValues methods (position plus 1,
 * because statement parameters are 1-based), and the cursor index offset plus position in both
 * readEntity methods. The key is the nullable Long localId stored in "_id" with AUTOINCREMENT, and
 * the new row id comes back through updateKeyAfterInsert. Adding or moving a column means changing
 * all of these places together.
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
 * DAO for table "AUNT".
*/
public class AuntDao extends AbstractDao<Aunt, Long> {

    public static final String TABLENAME = "AUNT";

    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name.
         * Only LocalId is the primary key.
         */
        public final static Property LocalId = new Property(0, Long.class, "localId", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property StartTime = new Property(3, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(4, long.class, "endTime", false, "END_TIME");
        public final static Property DayTime = new Property(5, long.class, "dayTime", false, "DAY_TIME");
        public final static Property CreateTime = new Property(6, long.class, "createTime", false, "CREATE_TIME");
        public final static Property Opt = new Property(7, int.class, "opt", false, "OPT");
    }

    public AuntDao(DaoConfig config) {
        super(config);
    }

    public AuntDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS "AUNT" and the
        // index statement gets the same prefix.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The primitive fields are NOT NULL because a Java long or int cannot hold null. The
        // object fields allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"AUNT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localId
                "\"ID\" TEXT," + // 1: id
                "\"USER_ID\" TEXT," + // 2: userId
                "\"START_TIME\" INTEGER NOT NULL ," + // 3: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 4: endTime
                "\"DAY_TIME\" INTEGER NOT NULL ," + // 5: dayTime
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 6: createTime
                "\"OPT\" INTEGER NOT NULL );"); // 7: opt
        // Indexes USER_ID to speed up lookups by user.
        db.execSQL("CREATE INDEX " + constraint + "IDX_AUNT_USER_ID ON \"AUNT\"" +
                " (\"USER_ID\" ASC);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the statement is DROP TABLE "AUNT", which fails if the table is
        // absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUNT\"";
        db.execSQL(sql);
    }

    @Override
    public final boolean isEntityUpdateable() {
        // true lets greenDAO update an existing row by its key.
        return true;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Aunt entity) {
        // Statements are reused, so clearing first means a null id or userId leaves its parameter
        // as NULL instead of the previous entity's value.
        stmt.clearBindings();
        Long localId = entity.getLocalId();
        if (localId != null) {
            // A null localId leaves parameter 1 as NULL, so on insert SQLite assigns the next
            // autoincrement value.
            stmt.bindLong(1, localId);
        }
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        // The bind index is the column position plus 1: startTime is position 3, so it is bound at
        // 4.
        stmt.bindLong(4, entity.getStartTime());
        stmt.bindLong(5, entity.getEndTime());
        stmt.bindLong(6, entity.getDayTime());
        stmt.bindLong(7, entity.getCreateTime());
        stmt.bindLong(8, entity.getOpt());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Aunt entity) {
        // The same binding as the method above, for greenDAO's Database statement wrapper. The two
        // bodies must stay identical.
        stmt.clearBindings();
        Long localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindLong(1, localId);
        }
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        stmt.bindLong(4, entity.getStartTime());
        stmt.bindLong(5, entity.getEndTime());
        stmt.bindLong(6, entity.getDayTime());
        stmt.bindLong(7, entity.getCreateTime());
        stmt.bindLong(8, entity.getOpt());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start. The key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Aunt readEntity(Cursor cursor, int offset) {
        // Only the object columns are checked for NULL. The primitive ones are read directly
        // because their columns are NOT NULL.
        Aunt entity = new Aunt( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // localId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.getLong(offset + 3), // startTime
            cursor.getLong(offset + 4), // endTime
            cursor.getLong(offset + 5), // dayTime
            cursor.getLong(offset + 6), // createTime
            cursor.getInt(offset + 7) // opt
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Aunt entity, int offset) {
        // Overwrites every field of an existing object in place instead of making a new one.
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStartTime(cursor.getLong(offset + 3));
        entity.setEndTime(cursor.getLong(offset + 4));
        entity.setDayTime(cursor.getLong(offset + 5));
        entity.setCreateTime(cursor.getLong(offset + 6));
        entity.setOpt(cursor.getInt(offset + 7));
    }

    @Override
    public final Long updateKeyAfterInsert(Aunt entity, long rowId) {
        // "_id" is an INTEGER PRIMARY KEY, so it is the SQLite rowid. Storing rowId as localId
        // therefore gives the entity its real key.
        entity.setLocalId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Aunt entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Aunt entity) {
        // false marks an entity whose row has not been inserted or read back.
        return entity.getLocalId() != null;
    }

}
