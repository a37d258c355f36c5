/*
 * Lists the value names of one filter specification in the product-list screen's bottom panel,
 * each with a check-box image, and passes taps on a row to an optional listener. Each row's
 * checked look comes only from its item's isSelect flag, so whoever handles the click must change
 * that flag. The caller then calls setItem or a notify method to redraw the rows.
 */
package com.example.zngkdt.mvp.productlist.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.baseclick.OnItemClickListener;
import com.example.zngkdt.mvp.productlist.model.querySpeciProductRelSpeciValueNames;

import java.util.List;

/**
 * 智能工控电脑
 * 产品列表底部显示筛选的信息Adapter
 */

public class ProductListBottomScreenAdapter extends RecyclerView.Adapter<ProductListBottomScreenAdapter.ViewHolder>{

    /**
     * Spec values to show, one per row; it must be non-null before the list lays out, because
     * getItemCount calls size on it.
     */
    private List<querySpeciProductRelSpeciValueNames> list;
    /**
     * Each adapter's own listener, so a second list does not take over this one's clicks.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Context source for inflating rows and reading color resources.
     */
    private AC ac;

    /**
     * Keeps the given list reference and redraws every row, which is how changed selection flags
     * become visible.
     */
    public void setItem(List<querySpeciProductRelSpeciValueNames> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public ProductListBottomScreenAdapter(List<querySpeciProductRelSpeciValueNames> list, AC ac){
        this.list = list;
        this.ac = ac;
    }
    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows use the same layout, whatever the viewType.
        View convertView = LayoutInflater.from(ac.getContext()).inflate(R.layout.item_product_list_show_screen_pop_layout, null);
        ViewHolder vh = new ViewHolder(convertView);
        return vh;
    }



    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView item_product_show_screen_pop_layout_text;
        private ImageView item_product_show_screen_pop_layout_cb;

        public ViewHolder(View itemView) {
            super(itemView);
            this.item_product_show_screen_pop_layout_text = (TextView) itemView.findViewById(R.id.item_product_show_screen_pop_layout_text);
            this.item_product_show_screen_pop_layout_cb = (ImageView) itemView.findViewById(R.id.item_product_show_screen_pop_layout_cb);

            // The whole row is the tap target, not only the check-box image.
            itemView.setOnClickListener(this);
        }

        /**
         * 点击事件
         */
        @Override
        public void onClick(View v) {
            // Taps do nothing until setOnItemClickListener supplies a listener.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.item_product_show_screen_pop_layout_text.setText(list.get(position).getSpeciValueName());
        // A selected value shows the clicked square image and an unselected value the default
        // square, so the image always follows isSelect.
        holder.item_product_show_screen_pop_layout_cb.setImageResource(list.get(position).isSelect()?R.mipmap.square_cb_onclick:R.mipmap.square_cb_default);

        // Both branches set a color, so a recycled row never keeps the red text of an earlier
        // selected item.
        if(list.get(position).isSelect())
            holder.item_product_show_screen_pop_layout_text.setTextColor(ac.getContext().getResources().getColor(R.color.custem_red));
        else
            holder.item_product_show_screen_pop_layout_text.setTextColor(ac.getContext().getResources().getColor(R.color.edittext_left));
    }


    /**
     * 获取长度
     */
    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * 设置点击事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Replaces any earlier listener; null stops forwarding.
        this.onItemClickListener = onItemClickListener;
    }
}
