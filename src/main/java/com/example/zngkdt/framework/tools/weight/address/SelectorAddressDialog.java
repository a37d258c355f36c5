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

import java.util.Arrays;
import java.util.List;

/**
 * 地址选择框: province, city, county and street, one tab each; a tab tap goes back to its level.
 * The opener implements onChange, which receives the chosen levels.
 */
public abstract class SelectorAddressDialog extends Dialog implements ISelectorAddressView, View.OnClickListener {

    private List<TextView> tabs;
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
        tabs = Arrays.asList((TextView) findViewById(R.id.selector_address_layout_tab1), (TextView) findViewById(R.id.selector_address_layout_tab2),
                (TextView) findViewById(R.id.selector_address_layout_tab3), (TextView) findViewById(R.id.selector_address_layout_tab4));
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        listView = (ListView) findViewById(R.id.selector_address_layout_lv);
        mSelectorAddressPresenter = new SelectorAddressPresenter(ac, this, isAddCenter);
        mSelectorAddressPresenter.initData();
        mSelectorAddressPresenter.setListener();
    }

    @Override
    public void onClick(View v) {
        mSelectorAddressPresenter.setSelect(tabs.indexOf(v));
    }

    @Override
    public TextView getTab1() {
        return tabs.get(0);
    }

    @Override
    public TextView getTab2() {
        return tabs.get(1);
    }

    @Override
    public TextView getTab3() {
        return tabs.get(2);
    }

    @Override
    public TextView getTab4() {
        return tabs.get(3);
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
