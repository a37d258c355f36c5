/*
 * Presenter for the product detail screen. The constructor pulls the goods record from the
 * launching intent, and ProductFragment later reads it through getmqueryGoodsArray, so both pages
 * share one record. initFragment builds the two-page ViewPager, and the change methods switch
 * pages and restyle tab pairs 1–2 and 3–4. joinMyCar sends a one-item cart save whose reply comes
 * back through mHandler. callBackMessage handles message 101 as a cart-count result, and the
 * remaining methods open the cart or shop screens and slide two views in and out.
 */
package com.example.zngkdt.mvp.productdetail.presenter;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.engine.model.SaveShoppingCartJson;
import com.example.zngkdt.framework.engine.model.SaveShoppingCartJsonArray;
import com.example.zngkdt.framework.tools.DialogUtil;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.sp.impl.ToolsPreferencesImpl;
import com.example.zngkdt.framework.tools.updateapp.UpdateUtil;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.car.CarATY;
import com.example.zngkdt.mvp.productdetail.adapter.ProductPagerAdapter;
import com.example.zngkdt.mvp.productdetail.biz.ProductDetailView;
import com.example.zngkdt.mvp.productdetail.fragment.ProductDetailFragment;
import com.example.zngkdt.mvp.productdetail.fragment.ProductFragment;
import com.example.zngkdt.mvp.productlist.model.queryGoodsArray;
import com.example.zngkdt.mvp.seller.sellerContainer;
import com.example.zngkdt.mvp.shownum.ShowNum;
import com.example.zngkdt.mvp.shownum.model.searchProductCountJson;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailPresenter extends BasePresenter {

	private ProductDetailFragment mProductDetailFragment;

	private ProductFragment mProductFragment;

	/**
	 * This flag and isDataError are read by joinMyCar but not set in this class; both stay false
	 * unless outside code assigns them, and a false isCanJoinCar blocks adding to the cart.
	 */
	public boolean isCanJoinCar = false;

	public boolean isDataError = false;

	private ProductDetailView mProductDetailView;

	private ProductPagerAdapter adapter;

	private ArrayList<Fragment> mFragmentList = new ArrayList<Fragment>();

	public queryGoodsArray mqueryGoodsArray;

	ObjectAnimator objectAnimator1 = null;
	ObjectAnimator objectAnimator2 = null;

	public ProductDetailPresenter(AC ac, ProductDetailView mProductDetailView) {
		super(ac, false);
		this.mProductDetailView = mProductDetailView;
		mIntent = ac.getActivity().getIntent();
		// Requires the intent to carry extras with a Serializable "queryGoodsArray" entry; if
		// getExtras() returned null, this line would throw.
		mqueryGoodsArray = (queryGoodsArray) mIntent.getExtras()
				.getSerializable("queryGoodsArray");
	}

	/**
	 * 显示fragment
	 */
	public void initFragment() {

		// 设置ViewPager不能左右滑动
		mProductDetailView.getViewPager().setFlingEnable(false);

		// 初始化fragment
		mProductFragment = new ProductFragment();
		mProductDetailFragment = new ProductDetailFragment();
		// 将fragment增加集合
		mFragmentList.add(mProductFragment);
		// The list order fixes the pager positions: ProductFragment is 0 and ProductDetailFragment
		// is 1, matching tab1 and tab2 in changeStatus. The offscreen limit set below equals the
		// count of 2, so neither page is torn down when switching.
		mFragmentList.add(mProductDetailFragment);

		// 设置缓存
		mProductDetailView.getViewPager().setOffscreenPageLimit(
				mFragmentList.size());

		adapter = new ProductPagerAdapter(mProductDetailView.getFM(),
				mFragmentList);
		mProductDetailView.getViewPager().setAdapter(adapter);

	}

	public queryGoodsArray getmqueryGoodsArray() {
		return mqueryGoodsArray;
	}

	/**
	 * 添加至购物车
	 */
	public void joinMyCar(String Num) {

		// Availability is checked before the data-error flag, so an off-shelf product shows that
		// message even when isDataError is true.
		if (!isCanJoinCar) {
			showMessage("商品已下架");
			return;
		}

		if (isDataError) {
			showMessage("抱歉,数据存在异常");
		} else {
			showDialog("加入购物车中...");
			SaveShoppingCartJson mSaveShopCartJson = new SaveShoppingCartJson();
			// Needs constact.mloginJson to hold login data; the quantity string is forwarded
			// unchanged, and the request lists exactly one product.
			mSaveShopCartJson.setBuyerID(constact.mloginJson.getData()
					.getUserID());
			List<SaveShoppingCartJsonArray> mSaveShoppingCartJsonArrayList = new ArrayList<SaveShoppingCartJsonArray>();
			SaveShoppingCartJsonArray mSaveShoppingCartJsonArray = new SaveShoppingCartJsonArray();
			mSaveShoppingCartJsonArray.setProductNO(mqueryGoodsArray
					.getProductNO());// 设置productNO
			mSaveShoppingCartJsonArray.setQuantity(Num);
			mSaveShoppingCartJsonArrayList.add(mSaveShoppingCartJsonArray);
			mSaveShopCartJson.setJsonArray(mSaveShoppingCartJsonArrayList);
			managerEngine.saveShoppingCart(mSaveShopCartJson, mHandler);
		}

	}

	/**
	 * 切换fragment
	 */
	public void changeFragmentView(int pos) {
		// Only 0 and 1 are below the list size of 2; for example, pos 2 is ignored and neither the
		// page nor the tabs change.
		if (pos < mFragmentList.size()) {
			mProductDetailView.getViewPager().setCurrentItem(pos);
			changeStatus(pos);
		}
	}

	/**
	 * 产品fragment的切换
	 */
	public void changeStatus(int pos) {
		// The selected tab gets a visible marker at size 16, and the other gets INVISIBLE at size
		// 15; pos 1 gives tab1 hidden at 15 and tab2 shown at 16.
		mProductDetailView.getTab1().setVis(pos == 0 ? View.VISIBLE : View.INVISIBLE);
		mProductDetailView.getTab1().setTextSize(pos == 0 ? 16 : 15);
		mProductDetailView.getTab2().setVis(pos == 1 ? View.VISIBLE : View.INVISIBLE);
		mProductDetailView.getTab2().setTextSize(pos == 1 ? 16 : 15);

	}

	public void changeWebView(int page) {
		// Requires initFragment and the ProductFragment's dealLogicBeforeInitView to have run,
		// since both mProductFragment and its presenter are used here.
		mProductFragment.mProductFragmentPresenter.loadFragment(page);
		changeWebStatus(page);
	}

	public void changeWebStatus(int page) {
		// Page 1 highlights tab3 and page 2 highlights tab4; any other page leaves both unmarked
		// at size 15.
		mProductDetailView.getTab3().setVis(page == 1 ? View.VISIBLE : View.INVISIBLE);
		mProductDetailView.getTab3().setTextSize(page == 1 ? 16 : 15);
		mProductDetailView.getTab4().setVis(page == 2 ? View.VISIBLE : View.INVISIBLE);
		mProductDetailView.getTab4().setTextSize(page == 2 ? 16 : 15);
		
	}

	/**
	 * 购物车
	 */
	public void goCar() {
		setIntent(CarATY.class, null);
	}

	/**
	 * 店铺
	 */
	public void goShop() {
		Bundle mbBundle = new Bundle();
		mbBundle.putSerializable("data", mqueryGoodsArray.getBusinessID());
		setIntent(sellerContainer.class, mbBundle);
	}


	/**
	 * v从上方移入，v2向下移出
	 */
	public void viewToTopAnima(View v, View v2, long time) {
		// "y" is the position within the parent, so v runs from one full height above the top down
		// to the top while v2 drops by its own height; with v 120 px tall and time 300, v moves
		// from -120 to 0 over 300 ms.
		objectAnimator1 = ObjectAnimator.ofFloat(v, "y", -v.getHeight(), 0)
				.setDuration(time);
		objectAnimator1.setInterpolator(new AccelerateDecelerateInterpolator());
		objectAnimator2 = ObjectAnimator
				.ofFloat(v2, "y", 0, v2.getHeight())
				.setDuration(time);
		objectAnimator2.setInterpolator(new AccelerateDecelerateInterpolator());

		objectAnimator1.start();
		objectAnimator2.start();

	}

	/**
	 * v2从下方移回，v向上移出
	 */
	public void viewToBottomAnima(View v, View v2, long time) {

		// The reverse of viewToTopAnima: v2 rises from its own height to the top while v leaves
		// upward by its height, with the same easing and duration.
		objectAnimator1 = ObjectAnimator
				.ofFloat(v2, "y", v2.getHeight(), 0)
				.setDuration(time);
		objectAnimator1.setInterpolator(new AccelerateDecelerateInterpolator());
		objectAnimator2 = ObjectAnimator
				.ofFloat(v, "y", 0, -v.getHeight())
				.setDuration(time);
		objectAnimator2.setInterpolator(new AccelerateDecelerateInterpolator());

		objectAnimator1.start();
		objectAnimator2.start();

	}

	@Override
	public void callBackMessage(Message mMessage) {
		switch (mMessage.what) {
		case 101:
			// A null obj is treated as a failed request, and only the network-error message is
			// shown.
			if (mMessage.obj == null) {
				showMessage("网络异常");
			} else {
				searchProductCountJson msearchProductCountJson = (searchProductCountJson) mMessage.obj;
				// Codes are checked in order: 200 updates the cart badge, 20000 forces an exit
				// prompt, 601 goes to tokenHistory, 20001 shows the update dialog with the server
				// message, and anything else shows the server message.
				if (msearchProductCountJson.getCode().equals(
						constact.code.is200)) {
					ShowNum.getInstanse().showCarNum(
					mProductDetailView.getCar(),
							msearchProductCountJson.getData().getTotal());
					// The reminder appears only while PRODUCT_DETAIL_MAR_SIGN is false; cancel
					// stores true, so once cancelled it stops appearing. Purchase does nothing,
					// and the other button closes pages via Autil.finishPager before opening the
					// cart.
					if (!ToolsPreferencesImpl.getInstanse(ac).getPreferences(
							"PRODUCT_DETAIL_MAR_SIGN", false)) {
						DialogUtil.getInstanse().showCarReminder(
								ac,
								new DialogUtil.showCarReminderClick() {
									@Override
									public void onClickPurchase() {

									}

									@Override
									public void onClickCompile() {
										Autil.finishPager(ac.getActivity());
										goCar();
									}

									@Override
									public void onClickCancel() {
										ToolsPreferencesImpl
												.getInstanse(ac)
												.setPreferences(
														"PRODUCT_DETAIL_MAR_SIGN",
														true);
									}
								});
					}
				} else if (msearchProductCountJson.getCode().equals(
						constact.code.is20000)) {
					ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
				} else if (msearchProductCountJson.getCode().equals(
						constact.code.is601)) {
					ExitUtils.tokenHistory(ac);
				} else if (msearchProductCountJson.getCode().equals(
						constact.code.is20001)) {
					UpdateUtil.showUpdateDialog(ac,
							msearchProductCountJson.getMessage());
				} else {
					showMessage(msearchProductCountJson.getMessage());
				}
			}

			break;

		default:
			break;
		}


	}
	
	@Override
	public void animaStart(View view, long time) {
		super.animaStart(view, time);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes the cart badge with the single-argument showCarNum each time the screen
		// resumes, after the base presenter's onResume.
		ShowNum.getInstanse().showCarNum(mProductDetailView.getCar());
	}

}
