/*
 * Payment type picker. It builds its ChoosePDATYPresenter before the views are set up and has it
 * load once they are, handing it the payment list and the message text through getPayWayContainer
 * and getPayMessage. WriteOrderATY opens it with the address's province, the ordered products and
 * the current delivery choice, and reads the chosen queryaymentTypeArray from the "bundle" extra.
 */
package com.example.zngkdt.mvp.pay.ordinarypay;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.mvp.Base.BaseTitleATY;
import com.example.zngkdt.mvp.pay.ordinarypay.biz.ChoosePDATYView;
import com.example.zngkdt.mvp.pay.ordinarypay.presenter.ChoosePDATYPresenter;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 选择支付方式: the choice goes back with result code 4.
 */
public class ChoosePDATY extends BaseTitleATY implements ChoosePDATYView {

    @ViewInject(R.id.choose_pd_layout_lv)
    private ListView choose_pd_layout_lv;
    @ViewInject(R.id.choose_pd_layout_pay_message)
    private TextView choose_pd_layout_pay_message;
    @ViewInject(R.id.choose_pd_layout_sure)
    private Button choose_pd_layout_sure;

    private ChoosePDATYPresenter mChoosePDATYPresenter;

    @Override
    public void setContentLayout() {
        setContentLayout(R.layout.choose_pd_layout);
    }

    @Override
    public void dealLogicBeforeInitView() {
        setTitle("支付方式");
        super.dealLogicBeforeInitView();
        mChoosePDATYPresenter = new ChoosePDATYPresenter(ac, this);
    }

    @Override
    public void initView() {
        // The activity is the sure button's click listener, so the click arrives in onClickEvent.
        choose_pd_layout_sure.setOnClickListener(this);
    }

    @Override
    public void dealLogicAfterInitView() {
        super.dealLogicAfterInitView();
        mChoosePDATYPresenter.loadData();
    }

    @Override
    public void onClickEvent(View v) {
        if (v.getId() == R.id.choose_pd_layout_sure) {
            // The sure button hands control to the presenter's essueData; every other click goes
            // to the base class.
            mChoosePDATYPresenter.essueData();
        } else {
            super.onClickEvent(v);
        }
    }

    @Override
    public TextView getPayMessage() {
        return choose_pd_layout_pay_message;
    }

    @Override
    public ListView getPayWayContainer() {
        return choose_pd_layout_lv;
    }
}
