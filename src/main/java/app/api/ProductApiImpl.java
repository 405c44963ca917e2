/*
 * Fetches the product list asynchronously with a GET, and the result arrives through
 * ResultCallback.
 */
package app.api;

import com.app.module.BaseRuntimeData;
import com.app.module.protocol.ProductListP;

import app.net.HttpClient;
import callback.ResultCallback;
import app.service.ProductService;

public class ProductApiImpl implements ProductService {
    public static ProductApiImpl sInstance;

    public static ProductService getInstance() {
        if (sInstance == null)
            sInstance = new ProductApiImpl();
        return sInstance;
    }

    @Override
    public void getProductList(String clientType, ResultCallback<ProductListP> callback) {
        // The client type travels in the query string exactly as given, not as a form field:
        // clientType "1" yields a getList URL ending in "?type=1".
        String url = BaseRuntimeData.getInstance().getUrl("/api/product/getList") + "?type=" + clientType;
        HttpClient.getInstance().get(ProductListP.class, url, callback);
    }
}
