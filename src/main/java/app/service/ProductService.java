/*
 * Fetches the product list for a client type through a callback.
 */
package app.service;

import com.app.module.protocol.ProductListP;

import callback.ResultCallback;

public interface ProductService {

    void getProductList(String clientType, ResultCallback<ProductListP> resultCallback);

}
