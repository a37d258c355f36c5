/*
 * Draws the orders open to after-sale: each row shows its order number above a nested vertical
 * list of that order's products. The outer adapter owns only the order rows; every bind hands the
 * order's products and its return flag to a fresh InnerAfterSaleServiceAdapter, which draws the
 * product rows.
 */
package com.example.zngkdt.mvp.aftersaleservice.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.aftersaleservice.model.afterqueryOrderListArray;

import java.util.List;

/**
 * 可申请售后的订单列表: one row per order, its products in an InnerAfterSaleServiceAdapter.
 */
public class AfterSaleServiceAdapter extends RecyclerView.Adapter<AfterSaleServiceAdapter.ViewHolder> {

    private AC ac;
    /**
     * Held by reference, not copied, so the row count always follows whatever the caller has put
     * in this list.
     */
    private List<afterqueryOrderListArray> list;

    public AfterSaleServiceAdapter(AC ac, List<afterqueryOrderListArray> list) {
        this.ac = ac;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for layout params but leaves attaching to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(ac.getContext()).inflate(R.layout.item_after_sale_service_order_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.item_after_sale_service_order_layout_orderNO.setText("订单号: " + list.get(position).getOrderNO());
        // A new inner adapter is built on each bind, so a recycled holder never keeps the previous
        // order's products; the single order-level isAllowReturn goes with them.
        holder.item_after_sale_service_order_layout_lv.setAdapter(new InnerAfterSaleServiceAdapter(ac,
                list.get(position).getProducts(), list.get(position).getIsAllowReturn()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView item_after_sale_service_order_layout_orderNO;
        private RecyclerView item_after_sale_service_order_layout_lv;

        public ViewHolder(View view) {
            super(view);
            item_after_sale_service_order_layout_orderNO = (TextView) view.findViewById(R.id.item_after_sale_service_order_layout_orderNO);
            item_after_sale_service_order_layout_lv = (RecyclerView) view.findViewById(R.id.item_after_sale_service_order_layout_lv);
            // The nested list gets its layout manager once per holder, here, so a bind only has to
            // swap its adapter.
            item_after_sale_service_order_layout_lv.setLayoutManager(new LinearLayoutManager(view.getContext()));
        }
    }
}
