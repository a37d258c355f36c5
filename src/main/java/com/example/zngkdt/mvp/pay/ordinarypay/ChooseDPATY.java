/*
 * Delivery company picker. The screen builds its ChooseDPATYPresenter before the views are set up
 * and asks it to load once they are; the presenter reaches the list and side bar through getLV and
 * getSB. WriteOrderATY opens it with the current payment type code, the class ID and the province,
 * and reads the chosen SortModel from the "bundle" extra.
 */
package com.example.zngkdt.mvp.pay.ordinarypay;

import android.widget.ListView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.weight.sidebar.SideBar;
import com.example.zngkdt.mvp.Base.BaseTitleATY;
import com.example.zngkdt.mvp.pay.ordinarypay.biz.ChooseDPATYView;
import com.example.zngkdt.mvp.pay.ordinarypay.presenter.ChooseDPATYPresenter;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 选择配送方式: the chosen company goes back with result code 6.
 */
public class ChooseDPATY extends BaseTitleATY implements ChooseDPATYView {

    @ViewInject(R.id.choose_dp_layout_lv)
    private ListView choose_dp_layout_lv;
    @ViewInject(R.id.choose_dp_layout_sidebar)
    private SideBar choose_dp_layout_sidebar;

    private ChooseDPATYPresenter mChooseDPATYPresenter;

    @Override
    public void setContentLayout() {
        setContentLayout(R.layout.choose_dp_layout);
    }

    @Override
    public void dealLogicBeforeInitView() {
        setTitle("配送方式");
        super.dealLogicBeforeInitView();
        mChooseDPATYPresenter = new ChooseDPATYPresenter(ac, this);
    }

    @Override
    public void dealLogicAfterInitView() {
        super.dealLogicAfterInitView();
        // The load runs after the base class's own after-init work.
        mChooseDPATYPresenter.loadData();
    }

    @Override
    public SideBar getSB() {
        return choose_dp_layout_sidebar;
    }

    @Override
    public ListView getLV() {
        return choose_dp_layout_lv;
    }
}
