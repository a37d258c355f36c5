package com.example.zngkdt.mvp.order.presenter;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.StringConvertUtil;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.updateapp.UpdateUtil;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.order.adapter.AllOrderAdapter;
import com.example.zngkdt.mvp.order.biz.AllOrderView;
import com.example.zngkdt.mvp.order.model.OrderBackJson;
import com.example.zngkdt.mvp.order.model.searchOrderListArray;
import com.example.zngkdt.mvp.order.model.searchOrderListJson;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the user's orders page by page and changes a row when an order action has finished.
 */
public class AllOrderPresenter extends BasePresenter {

    private AllOrderView mAllOrderView;
    private int num = 1;
    private List<searchOrderListArray> list;
    private AllOrderAdapter adapter;

    public AllOrderPresenter(AC ac, AllOrderView mAllOrderView) {
        super(ac);
        this.mAllOrderView = mAllOrderView;
        mIntent = ac.getActivity().getIntent();
        TitleManager.getInstanse(ac)
                .setTitle04(R.drawable.back)
                .setTitle02("全部订单", ac.getContext().getResources().getColor(R.color.title));
        LinearLayoutManager layoutManager = new LinearLayoutManager(ac.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAllOrderView.getXRecyclerView().setLayoutManager(layoutManager);
        mAllOrderView.getXRecyclerView().setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                num++;
                loadNetData();
            }
        });
        showDialog("载入中...");
        refresh();
    }

    public void refresh() {
        num = 1;
        list = new ArrayList<>();
        loadNetData();
    }

    private void loadNetData() {
        managerEngine.searchOrderList(num + "", constact.pagerSize + "", constact.mloginJson.getData().getUserID(), mHandler);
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

    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what) {
            case 120://订单列表
                if (msg.obj == null) {
                    netWrong(mAllOrderView.getXRecyclerView());
                    showMessage("网络异常");
                    break;
                }
                searchOrderListJson mJson = (searchOrderListJson) msg.obj;
                if (mJson.getCode().equals(constact.code.is200) || mJson.getCode().equals(constact.code.is402)) {
                    if (mJson.getCode().equals(constact.code.is200)) {
                        list.addAll(mJson.getData().getArray());
                    }
                    if (adapter == null) {
                        adapter = new AllOrderAdapter(ac, list);
                        mAllOrderView.getXRecyclerView().setAdapter(adapter);
                    } else {
                        adapter.setItem(list);
                    }
                    if (num == 1) {
                        refreshOk(mAllOrderView.getXRecyclerView());
                    } else if (mJson.getCode().equals(constact.code.is200)) {
                        loadOk(mAllOrderView.getXRecyclerView());
                    } else {
                        noMoreLoad(mAllOrderView.getXRecyclerView());
                    }
                    if (num == 1 && mJson.getCode().equals(constact.code.is402)) {
                        showMessage(mJson.getMessage());
                    }
                } else {
                    netWrong(mAllOrderView.getXRecyclerView());
                    if (mJson.getCode().equals(constact.code.is601)) {
                        ExitUtils.tokenHistory(ac);
                    } else if (mJson.getCode().equals(constact.code.is20000)) {
                        ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                    } else if (mJson.getCode().equals(constact.code.is20001)) {
                        UpdateUtil.showUpdateDialog(ac, mJson.getMessage());
                    } else {
                        showMessage(mJson.getMessage());
                    }
                }
                break;
            default:
                break;
        }
    }
}
