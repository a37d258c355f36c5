/*
 * Contract the supplier-list presenter uses to reach the screen's scrolling list, its result-count
 * text and the top control area.
 */
package com.example.zngkdt.mvp.supplier.biz;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.mvp.Base.BaseInteface;

public interface SupplierListView extends BaseInteface {
    public XRecyclerView getXRecyclerView();

    public TextView getTopCountView();

    public LinearLayout getTopControlView();
}
