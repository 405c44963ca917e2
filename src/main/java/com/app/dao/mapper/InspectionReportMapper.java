/*
 * Keeps one lazily created, shared InspectionReportMapper, with creation synchronized, and
 * supplies BaseMapper with the InspectionReport DAO from the session that DaoManager holds;
 * callers reach it through dbOperator().
 */
package com.app.dao.mapper;

import com.app.dao.DaoManager;
import com.app.dao.module.InspectionReport;

import database.BaseMapper;

import org.greenrobot.greendao.AbstractDao;

public class InspectionReportMapper extends BaseMapper<InspectionReport>{

    private static InspectionReportMapper mapper;

    public synchronized static InspectionReportMapper dbOperator() {
        if (mapper == null) {
            mapper = new InspectionReportMapper();
        }
        return mapper;
    }

    @Override
    public AbstractDao dao() {
        return DaoManager.getInstance().getDaoSession().getInspectionReportDao();
    }

}
