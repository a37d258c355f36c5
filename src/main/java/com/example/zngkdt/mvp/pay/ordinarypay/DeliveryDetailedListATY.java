/*
 * Lists the products that can't be paid on delivery. The "delieryProducts" extra is parsed by
 * Analyze.analyDeliveryproducts, and each product is written on its own line under a header.
 */
package com.example.zngkdt.mvp.pay.ordinarypay;

import com.example.zngkdt.framework.tools.data.Analyze;
import com.example.zngkdt.mvp.Base.BaseTextATY;
import com.example.zngkdt.mvp.car.model.shoppingCartsearchProductListproductProductData;

/**
 * 配送清单: the products of extra "delieryProducts" (a JSON list), which can't be paid on delivery.
 */
public class DeliveryDetailedListATY extends BaseTextATY {

    @Override
    public void initView() {
        StringBuilder text = new StringBuilder("以下商品不支持货到付款:");
        for (shoppingCartsearchProductListproductProductData product : Analyze.analyDeliveryproducts(getIntent().getExtras().getString("delieryProducts"))) {
            // A product "A" with quantity 2 adds the line "A X2".
            text.append("\n").append(product.getProductName()).append(" X").append(product.getQuantity());
        }
        text_page_layout_text.setText(text);
    }
}
