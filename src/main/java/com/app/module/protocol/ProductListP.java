/*
 * Server response that adds a list of points-mall Product entries to the BaseProtocol success and
 * error fields.
 */
package com.app.module.protocol;

import com.app.module.protocol.bean.Product;
import com.app.module.BaseProtocol;
import java.util.List;

/**
 * Response carrying Product entries.
 */
public class ProductListP extends BaseProtocol {
    private List<Product> list;

    public List<Product> getList() {
        return list;
    }
}
