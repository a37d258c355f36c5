package com.example.zngkdt.mvp.aftersaleservice.presenter;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.updateapp.UpdateUtil;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.aftersaleservice.adapter.AfterSaleServiceAdapter;
import com.example.zngkdt.mvp.aftersaleservice.biz.AfterSaleServiceView;
import com.example.zngkdt.mvp.aftersaleservice.model.afterqueryOrderListArray;
import com.example.zngkdt.mvp.aftersaleservice.model.afterqueryOrderListJson;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the user's finished orders whose products can go to after-sale, page by page.
 */
public class AfterSaleServicePresenter extends BasePresenter {

    private AfterSaleServiceView mAfterSaleServiceView;
    private int num = 1;
    private List<afterqueryOrderListArray> list;
    private AfterSaleServiceAdapter adapter;

    public AfterSaleServicePresenter(AC ac, AfterSaleServiceView mAfterSaleServiceView) {
        super(ac);
        this.mAfterSaleServiceView = mAfterSaleServiceView;
        mIntent = ac.getActivity().getIntent();
        TitleManager.getInstanse(ac)
                .setTitle04(R.drawable.back)
                .setTitle02("申请售后", ac.getContext().getResources().getColor(R.color.title));
        LinearLayoutManager layoutManager = new LinearLayoutManager(ac.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAfterSaleServiceView.getXRecyclerView().setLayoutManager(layoutManager);
        mAfterSaleServiceView.getXRecyclerView().setLoadingListener(new XRecyclerView.LoadingListener() {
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
        managerEngine.afterqueryOrderList(num + "", constact.pagerSize + "", constact.mloginJson.getData().getUserID(), mHandler);
    }

    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what) {
            case 133://可售后订单列表
                if (msg.obj == null) {
                    netWrong(mAfterSaleServiceView.getXRecyclerView());
                    showMessage("网络异常");
                    break;
                }
                afterqueryOrderListJson mJson = (afterqueryOrderListJson) msg.obj;
                if (mJson.getCode().equals(constact.code.is200) || mJson.getCode().equals(constact.code.is402)) {
                    if (mJson.getCode().equals(constact.code.is200)) {
                        list.addAll(mJson.getData().getArray());
                    }
                    if (adapter == null) {
                        adapter = new AfterSaleServiceAdapter(ac, list);
                        mAfterSaleServiceView.getXRecyclerView().setAdapter(adapter);
                    } else {
                        adapter.setItem(list);
                    }
                    if (num == 1) {
                        refreshOk(mAfterSaleServiceView.getXRecyclerView());
                    } else if (mJson.getCode().equals(constact.code.is200)) {
                        loadOk(mAfterSaleServiceView.getXRecyclerView());
                    } else {
                        noMoreLoad(mAfterSaleServiceView.getXRecyclerView());
                    }
                    if (num == 1 && mJson.getCode().equals(constact.code.is402)) {
                        showMessage(mJson.getMessage());
                    }
                } else {
                    netWrong(mAfterSaleServiceView.getXRecyclerView());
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
