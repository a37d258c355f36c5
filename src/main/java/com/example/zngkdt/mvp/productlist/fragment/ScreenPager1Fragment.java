/*
 * Drawer page of the product list filter. setAttribute rebuilds a vertical list of group titles
 * and check boxes. Every check change is written straight into the caller's selectResult map, so
 * the caller owns the selection and it survives a rebuild. The confirm view closes the list
 * screen's drawer, then calls the OnEssue listener if one is set.
 */
package com.example.zngkdt.mvp.productlist.fragment;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.mvp.Base.BaseFragment;
import com.example.zngkdt.mvp.productlist.model.SelectAttJson;
import com.example.zngkdt.mvp.productlist.model.queryAttributeAttrValueNames;
import com.example.zngkdt.mvp.productlist.model.queryAttributeJson;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.Map;

/**
 * 侧滑筛选页: 品牌和属性, 勾选的值放入筛选条件, 确定后通知列表
 */
public class ScreenPager1Fragment extends BaseFragment {
    @ViewInject(R.id.screen_pager1_fragment_lin)
    private LinearLayout screen_pager1_fragment_lin;
    @ViewInject(R.id.screen_pager1_fragment_essue)
    private TextView screen_pager1_fragment_essue;

    /**
     * Optional; without it, confirm only closes the drawer.
     */
    private OnEssue onEssue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setContentLayout(inflater, container, R.layout.screen_pager1_fragment_layout);
    }

    @Override
    public void dealLogicBeforeInitView() {
    }

    @Override
    public void initView() {
        screen_pager1_fragment_essue.setOnClickListener(this);
    }

    @Override
    public void dealLogicAfterInitView() {
    }

    @Override
    public void onClickEvent(View v) {
        if (v.getId() == R.id.screen_pager1_fragment_essue) {
            ((DrawerLayout) activity.findViewById(R.id.product_list_drawerLayout)).closeDrawers();
            if (onEssue != null) {
                onEssue.onEssue();
            }
        }
    }

    /**
     * 显示属性分组和值; 品牌组(列表第一组, 有品牌时由列表页加入)的值标记为品牌
     */
    public void setAttribute(queryAttributeJson json, final Map<String, SelectAttJson> selectResult) {
        // Clearing first lets new data replace the old rows instead of adding to them.
        screen_pager1_fragment_lin.removeAllViews();
        // A null or empty brand list means no group is treated as the brand group.
        boolean hasBrand = json.getData().getBrands() != null && json.getData().getBrands().size() > 0;
        for (int i = 0; i < json.getData().getAttribute().size(); i++) {
            // Only index 0 is marked brand, and only when brands exist.
            final boolean isBrand = hasBrand && i == 0;
            final String groupName = json.getData().getAttribute().get(i).getAttrValueName();
            TextView title = new TextView(context);
            title.setText(groupName);
            screen_pager1_fragment_lin.addView(title);
            for (final queryAttributeAttrValueNames value : json.getData().getAttribute().get(i).getAttrValueNames()) {
                // The key is group name plus value ID: group Color with ID 12 gives Color12, so
                // the same ID in two groups stays separate.
                final String key = groupName + value.getAttrValueNameID();
                CheckBox cb = new CheckBox(context);
                cb.setText(value.getAttrValueName());
                // Set before the listener is attached, so restoring the state does not fire it and
                // rewrite the map.
                cb.setChecked(selectResult.containsKey(key));
                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // Checking stores a new entry and unchecking removes it, so each
                            // checked box has one entry in the map.
                            SelectAttJson select = new SelectAttJson();
                            select.setId(value.getAttrValueNameID());
                            select.setBrand(isBrand);
                            selectResult.put(key, select);
                        } else {
                            selectResult.remove(key);
                        }
                    }
                });
                screen_pager1_fragment_lin.addView(cb);
            }
        }
    }

    public void setOnEssue(OnEssue onEssue) {
        this.onEssue = onEssue;
    }

    public interface OnEssue {
        void onEssue();
    }
}
