/*
 * Supplier search results screen: it inflates its layout, binds the three annotated views through
 * xUtils injection, and builds the shared AC holder from the context, activity and root view. A
 * SupplierListPresenter is created with that holder and this activity as its SupplierListView, and
 * reaches the list, the top count container and the count text through the three getters. The only
 * click this screen handles is the title bar's left image, which closes the page.
 */
package com.example.zngkdt.mvp.supplier;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.supplier.biz.SupplierListView;
import com.example.zngkdt.mvp.supplier.presenter.SupplierListPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 找供应商
 */

public class SupplierListATY extends BaseActivity implements SupplierListView{

    /**
     * Filled by ViewUtils.inject in setContentLayout, so it is null until that call has run.
     */
    @ViewInject(R.id.supplier_list_layout_lv)
    private XRecyclerView supplier_list_layout_lv;

    @ViewInject(R.id.supplier_list_layout_shop_count_lin)
    private LinearLayout supplier_list_layout_shop_count_lin;

    @ViewInject(R.id.supplier_list_layout_shop_count)
    private TextView supplier_list_layout_shop_count;

    private SupplierListPresenter mSupplierListPresenter;

    @Override
    public void setContentLayout() {
        // The layout is inflated with no parent because it becomes the whole content view right
        // after.
        view = LayoutInflater.from(this).inflate(R.layout.supplier_list_layout, null);
        setContentView(view);
        context = this;
        activity = this;
        TAG = getClass().getSimpleName();
        // AC bundles context, activity and root view, so it must be built here before
        // dealLogicBeforeInitView hands it to the presenter.
        ac = new AC(context, activity, view);
        ViewUtils.inject(this);//将所有控件注入
    }

    @Override
    public void dealLogicBeforeInitView() {
        mSupplierListPresenter = new SupplierListPresenter(ac, this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void dealLogicAfterInitView() {
        // This activity registers itself as the title image's listener, so taps reach onClickEvent
        // below.
        TitleManager.getLeft_Image().setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        switch(v.getId()){
            case R.id.title_leftImage:
                // Any other clicked view id is ignored.
                Autil.finishPager(activity);
                break;
            default:
                break;
        }
    }

    @Override
    public XRecyclerView getXRecyclerView() {
        return supplier_list_layout_lv;
    }

    @Override
    public LinearLayout getTopControlView() {
        return supplier_list_layout_shop_count_lin;
    }

    @Override
    public TextView getTopCountView() {
        return supplier_list_layout_shop_count;
    }
}
