/*
 * Declares the widget accessors a presenter needs to fill and read the order-writing screen, on
 * top of BaseInteface: an implementing view hands back its ReListView, several TextViews, a Button
 * and LinearLayouts, and offers one action, goChoiceAddress, whose effect is left to the
 * implementer. The interface holds no state, so each getter returns whatever widget the
 * implementation chooses.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.biz;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.framework.tools.weight.listview.ReListView;
import com.example.zngkdt.mvp.Base.BaseInteface;

public interface WriteOrderView extends BaseInteface{

    public ReListView getReListView();

    public TextView getwrite_order_layout_bottom_price();

    public Button getSubmitButton();


    /**
     *获取layout
     *
     */
    public LinearLayout getwrite_order_layout_no_has_address();

    /**
     *获取layout
     *
     */
    public LinearLayout getwrite_order_layout_has_address();

    /**
     *获取layout
     *
     */
    public LinearLayout getLinearLayoutHint();

    public LinearLayout getFriendShipTips();

    /**
     *获取text
     *
     */
    public TextView getName();

    public TextView getPhone();

    public TextView getAddress();

    public TextView getSign();

    public void goChoiceAddress();

    public TextView getTextViewPay();

    public TextView getTextViewDelivery();
}
