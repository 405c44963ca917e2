/*
 * Carries a list of PregnantTestPage objects on a BaseProtocol; getList returns the same reference
 * setList stored, and null until one is assigned.
 */
package com.app.module.protocol;

import com.app.dao.module.PregnantTestPage;
import com.app.module.BaseProtocol;

import java.util.List;

public class PregnantTestPageListP extends BaseProtocol {
    private List<PregnantTestPage> list;

    public List<PregnantTestPage> getList() {
        return list;
    }

    public void setList(List<PregnantTestPage> list) {
        this.list = list;
    }
}
