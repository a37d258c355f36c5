/*
 * Feeds the after-sale progress list: the shared list presenter asks for one page at a time
 * through loadNetData and draws rows with the adapter from newAdapter.
 */
package com.example.zngkdt.mvp.aftersaleservice.presenter;

import android.support.v7.widget.RecyclerView;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.aftersaleservice.adapter.AfterSaleServicePlanAdapter;
import com.example.zngkdt.mvp.aftersaleservice.model.queryAfterSalesListArray;
import com.example.zngkdt.mvp.order.biz.PagedListView;
import com.example.zngkdt.mvp.order.presenter.ListPresenter;

import java.util.List;

/**
 * Loads the user's after-sale requests page by page.
 */
public class AfterSaleServicePlanPresenter extends ListPresenter<queryAfterSalesListArray> {

    public AfterSaleServicePlanPresenter(AC ac, PagedListView mPagedListView) {
        super(ac, mPagedListView, "售后进度");
    }

    @Override
    protected void loadNetData(String page) {
        // Sends page, page size and the logged-in user's id and login header, and the reply comes
        // back through mHandler. Requires a login already stored in constact.mloginJson.
        managerEngine.queryAfterSalesList(page, constact.pagerSize + "", constact.mloginJson.getData().getUserID(), constact.mloginJson.getData().getHeader(), mHandler);
    }

    @Override
    protected RecyclerView.Adapter<?> newAdapter(List<queryAfterSalesListArray> list) {
        // Builds the request adapter, which also creates its own button presenter.
        return new AfterSaleServicePlanAdapter(ac, list);
    }
}
