/*
 * Order confirmation screen. Its OrderSubmitSuccessOtherPayPresenter is built before the views are
 * set up, fills the total, type, jian and freight views in initView, and loads the bank list after
 * init. Both the title's left image and the back key go to the presenter's close, so leaving the
 * screen is decided there. OrderSubmitSuccessATY reuses this screen and replaces the after-init
 * step, so no bank list is loaded there.
 */
package com.example.zngkdt.mvp.pay.ordinarypay;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.mvp.Base.BaseTitleATY;
import com.example.zngkdt.mvp.pay.ordinarypay.biz.OrderSubmitSuccessOtherPayView;
import com.example.zngkdt.mvp.pay.ordinarypay.presenter.OrderSubmitSuccessOtherPayPresenter;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 订单提交成功, paid by bank transfer: extra "data" is the saved order (saveOrderInfoJson).
 */
public class OrderSubmitSuccessOtherPayATY extends BaseTitleATY implements OrderSubmitSuccessOtherPayView {

    @ViewInject(R.id.order_submit_success_other_pay_layout_total)
    private TextView order_submit_success_other_pay_layout_total;
    @ViewInject(R.id.order_submit_success_other_pay_layout_type)
    private TextView order_submit_success_other_pay_layout_type;
    @ViewInject(R.id.order_submit_success_other_pay_layout_jian)
    private TextView order_submit_success_other_pay_layout_jian;
    @ViewInject(R.id.order_submit_success_other_pay_layout_freight)
    private TextView order_submit_success_other_pay_layout_freight;
    @ViewInject(R.id.order_submit_success_other_pay_layout_lv)
    private ListView order_submit_success_other_pay_layout_lv;

    private OrderSubmitSuccessOtherPayPresenter mOrderSubmitSuccessOtherPayPresenter;

    @Override
    public void setContentLayout() {
        setContentLayout(R.layout.order_submit_success_other_pay_layout);
    }

    @Override
    public void dealLogicBeforeInitView() {
        setTitle("订单提交成功");
        super.dealLogicBeforeInitView();
        mOrderSubmitSuccessOtherPayPresenter = new OrderSubmitSuccessOtherPayPresenter(ac, this);
    }

    @Override
    public void initView() {
        // All view filling is left to the presenter, which reads the views through this screen's
        // getters.
        mOrderSubmitSuccessOtherPayPresenter.initView();
    }

    @Override
    public void dealLogicAfterInitView() {
        super.dealLogicAfterInitView();
        mOrderSubmitSuccessOtherPayPresenter.searchBankList();
    }

    @Override
    public void onClickEvent(View v) {
        // Only the left title image is handled; other clicks don't reach the base class.
        if (v.getId() == R.id.title_leftImage) {
            mOrderSubmitSuccessOtherPayPresenter.close();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key does not finish the activity here.
        mOrderSubmitSuccessOtherPayPresenter.close();
    }

    @Override
    public TextView getTotalMoney() {
        return order_submit_success_other_pay_layout_total;
    }

    @Override
    public TextView getType() {
        return order_submit_success_other_pay_layout_type;
    }

    @Override
    public TextView getJian() {
        return order_submit_success_other_pay_layout_jian;
    }

    @Override
    public TextView getFreight() {
        return order_submit_success_other_pay_layout_freight;
    }

    @Override
    public ListView getListView() {
        return order_submit_success_other_pay_layout_lv;
    }
}
