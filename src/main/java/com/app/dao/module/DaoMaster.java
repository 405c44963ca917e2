/*
 * Ties eight DAOs into one SQLite schema at version 1. The static helpers create or drop every
 * table in a fixed order. The constructor registers each DAO class so the base class can build
 * their configs, and newSession passes those configs to a new DaoSession. Usual flow: an
 * OpenHelper opens a writable database, a DaoMaster wraps it, and sessions come from that master.
 * OpenHelper builds all tables when Android creates the database file. DevOpenHelper handles a
 * version change by dropping and rebuilding everything.
 */
package com.app.dao.module;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.AbstractDaoMaster;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Both the base class and every OpenHelper receive this value. Raising it makes Android call
     * onUpgrade on existing databases, which under DevOpenHelper erases all rows in these tables.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, a table that already exists makes execSQL throw. onCreate can
        // pass false only because it runs where the tables never existed or were just dropped.
        AuntDao.createTable(db, ifNotExists);
        CustomRecordDao.createTable(db, ifNotExists);
        DayRecordDao.createTable(db, ifNotExists);
        InspectionReportDao.createTable(db, ifNotExists);
        MakeLoveDao.createTable(db, ifNotExists);
        PregnantTestPageDao.createTable(db, ifNotExists);
        TemperatureDao.createTable(db, ifNotExists);
        WeightDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AuntDao.dropTable(db, ifExists);
        CustomRecordDao.dropTable(db, ifExists);
        DayRecordDao.dropTable(db, ifExists);
        InspectionReportDao.dropTable(db, ifExists);
        MakeLoveDao.dropTable(db, ifExists);
        PregnantTestPageDao.dropTable(db, ifExists);
        TemperatureDao.dropTable(db, ifExists);
        WeightDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade!
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opens or creates the named database file, running onCreate or onUpgrade as needed,
        // before the master wraps it.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface so both constructors share
        // one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Every DAO class that DaoSession looks up must be registered here. Otherwise
        // daoConfigMap.get returns null there and the session constructor fails.
        registerDaoClass(AuntDao.class);
        registerDaoClass(CustomRecordDao.class);
        registerDaoClass(DayRecordDao.class);
        registerDaoClass(InspectionReportDao.class);
        registerDaoClass(MakeLoveDao.class);
        registerDaoClass(PregnantTestPageDao.class);
        registerDaoClass(TemperatureDao.class);
        registerDaoClass(WeightDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope means that within one DaoSession, loading the same key returns the same
        // cached object until clear() is called.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping must come first: onCreate passes ifNotExists false, so creating over
            // existing tables would throw.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
