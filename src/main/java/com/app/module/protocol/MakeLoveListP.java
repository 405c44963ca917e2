/*
 * Carries a list of MakeLove objects on a BaseProtocol; getList hands back the same reference
 * setList stored, null until then.
 */
package com.app.module.protocol;

import com.app.dao.module.MakeLove;
import com.app.module.BaseProtocol;

import java.util.List;

public class MakeLoveListP extends BaseProtocol {
    private List<MakeLove> list;

    public List<MakeLove> getList() {
        return list;
    }

    public void setList(List<MakeLove> list) {
        this.list = list;
    }
}
