/*
 * Lazily created, shared PregnantTestPageMapper giving BaseMapper the PregnantTestPage DAO from
 * the DaoManager session.
 */
package com.app.dao.mapper;

import com.app.dao.DaoManager;
import com.app.dao.module.PregnantTestPage;

import database.BaseMapper;

import org.greenrobot.greendao.AbstractDao;

public class PregnantTestPageMapper extends BaseMapper<PregnantTestPage>{

    private static PregnantTestPageMapper mapper;

    /**
     * Built on first call and then kept; synchronized so concurrent first calls share one
     * instance.
     */
    public synchronized static PregnantTestPageMapper dbOperator() {
        if (mapper == null) {
            mapper = new PregnantTestPageMapper();
        }
        return mapper;
    }

    @Override
    public AbstractDao dao() {
        return DaoManager.getInstance().getDaoSession().getPregnantTestPageDao();
    }

}
