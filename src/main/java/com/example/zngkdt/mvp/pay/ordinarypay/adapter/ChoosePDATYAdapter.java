package com.example.zngkdt.mvp.pay.ordinarypay.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.pay.ordinarypay.model.queryaymentTypeArray;
import com.example.zngkdt.mvp.pay.ordinarypay.presenter.ChoosePDATYPresenter;

import java.util.List;

/**
 * 支付方式列表: a row tap selects that type. hasDeliveryProducts shows, on the cash-on-delivery
 * row, that some products can be paid on delivery.
 */
public class ChoosePDATYAdapter extends BaseAdapter {

    private AC ac;
    private List<queryaymentTypeArray> list;
    private ChoosePDATYPresenter presenter;
    private boolean hasDeliveryProducts;

    public ChoosePDATYAdapter(AC ac, List<queryaymentTypeArray> list, ChoosePDATYPresenter presenter, boolean hasDeliveryProducts) {
        this.ac = ac;
        this.list = list;
        this.presenter = presenter;
        this.hasDeliveryProducts = hasDeliveryProducts;
    }

    public void setItem(List<queryaymentTypeArray> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(ac.getContext()).inflate(R.layout.item_choose_pd_layout, null);
        }
        queryaymentTypeArray item = list.get(position);
        ((TextView) convertView.findViewById(R.id.item_choose_pd_layout_name)).setText(item.getPaymentTypeName());
        ((ImageView) convertView.findViewById(R.id.item_choose_pd_layout_cb)).setImageResource(item.isSelect() ? R.mipmap.square_cb_onclick : R.mipmap.square_cb_default);
        convertView.findViewById(R.id.item_choose_pd_layout_products).setVisibility(hasDeliveryProducts && "1".equals(item.getPaymentTypeCode()) ? View.VISIBLE : View.GONE);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setStatusSelect(position);
            }
        });
        return convertView;
    }
}
