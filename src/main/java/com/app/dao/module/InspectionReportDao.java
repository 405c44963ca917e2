/*
 * Maps InspectionReport objects to rows of the INSPECTION_REPORT SQLite table through greenDAO's
 * AbstractDao, keyed by the nullable Long localId stored in the "_id" column. The Properties
 * ordinals, the CREATE TABLE column order, the 1-based bind indexes and the cursor offsets all
 * follow one order: ordinal k is bind index k+1 and cursor column offset+k. A column change must
 * therefore be made in all of them together. Writes go through the two bindValues overloads and
 * reads through readKey and the two readEntity overloads. After an insert, the base class hands
 * the new row id back through updateKeyAfterInsert.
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
 * DAO for table "INSPECTION_REPORT".
*/
public class InspectionReportDao extends AbstractDao<InspectionReport, Long> {

    /**
     * The same name is also written literally inside the SQL strings of createTable and dropTable,
     * so renaming the table means changing all three.
     */
    public static final String TABLENAME = "INSPECTION_REPORT";

    /**
     * Properties of entity InspectionReport.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0, and the only property flagged as primary key by the fourth argument. Each
         * Property's ordinal is the cursor offset it is read from and one less than its bind
         * index.
         */
        public final static Property LocalId = new Property(0, Long.class, "localId", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Id = new Property(2, String.class, "id", false, "ID");
        /**
         * The long and int properties map to NOT NULL INTEGER columns and are always bound, while
         * the String properties map to nullable TEXT columns.
         */
        public final static Property DayTime = new Property(3, long.class, "dayTime", false, "DAY_TIME");
        public final static Property CreateTime = new Property(4, long.class, "createTime", false, "CREATE_TIME");
        public final static Property ImageUrl = new Property(5, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property Name = new Property(6, String.class, "name", false, "NAME");
        public final static Property Opt = new Property(7, int.class, "opt", false, "OPT");
    }


    public InspectionReportDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is passed on to the base class together with the config.
     */
    public InspectionReportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and its index. With ifNotExists true, a repeated
        // call creates neither and raises no error; with false, either statement fails if its
        // object already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"INSPECTION_REPORT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localId
                "\"USER_ID\" TEXT," + // 1: userId
                "\"ID\" TEXT," + // 2: id
                "\"DAY_TIME\" INTEGER NOT NULL ," + // 3: dayTime
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 4: createTime
                "\"IMAGE_URL\" TEXT," + // 5: imageUrl
                "\"NAME\" TEXT," + // 6: name
                "\"OPT\" INTEGER NOT NULL );"); // 7: opt
        // An ascending index on USER_ID serves queries that filter on Properties.UserId.
        db.execSQL("CREATE INDEX " + constraint + "IDX_INSPECTION_REPORT_USER_ID ON \"INSPECTION_REPORT\"" +
                " (\"USER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Only the table is named, because SQLite drops the table's indexes, including
        // IDX_INSPECTION_REPORT_USER_ID, along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSPECTION_REPORT\"";
        db.execSQL(sql);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public final void bindValues(SQLiteStatement stmt, InspectionReport entity) {
        // Clearing first resets every parameter to NULL. A null field skipped below is then
        // written as NULL rather than keeping a value bound for an earlier entity on a reused
        // statement.
        stmt.clearBindings();
 
        // A null localId leaves "_id" unbound, so SQLite's AUTOINCREMENT chooses the row id on
        // insert.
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
        // dayTime, createTime and opt are primitives, so they are bound without a null check,
        // matching their NOT NULL columns.
        stmt.bindLong(4, entity.getDayTime());
        stmt.bindLong(5, entity.getCreateTime());
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(6, imageUrl);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
        stmt.bindLong(8, entity.getOpt());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, InspectionReport entity) {
        // Same binding as the SQLiteStatement overload, but through greenDAO's DatabaseStatement
        // wrapper. The two bodies must stay identical.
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
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
        stmt.bindLong(8, entity.getOpt());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset and turns a NULL "_id" into null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public InspectionReport readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor row. For example, with
        // offset 3, userId comes from column 4 and opt from column 10. Only the nullable columns
        // are checked with isNull; the NOT NULL ones are read directly.
        InspectionReport entity = new InspectionReport( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // localId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id
            cursor.getLong(offset + 3), // dayTime
            cursor.getLong(offset + 4), // createTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imageUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // name
            cursor.getInt(offset + 7) // opt
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, InspectionReport entity, int offset) {
        // Refills an existing instance in place, using the same column-to-field order as the
        // constructor call above.
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDayTime(cursor.getLong(offset + 3));
        entity.setCreateTime(cursor.getLong(offset + 4));
        entity.setImageUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOpt(cursor.getInt(offset + 7));
     }
    
    @Override
    public final Long updateKeyAfterInsert(InspectionReport entity, long rowId) {
        // Copies the row id SQLite assigned into the entity. For example, if the insert got row id
        // 42, localId becomes 42 and 42 is returned.
        entity.setLocalId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(InspectionReport entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }
    
    @Override
    public boolean hasKey(InspectionReport entity) {
        // An entity counts as keyed once localId is set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getLocalId() != null;
    }


}
