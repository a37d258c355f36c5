/*
 * Binds queryShopArray records to supplier rows for a RecyclerView and marks each match of the
 * search term in red. Each row shows shop name, company name, business type, authorised brands,
 * sales count, address and a status label. The list reference is held as given and can be swapped
 * in full through setItem, which redraws every row. Row taps go to one OnItemClickListener held in
 * a static field, so it is shared by every instance of this adapter class.
 */
package com.example.zngkdt.mvp.supplier.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.ImageLoadUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.baseclick.OnItemClickListener;
import com.example.zngkdt.mvp.supplier.model.queryShopArray;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rlv适配器
 */
public class SupplierListAdapter extends RecyclerView.Adapter<SupplierListAdapter.ViewHolder> {

    private DisplayImageOptions mDisplayImageOptions;
    private ImageLoader mImageLoader;
    /**
     * Supplies the Context used for inflating rows and looking up the highlight colour.
     */
    private AC ac;
    private List<queryShopArray> list;
    /**
     * Literal text to highlight; it is fixed at construction and setItem does not change it.
     */
    private String searchWord;

    public SupplierListAdapter(AC ac, String searchWord, List<queryShopArray> list) {
        this.ac = ac;
        this.list = list;
        this.searchWord = searchWord;
        mImageLoader = ImageLoadUtil.getImageLoader(ac.getContext());
        mDisplayImageOptions = ImageLoadUtil.getDisplayImageOptions();
    }

    /**
     * Replaces the reference instead of copying items, so later changes to the caller's list show
     * up on the next redraw.
     */
    public void setItem(List<queryShopArray> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated from item_supplier_list_layout with no parent ViewGroup.
        View convertView = LayoutInflater.from(ac.getContext()).inflate(R.layout.item_supplier_list_layout, null);
        ViewHolder vh = new ViewHolder(convertView);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        SpannableString shopName = new SpannableString(list.get(position).getShopName());
        // The label prefix is part of the matched text, so a search term that occurs in the prefix
        // is coloured as well.
        SpannableString brandName = new SpannableString("授权品牌: " + list.get(position).getBrandName());
        // Pattern.quote makes the term match literally, so characters such as '.' or '(' in it are
        // not treated as regex syntax.
        Pattern p = Pattern.compile(Pattern.quote(searchWord));
        Matcher mShopName = p.matcher(shopName);
        Matcher mBrandName = p.matcher(brandName);
        // Colours every non-overlapping match: for example, term "钢" in shop name "钢材钢铁" gives red
        // spans over [0,1) and [2,3).
        while (mShopName.find()) {
            int start = mShopName.start();
            int end = mShopName.end();
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either
            // end of a match.
            shopName.setSpan(new ForegroundColorSpan(ac.getContext().getResources().getColor(R.color.custem_red)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        while (mBrandName.find()) {
            int start = mBrandName.start();
            int end = mBrandName.end();
            brandName.setSpan(new ForegroundColorSpan(ac.getContext().getResources().getColor(R.color.custem_red)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.item_supplier_list_layout_shopName.setText(shopName);
        holder.item_supplier_list_layout_businessName.setText("公司名称: " + list.get(position).getBusinessName());
        holder.item_supplier_list_layout_className.setText("经营类型: " + list.get(position).getClassName());
        holder.item_supplier_list_layout_brandName.setText(brandName);
        holder.item_supplier_list_layout_salesCount.setText(list.get(position).getSalesCount());
        holder.item_supplier_list_layout_address.setText(list.get(position).getAddress());
        // Status is compared as a string: "0" shows 休息中, "2" shows 停运中, and any other value, for
        // example "1", shows nothing.
        if (list.get(position).getShopStatus().equals("0")) {
            holder.item_supplier_list_layout_shopStatus.setText("休息中");
        } else if (list.get(position).getShopStatus().equals("2")) {
            holder.item_supplier_list_layout_shopStatus.setText("停运中");
        } else {
            // Setting an empty text matters because holders are recycled, and a row would
            // otherwise keep the label from an earlier item.
            holder.item_supplier_list_layout_shopStatus.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the current list, so replacing it through setItem changes how many
        // rows are shown.
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView item_supplier_list_layout_shopName;
        private TextView item_supplier_list_layout_businessName;
        private TextView item_supplier_list_layout_className;
        private TextView item_supplier_list_layout_brandName;
        private TextView item_supplier_list_layout_salesCount;
        private TextView item_supplier_list_layout_address;
        private TextView item_supplier_list_layout_shopStatus;

        public ViewHolder(View convertView) {
            super(convertView);
            item_supplier_list_layout_shopName = (TextView) convertView.findViewById(R.id.item_supplier_list_layout_shopName);
            item_supplier_list_layout_businessName = (TextView) convertView.findViewById(R.id.item_supplier_list_layout_businessName);
            item_supplier_list_layout_className = (TextView) convertView.findViewById(R.id.item_supplier_list_layout_className);
            item_supplier_list_layout_brandName = (TextView) convertView.findViewById(R.id.item_supplier_list_layout_brandName);
            item_supplier_list_layout_salesCount = (TextView) convertView.findViewById(R.id.item_supplier_list_layout_salesCount);
            item_supplier_list_layout_address = (TextView) convertView.findViewById(R.id.item_supplier_list_layout_address);
            item_supplier_list_layout_shopStatus = (TextView) convertView.findViewById(R.id.item_supplier_list_layout_shopStatus);
            // The whole row is the click target, and this holder handles the click itself.
            convertView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // getPosition gives the holder's position in the adapter at the time of the tap,
                // not the position captured when the row was bound.
                onItemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Static field: calling setOnItemClickListener on any instance replaces the listener for every
     * SupplierListAdapter.
     */
    private static OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
