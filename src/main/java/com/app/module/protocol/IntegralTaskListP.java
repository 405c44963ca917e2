/*
 * Carries a list of IntegralTask objects. Unlike the other list holders here, it extends
 * BaseListProtocol. getList returns the stored reference, and null until it is set.
 */
package com.app.module.protocol;

import com.app.module.BaseListProtocol;
import com.app.module.protocol.bean.IntegralTask;

import java.util.List;

public class IntegralTaskListP extends BaseListProtocol {

    private List<IntegralTask> list;

    public List<IntegralTask> getList() {
        return list;
    }

    public void setList(List<IntegralTask> list) {
        this.list = list;
    }
}
