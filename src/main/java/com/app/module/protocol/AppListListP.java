/*
 * Server response that adds a list of AppList entries to the BaseProtocol success and error
 * fields.
 */
package com.app.module.protocol;

import com.app.module.protocol.bean.AppList;
import com.app.module.BaseProtocol;
import java.util.List;

/**
 * Response carrying AppList entries.
 */
public class AppListListP extends BaseProtocol {
    private List<AppList> list;

    public List<AppList> getList() {
        return list;
    }
}
