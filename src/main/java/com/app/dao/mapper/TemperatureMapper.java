/*
 * Mapper for Temperature rows kept as one shared instance, whose dao() supplies the DAO that
 * BaseMapper works with.
 */
package com.app.dao.mapper;

import com.app.dao.DaoManager;
import com.app.dao.module.Temperature;

import database.BaseMapper;

import org.greenrobot.greendao.AbstractDao;

public class TemperatureMapper extends BaseMapper<Temperature>{

    private static TemperatureMapper mapper;

    public synchronized static TemperatureMapper dbOperator() {
        if (mapper == null) {
            mapper = new TemperatureMapper();
        }
        return mapper;
    }

    /**
     * Read from DaoManager's session at each call and not cached here.
     */
    @Override
    public AbstractDao dao() {
        return DaoManager.getInstance().getDaoSession().getTemperatureDao();
    }

}
