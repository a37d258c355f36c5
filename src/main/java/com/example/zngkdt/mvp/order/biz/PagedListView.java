package com.example.zngkdt.mvp.order.biz;

import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.mvp.Base.BaseInteface;

/**
 * A screen showing one paged list.
 */
public interface PagedListView extends BaseInteface {
    public XRecyclerView getXRecyclerView();
}
