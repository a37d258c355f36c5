/*
 * Contract between the product-list screen and its logic, exposing the views the logic reads and
 * changes: the pull-to-refresh list, four sort or filter tabs with a price icon, a search box, the
 * list header and top filter strip, the back button, and a drawer with its content frame. The
 * FragmentManager lets the logic place fragments on this screen.
 */
package com.example.zngkdt.mvp.productlist.biz;

import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.weight.listview.HorizontalListView;
import com.example.zngkdt.mvp.Base.BaseInteface;

import java.util.List;

/**
 * 智能工控电脑
 * 产品列表
 */

public interface ProductListView extends BaseInteface {

    public XRecyclerView getListView();//下拉刷新上拉加载的View
    public TextView getTextViewOne();//综合排序
    public TextView getTextViewTwo();//销量
    public TextView getTextViewThree();//价格排序
    public ImageView getImageViewThree();//综合排序后面的图标
    public TextView getTextViewFour();//更多筛选
    public EditText getEditText();//编辑框
    public View getListTopView();//获取listview的HearView
    public LinearLayout getScreenView();//顶部的筛选列表
    public HorizontalListView getScreenHorizontalListView();//左右移动的listview
    /**
     * Returns the tab labels as one collection, so their styles can be reset together.
     */
    public List<TextView> getListTextView();//所有文本框的集合
    public ImageView getBack();//返回键

    public FragmentManager getFM();
    /**
     * Drawer layout and, on the next line, its content frame, for the side panel the logic opens
     * and fills.
     */
    public DrawerLayout getDrawer();
    public FrameLayout getDrawerContent();
}
