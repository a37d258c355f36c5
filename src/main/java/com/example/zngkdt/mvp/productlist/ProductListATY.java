/*
 * Product list screen. It holds a search box, four sort tabs (the third with an icon), a
 * horizontal filter strip, a list and a right-hand drawer, and hands each of them out through the
 * ProductListView getters. A ProductListPresenter built with this activity as its view does the
 * work. Clicks on the tabs and the search box are forwarded to it. Back finishes the page through
 * Autil. The drawer is locked closed, so a swipe cannot open it.
 */
package com.example.zngkdt.mvp.productlist;

import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.weight.listview.HorizontalListView;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.productlist.biz.ProductListView;
import com.example.zngkdt.mvp.productlist.presenter.ProductListPresenter;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品列表: 排序tab, 规格筛选条, 侧滑筛选
 */
public class ProductListATY extends BaseActivity implements ProductListView {
    /**
     * Root drawer, returned by getDrawer. ScreenPager1Fragment also finds it by id to close it.
     */
    @ViewInject(R.id.product_list_drawerLayout)
    private DrawerLayout product_list_drawerLayout;
    /**
     * Right-hand panel inside the drawer, returned by getDrawerContent.
     */
    @ViewInject(R.id.product_list_drawerLayout_right)
    private FrameLayout product_list_drawerLayout_right;
    @ViewInject(R.id.product_list_layout_back)
    private ImageView product_list_layout_back;
    /**
     * A click on the box calls goHotWord on the presenter.
     */
    @ViewInject(R.id.product_list_layout_edit)
    private EditText product_list_layout_edit;
    @ViewInject(R.id.product_list_layout_tab1)
    private TextView product_list_layout_tab1;
    @ViewInject(R.id.product_list_layout_tab2)
    private TextView product_list_layout_tab2;
    @ViewInject(R.id.product_list_layout_tab3)
    private TextView product_list_layout_tab3;
    /**
     * The third tab's click listener sits on this wrapper, not on tab3. A tap on the text or on
     * the icon therefore reaches the same handler.
     */
    @ViewInject(R.id.product_list_layout_tab3_lin)
    private LinearLayout product_list_layout_tab3_lin;
    @ViewInject(R.id.product_list_layout_tab3_img)
    private ImageView product_list_layout_tab3_img;
    @ViewInject(R.id.product_list_layout_tab4)
    private TextView product_list_layout_tab4;
    @ViewInject(R.id.product_list_layout_screen)
    private LinearLayout product_list_layout_screen;
    @ViewInject(R.id.product_list_layout_screen_hlv)
    private HorizontalListView product_list_layout_screen_hlv;
    @ViewInject(R.id.product_list_layout_list_top)
    private View product_list_layout_list_top;
    @ViewInject(R.id.product_list_layout_lv)
    private XRecyclerView product_list_layout_lv;

    /**
     * Tabs in display order, filled in initView. getListTextView returns this same list, so index
     * 0 is tab1 and index 3 is tab4.
     */
    private List<TextView> listTextView = new ArrayList<TextView>();
    private ProductListPresenter mProductListPresenter;

    @Override
    public void setContentLayout() {
        setContentLayout(R.layout.product_list_layout);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // Passing this gives the presenter every view through the ProductListView getters.
        mProductListPresenter = new ProductListPresenter(ac, this);
    }

    @Override
    public void initView() {
        // The add order fixes each tab's index in listTextView.
        listTextView.add(product_list_layout_tab1);
        listTextView.add(product_list_layout_tab2);
        listTextView.add(product_list_layout_tab3);
        listTextView.add(product_list_layout_tab4);
        product_list_layout_tab1.setOnClickListener(this);
        product_list_layout_tab2.setOnClickListener(this);
        product_list_layout_tab3_lin.setOnClickListener(this);
        product_list_layout_tab4.setOnClickListener(this);
        product_list_layout_edit.setOnClickListener(this);
        product_list_layout_back.setOnClickListener(this);
        // 抽屉只由筛选tab打开
        product_list_drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void dealLogicAfterInitView() {
        // Runs after the views are bound, since the presenter reaches them through the getters.
        mProductListPresenter.initUI();
        mProductListPresenter.setListListener();
        mProductListPresenter.setDrawableListener();
    }

    @Override
    public void onClickEvent(View v) {
        // Ids not listed fall to default and do nothing.
        switch (v.getId()) {
            case R.id.product_list_layout_tab1:
                mProductListPresenter.tab1();
                break;
            case R.id.product_list_layout_tab2:
                mProductListPresenter.tab2();
                break;
            // The wrapper's id, not tab3's, because only the wrapper has a listener.
            case R.id.product_list_layout_tab3_lin:
                mProductListPresenter.tab3();
                break;
            case R.id.product_list_layout_tab4:
                mProductListPresenter.tab4();
                break;
            case R.id.product_list_layout_edit:
                mProductListPresenter.goHotWord();
                break;
            case R.id.product_list_layout_back:
                // Back closes the page here without going through the presenter.
                Autil.finishPager(activity);
                break;
            default:
                break;
        }
    }

    /**
     * These getters return the bound views themselves, so changes made by the presenter show on
     * screen.
     */
    @Override
    public XRecyclerView getListView() {
        return product_list_layout_lv;
    }

    @Override
    public TextView getTextViewOne() {
        return product_list_layout_tab1;
    }

    @Override
    public TextView getTextViewTwo() {
        return product_list_layout_tab2;
    }

    @Override
    public TextView getTextViewThree() {
        return product_list_layout_tab3;
    }

    @Override
    public ImageView getImageViewThree() {
        return product_list_layout_tab3_img;
    }

    @Override
    public TextView getTextViewFour() {
        return product_list_layout_tab4;
    }

    @Override
    public EditText getEditText() {
        return product_list_layout_edit;
    }

    @Override
    public View getListTopView() {
        return product_list_layout_list_top;
    }

    @Override
    public LinearLayout getScreenView() {
        return product_list_layout_screen;
    }

    @Override
    public HorizontalListView getScreenHorizontalListView() {
        return product_list_layout_screen_hlv;
    }

    @Override
    public List<TextView> getListTextView() {
        // Returns the field itself, not a copy.
        return listTextView;
    }

    @Override
    public ImageView getBack() {
        return product_list_layout_back;
    }

    @Override
    public FragmentManager getFM() {
        // Support fragment manager, matching the support-library fragments and DrawerLayout used
        // here.
        return getSupportFragmentManager();
    }

    @Override
    public DrawerLayout getDrawer() {
        return product_list_drawerLayout;
    }

    @Override
    public FrameLayout getDrawerContent() {
        return product_list_drawerLayout_right;
    }
}
