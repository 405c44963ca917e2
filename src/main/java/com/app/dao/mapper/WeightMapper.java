/*
 * Shared mapper for Weight rows, created on first use by dbOperator and reaching storage through
 * the Weight DAO that dao() takes from the DaoManager session.
 */
package com.app.dao.mapper;

import com.app.dao.DaoManager;
import com.app.dao.module.Weight;

import database.BaseMapper;

import org.greenrobot.greendao.AbstractDao;

public class WeightMapper extends BaseMapper<Weight>{

    private static WeightMapper mapper;

    public synchronized static WeightMapper dbOperator() {
        if (mapper == null) {
            mapper = new WeightMapper();
        }
        return mapper;
    }

    @Override
    public AbstractDao dao() {
        return DaoManager.getInstance().getDaoSession().getWeightDao();
    }

}
