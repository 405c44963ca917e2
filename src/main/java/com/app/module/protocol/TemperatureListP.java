/*
 * Server response with a list of Temperature entries, the same type that TemperatureDao stores in
 * the local table.
 */
package com.app.module.protocol;

import com.app.dao.module.Temperature;
import com.app.module.BaseProtocol;
import java.util.List;

/**
 * Response carrying Temperature entries.
 */
public class TemperatureListP extends BaseProtocol {
    private List<Temperature> list;

    public List<Temperature> getList() {
        return list;
    }
}
