package com.example.zngkdt.mvp.pay.ordinarypay.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.StringConvertUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.car.model.shoppingCartsearchProductListproductProductData;
import com.example.zngkdt.mvp.pay.ordinarypay.model.OrderListByShopId;

import java.util.List;

/**
 * 填写订单的店铺分组: each row is one shop with its items, count, total, freight and a remark that
 * is written back to the group as it is typed.
 */
public class WriteOrderAdapter extends BaseAdapter {

    private AC ac;
    private List<OrderListByShopId> list;

    public WriteOrderAdapter(AC ac, List<OrderListByShopId> list) {
        this.ac = ac;
        this.list = list;
    }

    public void setItem(List<OrderListByShopId> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row each time, so a remark watcher never writes into another shop's group.
        final OrderListByShopId group = list.get(position);
        convertView = LayoutInflater.from(ac.getContext()).inflate(R.layout.item_write_order_layout, null);
        ((TextView) convertView.findViewById(R.id.item_write_order_layout_shopName)).setText(group.getShopName());
        LinearLayout products = (LinearLayout) convertView.findViewById(R.id.item_write_order_layout_products);
        for (shoppingCartsearchProductListproductProductData data : group.getData()) {
            View item = LayoutInflater.from(ac.getContext()).inflate(R.layout.item_write_order_product_layout, null);
            ((TextView) item.findViewById(R.id.item_write_order_product_layout_name)).setText(data.getProductName());
            ((TextView) item.findViewById(R.id.item_write_order_product_layout_price)).setText("￥" + StringConvertUtil.parseStringToTwoSpotString(data.getMarketPrice()) + " x" + data.getQuantity());
            products.addView(item);
        }
        ((TextView) convertView.findViewById(R.id.item_write_order_layout_freight)).setText("运费：￥" + StringConvertUtil.parseStringToTwoSpotString(group.getFeight()));
        ((TextView) convertView.findViewById(R.id.item_write_order_layout_total)).setText("共" + group.getNum() + "件商品 小计：￥" + StringConvertUtil.parseStringToTwoSpotString(group.getTotalPrice()));
        EditText remark = (EditText) convertView.findViewById(R.id.item_write_order_layout_remark);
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
                group.setRemaker(s.toString());
            }
        });
        return convertView;
    }
}
