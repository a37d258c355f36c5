/*
 * Exposes the order-success screen's text views for total money, type, getJian and freight, plus
 * the list view for bank rows, so a presenter can fill them.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.biz;

import android.widget.ListView;
import android.widget.TextView;

import com.example.zngkdt.mvp.Base.BaseInteface;

public interface OrderSubmitSuccessOtherPayView extends BaseInteface {

    public TextView getTotalMoney();

    public TextView getType();

    public TextView getJian();

    public TextView getFreight();

    public ListView getListView();
}
