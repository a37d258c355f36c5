/*
 * Product detail screen made up of a fragment pager, four tabs, and back, shop, cart and
 * add-to-cart buttons. Each clickable view has the activity as its listener, and onClickEvent maps
 * each id to a single presenter call. The presenter can reach the views through the
 * ProductDetailView getters. dealLogicBeforeInitView creates the presenter, so it must run before
 * dealLogicAfterInitView calls initFragment and before any click or onResume.
 */
package com.example.zngkdt.mvp.productdetail;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.productdetail.biz.ProductDetailView;
import com.example.zngkdt.mvp.productdetail.presenter.ProductDetailPresenter;
import com.example.zngkdt.mvp.productdetail.view.ProductDetailTabView;
import com.example.zngkdt.mvp.productdetail.view.ProductDetailViewPager;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 商品详情
 */
public class ProductDetailATY extends BaseActivity implements ProductDetailView {

	/**
	 * The xUtils ViewInject annotations fill these fields by resource id; each field stays null
	 * until injection has run.
	 */
	@ViewInject(R.id.product_detail_container_layout_vp)
	private ProductDetailViewPager product_detail_container_layout_vp;
	@ViewInject(R.id.product_detail_container_layout_tab1)
	private ProductDetailTabView product_detail_container_layout_tab1;
	@ViewInject(R.id.product_detail_container_layout_tab2)
	private ProductDetailTabView product_detail_container_layout_tab2;
	@ViewInject(R.id.product_detail_container_layout_tab3)
	private ProductDetailTabView product_detail_container_layout_tab3;
	@ViewInject(R.id.product_detail_container_layout_tab4)
	private ProductDetailTabView product_detail_container_layout_tab4;
	@ViewInject(R.id.product_detail_container_layout_tab_lin)
	private LinearLayout product_detail_container_layout_tab_lin;
	@ViewInject(R.id.product_detail_container_layout_web_lin)
	private LinearLayout product_detail_container_layout_web_lin;
	@ViewInject(R.id.product_detail_container_layout_back)
	private TextView product_detail_container_layout_back;
	@ViewInject(R.id.product_detail_container_layout_shop)
	private TextView product_detail_container_layout_shop;
	@ViewInject(R.id.product_detail_container_layout_car)
	private View product_detail_container_layout_car;
	@ViewInject(R.id.product_detail_container_layout_car_num)
	private TextView product_detail_container_layout_car_num;
	@ViewInject(R.id.product_detail_container_layout_join_car)
	private TextView product_detail_container_layout_join_car;

	/**
	 * Created once in dealLogicBeforeInitView and then used by every click handler and by
	 * onResume.
	 */
	public ProductDetailPresenter mProductDetailPresenter;

	@Override
	public void setContentLayout() {
		setContentLayout(R.layout.product_detail_container_layout);
	}

	@Override
	public void dealLogicBeforeInitView() {
		mProductDetailPresenter = new ProductDetailPresenter(ac, this);
	}

	@Override
	public void initView() {
		// Registers the activity as listener on eight views, matching the eight ids that
		// onClickEvent handles.
		product_detail_container_layout_back.setOnClickListener(this);
		product_detail_container_layout_tab1.setOnClickListener(this);
		product_detail_container_layout_tab2.setOnClickListener(this);
		product_detail_container_layout_tab3.setOnClickListener(this);
		product_detail_container_layout_tab4.setOnClickListener(this);
		product_detail_container_layout_shop.setOnClickListener(this);
		// The listener goes on the car container, while the count badge car_num is a separate view
		// returned by getCar.
		product_detail_container_layout_car.setOnClickListener(this);
		product_detail_container_layout_join_car.setOnClickListener(this);
	}

	@Override
	public void dealLogicAfterInitView() {
		// Depends on the presenter already existing, which dealLogicBeforeInitView guarantees.
		mProductDetailPresenter.initFragment();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// super.onResume() comes first, as Android requires for activity lifecycle callbacks.
		mProductDetailPresenter.onResume();
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.product_detail_container_layout_back:
			Autil.finishPager(activity);
			break;
		// Tabs 1 and 2 switch to fragment pages 0 and 1; tabs 3 and 4 use changeWebView with 1 and
		// 2 instead.
		case R.id.product_detail_container_layout_tab1:
			mProductDetailPresenter.changeFragmentView(0);
			break;
		case R.id.product_detail_container_layout_tab2:
			mProductDetailPresenter.changeFragmentView(1);
			break;
		case R.id.product_detail_container_layout_tab3:
			mProductDetailPresenter.changeWebView(1);
			break;
		case R.id.product_detail_container_layout_tab4:
			mProductDetailPresenter.changeWebView(2);
			break;
		case R.id.product_detail_container_layout_shop:
			mProductDetailPresenter.goShop();
			break;
		case R.id.product_detail_container_layout_car:
			mProductDetailPresenter.goCar();
			break;
		case R.id.product_detail_container_layout_join_car:
			// The direct add-to-cart button always passes quantity "1" as a string;
			// ChoiceViewPopWindow passes its chosen count the same way.
			mProductDetailPresenter.joinMyCar("1");
			break;
		default:
			break;
		}
	}

	@Override
	public ProductDetailViewPager getViewPager() {
		return product_detail_container_layout_vp;
	}

	@Override
	public FragmentManager getFM() {
		return getSupportFragmentManager();
	}

	@Override
	public ProductDetailTabView getTab1() {
		return product_detail_container_layout_tab1;
	}

	@Override
	public ProductDetailTabView getTab2() {
		return product_detail_container_layout_tab2;
	}

	@Override
	public ProductDetailTabView getTab3() {
		return product_detail_container_layout_tab3;
	}

	@Override
	public ProductDetailTabView getTab4() {
		return product_detail_container_layout_tab4;
	}

	/**
	 * Returns the number badge, not the clickable car container.
	 */
	@Override
	public TextView getCar() {
		return product_detail_container_layout_car_num;
	}

	/**
	 * getTabTitle and getWebTitle are not in ProductDetailView, so callers need the concrete
	 * ProductDetailATY type to use them.
	 */
	public View getTabTitle() {
		return product_detail_container_layout_tab_lin;
	}

	public View getWebTitle() {
		return product_detail_container_layout_web_lin;
	}

}
