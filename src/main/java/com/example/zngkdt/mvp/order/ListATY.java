/*
 * Base of the paged list screens: it inflates list_layout and exposes its injected XRecyclerView
 * through PagedListView. ListPresenter's constructor sets the layout manager and loading listener
 * on that view, so the view must be injected before a subclass builds its presenter.
 */
package com.example.zngkdt.mvp.order;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.mvp.Base.BaseTitleATY;
import com.example.zngkdt.mvp.order.biz.PagedListView;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 分页列表页面: 标题栏和一个列表, 子类在 dealLogicBeforeInitView 里建它的 ListPresenter
 */
public abstract class ListATY extends BaseTitleATY implements PagedListView {

    @ViewInject(R.id.list_layout_lv)
    private XRecyclerView list_layout_lv;

    @Override
    public void setContentLayout() {
        setContentLayout(R.layout.list_layout);
    }

    @Override
    public XRecyclerView getXRecyclerView() {
        return list_layout_lv;
    }
}
