package com.app.module.protocol;

import com.app.dao.module.Weight;
import com.app.module.BaseProtocol;

import java.util.List;

/**
 * Response carrying Weight entries; list stays null until set and is not copied.
 */
public class WeightListP extends BaseProtocol {
    private List<Weight> list;

    public List<Weight> getList() {
        return list;
    }

    public void setList(List<Weight> list) {
        this.list = list;
    }
}
