/*
 * Single MakeLoveMapper for MakeLove rows; BaseMapper's operations reach the table through dao().
 */
package com.app.dao.mapper;

import com.app.dao.DaoManager;
import com.app.dao.module.MakeLove;

import database.BaseMapper;

import org.greenrobot.greendao.AbstractDao;

public class MakeLoveMapper extends BaseMapper<MakeLove>{

    private static MakeLoveMapper mapper;

    public synchronized static MakeLoveMapper dbOperator() {
        if (mapper == null) {
            mapper = new MakeLoveMapper();
        }
        return mapper;
    }

    /**
     * Fetched anew each call, so it follows whatever session DaoManager holds at that moment.
     */
    @Override
    public AbstractDao dao() {
        return DaoManager.getInstance().getDaoSession().getMakeLoveDao();
    }

}
