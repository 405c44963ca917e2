/*
 * Carries a list of CustomRecord objects on a BaseProtocol; getList returns the same reference
 * setList stored, and null until one is assigned.
 */
package com.app.module.protocol;

import com.app.dao.module.CustomRecord;
import com.app.module.BaseProtocol;

import java.util.List;

public class CustomRecordListP extends BaseProtocol {
    private List<CustomRecord> list;

    public List<CustomRecord> getList() {
        return list;
    }

    public void setList(List<CustomRecord> list) {
        this.list = list;
    }
}
