/*
 * Gives database access to Aunt rows through one shared mapper, whose dao() hands BaseMapper the
 * Aunt DAO of the DaoManager session.
 */
package com.app.dao.mapper;

import com.app.dao.DaoManager;
import com.app.dao.module.Aunt;

import database.BaseMapper;

import org.greenrobot.greendao.AbstractDao;

public class AuntMapper extends BaseMapper<Aunt>{

    private static AuntMapper mapper;

    /**
     * Synchronized, so concurrent first calls build a single instance.
     */
    public synchronized static AuntMapper dbOperator() {
        if (mapper == null) {
            mapper = new AuntMapper();
        }
        return mapper;
    }

    @Override
    public AbstractDao dao() {
        return DaoManager.getInstance().getDaoSession().getAuntDao();
    }

}
