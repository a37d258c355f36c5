package com.example.zngkdt.mvp.car.model;

import com.example.zngkdt.framework.model.HttpEntity;
import java.util.List;

/**
 * One shop of the cart with its items.
 */
public class shoppingCartsearchProductListProductArray extends HttpEntity {

    private List<shoppingCartsearchProductListproductProductData> productData;

    public List<shoppingCartsearchProductListproductProductData> getProductData() {
        return productData;
    }

    public void setProductData(List<shoppingCartsearchProductListproductProductData> productData) {
        this.productData = productData;
    }
}
