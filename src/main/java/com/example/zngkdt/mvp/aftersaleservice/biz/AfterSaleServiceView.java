package com.example.zngkdt.mvp.aftersaleservice.biz;

import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.mvp.Base.BaseInteface;

/**
 * The paged list of the screen.
 */
public interface AfterSaleServiceView extends BaseInteface {
    public XRecyclerView getXRecyclerView();
}
