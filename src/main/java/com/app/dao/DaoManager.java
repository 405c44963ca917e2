/*
 * Lazily created single holder of the database session for "coming.db". init must run before
 * getDaoSession, which returns null until then, and each mapper's dao() reads its DAO from that
 * session.
 */
package com.app.dao;

import android.content.Context;

import com.app.dao.module.DaoMaster;
import com.app.dao.module.DaoSession;

/**
 * Opens the app's database once and hands out its session.
 */
public class DaoManager {
    private static DaoManager instance;
    private DaoSession daoSession;

    public synchronized static DaoManager getInstance() {
        if (instance == null) {
            instance = new DaoManager();
        }
        return instance;
    }

    public void init(Context context) {
        // Calling init again replaces the held session with a new one.
        daoSession = DaoMaster.newDevSession(context, "coming.db");
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
