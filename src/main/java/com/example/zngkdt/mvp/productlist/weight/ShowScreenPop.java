/*
 * Shows a two-column grid of spec value names in a popup and lets the user toggle them on a
 * working copy. setArrName copies each entry's name and select flag into tempData, so taps and
 * reset change only the copy. Tapping the confirm button dismisses the popup, writes the copy's
 * flags back into arrName by index and then fires OnEssueClick. Closing the popup by touching the
 * top or bottom area discards the pending toggles. Example: arrName holds A(selected), B and C;
 * the user taps B and then touches the top area, so arrName stays unchanged; tapping confirm
 * instead would leave B selected in arrName.
 */
package com.example.zngkdt.mvp.productlist.weight;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.LogUtil;
import com.example.zngkdt.framework.tools.data.Analyze;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.basepopwindow.BasePopupWindow;
import com.example.zngkdt.mvp.Base.baseclick.OnItemClickListener;
import com.example.zngkdt.mvp.productlist.adapter.ProductListBottomScreenAdapter;
import com.example.zngkdt.mvp.productlist.model.querySpeciProductRelSpeciValueNames;

import java.util.ArrayList;
import java.util.List;

public class ShowScreenPop extends BasePopupWindow {

    private RecyclerView product_list_show_screen_pop_layout_gv;
    private TextView product_list_show_screen_pop_layout_reset;
    private TextView product_list_show_screen_pop_layout_essue;

    private ProductListBottomScreenAdapter adapter;
    /**
     * Caller's list; it changes only when the confirm button is handled.
     */
    private List<querySpeciProductRelSpeciValueNames> arrName;
    /**
     * Working copy that the grid shows and edits; the field is never reassigned, only cleared and
     * refilled.
     */
    private List<querySpeciProductRelSpeciValueNames> tempData = new ArrayList<>();//临时获取数据

    public ShowScreenPop(AC ac, OnEssueClick onEssueClick) {
        super(ac, R.layout.product_list_show_screen_pop_layout);
        this.onEssueClick = onEssueClick;
    }

    /**
     * Must be called before the confirm button is used, because confirm indexes into arrName.
     */
    public void setArrName(List<querySpeciProductRelSpeciValueNames> arrName) {
        this.arrName = arrName;
        LogUtil.log(Analyze.analyzeToJson(arrName));
        tempData.clear();
        for (int i = 0; i < arrName.size(); i++) {
            // Builds new objects rather than reusing arrName's, so toggling in the popup cannot
            // reach the caller's entries early.
            querySpeciProductRelSpeciValueNames names = new querySpeciProductRelSpeciValueNames();
            names.setSelect(arrName.get(i).isSelect());
            names.setSpeciValueName(arrName.get(i).getSpeciValueName());
            tempData.add(names);
        }
        initData();
    }

    @Override
    protected void initView(View parent) {
        setAnimationStyle(R.style.AnimAlp);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        product_list_show_screen_pop_layout_gv = (RecyclerView) parent.findViewById(R.id.product_list_show_screen_pop_layout_gv);
        product_list_show_screen_pop_layout_reset = (TextView) parent.findViewById(R.id.product_list_show_screen_pop_layout_reset);
        product_list_show_screen_pop_layout_essue = (TextView) parent.findViewById(R.id.product_list_show_screen_pop_layout_essue);

        //设置每行2个
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ac.getContext(), 2);
        //设置垂直布局
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        product_list_show_screen_pop_layout_gv.setLayoutManager(gridLayoutManager);

        // Both outside areas consume every touch and close on ACTION_UP only, so a press that
        // starts the gesture does not dismiss yet.
        parent.findViewById(R.id.product_list_show_screen_pop_layout_bottom_view).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
        });
        parent.findViewById(R.id.product_list_show_screen_pop_layout_top_view).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
        });
    }


    @Override
    protected void bindComponentEvent() {
        product_list_show_screen_pop_layout_reset.setOnClickListener(this);
        product_list_show_screen_pop_layout_essue.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        // The adapter is built once with the listener attached; later calls only hand it tempData
        // again.
        if (adapter == null) {
            adapter = new ProductListBottomScreenAdapter(tempData, ac);
            product_list_show_screen_pop_layout_gv.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (tempData == null)
                        return;
                    // Guards against a position beyond the copy, for example a tap arriving after
                    // the list was refilled shorter.
                    if (tempData.size() > position) {
                        tempData.get(position).setSelect(!tempData.get(position).isSelect());
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            adapter.setItem(tempData);
        }
    }

    @Override
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            // Reset clears only the working copy; arrName keeps its flags until confirm is tapped.
            case R.id.product_list_show_screen_pop_layout_reset:
                if (tempData != null) {
                    for (int i = 0; i < tempData.size(); i++) {
                        tempData.get(i).setSelect(false);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.product_list_show_screen_pop_layout_essue:
                dismiss();
                // Copies flags by position, so arrName and tempData must still line up as
                // setArrName built them.
                for (int i = 0; i < tempData.size(); i++) {
                    arrName.get(i).setSelect(tempData.get(i).isSelect());
                }
                if (onEssueClick != null) {
                    onEssueClick.OnClick();
                }
                break;

        }

    }

    private OnEssueClick onEssueClick;

    public interface OnEssueClick {
        void OnClick();
    }
}
