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
import com.example.zngkdt.mvp.aftersaleservice.adapter.AfterSaleServicePlanAdapter;
import com.example.zngkdt.mvp.aftersaleservice.biz.AfterSaleServicePlanView;
import com.example.zngkdt.mvp.aftersaleservice.model.queryAfterSalesListArray;
import com.example.zngkdt.mvp.aftersaleservice.model.queryAfterSalesListJson;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the user's after-sale requests page by page.
 */
public class AfterSaleServicePlanPresenter extends BasePresenter {

    private AfterSaleServicePlanView mAfterSaleServicePlanView;
    private int num = 1;
    private List<queryAfterSalesListArray> list;
    private AfterSaleServicePlanAdapter adapter;

    public AfterSaleServicePlanPresenter(AC ac, AfterSaleServicePlanView mAfterSaleServicePlanView) {
        super(ac);
        this.mAfterSaleServicePlanView = mAfterSaleServicePlanView;
        mIntent = ac.getActivity().getIntent();
        TitleManager.getInstanse(ac)
                .setTitle04(R.drawable.back)
                .setTitle02("售后进度", ac.getContext().getResources().getColor(R.color.title));
        LinearLayoutManager layoutManager = new LinearLayoutManager(ac.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAfterSaleServicePlanView.getXRecyclerView().setLayoutManager(layoutManager);
        mAfterSaleServicePlanView.getXRecyclerView().setLoadingListener(new XRecyclerView.LoadingListener() {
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
        managerEngine.queryAfterSalesList(num + "", constact.pagerSize + "", constact.mloginJson.getData().getUserID(), constact.mloginJson.getData().getHeader(), mHandler);
    }

    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what) {
            case 135://售后列表
                if (msg.obj == null) {
                    netWrong(mAfterSaleServicePlanView.getXRecyclerView());
                    showMessage("网络异常");
                    break;
                }
                queryAfterSalesListJson mJson = (queryAfterSalesListJson) msg.obj;
                if (mJson.getCode().equals(constact.code.is200) || mJson.getCode().equals(constact.code.is402)) {
                    if (mJson.getCode().equals(constact.code.is200)) {
                        list.addAll(mJson.getData().getArray());
                    }
                    if (adapter == null) {
                        adapter = new AfterSaleServicePlanAdapter(ac, list);
                        mAfterSaleServicePlanView.getXRecyclerView().setAdapter(adapter);
                    } else {
                        adapter.setItem(list);
                    }
                    if (num == 1) {
                        refreshOk(mAfterSaleServicePlanView.getXRecyclerView());
                    } else if (mJson.getCode().equals(constact.code.is200)) {
                        loadOk(mAfterSaleServicePlanView.getXRecyclerView());
                    } else {
                        noMoreLoad(mAfterSaleServicePlanView.getXRecyclerView());
                    }
                    if (num == 1 && mJson.getCode().equals(constact.code.is402)) {
                        showMessage(mJson.getMessage());
                    }
                } else {
                    netWrong(mAfterSaleServicePlanView.getXRecyclerView());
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
