/*
 * Gives a presenter the payment-type screen's message text view and the list view that holds the
 * payment rows.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.biz;

import android.widget.ListView;
import android.widget.TextView;

import com.example.zngkdt.mvp.Base.BaseInteface;

public interface ChoosePDATYView extends BaseInteface {

    public TextView getPayMessage();

    public ListView getPayWayContainer();
}
