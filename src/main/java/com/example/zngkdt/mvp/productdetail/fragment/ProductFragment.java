/*
 * Fragment that shows the product page of the detail screen. It inflates
 * product_detail_product_layout and lets xUtils fill the annotated widget fields. It then hands
 * itself as ProductFragmentView to ProductFragmentPresenter, which reads and fills those widgets
 * through the getters. The presenter is built in dealLogicBeforeInitView from the goods record
 * held by the host ProductDetailATY's presenter. Because initView and dealLogicAfterInitView both
 * call into that presenter, dealLogicBeforeInitView must run before them. Clicks on the registered
 * views arrive in onClickEvent and become presenter calls, a shop jump on the activity's
 * presenter, or a back-to-top event.
 */
package com.example.zngkdt.mvp.productdetail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.detailscrollview.ScrollViewContainer;
import com.example.zngkdt.framework.tools.weight.imageview.CircleImageView;
import com.example.zngkdt.framework.tools.weight.listview.ReListView;
import com.example.zngkdt.framework.tools.weight.webview.mWebView;
import com.example.zngkdt.mvp.Base.BaseFragment;
import com.example.zngkdt.mvp.order.refresh.RefreshViewManager;
import com.example.zngkdt.mvp.productdetail.ProductDetailATY;
import com.example.zngkdt.mvp.productdetail.biz.ProductFragmentView;
import com.example.zngkdt.mvp.productdetail.presenter.ProductFragmentPresenter;
import com.example.zngkdt.mvp.productdetail.view.ProductDetailCarouseViewPager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ProductFragment extends BaseFragment implements ProductFragmentView {
	@ViewInject(R.id.product_detail_product_layout_makePrice)
	private TextView product_detail_product_layout_makePrice;
	@ViewInject(R.id.product_detail_product_layout_pictureDetail)
	private ProductDetailCarouseViewPager product_detail_product_layout_pictureDetail;
	@ViewInject(R.id.product_detail_product_layout_scrollView)
	private ScrollViewContainer product_detail_product_layout_scrollView;
	@ViewInject(R.id.product_detail_product_layout_productName)
	private TextView product_detail_product_layout_productName;
	@ViewInject(R.id.product_detail_product_layout_speciValueName)
	private TextView product_detail_product_layout_speciValueName;
	@ViewInject(R.id.product_detail_product_layout_product_status)
	private TextView product_detail_product_layout_product_status;
	@ViewInject(R.id.product_detail_product_layout_count_page)
	private TextView product_detail_product_layout_count_page;
	@ViewInject(R.id.product_detail_product_layout_bottom_web1)
	private mWebView product_detail_product_layout_bottom_web1;
	@ViewInject(R.id.product_detail_product_layout_bottom_web2)
	private mWebView product_detail_product_layout_bottom_web2;

	@ViewInject(R.id.product_detail_layout_top_shop_name)
	private TextView product_detail_layout_top_shop_name;

	@ViewInject(R.id.product_detail_layout_top_detail)
	private TextView product_detail_layout_top_detail;

	@ViewInject(R.id.product_detail_layout_top_shop_pic)
	private CircleImageView product_detail_layout_top_shop_pic;

	@ViewInject(R.id.product_detail_product_layout_top_width_height)
	private RelativeLayout product_detail_product_layout_top_width_height;
	@ViewInject(R.id.product_detail_product_layout_freight)
	private TextView product_detail_product_layout_freight;
	@ViewInject(R.id.product_detail_product_layout_freeShipping)
	private TextView product_detail_product_layout_freeShipping;
	@ViewInject(R.id.product_detail_product_layout_title)
	private TextView product_detail_product_layout_title;
	@ViewInject(R.id.product_detail_product_layout_serverfor)
	private TextView product_detail_product_layout_serverfor;
	@ViewInject(R.id.product_detail_product_layout_promotion_lv)
	private ReListView product_detail_product_layout_promotion_lv;
	@ViewInject(R.id.product_detail_product_layout_promotion_lin)
	private LinearLayout product_detail_product_layout_promotion_lin;
	@ViewInject(R.id.product_detail_product_layout_Friendship_tips)
	private LinearLayout product_detail_product_layout_Friendship_tips;

	@ViewInject(R.id.product_detail_product_layout_choice_sku)
	private LinearLayout product_detail_product_layout_choice_sku;

	@ViewInject(R.id.product_detail_layout_top_go_shop)
	private TextView product_detail_layout_top_go_shop;

	@ViewInject(R.id.product_detail_product_layout_bottom_back_to_top)
	private ImageView product_detail_product_layout_bottom_back_to_top;

	/**
	 * Public so that ProductDetailPresenter.changeWebView can call loadFragment on it directly; it
	 * is null until dealLogicBeforeInitView runs.
	 */
	public ProductFragmentPresenter mProductFragmentPresenter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 得到view
		view = inflater.inflate(R.layout.product_detail_product_layout, container, false);
		// 将view注入
		ViewUtils.inject(this, view);
		// Sets the shared base-class fields; ac bundles the context, the activity and the inflated
		// view, and it is what the presenter receives.
		context = getActivity();
		activity = getActivity();
		ac = new AC(context, activity, view);
		// TAG is the runtime simple class name, so a subclass would report its own name.
		TAG = this.getClass().getSimpleName();
		return view;
	}

	@Override
	public void dealLogicBeforeInitView() {
		// The cast requires the host to be ProductDetailATY; the goods record passed here is the
		// one ProductDetailPresenter read from the launching intent's "queryGoodsArray" extra.
		mProductFragmentPresenter = new ProductFragmentPresenter(ac, this, ((ProductDetailATY) getActivity()).mProductDetailPresenter.getmqueryGoodsArray());
	}

	@Override
	public void initView() {
		// This fragment is the click listener for these four views, and their ids are the ones
		// onClickEvent matches apart from the two tab ids.
		product_detail_layout_top_go_shop.setOnClickListener(this);
		product_detail_product_layout_choice_sku.setOnClickListener(this);
		product_detail_product_layout_Friendship_tips.setOnClickListener(this);
		product_detail_product_layout_bottom_back_to_top.setOnClickListener(this);

		mProductFragmentPresenter.initTopPicWidthHeight();

		mProductFragmentPresenter.initView();
	}

	@Override
	public void dealLogicAfterInitView() {
		// The web views and the pull listener are configured first, so they are in place when
		// loadData begins.
		mProductFragmentPresenter.initWebView();

		mProductFragmentPresenter.setScrollPullListener();

		mProductFragmentPresenter.loadData();
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		// The tab3 and tab4 ids are not registered in initView; when such a click reaches here,
		// tab3 loads page 1 and tab4 loads page 2, the same numbering
		// ProductDetailPresenter.changeWebStatus uses to highlight them.
		case R.id.product_detail_container_layout_tab3:

			mProductFragmentPresenter.loadFragment(1);

			break;

		case R.id.product_detail_container_layout_tab4:

			mProductFragmentPresenter.loadFragment(2);

			break;

		case R.id.product_detail_product_layout_choice_sku:

			mProductFragmentPresenter.showChoiceView();

			break;

		case R.id.product_detail_product_layout_Friendship_tips:

			mProductFragmentPresenter.showFriendShipTipView();

			break;
		// Shop navigation is delegated to the activity's ProductDetailPresenter, which opens
		// sellerContainer with the goods record's business id.
		case R.id.product_detail_layout_top_go_shop:

			((ProductDetailATY) getActivity()).mProductDetailPresenter.goShop();

			break;

		case R.id.product_detail_product_layout_bottom_back_to_top:

			// The fragment does not scroll itself; it sends "back.to.top" through the
			// RefreshViewManager singleton, and acting on it is left to whatever is registered for
			// that event.
			RefreshViewManager.getInstance().sendEvent("back.to.top");
			break;

		default:
			break;
		}

	}

	/**
	 * These ProductFragmentView getters let the presenter reach the injected widgets; each returns
	 * its field as is, so it is null before onCreateView has injected the views.
	 */
	@Override
	public TextView getproduct_detail_product_layout_makePrice() {
		return product_detail_product_layout_makePrice;
	}

	@Override
	public ProductDetailCarouseViewPager getproduct_detail_product_layout_pictureDetail() {
		return product_detail_product_layout_pictureDetail;
	}

	@Override
	public ScrollViewContainer getproduct_detail_product_layout_scrollView() {
		return product_detail_product_layout_scrollView;
	}

	@Override
	public TextView getproduct_detail_product_layout_productName() {
		return product_detail_product_layout_productName;
	}

	@Override
	public TextView getproduct_detail_product_layout_speciValueName() {
		return product_detail_product_layout_speciValueName;
	}

	@Override
	public TextView getproduct_detail_product_layout_count_page() {
		return product_detail_product_layout_count_page;
	}

	@Override
	public mWebView getproduct_detail_product_layout_bottom_web1() {
		return product_detail_product_layout_bottom_web1;
	}

	@Override
	public mWebView getproduct_detail_product_layout_bottom_web2() {
		return product_detail_product_layout_bottom_web2;
	}

	@Override
	public TextView getproduct_detail_layout_top_shop_name() {
		return product_detail_layout_top_shop_name;
	}

	@Override
	public TextView getproduct_detail_layout_top_detail() {
		return product_detail_layout_top_detail;
	}

	@Override
	public CircleImageView getproduct_detail_layout_top_shop_pic() {
		return product_detail_layout_top_shop_pic;
	}

	/**
	 * The short names here map to the serverfor, freight, freeShipping and title widgets of the
	 * layout.
	 */
	@Override
	public TextView getServerfor() {
		return product_detail_product_layout_serverfor;
	}

	@Override
	public TextView getFreight() {
		return product_detail_product_layout_freight;
	}

	@Override
	public TextView getFreeShipping() {
		return product_detail_product_layout_freeShipping;
	}

	@Override
	public TextView getTitle() {
		return product_detail_product_layout_title;
	}

	@Override
	public TextView getproduct_detail_product_layout_product_status() {
		return product_detail_product_layout_product_status;
	}

	@Override
	public RelativeLayout getproduct_detail_product_layout_top_width_height() {
		return product_detail_product_layout_top_width_height;
	}

	@Override
	public ReListView getproduct_detail_product_layout_promotion_lv() {
		return product_detail_product_layout_promotion_lv;
	}

	@Override
	public LinearLayout getproduct_detail_product_layout_promotion_lin() {
		return product_detail_product_layout_promotion_lin;
	}

	/**
	 * This view is also a click target set in initView, so the same view opens the tips popup and
	 * is handed to the presenter.
	 */
	@Override
	public LinearLayout getFriendShipTips() {
		return product_detail_product_layout_Friendship_tips;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Passes destruction on to the presenter after the base class has handled it.
		mProductFragmentPresenter.onDestroy();
	}

}
