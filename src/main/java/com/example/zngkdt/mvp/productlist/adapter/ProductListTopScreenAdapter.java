/*
 * Feeds a horizontal list of filter specifications shown at the top of the product list, one cell
 * per specification. A cell shows the specification's name with a down triangle and grey style. If
 * any of its values is selected, it shows the first selected value in red without the triangle.
 * setSelectView marks one cell as having its popup open, and that cell gets a separate background
 * on top of the normal style. Cell width is worked out from the screen width held in
 * constact.mAppInfo.
 */
package com.example.zngkdt.mvp.productlist.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.DensityUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.productlist.model.querySpeciProductRelArray;

import java.util.List;

/**
 * 智能工控电脑
 * 产品列表顶部筛选列表
 */

public class ProductListTopScreenAdapter extends BaseAdapter{
    /**
     * Specifications to show; each one's getSpeciValueNames list is scanned on every getView, so
     * it must be non-null.
     */
    private List<querySpeciProductRelArray> list;
    private AC ac;

    public ProductListTopScreenAdapter(List<querySpeciProductRelArray> list, AC ac) {
        this.list = list;
        this.ac = ac;
    }

    /**
     * Whether a popup is open; together with index it decides which cell gets the open-popup
     * background.
     */
    private boolean isPop = false;
    /**
     * Position of the cell whose popup is open; it only matters while isPop is true.
     */
    private int index = 0;

    /**
     * Records the popup state and redraws all cells, so the old open cell loses its special
     * background and the new one gains it.
     */
    public void setSelectView(boolean isPop,int index){
        this.isPop = isPop;
        this.index = index;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Holds the holder of whichever cell getView is filling at the moment; each call sets it again
     * before using it.
     */
    private ViewHolder h;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell inflates its layout and stores the holder as the view's tag, and a recycled
        // view gets its holder back from that tag.
        if (convertView == null) {
            h = new ViewHolder();
            convertView = LayoutInflater.from(ac.getContext()).inflate(R.layout.item_product_list_screen_top_layout, null);

            h.item_product_list_screen_top_layout_param = (TextView) convertView.findViewById(R.id.item_product_list_screen_top_layout_param);
            h.item_product_list_screen_top_layout_lin = (LinearLayout) convertView.findViewById(R.id.item_product_list_screen_top_layout_lin);
            h.item_product_list_screen_top_layout_daosanjiao = (ImageView) convertView.findViewById(R.id.item_product_list_screen_top_layout_daosanjiao);
            convertView.setTag(h);
        } else {
            h = (ViewHolder) convertView.getTag();
        }

        //布局设置
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)((constact.mAppInfo.getWidth()- DensityUtil.dip2px(ac.getContext(),100))/3.0F), LinearLayout.LayoutParams.MATCH_PARENT);
        // Margins are 10dp left, 10dp top, 30dp right and 0 bottom.
        layoutParams.setMargins(DensityUtil.dip2px(ac.getContext(),10), DensityUtil.dip2px(ac.getContext(), 10), DensityUtil.dip2px(ac.getContext(),30), DensityUtil.dip2px(ac.getContext(), 0));
        h.item_product_list_screen_top_layout_lin.setLayoutParams(layoutParams);
        h.item_product_list_screen_top_layout_lin.setGravity(Gravity.CENTER_HORIZONTAL);
        h.item_product_list_screen_top_layout_param.setText(list.get(position).getSpeciName());//顶部输入框
        //正常
        h.item_product_list_screen_top_layout_daosanjiao.setVisibility(View.VISIBLE);
        h.item_product_list_screen_top_layout_lin.setBackgroundResource(R.drawable.button_smooth_around_gray20_view_un);
        h.item_product_list_screen_top_layout_param.setTextColor(ac.getContext().getResources().getColor(R.color.edittext_left));

        // Scans the values in order and stops at the first selected one, so if several are
        // selected only the first name is shown.
        for(int i=0;i<list.get(position).getSpeciValueNames().size();i++){
            if(list.get(position).getSpeciValueNames().get(i).isSelect()){
                h.item_product_list_screen_top_layout_param.setText(list.get(position).getSpeciValueNames().get(i).getSpeciValueName());//顶部输入框
                h.item_product_list_screen_top_layout_daosanjiao.setVisibility(View.GONE);
                h.item_product_list_screen_top_layout_lin.setBackgroundResource(R.drawable.button_smooth_around_custred20_view_un);
                h.item_product_list_screen_top_layout_param.setTextColor(ac.getContext().getResources().getColor(R.color.custem_red));
                break;
            }
        }

        //点击状态
        if(isPop&&(position==index)){
            // Runs after the selection styling, so the open cell's background replaces the red or
            // grey one while its text and triangle stay as they are.
            h.item_product_list_screen_top_layout_lin.setBackgroundResource(R.mipmap.leftrightgraybottomwhite);
        }

        return convertView;
    }


    private class ViewHolder {
        private TextView item_product_list_screen_top_layout_param;
        private LinearLayout item_product_list_screen_top_layout_lin;
        private ImageView item_product_list_screen_top_layout_daosanjiao;
    }
}
