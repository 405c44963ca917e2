/*
 * Shares one DayRecordMapper for DayRecord rows, backed by the DayRecord DAO of the DaoManager
 * session.
 */
package com.app.dao.mapper;

import com.app.dao.DaoManager;
import com.app.dao.module.DayRecord;

import database.BaseMapper;

import org.greenrobot.greendao.AbstractDao;

public class DayRecordMapper extends BaseMapper<DayRecord>{

    private static DayRecordMapper mapper;

    /**
     * The class lock keeps two first callers from each building a mapper.
     */
    public synchronized static DayRecordMapper dbOperator() {
        if (mapper == null) {
            mapper = new DayRecordMapper();
        }
        return mapper;
    }

    @Override
    public AbstractDao dao() {
        return DaoManager.getInstance().getDaoSession().getDayRecordDao();
    }

}
