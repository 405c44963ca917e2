/*
 * Maps PregnantTestPape objects to rows of the PREGNANT_TEST_PAPE table for greenDAO: it creates
 * and drops the table, binds an entity's fields into statements, and rebuilds entities from cursor
 * rows. The seven columns keep one order throughout: ordinals 0 to 6 in Properties and in the
 * cursor offsets, and 1 to 7 as bind indexes. The key is the nullable localId in the autoincrement
 * _id column, and a new row id is written back into the entity after insert.
 */
package com.app.dao.module;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PregnantTestPapeDao extends AbstractDao<PregnantTestPape, Long> {

    public static final String TABLENAME = "PREGNANT_TEST_PAPE";

    /**
     * Properties
     */
    public static class Properties {
        /**
         * Ordinal and column name must match createTable and readEntity; only LocalId is marked as
         * the primary key, mapped to _id.
         */
        public final static Property LocalId = new Property(0, Long.class, "localId", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Id = new Property(2, String.class, "id", false, "ID");
        public final static Property DayTime = new Property(3, long.class, "dayTime", false, "DAY_TIME");
        public final static Property CreateTime = new Property(4, long.class, "createTime", false, "CREATE_TIME");
        public final static Property ImageUrl = new Property(5, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property Result = new Property(6, String.class, "result", false, "RESULT");
    }

    public PregnantTestPapeDao(DaoConfig config) {
        super(config);
    }

    public PregnantTestPapeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both statements get IF NOT EXISTS, so running this on an existing
        // schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The table is created first because the USER_ID index is built on it; DAY_TIME and
        // CREATE_TIME are NOT NULL, matching the entity's primitive long fields.
        db.execSQL("CREATE TABLE " + constraint + "\"PREGNANT_TEST_PAPE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localId
                "\"USER_ID\" TEXT," + // 1: userId
                "\"ID\" TEXT," + // 2: id
                "\"DAY_TIME\" INTEGER NOT NULL ," + // 3: dayTime
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 4: createTime
                "\"IMAGE_URL\" TEXT," + // 5: imageUrl
                "\"RESULT\" TEXT);"); // 6: result
        // 添加索引
        db.execSQL("CREATE INDEX " + constraint + "IDX_PREGNANT_TEST_PAPE_USER_ID ON \"PREGNANT_TEST_PAPE\" (\"USER_ID\" ASC);");
    }

    /**
     * 删除表
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is a no-op; SQLite removes the table's
        // index along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PREGNANT_TEST_PAPE\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PregnantTestPape entity) {
        // Clearing first matters on a reused statement: null fields are skipped rather than bound,
        // and after the clear they go in as SQL NULL instead of keeping a previous entity's value.
        stmt.clearBindings();

        Long localId = entity.getLocalId();
        // An unset localId leaves parameter 1 NULL, so on insert SQLite assigns the next _id.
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
        // Bind indexes are one-based, so the column with ordinal n binds at n + 1; for example
        // dayTime, ordinal 3, binds at 4.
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
    }

    /**
     * Same bindings as the DatabaseStatement overload above, for Android's SQLiteStatement; a
     * column change must be made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PregnantTestPape entity) {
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
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key is read from
        // offset + 0 and stays null for a NULL _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PregnantTestPape readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull before reading; the two time columns are NOT
        // NULL and are read directly. With offset 0, result comes from cursor column 6.
        PregnantTestPape entity = new PregnantTestPape( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // localId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id
            cursor.getLong(offset + 3), // dayTime
            cursor.getLong(offset + 4), // createTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imageUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // result
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PregnantTestPape entity, int offset) {
        // Refills an existing object in place, using the same offsets as the constructor-based
        // readEntity above.
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDayTime(cursor.getLong(offset + 3));
        entity.setCreateTime(cursor.getLong(offset + 4));
        entity.setImageUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setResult(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    public final Long updateKeyAfterInsert(PregnantTestPape entity, long rowId) {
        // Stores the row id in localId, so the same object now passes hasKey and later updates
        // address this row.
        entity.setLocalId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PregnantTestPape entity) {
        // A null entity yields a null key here, whereas hasKey below dereferences its argument and
        // needs a non-null entity.
        if(entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public boolean hasKey(PregnantTestPape entity) {
        return entity.getLocalId() != null;
    }
}
