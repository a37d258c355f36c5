/*
 * Binds queryShopArray records to a compact supplier row that shows a seller image, a highlighted
 * shop name, highlighted authorised brands and a sales count. Highlighting works as in
 * SupplierListAdapter: every literal match of the search term is coloured red. Each row's "to
 * look" view calls the presenter directly, while a tap on the whole row goes to a static
 * OnItemClickListener shared by all instances of this class. setItem swaps in the full list and
 * redraws.
 */
package com.example.zngkdt.mvp.supplier.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.ImageLoadUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.baseclick.OnItemClickListener;
import com.example.zngkdt.mvp.supplier.model.queryShopArray;
import com.example.zngkdt.mvp.supplier.presenter.SupplierListPresenter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 供应商列表Rlv适配器
 */
public class SupplierListAdapter2 extends RecyclerView.Adapter<SupplierListAdapter2.ViewHolder> {

    private DisplayImageOptions mDisplayImageOptions;
    private ImageLoader mImageLoader;
    private AC ac;
    private List<queryShopArray> list;
    /**
     * Receives taps on the "to look" view, bypassing the shared item click listener.
     */
    private SupplierListPresenter presenter;
    private String searchWord;

    /**
     * All four arguments are stored as given, and the image loader and display options are fetched
     * once here for reuse on every bind.
     */
    public SupplierListAdapter2(AC ac, String searchWord, List<queryShopArray> list, SupplierListPresenter presenter) {
        this.ac = ac;
        this.list = list;
        this.presenter = presenter;
        this.searchWord = searchWord;
        mImageLoader = ImageLoadUtil.getImageLoader(ac.getContext());
        mDisplayImageOptions = ImageLoadUtil.getDisplayImageOptions();
    }

    /**
     * Stores the caller's list reference without copying it, then rebinds all rows.
     */
    public void setItem(List<queryShopArray> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Row layout is item_supplier_list_layout2, inflated with no parent ViewGroup.
        View convertView = LayoutInflater.from(ac.getContext()).inflate(R.layout.item_supplier_list_layout2, null);
        ViewHolder vh = new ViewHolder(convertView);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        SpannableString shopName = new SpannableString(list.get(position).getShopName());
        // The matched text includes the "授权品牌: " prefix, so the term is also coloured where it
        // occurs in the label.
        SpannableString brandName = new SpannableString("授权品牌: " + list.get(position).getBrandName());
        // The term is quoted so it matches as plain text; a term such as "A+B" matches only that
        // exact text.
        Pattern p = Pattern.compile(Pattern.quote(searchWord));
        Matcher mShopName = p.matcher(shopName);
        Matcher mBrandName = p.matcher(brandName);
        // find() moves past each match, so "aa" in "aaaa" colours [0,2) and [2,4) and never
        // overlapping ranges.
        while (mShopName.find()) {
            int start = mShopName.start();
            int end = mShopName.end();
            shopName.setSpan(new ForegroundColorSpan(ac.getContext().getResources().getColor(R.color.custem_red)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        while (mBrandName.find()) {
            int start = mBrandName.start();
            int end = mBrandName.end();
            brandName.setSpan(new ForegroundColorSpan(ac.getContext().getResources().getColor(R.color.custem_red)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A new listener is attached on each bind, replacing the one left by the row's earlier
        // item when the holder is reused.
        holder.item_supplier_list_layout2_to_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a null view and the bound position plus one: the row at position 2 reports
                // 3 to the presenter.
                presenter.onItemClick(null, position + 1);
            }
        });
        // getSellerIdentification is passed to the image loader as the image URI for the seller
        // badge.
        mImageLoader.displayImage(list.get(position).getSellerIdentification(), holder.item_supplier_list_layout2_sellerIdentification, mDisplayImageOptions);
        holder.item_supplier_list_layout2_shopName.setText(shopName);
        holder.item_supplier_list_layout2_brandName.setText(brandName);
        // Sales count is set as returned by the model, with no label prefix.
        holder.item_supplier_list_layout2_salesCount.setText(list.get(position).getSalesCount());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView item_supplier_list_layout2_sellerIdentification;
        private TextView item_supplier_list_layout2_shopName;
        private TextView item_supplier_list_layout2_to_look;
        private TextView item_supplier_list_layout2_brandName;
        private TextView item_supplier_list_layout2_salesCount;

        public ViewHolder(View convertView) {
            super(convertView);
            item_supplier_list_layout2_sellerIdentification = (ImageView) convertView.findViewById(R.id.item_supplier_list_layout2_sellerIdentification);
            item_supplier_list_layout2_shopName = (TextView) convertView.findViewById(R.id.item_supplier_list_layout2_shopName);
            item_supplier_list_layout2_to_look = (TextView) convertView.findViewById(R.id.item_supplier_list_layout2_to_look);
            item_supplier_list_layout2_brandName = (TextView) convertView.findViewById(R.id.item_supplier_list_layout2_brandName);
            item_supplier_list_layout2_salesCount = (TextView) convertView.findViewById(R.id.item_supplier_list_layout2_salesCount);
            // The whole row handles clicks, separately from the "to look" listener set in
            // onBindViewHolder.
            convertView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // Reports getPosition at the time of the tap, with no offset, unlike the "to look"
                // path, which adds one.
                onItemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Static, so one listener serves all SupplierListAdapter2 instances, and the last call to
     * setOnItemClickListener wins.
     */
    private static OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
