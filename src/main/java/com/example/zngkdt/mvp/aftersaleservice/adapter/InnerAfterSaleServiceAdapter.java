/*
 * Binds a list of order products into RecyclerView rows where the user picks an item to apply for
 * after-sale service. The constructor keeps the caller's list and return flag, builds the image
 * loader and display options, and creates a presenter bound to this adapter. Each bind fills the
 * image, name and quantity, and enables the apply button only for items whose after-sale amount
 * parses above zero. Tapping that button hands the row's product and the return flag to the
 * presenter, while tapping the whole row goes to an optional item listener.
 */
package com.example.zngkdt.mvp.aftersaleservice.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.ImageLoadUtil;
import com.example.zngkdt.framework.tools.StringConvertUtil;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.baseclick.OnItemClickListener;
import com.example.zngkdt.mvp.aftersaleservice.adapter.biz.InnerAfterSaleServiceAdapterView;
import com.example.zngkdt.mvp.aftersaleservice.adapter.presenter.InnerAfterSaleServiceAdapterPresenter;
import com.example.zngkdt.mvp.aftersaleservice.model.afterqueryOrderListProducts;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 选中申请售后添加商品列表
 */
public class InnerAfterSaleServiceAdapter extends
		RecyclerView.Adapter<InnerAfterSaleServiceAdapter.ViewHolder> implements
		InnerAfterSaleServiceAdapterView {
	/**
	 * Source of the context used for inflation, colors and the image loader; also handed to the
	 * presenter.
	 */
	private AC ac;
	/**
	 * Held by reference, not copied, so binds and getItemCount always read the caller's current
	 * list and need a notify call after it changes.
	 */
	private List<afterqueryOrderListProducts> list;
	private ImageLoader mImageLoader;
	private DisplayImageOptions mDisplayImageOptions;
	/**
	 * Passed unchanged with every apply request; this adapter never inspects it.
	 */
	private String isAllowReturn;
	/**
	 * Created once per adapter with this adapter as its view, and shared by every row's apply
	 * button.
	 */
	private InnerAfterSaleServiceAdapterPresenter mInnerAfterSaleServiceAdapterPresenter;

	public InnerAfterSaleServiceAdapter(AC ac,
			List<afterqueryOrderListProducts> list, String isAllowReturn) {
		this.ac = ac;
		this.list = list;
		this.isAllowReturn = isAllowReturn;
		mImageLoader = ImageLoadUtil.getImageLoader(ac.getContext());
		mDisplayImageOptions = ImageLoadUtil.getDisplayImageOptions();
		mInnerAfterSaleServiceAdapterPresenter = new InnerAfterSaleServiceAdapterPresenter(
				ac, this);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		LayoutInflater mLayoutInflater = LayoutInflater.from(ac.getContext());
		View view = mLayoutInflater.inflate(
				R.layout.item_in_after_sale_service_layout, null);
		ViewHolder mViewHolder = new ViewHolder(view);
		return mViewHolder;
	}

	/**
	 * The apply button's state has three cases: an amount StringUtil reports as null or empty, or
	 * one that parses to zero or below, gives the disabled gray style, and only a parsed amount
	 * above zero gives the enabled red style; for example "0" disables the button while "2"
	 * enables it.
	 */
	@Override
	public void onBindViewHolder(ViewHolder viewholder, final int position) {

		// The listener is set again on every bind, so a recycled holder applies for the row it now
		// shows.
		viewholder.item_in_after_sale_service_layout_applyfor_aftersale
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// Reads the item at the position captured when this row was bound, not the
						// holder's position at click time.
						mInnerAfterSaleServiceAdapterPresenter.goApplyFor(
								list.get(position), isAllowReturn);
					}

				});
		// 判断可售后数量是否大于0，否则不可以售后
		if (StringUtil.isNullOrEmpty(list.get(position)
				.getCanAfterSalesAmount())) {
			viewholder.item_in_after_sale_service_layout_applyfor_aftersale
					.setEnabled(false);
			viewholder.item_in_after_sale_service_layout_applyfor_aftersale
					.setTextColor(ac.getContext().getResources()
							.getColor(R.color.title));
			viewholder.item_in_after_sale_service_layout_applyfor_aftersale
					.setBackgroundResource(R.drawable.background_enable_click_gray);
		} else {
			// Every branch sets enabled state, text color and background together, because a
			// recycled holder otherwise keeps the style its previous row left behind.
			if (StringConvertUtil.parseStringToInteger(list.get(position)
					.getCanAfterSalesAmount()) > 0) {
				viewholder.item_in_after_sale_service_layout_applyfor_aftersale
						.setEnabled(true);
				viewholder.item_in_after_sale_service_layout_applyfor_aftersale
						.setTextColor(ac.getContext().getResources()
								.getColor(R.color.custem_red));
				viewholder.item_in_after_sale_service_layout_applyfor_aftersale
						.setBackgroundResource(R.drawable.button_out_red_and_inner_white_view);
			} else {
				viewholder.item_in_after_sale_service_layout_applyfor_aftersale
						.setEnabled(false);
				viewholder.item_in_after_sale_service_layout_applyfor_aftersale
						.setTextColor(ac.getContext().getResources()
								.getColor(R.color.title));
				viewholder.item_in_after_sale_service_layout_applyfor_aftersale
						.setBackgroundResource(R.drawable.background_enable_click_gray);
			}
		}
		// Uses the shared loader with the options built in the constructor, so every row loads its
		// picture the same way.
		mImageLoader
				.displayImage(
						list.get(position).getPicture(),
						viewholder.item_in_after_sale_service_layout_iv,
						mDisplayImageOptions);
		viewholder.item_in_after_sale_service_layout_name.setText(list.get(
				position).getProductName());
		// Shows the quantity after an X prefix, so a quantity of 2 reads "X2".
		viewholder.item_in_after_sale_service_layout_typeandnumber.setText("X"
				+ list.get(position).getQuantity());
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	/**
	 * Looks up the four child views once per inflated row and forwards whole-row clicks to the
	 * adapter's listener.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder implements
			View.OnClickListener {
		private TextView item_in_after_sale_service_layout_applyfor_aftersale;
		private ImageView item_in_after_sale_service_layout_iv;
		private TextView item_in_after_sale_service_layout_name;
		private TextView item_in_after_sale_service_layout_typeandnumber;

		public ViewHolder(View view) {
			super(view);
			item_in_after_sale_service_layout_applyfor_aftersale = (TextView) view
					.findViewById(R.id.item_in_after_sale_service_layout_applyfor_aftersale);
			item_in_after_sale_service_layout_iv = (ImageView) view
					.findViewById(R.id.item_in_after_sale_service_layout_iv);
			item_in_after_sale_service_layout_name = (TextView) view
					.findViewById(R.id.item_in_after_sale_service_layout_name);
			item_in_after_sale_service_layout_typeandnumber = (TextView) view
					.findViewById(R.id.item_in_after_sale_service_layout_typeandnumber);
			// The whole row is clickable separately from the apply button, which gets its own
			// listener in onBindViewHolder.
			view.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// Row clicks do nothing until setOnItemClickListener has been called; the reported
			// position is the holder's position when the click happens.
			if (onItemClickListener != null) {
				onItemClickListener.onItemClick(v, getPosition());
			}
		}
	}

	/**
	 * Optional; when it is null, whole-row clicks are ignored.
	 */
	private OnItemClickListener onItemClickListener;

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

}
