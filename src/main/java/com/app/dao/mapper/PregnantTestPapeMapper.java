package com.app.dao.mapper;

import com.app.dao.DaoManager;
import com.app.dao.module.PregnantTestPape;

import database.BaseMapper;

import org.greenrobot.greendao.AbstractDao;

public class PregnantTestPapeMapper extends BaseMapper<PregnantTestPape>{

    private static PregnantTestPapeMapper mapper;

    /**
     * Lazily creates the one shared instance. Synchronized, so concurrent first calls cannot
     * create two.
     */
    public synchronized static PregnantTestPapeMapper dbOperator() {
        if (mapper == null) {
            mapper = new PregnantTestPapeMapper();
        }
        return mapper;
    }

    @Override
    public AbstractDao dao() {
        return DaoManager.getInstance().getDaoSession().getPregnantTestPapeDao();
    }

}
