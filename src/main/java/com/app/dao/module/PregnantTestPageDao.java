/*
 * Maps PregnantTestPage objects to rows of the PREGNANT_TEST_PAGE SQLite table through greenDAO's
 * AbstractDao, using localId in "_id" as the key. Column order is shared by the Properties
 * ordinals, the CREATE TABLE statement, the bind indexes (ordinal + 1) and the cursor offsets
 * (offset + ordinal), so all must change together. The bindValues overloads write a row, and
 * readKey and the readEntity overloads read it back. updateKeyAfterInsert stores the row id SQLite
 * assigns back into the entity.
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
 * DAO for table "PREGNANT_TEST_PAGE".
*/
public class PregnantTestPageDao extends AbstractDao<PregnantTestPage, Long> {

    /**
     * The SQL strings in createTable and dropTable repeat this name literally, so the name must
     * match in all three places.
     */
    public static final String TABLENAME = "PREGNANT_TEST_PAGE";

    /**
     * Properties of entity PregnantTestPage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The fourth argument marks this ordinal-0 property as the primary key. It is boxed so
         * that null can mean "not yet inserted".
         */
        public final static Property LocalId = new Property(0, Long.class, "localId", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Id = new Property(2, String.class, "id", false, "ID");
        public final static Property DayTime = new Property(3, long.class, "dayTime", false, "DAY_TIME");
        public final static Property CreateTime = new Property(4, long.class, "createTime", false, "CREATE_TIME");
        public final static Property ImageUrl = new Property(5, String.class, "imageUrl", false, "IMAGE_URL");
        /**
         * RESULT is ordinal 6, so it binds at index 7 and is read from offset + 6.
         */
        public final static Property Result = new Property(6, String.class, "result", false, "RESULT");
        public final static Property Opt = new Property(7, int.class, "opt", false, "OPT");
    }


    public PregnantTestPageDao(DaoConfig config) {
        super(config);
    }
    
    public PregnantTestPageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The one prefix covers both the table and its index, so creation can be repeated safely
        // only when ifNotExists is true.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PREGNANT_TEST_PAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localId
                "\"USER_ID\" TEXT," + // 1: userId
                "\"ID\" TEXT," + // 2: id
                "\"DAY_TIME\" INTEGER NOT NULL ," + // 3: dayTime
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 4: createTime
                "\"IMAGE_URL\" TEXT," + // 5: imageUrl
                "\"RESULT\" TEXT," + // 6: result
                "\"OPT\" INTEGER NOT NULL );"); // 7: opt
        // An ascending index on USER_ID, which helps queries that select rows by that column.
        db.execSQL("CREATE INDEX " + constraint + "IDX_PREGNANT_TEST_PAGE_USER_ID ON \"PREGNANT_TEST_PAGE\"" +
                " (\"USER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops IDX_PREGNANT_TEST_PAGE_USER_ID together with the table, so no separate
        // index drop is needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PREGNANT_TEST_PAGE\"";
        db.execSQL(sql);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public final void bindValues(SQLiteStatement stmt, PregnantTestPage entity) {
        // Clearing makes every unbound parameter NULL. Without it, a null imageUrl or result could
        // carry over a string bound for an earlier entity on the same statement.
        stmt.clearBindings();
 
        // When localId is null, "_id" stays NULL and SQLite AUTOINCREMENT supplies the row id.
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
        // The primitive fields have no null state, so they are bound every time, as their NOT NULL
        // columns require.
        stmt.bindLong(4, entity.getDayTime());
        stmt.bindLong(5, entity.getCreateTime());
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(6, imageUrl);
        }
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(7, result);
        }
        stmt.bindLong(8, entity.getOpt());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PregnantTestPage entity) {
        // Same bindings as the SQLiteStatement overload, expressed through greenDAO's
        // DatabaseStatement. The two must be edited in step.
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
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(6, imageUrl);
        }
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(7, result);
        }
        stmt.bindLong(8, entity.getOpt());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read; a NULL "_id" gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PregnantTestPage readEntity(Cursor cursor, int offset) {
        // Reading starts at offset, so one cursor row can carry other columns before these eight.
        // For example, with offset 2, imageUrl comes from column 7. Only the nullable columns pass
        // through isNull.
        PregnantTestPage entity = new PregnantTestPage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // localId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id
            cursor.getLong(offset + 3), // dayTime
            cursor.getLong(offset + 4), // createTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imageUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // result
            cursor.getInt(offset + 7) // opt
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PregnantTestPage entity, int offset) {
        // Refills the given entity using the same column mapping as the constructor call above.
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDayTime(cursor.getLong(offset + 3));
        entity.setCreateTime(cursor.getLong(offset + 4));
        entity.setImageUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setResult(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOpt(cursor.getInt(offset + 7));
     }
    
    @Override
    public final Long updateKeyAfterInsert(PregnantTestPage entity, long rowId) {
        // Stores the assigned row id as the key and returns it. For example, row id 15 yields
        // localId 15.
        entity.setLocalId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PregnantTestPage entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }
    
    @Override
    public boolean hasKey(PregnantTestPage entity) {
        // An entity has a key when localId is non-null, which holds after an insert through
        // updateKeyAfterInsert.
        return entity.getLocalId() != null;
    }


}
