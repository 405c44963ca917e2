/*
 * Carries a list of DayRecord objects on a BaseProtocol; getList returns the same reference
 * setList stored, and null until one is assigned.
 */
package com.app.module.protocol;

import com.app.dao.module.DayRecord;
import com.app.module.BaseProtocol;

import java.util.List;

public class DayRecordListP extends BaseProtocol {
    private List<DayRecord> list;

    public List<DayRecord> getList() {
        return list;
    }

    public void setList(List<DayRecord> list) {
        this.list = list;
    }
}
