/*
 * Gives a presenter the delivery-company screen's side index bar and its list view, beyond what
 * BaseInteface offers.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.biz;

import android.widget.ListView;

import com.example.zngkdt.framework.tools.weight.sidebar.SideBar;
import com.example.zngkdt.mvp.Base.BaseInteface;

public interface ChooseDPATYView extends BaseInteface {

    public SideBar getSB();

    public ListView getLV();
}
