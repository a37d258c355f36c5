package com.example.zngkdt.mvp.aftersaleservice;

import android.view.View;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.aftersaleservice.biz.AfterSaleServiceView;
import com.example.zngkdt.mvp.aftersaleservice.presenter.AfterSaleServicePresenter;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 申请售后: 已完成订单的商品列表
 */
public class AfterSaleServiceATY extends BaseActivity implements AfterSaleServiceView {

    @ViewInject(R.id.after_sale_service_layout_lv)
    private XRecyclerView after_sale_service_layout_lv;

    private AfterSaleServicePresenter mAfterSaleServicePresenter;

    @Override
    public void setContentLayout() {
        setContentLayout(R.layout.after_sale_service_layout);
    }

    @Override
    public void dealLogicBeforeInitView() {
        mAfterSaleServicePresenter = new AfterSaleServicePresenter(ac, this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void dealLogicAfterInitView() {
        TitleManager.getLeft_Image().setOnClickListener(this);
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
    public XRecyclerView getXRecyclerView() {
        return after_sale_service_layout_lv;
    }
}
