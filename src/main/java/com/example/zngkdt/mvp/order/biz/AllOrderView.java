package com.example.zngkdt.mvp.order.biz;

import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.mvp.Base.BaseInteface;

/**
 * The paged order list.
 */
public interface AllOrderView extends BaseInteface {
    public XRecyclerView getXRecyclerView();
}
