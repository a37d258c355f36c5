package com.example.zngkdt.mvp.aftersaleservice;

import android.view.View;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.aftersaleservice.biz.AfterSaleServicePlanView;
import com.example.zngkdt.mvp.aftersaleservice.presenter.AfterSaleServicePlanPresenter;
import com.example.zngkdt.mvp.order.refresh.RefreshViewManager;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 售后进度列表
 */
public class AfterSaleServicePlanATY extends BaseActivity implements AfterSaleServicePlanView {

    @ViewInject(R.id.after_sale_plan_layout_lv)
    private XRecyclerView after_sale_plan_layout_lv;

    private AfterSaleServicePlanPresenter mAfterSaleServicePlanPresenter;

    @Override
    public void setContentLayout() {
        setContentLayout(R.layout.after_sale_plan_layout);
    }

    @Override
    public void dealLogicBeforeInitView() {
        mAfterSaleServicePlanPresenter = new AfterSaleServicePlanPresenter(ac, this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void dealLogicAfterInitView() {
        TitleManager.getLeft_Image().setOnClickListener(this);
        // Deliver, confirm receipt and cancel send this event once the server has taken them.
        RefreshViewManager.getInstance().register("single.refresh.aftersale", new RefreshViewManager.OnRefresh() {
            @Override
            public void onRefresh(String value) {
                mAfterSaleServicePlanPresenter.refresh();
            }
        });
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
        RefreshViewManager.getInstance().unregister("single.refresh.aftersale");
        super.onDestroy();
    }

    @Override
    public XRecyclerView getXRecyclerView() {
        return after_sale_plan_layout_lv;
    }
}
