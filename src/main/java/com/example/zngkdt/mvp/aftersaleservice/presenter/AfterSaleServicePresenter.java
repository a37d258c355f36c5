/*
 * Feeds the apply-for-after-sale list: the shared list presenter requests pages through
 * loadNetData and draws them with the order adapter from newAdapter.
 */
package com.example.zngkdt.mvp.aftersaleservice.presenter;

import android.support.v7.widget.RecyclerView;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.aftersaleservice.adapter.AfterSaleServiceAdapter;
import com.example.zngkdt.mvp.aftersaleservice.model.afterqueryOrderListArray;
import com.example.zngkdt.mvp.order.biz.PagedListView;
import com.example.zngkdt.mvp.order.presenter.ListPresenter;

import java.util.List;

/**
 * Loads the user's finished orders whose products can go to after-sale, page by page.
 */
public class AfterSaleServicePresenter extends ListPresenter<afterqueryOrderListArray> {

    public AfterSaleServicePresenter(AC ac, PagedListView mPagedListView) {
        super(ac, mPagedListView, "申请售后");
    }

    @Override
    protected void loadNetData(String page) {
        // Sends page, page size and the user's id; unlike the progress query, no login header goes
        // with it. A login must be stored in constact first.
        managerEngine.afterqueryOrderList(page, constact.pagerSize + "", constact.mloginJson.getData().getUserID(), mHandler);
    }

    @Override
    protected RecyclerView.Adapter<?> newAdapter(List<afterqueryOrderListArray> list) {
        return new AfterSaleServiceAdapter(ac, list);
    }
}
