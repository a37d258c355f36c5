package com.example.zngkdt.mvp.order;

import android.view.View;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.order.biz.AllOrderView;
import com.example.zngkdt.mvp.order.presenter.AllOrderPresenter;
import com.example.zngkdt.mvp.order.refresh.RefreshViewManager;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 全部订单
 */
public class AllOrderATY extends BaseActivity implements AllOrderView {

    /**
     * The events sent by the row actions: cancel, confirm receipt and confirm refund.
     */
    private static final String[] EVENTS = {"order.refresh.cancel", "order.refresh.getgood", "order.refresh.getmoney"};

    @ViewInject(R.id.all_order_layout_lv)
    private XRecyclerView all_order_layout_lv;

    private AllOrderPresenter mAllOrderPresenter;

    @Override
    public void setContentLayout() {
        setContentLayout(R.layout.all_order_layout);
    }

    @Override
    public void dealLogicBeforeInitView() {
        mAllOrderPresenter = new AllOrderPresenter(ac, this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void dealLogicAfterInitView() {
        TitleManager.getLeft_Image().setOnClickListener(this);
        for (String event : EVENTS) {
            RefreshViewManager.getInstance().register(event, new RefreshViewManager.OnRefresh() {
                @Override
                public void onRefresh(String value) {
                    mAllOrderPresenter.refreshRow(value);
                }
            });
        }
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.title_leftImage:
                Autil.finishPager(activity);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        for (String event : EVENTS) {
            RefreshViewManager.getInstance().unregister(event);
        }
        super.onDestroy();
    }

    @Override
    public XRecyclerView getXRecyclerView() {
        return all_order_layout_lv;
    }
}
