/*
 * Carries a list of InspectionReport objects on a BaseProtocol; getList returns the same reference
 * setList stored, and null until one is assigned.
 */
package com.app.module.protocol;

import com.app.dao.module.InspectionReport;
import com.app.module.BaseProtocol;

import java.util.List;

public class InspectionReportListP extends BaseProtocol {

    private List<InspectionReport> list;

    public List<InspectionReport> getList() {
        return list;
    }

    public void setList(List<InspectionReport> list) {
        this.list = list;
    }
}
