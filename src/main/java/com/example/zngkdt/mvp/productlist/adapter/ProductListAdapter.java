/*
 * Shows product records as RecyclerView rows, each with a picture, name and title, price, units
 * sold and shop name, and passes row clicks to a listener the caller may set. The constructor gets
 * one image loader and one set of display options, and every bind reuses them. setItem swaps in a
 * new list and redraws all rows. Each ViewHolder reads the outer listener when a click happens, so
 * a listener set after the rows exist still receives clicks.
 */
package com.example.zngkdt.mvp.productlist.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.ImageLoadUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.baseclick.OnItemClickListener;
import com.example.zngkdt.mvp.productlist.model.queryGoodsArray;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 产品列表
 */
public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder> {

    /**
     * Backing list for every row; getItemCount and onBindViewHolder read it directly, so it must
     * be non-null whenever the RecyclerView lays out.
     */
    private List<queryGoodsArray> array;
    /**
     * Each adapter's own listener, so a second list does not take over this one's clicks.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Created once in the constructor and shared by every bind, so images load with one
     * configuration.
     */
    private ImageLoader mImageLoader;
    private DisplayImageOptions mDisplayImageOptions;

    /**
     * Supplies the Context used to build the image loader and to inflate rows.
     */
    private AC ac;

    public ProductListAdapter(List<queryGoodsArray> array, AC ac) {
        this.ac = ac;
        this.array = array;
        // 初始化ImageLoader，用于加载图片
        mImageLoader = ImageLoadUtil.getImageLoader(ac.getContext());
        mDisplayImageOptions = ImageLoadUtil.getDisplayImageOptions();
    }

    /**
     * Keeps the caller's list reference rather than copying it, then rebinds every visible row.
     */
    public void setItem(List<queryGoodsArray> array) {
        this.array = array;
        notifyDataSetChanged();
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored, so every row inflates the same item_product_list layout.
        View convertView = LayoutInflater.from(ac.getContext()).inflate(R.layout.item_product_list, null);
        ViewHolder vh = new ViewHolder(convertView);
        return vh;
    }

    /**
     * Looks up the row's child views once, so binding does not search the layout again, and acts
     * as the click handler for the whole row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView item_product_list_picture;
        private TextView item_product_list_brandName;
        private TextView item_product_list_lowPrice;
        private TextView item_product_list_totalAmount;
        private TextView item_product_list_shop;

        public ViewHolder(View itemView) {
            super(itemView);
            this.item_product_list_picture = (ImageView) itemView.findViewById(R.id.item_product_list_picture);
            this.item_product_list_brandName = (TextView) itemView.findViewById(R.id.item_product_list_brandName);
            this.item_product_list_lowPrice = (TextView) itemView.findViewById(R.id.item_product_list_lowPrice);
            this.item_product_list_totalAmount = (TextView) itemView.findViewById(R.id.item_product_list_totalAmount);
            this.item_product_list_shop = (TextView) itemView.findViewById(R.id.item_product_list_shop);

            itemView.setOnClickListener(this);
        }

        /**
         * 点击事件
         */
        @Override
        public void onClick(View v) {
            // With no listener set, taps are simply ignored.
            if (onItemClickListener != null) {
                // The position passed on is the holder's current position, which callers use as an
                // index into the same list.
                onItemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(ViewHolder h, int position) {
        // Loads the URL from getDefPicture into the picture view, using the shared loader and
        // options.
        mImageLoader.displayImage(array.get(position).getDefPicture(), h.item_product_list_picture, mDisplayImageOptions);
        // Name and title are joined with one space, e.g. "X1" and "Pro" give "X1 Pro"; a null part
        // appears as the text "null" through string concatenation.
        h.item_product_list_brandName.setText(array.get(position).getProductName() + " " + array.get(position).getTitle());
        // Prefixes the price with the yuan sign, e.g. 1999 shows as "￥1999".
        h.item_product_list_lowPrice.setText("￥" + array.get(position).getProductPrice());
        // Wraps the sales count in "已售…台", e.g. 12 shows as "已售12台".
        h.item_product_list_totalAmount.setText("已售"+array.get(position).getSalesAmount()+"台");
        h.item_product_list_shop.setText(array.get(position).getShopName());

    }


    /**
     * 获取长度
     */
    @Override
    public int getItemCount() {
        return array.size();
    }


    /**
     * 设置点击事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Replaces any earlier listener; passing null turns off click forwarding.
        this.onItemClickListener = onItemClickListener;
    }
}
