/*
 * Loads the "integral" product list from the product service into an in-memory list that the view
 * reads by position. It then tells the view whether that list is empty, or shows the error the
 * response carries. showProduct and getProduct use the same index as the list, so a position is
 * only meaningful while the list matches what the view displays.
 */
package app.presenter;

import app.service.ProductService;
import app.service.ServiceProvider;

import com.app.module.protocol.ProductListP;
import com.app.module.protocol.bean.Product;

import ui.IntegralProductView;
import base.BasePresenter;
import base.BaseView;
import callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class IntegralProductPresenter extends BasePresenter {
    private ProductService api;
    private IntegralProductView view;
    /**
     * Only loadProducts fills this list. Entries are appended and never cleared, so calling
     * loadProducts twice puts the second response after the first.
     */
    private List<Product> products;

    public IntegralProductPresenter(IntegralProductView view) {
        this.view = view;
        this.api = ServiceProvider.getProductService();
        products = new ArrayList<>();
    }

    public void showProduct(int position) {
        view.openProduct(position);
    }

    public Product getProduct(int position) {
        return products.get(position);
    }

    public List<Product> getProducts() {
        return products;
    }

    @Override
    public BaseView getView() {
        return this.view;
    }

    public void loadProducts() {
        api.getProductList("integral", new ResultCallback<ProductListP>() {
            @Override
            public void onResult(ProductListP result) {
                // When isValid rejects a result, the callback ends without any view update.
                if (!isValid(result)) {
                    return;
                }

                if (result.isSuccess()) {
                    if (result.getList() != null)
                        products.addAll(result.getList());

                    // Emptiness is judged on the whole accumulated list, not on this response
                    // alone.
                    view.setEmptyState(products.isEmpty());
                } else {
                    view.showError(result.getErrorReason());
                }
            }
        });
    }
}
