/*
 * Maps DayRecord objects to rows of the DAY_RECORD table for greenDAO's AbstractDao. Static
 * createTable and dropTable build or remove the table and its USER_ID index. bindValues writes an
 * entity into an insert or update statement, and readEntity and readKey turn a cursor row back
 * into an object or a key. updateKeyAfterInsert copies the new row id into localId. All of these
 * rely on one shared column order, given by the ordinals in Properties, so a column added or moved
 * must change in all of them together.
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
 * DAO for table "DAY_RECORD".
*/
public class DayRecordDao extends AbstractDao<DayRecord, Long> {

    /**
     * Matches the quoted table name written out in createTable and dropTable; renaming needs all
     * three changed.
     */
    public static final String TABLENAME = "DAY_RECORD";

    /**
     * Properties of entity DayRecord.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the text id column; false marks it as not the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        /**
         * The only property marked as primary key. Its column _id is an SQLite INTEGER PRIMARY
         * KEY, so it holds the row id.
         */
        public final static Property LocalId = new Property(1, Long.class, "localId", true, "_id");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        /**
         * Primitive long type: the column is NOT NULL and reads never check for null.
         */
        public final static Property DayTime = new Property(3, long.class, "dayTime", false, "DAY_TIME");
        public final static Property CreateTime = new Property(4, long.class, "createTime", false, "CREATE_TIME");
        public final static Property FlowLevel = new Property(5, int.class, "flowLevel", false, "FLOW_LEVEL");
        public final static Property MoodLevel = new Property(6, int.class, "moodLevel", false, "MOOD_LEVEL");
        public final static Property DysmenorrheaLevel = new Property(7, int.class, "dysmenorrheaLevel", false, "DYSMENORRHEA_LEVEL");
        public final static Property Symptom = new Property(8, String.class, "symptom", false, "SYMPTOM");
        public final static Property Habit = new Property(9, String.class, "habit", false, "HABIT");
        public final static Property SleepQuality = new Property(10, String.class, "sleepQuality", false, "SLEEP_QUALITY");
        public final static Property SleepStart = new Property(11, long.class, "sleepStart", false, "SLEEP_START");
        public final static Property SleepEnd = new Property(12, long.class, "sleepEnd", false, "SLEEP_END");
        public final static Property Diary = new Property(13, String.class, "diary", false, "DIARY");
        public final static Property DiaryImage = new Property(14, String.class, "diaryImage", false, "DIARY_IMAGE");
        public final static Property Opt = new Property(15, int.class, "opt", false, "OPT");
    }


    /**
     * DaoSession uses the two-argument constructor below; this one builds a DAO with no session.
     */
    public DayRecordDao(DaoConfig config) {
        super(config);
    }
    
    public DayRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the index statements gain IF NOT EXISTS, so a
        // second call does nothing. With false, a second call throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes cursor positions 0 to 15 used by readKey and readEntity.
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows, and the index that follows
        // speeds lookups by USER_ID.
        db.execSQL("CREATE TABLE " + constraint + "\"DAY_RECORD\" (" +
                "\"ID\" TEXT," + // 0: id
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 1: localId
                "\"USER_ID\" TEXT," + // 2: userId
                "\"DAY_TIME\" INTEGER NOT NULL ," + // 3: dayTime
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 4: createTime
                "\"FLOW_LEVEL\" INTEGER NOT NULL ," + // 5: flowLevel
                "\"MOOD_LEVEL\" INTEGER NOT NULL ," + // 6: moodLevel
                "\"DYSMENORRHEA_LEVEL\" INTEGER NOT NULL ," + // 7: dysmenorrheaLevel
                "\"SYMPTOM\" TEXT," + // 8: symptom
                "\"HABIT\" TEXT," + // 9: habit
                "\"SLEEP_QUALITY\" TEXT," + // 10: sleepQuality
                "\"SLEEP_START\" INTEGER NOT NULL ," + // 11: sleepStart
                "\"SLEEP_END\" INTEGER NOT NULL ," + // 12: sleepEnd
                "\"DIARY\" TEXT," + // 13: diary
                "\"DIARY_IMAGE\" TEXT," + // 14: diaryImage
                "\"OPT\" INTEGER NOT NULL );"); // 15: opt
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_DAY_RECORD_USER_ID ON \"DAY_RECORD\"" +
                " (\"USER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws; DevOpenHelper passes true. SQLite
        // removes the USER_ID index along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAY_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DayRecord entity) {
        // A statement may be reused for several entities. Null fields are skipped below, so
        // without clearing, their parameters would keep the previous entity's values instead of
        // becoming NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based, one more than the Properties ordinal: id, ordinal 0, is
            // parameter 1.
            stmt.bindString(1, id);
        }
 
        Long localId = entity.getLocalId();
        if (localId != null) {
            // A null localId leaves parameter 2 NULL, so on insert SQLite assigns the next row id,
            // which updateKeyAfterInsert then copies back.
            stmt.bindLong(2, localId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        // Primitive fields are bound every time, so 0 is stored when unset, matching the NOT NULL
        // columns.
        stmt.bindLong(4, entity.getDayTime());
        stmt.bindLong(5, entity.getCreateTime());
        stmt.bindLong(6, entity.getFlowLevel());
        stmt.bindLong(7, entity.getMoodLevel());
        stmt.bindLong(8, entity.getDysmenorrheaLevel());
 
        String symptom = entity.getSymptom();
        if (symptom != null) {
            stmt.bindString(9, symptom);
        }
 
        String habit = entity.getHabit();
        if (habit != null) {
            stmt.bindString(10, habit);
        }
 
        String sleepQuality = entity.getSleepQuality();
        if (sleepQuality != null) {
            stmt.bindString(11, sleepQuality);
        }
        stmt.bindLong(12, entity.getSleepStart());
        stmt.bindLong(13, entity.getSleepEnd());
 
        String diary = entity.getDiary();
        if (diary != null) {
            stmt.bindString(14, diary);
        }
 
        String diaryImage = entity.getDiaryImage();
        if (diaryImage != null) {
            stmt.bindString(15, diaryImage);
        }
        // Parameter 16 is the last one, matching ordinal 15.
        stmt.bindLong(16, entity.getOpt());
    }

    /**
     * Same binding for a raw Android statement; keep both overloads identical when columns change.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DayRecord entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        Long localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindLong(2, localId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        stmt.bindLong(4, entity.getDayTime());
        stmt.bindLong(5, entity.getCreateTime());
        stmt.bindLong(6, entity.getFlowLevel());
        stmt.bindLong(7, entity.getMoodLevel());
        stmt.bindLong(8, entity.getDysmenorrheaLevel());
 
        String symptom = entity.getSymptom();
        if (symptom != null) {
            stmt.bindString(9, symptom);
        }
 
        String habit = entity.getHabit();
        if (habit != null) {
            stmt.bindString(10, habit);
        }
 
        String sleepQuality = entity.getSleepQuality();
        if (sleepQuality != null) {
            stmt.bindString(11, sleepQuality);
        }
        stmt.bindLong(12, entity.getSleepStart());
        stmt.bindLong(13, entity.getSleepEnd());
 
        String diary = entity.getDiary();
        if (diary != null) {
            stmt.bindString(14, diary);
        }
 
        String diaryImage = entity.getDiaryImage();
        if (diaryImage != null) {
            stmt.bindString(15, diaryImage);
        }
        stmt.bindLong(16, entity.getOpt());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at column offset+1 (_id). offset is where this entity's columns start in the
        // cursor row, so the same mapping works in wider joined rows.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public DayRecord readEntity(Cursor cursor, int offset) {
        // Text and boxed columns are null-checked because the cursor returns null or 0 for NULL,
        // and localId would otherwise turn into 0 instead of null. Primitive columns are NOT NULL,
        // so they are read directly.
        DayRecord entity = new DayRecord(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // localId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.getLong(offset + 3), // dayTime
            cursor.getLong(offset + 4), // createTime
            cursor.getInt(offset + 5), // flowLevel
            cursor.getInt(offset + 6), // moodLevel
            cursor.getInt(offset + 7), // dysmenorrheaLevel
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // symptom
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // habit
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // sleepQuality
            cursor.getLong(offset + 11), // sleepStart
            cursor.getLong(offset + 12), // sleepEnd
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // diary
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // diaryImage
            cursor.getInt(offset + 15) // opt
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DayRecord entity, int offset) {
        // Refreshes an existing object in place, field by field, using the same offsets as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLocalId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDayTime(cursor.getLong(offset + 3));
        entity.setCreateTime(cursor.getLong(offset + 4));
        entity.setFlowLevel(cursor.getInt(offset + 5));
        entity.setMoodLevel(cursor.getInt(offset + 6));
        entity.setDysmenorrheaLevel(cursor.getInt(offset + 7));
        entity.setSymptom(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHabit(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSleepQuality(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSleepStart(cursor.getLong(offset + 11));
        entity.setSleepEnd(cursor.getLong(offset + 12));
        entity.setDiary(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDiaryImage(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOpt(cursor.getInt(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(DayRecord entity, long rowId) {
        // rowId is the value SQLite returned for the insert. For example, 42 becomes localId 42
        // and is also returned as the key.
        entity.setLocalId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DayRecord entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DayRecord entity) {
        // False before the first insert, since only the constructor, the setter or
        // updateKeyAfterInsert set localId.
        return entity.getLocalId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Always true; the in-place readEntity and updateKeyAfterInsert both change existing
        // objects through setters.
        return true;
    }

}
