/*
 * Holds one lazily built CustomRecordMapper for CustomRecord rows; BaseMapper works through the
 * DAO that dao() returns.
 */
package com.app.dao.mapper;

import com.app.dao.DaoManager;
import com.app.dao.module.CustomRecord;

import database.BaseMapper;

import org.greenrobot.greendao.AbstractDao;

public class CustomRecordMapper extends BaseMapper<CustomRecord>{

    private static CustomRecordMapper mapper;

    public synchronized static CustomRecordMapper dbOperator() {
        if (mapper == null) {
            mapper = new CustomRecordMapper();
        }
        return mapper;
    }

    /**
     * Looked up from DaoManager's current session on every call instead of being kept in a field.
     */
    @Override
    public AbstractDao dao() {
        return DaoManager.getInstance().getDaoSession().getCustomRecordDao();
    }

}
