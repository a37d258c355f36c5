/*
 * Accessors a product-detail fragment exposes to its presenter. They cover text views for price,
 * name, spec, status and page count, plus a carousel pager. Also included are a scroll container
 * with two bottom web views, shop header views, freight and free-shipping texts, a promotion list
 * with its layout, a width-height layout and a friendship tips layout.
 */
package com.example.zngkdt.mvp.productdetail.biz;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zngkdt.framework.tools.weight.detailscrollview.ScrollViewContainer;
import com.example.zngkdt.framework.tools.weight.imageview.CircleImageView;
import com.example.zngkdt.framework.tools.weight.listview.ReListView;
import com.example.zngkdt.framework.tools.weight.webview.mWebView;
import com.example.zngkdt.mvp.productdetail.view.ProductDetailCarouseViewPager;

public interface ProductFragmentView {

	TextView getproduct_detail_product_layout_makePrice();

	ProductDetailCarouseViewPager getproduct_detail_product_layout_pictureDetail();

	ScrollViewContainer getproduct_detail_product_layout_scrollView();

	TextView getproduct_detail_product_layout_productName();

	TextView getproduct_detail_product_layout_speciValueName();

	TextView getproduct_detail_product_layout_count_page();

	/**
	 * The two bottom web views are separate, each with its own getter.
	 */
	mWebView getproduct_detail_product_layout_bottom_web1();

	mWebView getproduct_detail_product_layout_bottom_web2();

	TextView getproduct_detail_layout_top_shop_name();

	TextView getproduct_detail_layout_top_detail();

	CircleImageView getproduct_detail_layout_top_shop_pic();

	TextView getServerfor();

	TextView getFreight();

	TextView getFreeShipping();

	TextView getTitle();

	TextView getproduct_detail_product_layout_product_status();

	RelativeLayout getproduct_detail_product_layout_top_width_height();

	ReListView getproduct_detail_product_layout_promotion_lv();

	LinearLayout getproduct_detail_product_layout_promotion_lin();

	LinearLayout getFriendShipTips();

}
