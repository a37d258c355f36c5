package com.example.zngkdt.framework.tools.weight.address;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.address.biz.ISelectorAddressView;
import com.example.zngkdt.framework.tools.weight.address.presenter.SelectorAddressPresenter;

/**
 * 地址选择框: province, city, county and street, one tab each; a tab tap goes back to its level.
 * The opener implements onChange, which receives the chosen levels.
 */
public abstract class SelectorAddressDialog extends Dialog implements ISelectorAddressView, View.OnClickListener {

    private TextView tab1;
    private TextView tab2;
    private TextView tab3;
    private TextView tab4;
    private ListView listView;
    private SelectorAddressPresenter mSelectorAddressPresenter;

    /**
     * isAddCenter: the first level lists only the provinces that have an operation centre.
     */
    public SelectorAddressDialog(AC ac, boolean isAddCenter) {
        super(ac.getContext());
        setContentView(R.layout.selector_address_layout);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ac.getContext().getResources().getDisplayMetrics().heightPixels * 2 / 3);
        tab1 = (TextView) findViewById(R.id.selector_address_layout_tab1);
        tab2 = (TextView) findViewById(R.id.selector_address_layout_tab2);
        tab3 = (TextView) findViewById(R.id.selector_address_layout_tab3);
        tab4 = (TextView) findViewById(R.id.selector_address_layout_tab4);
        listView = (ListView) findViewById(R.id.selector_address_layout_lv);
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);
        tab4.setOnClickListener(this);
        mSelectorAddressPresenter = new SelectorAddressPresenter(ac, this, isAddCenter);
        mSelectorAddressPresenter.initData();
        mSelectorAddressPresenter.setListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selector_address_layout_tab1:
                mSelectorAddressPresenter.setSelect(0);
                break;
            case R.id.selector_address_layout_tab2:
                mSelectorAddressPresenter.setSelect(1);
                break;
            case R.id.selector_address_layout_tab3:
                mSelectorAddressPresenter.setSelect(2);
                break;
            case R.id.selector_address_layout_tab4:
                mSelectorAddressPresenter.setSelect(3);
                break;
        }
    }

    @Override
    public TextView getTab1() {
        return tab1;
    }

    @Override
    public TextView getTab2() {
        return tab2;
    }

    @Override
    public TextView getTab3() {
        return tab3;
    }

    @Override
    public TextView getTab4() {
        return tab4;
    }

    @Override
    public ListView getListView() {
        return listView;
    }

    @Override
    public void mdismiss() {
        dismiss();
    }
}
