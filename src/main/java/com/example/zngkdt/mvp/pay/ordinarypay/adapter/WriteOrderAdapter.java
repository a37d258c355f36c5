/*
 * Builds one row per shop group on the order form: the shop name, one inflated line per product,
 * freight and subtotal formatted through StringConvertUtil, and an editable remark. The remark
 * watcher copies every edit into the group object. Code that later reads getRemaker from the same
 * list therefore sees the typed text without touching any view.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.StringConvertUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseListAdapter;
import com.example.zngkdt.mvp.car.model.shoppingCartsearchProductListproductProductData;
import com.example.zngkdt.mvp.pay.ordinarypay.model.OrderListByShopId;

import java.util.List;

/**
 * 填写订单的店铺分组: the remark is written back to the group as it is typed.
 */
public class WriteOrderAdapter extends BaseListAdapter<OrderListByShopId> {

    public WriteOrderAdapter(AC ac, List<OrderListByShopId> list) {
        super(ac, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row each time, so a remark watcher never writes into another shop's group.
        final OrderListByShopId group = list.get(position);
        // convertView is ignored on purpose: a reused row would keep its old product lines, and
        // addView would append this group's lines after them.
        convertView = inflate(R.layout.item_write_order_layout);
        setText(convertView, R.id.item_write_order_layout_shopName, group.getShopName());
        LinearLayout products = (LinearLayout) convertView.findViewById(R.id.item_write_order_layout_products);
        // getData() must be non-null; an empty list simply leaves the products container empty.
        for (shoppingCartsearchProductListproductProductData data : group.getData()) {
            View item = inflate(R.layout.item_write_order_product_layout);
            setText(item, R.id.item_write_order_product_layout_name, data.getProductName());
            // The line is "￥", then the price after parseStringToTwoSpotString, then " x" and the
            // quantity, so quantity "3" ends the text with " x3".
            setText(item, R.id.item_write_order_product_layout_price, "￥" + StringConvertUtil.parseStringToTwoSpotString(data.getMarketPrice()) + " x" + data.getQuantity());
            products.addView(item);
        }
        setText(convertView, R.id.item_write_order_layout_freight, "运费：￥" + StringConvertUtil.parseStringToTwoSpotString(group.getFeight()));
        // num is shown as given, so num "3" reads "共3件商品 小计：￥" followed by the formatted total.
        setText(convertView, R.id.item_write_order_layout_total, "共" + group.getNum() + "件商品 小计：￥" + StringConvertUtil.parseStringToTwoSpotString(group.getTotalPrice()));
        EditText remark = (EditText) convertView.findViewById(R.id.item_write_order_layout_remark);
        // The saved remark is filled in before the watcher is attached, so restoring it does not
        // run afterTextChanged.
        remark.setText(group.getRemaker());
        remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, so deleting all text stores an empty string in the group
                // rather than keeping the old remark.
                group.setRemaker(s.toString());
            }
        });
        return convertView;
    }
}
