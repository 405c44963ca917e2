/*
 * Carries a list of Aunt objects on a BaseProtocol; getList returns the exact reference setList
 * stored, or null before any set.
 */
package com.app.module.protocol;

import com.app.dao.module.Aunt;
import com.app.module.BaseProtocol;

import java.util.List;

public class AuntListP extends BaseProtocol
{
    private List<Aunt> list;

    public List<Aunt> getList() {
        return list;
    }

    public void setList(List<Aunt> list) {
        this.list = list;
    }
}
