/*
 * Maps CustomRecord objects to the CUSTOM_RECORD table for greenDAO. Properties gives each column
 * an ordinal, and createTable emits the columns in that same order. bindValues writes fields to
 * statement parameters 1 to 6 in that order, and readEntity reads cursor columns at offset plus
 * ordinal. On insert, a null localId leaves _id unbound, SQLite assigns the row id, and
 * updateKeyAfterInsert copies it back into the record. A column added or moved has to change in
 * Properties, createTable, both bindValues and both readEntity together.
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
 * DAO for table "CUSTOM_RECORD".
*/
public class CustomRecordDao extends AbstractDao<CustomRecord, Long> {

    public static final String TABLENAME = "CUSTOM_RECORD";

    /**
     * Each ordinal is the column's position, used as the cursor offset in readEntity and, plus
     * one, as the parameter index in bindValues; the true flag marks _id as the primary key.
     */
    public static class Properties {
        public final static Property LocalId = new Property(0, Long.class, "localId", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        /**
         * Stored as INTEGER NOT NULL holding 1 or 0, so it always has a value, unlike the nullable
         * TEXT columns.
         */
        public final static Property Selected = new Property(5, boolean.class, "selected", false, "SELECTED");
    }

    public CustomRecordDao(DaoConfig config) {
        super(config);
    }

    public CustomRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // One flag covers both the table and the index, so with ifNotExists true a repeat call on
        // an existing schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOM_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localId
                "\"ID\" TEXT," + // 1: id
                "\"USER_ID\" TEXT," + // 2: userId
                "\"TYPE\" TEXT," + // 3: type
                "\"NAME\" TEXT," + // 4: name
                "\"SELECTED\" INTEGER NOT NULL );"); // 5: selected
        // Indexes USER_ID so that queries filtered by the owning user do not scan the whole table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_CUSTOM_RECORD_USER_ID ON \"CUSTOM_RECORD\"" +
                " (\"USER_ID\" ASC);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOM_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CustomRecord entity) {
        // The statement is reused between rows, and null fields below are skipped rather than
        // bound, so clearing first is what makes them NULL instead of the previous row's values.
        stmt.clearBindings();
        Long localId = entity.getLocalId();
        // A null localId leaves parameter 1 as NULL, so SQLite's AUTOINCREMENT picks a new _id for
        // the row.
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
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        // The flag is always bound: true becomes 1 and false becomes 0.
        stmt.bindLong(6, entity.isSelected() ? 1L: 0L);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CustomRecord entity) {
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
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        stmt.bindLong(6, entity.isSelected() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CustomRecord readEntity(Cursor cursor, int offset) {
        // Builds a fresh record from the row, turning NULL TEXT or key columns into null fields;
        // the cursor offset allows this table's columns to sit after others in a joined row.
        CustomRecord entity = new CustomRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // localId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.getShort(offset + 5) != 0 // selected
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CustomRecord entity, int offset) {
        // Refreshes an existing record in place from the row, with the same null handling as the
        // constructor path above.
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSelected(cursor.getShort(offset + 5) != 0);
    }

    @Override
    public final Long updateKeyAfterInsert(CustomRecord entity, long rowId) {
        // For example, if an insert returns rowId 42, the record's localId becomes 42, so later
        // updates and deletes find that row.
        entity.setLocalId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CustomRecord entity) {
        // A null record yields a null key instead of throwing.
        if(entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CustomRecord entity) {
        // False for a record that has never been inserted, because localId stays null until
        // updateKeyAfterInsert sets it.
        return entity.getLocalId() != null;
    }

}
