package com.example.zngkdt.mvp.order.presenter;

import android.support.v7.widget.RecyclerView;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.StringConvertUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.order.adapter.AllOrderAdapter;
import com.example.zngkdt.mvp.order.biz.PagedListView;
import com.example.zngkdt.mvp.order.model.OrderBackJson;
import com.example.zngkdt.mvp.order.model.searchOrderListArray;
import com.google.gson.Gson;

import java.util.List;

/**
 * Loads the user's orders page by page and changes a row when an order action has finished.
 */
public class AllOrderPresenter extends ListPresenter<searchOrderListArray> {

    public AllOrderPresenter(AC ac, PagedListView mPagedListView) {
        super(ac, mPagedListView, "全部订单");
    }

    @Override
    protected void loadNetData(String page) {
        managerEngine.searchOrderList(page, constact.pagerSize + "", constact.mloginJson.getData().getUserID(), mHandler);
    }

    @Override
    protected RecyclerView.Adapter<?> newAdapter(List<searchOrderListArray> list) {
        return new AllOrderAdapter(ac, list);
    }

    /**
     * Gives the row at the position stamped in the event's json the order's new status.
     */
    public void refreshRow(String value) {
        OrderBackJson mOrderBackJson = new Gson().fromJson(value, OrderBackJson.class);
        list.get(StringConvertUtil.parseStringToInteger(mOrderBackJson.getData().getPosition()))
                .setOrderStatus(mOrderBackJson.getData().getOrderStatus());
        adapter.notifyDataSetChanged();
    }
}
