/*
 * Renders payment types as rows, each with its name, a checkbox image taken from the item's select
 * flag, and a products notice. Tapping a row passes its position to presenter.setStatusSelect. The
 * checkbox then shows whatever select flag the item holds the next time getView binds it.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseListAdapter;
import com.example.zngkdt.mvp.pay.ordinarypay.model.queryaymentTypeArray;
import com.example.zngkdt.mvp.pay.ordinarypay.presenter.ChoosePDATYPresenter;

import java.util.List;

/**
 * 支付方式列表: hasDeliveryProducts shows, on the cash-on-delivery row, that some products can't be
 * paid on delivery.
 */
public class ChoosePDATYAdapter extends BaseListAdapter<queryaymentTypeArray> {

    private ChoosePDATYPresenter presenter;
    /**
     * Fixed at construction; the notice needs both this flag and payment code "1", so online
     * payment "2" never shows it.
     */
    private boolean hasDeliveryProducts;

    public ChoosePDATYAdapter(AC ac, List<queryaymentTypeArray> list, ChoosePDATYPresenter presenter, boolean hasDeliveryProducts) {
        super(ac, list);
        this.presenter = presenter;
        this.hasDeliveryProducts = hasDeliveryProducts;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_choose_pd_layout);
        }
        queryaymentTypeArray item = list.get(position);
        setText(convertView, R.id.item_choose_pd_layout_name, item.getPaymentTypeName());
        ((ImageView) convertView.findViewById(R.id.item_choose_pd_layout_cb)).setImageResource(item.isSelect() ? R.mipmap.square_cb_onclick : R.mipmap.square_cb_default);
        convertView.findViewById(R.id.item_choose_pd_layout_products).setVisibility(hasDeliveryProducts && "1".equals(item.getPaymentTypeCode()) ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind and captures the final position, so a recycled view
        // reports the row it now shows rather than the one it was made for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setStatusSelect(position);
            }
        });
        return convertView;
    }
}
