/*
 * Drives the upper product page. loadData requests the detail by product number. callBackMessage
 * takes the answer for what 102, and setData fills the text views, the two bottom web views, the
 * promotion list and the picture carousel. It writes isCanJoinCar and isDataError into the
 * activity's ProductDetailPresenter and forwards the introduction HTML to the second page through
 * RefreshViewManager. initView registers a back-to-top listener that onDestroy removes, and
 * setScrollPullListener swaps the title views when the scroll container changes page.
 */
package com.example.zngkdt.mvp.productdetail.presenter;

import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.ImageLoadUtil;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.updateapp.UpdateUtil;
import com.example.zngkdt.framework.tools.weight.detailscrollview.ScrollViewContainer;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.order.refresh.RefreshViewManager;
import com.example.zngkdt.mvp.productdetail.ProductDetailATY;
import com.example.zngkdt.mvp.productdetail.biz.ProductFragmentView;
import com.example.zngkdt.mvp.productdetail.choiceview.ChoiceViewPopWindow;
import com.example.zngkdt.mvp.productdetail.choiceview.FriendShipTipsPopWindow;
import com.example.zngkdt.mvp.productdetail.model.queryProductDetailData;
import com.example.zngkdt.mvp.productdetail.model.queryProductDetailJson;
import com.example.zngkdt.mvp.productdetail.model.queryProductDetailSpeci;
import com.example.zngkdt.mvp.productlist.model.queryGoodsArray;

import java.util.List;

/**
 * 商品页:载入商品详情并填入ProductFragment,图文详情/规格参数,选择数量,温馨提示,上下两部分的切换
 */
public class ProductFragmentPresenter extends BasePresenter {

	private ProductFragmentView mProductFragmentView;

	/**
	 * List row that opened this page; only its product number is used, for the detail request.
	 */
	private queryGoodsArray mqueryGoodsArray;

	private ProductDetailPresenter mProductDetailPresenter;

	public ProductFragmentPresenter(AC ac,
			ProductFragmentView mProductFragmentView,
			queryGoodsArray mqueryGoodsArray) {
		super(ac, false);
		this.mProductFragmentView = mProductFragmentView;
		this.mqueryGoodsArray = mqueryGoodsArray;
		// Cast from the hosting activity, so this presenter only works inside ProductDetailATY;
		// any other activity throws ClassCastException here.
		mProductDetailPresenter = ((ProductDetailATY) ac.getActivity()).mProductDetailPresenter;
	}

	/**
	 * 图片区域为正方形
	 */
	public void initTopPicWidthHeight() {
		ViewGroup.LayoutParams params = mProductFragmentView
				.getproduct_detail_product_layout_top_width_height()
				.getLayoutParams();
		// Only the height changes: it is set to the screen width in pixels, so a 1080-pixel-wide
		// screen gives a 1080-pixel-high box. The width comes from the layout.
		params.height = ac.getContext().getResources().getDisplayMetrics().widthPixels;
		mProductFragmentView.getproduct_detail_product_layout_top_width_height()
				.setLayoutParams(params);
	}

	public void initView() {
		mProductFragmentView.getproduct_detail_product_layout_pictureDetail()
				.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
					@Override
					public void onPageSelected(int position) {
						// Keeps the n/total counter in step with the picture swiped to.
						setCountPage(position);
					}
				});
		// Any event on back.to.top scrolls the container to its top; the value is ignored.
		RefreshViewManager.getInstance().register("back.to.top",
				new RefreshViewManager.OnRefresh() {
					@Override
					public void onRefresh(String value) {
						mProductFragmentView
								.getproduct_detail_product_layout_scrollView()
								.toTop();
					}
				});
	}

	public void initWebView() {
		// Starts with the introduction web view shown and the spec view hidden.
		loadFragment(1);
	}

	/**
	 * 拉到下部时标题换成图文详情/规格参数,回到上部时换回
	 */
	public void setScrollPullListener() {
		mProductFragmentView.getproduct_detail_product_layout_scrollView()
				.setOnPullListener(new ScrollViewContainer.OnPullListener() {
					@Override
					public void onPull(int page) {
						View web = ((ProductDetailATY) ac.getActivity()).getWebTitle();
						View tab = ((ProductDetailATY) ac.getActivity()).getTabTitle();
						// Page 1 makes the web title visible, then animates it with the tab title
						// using 300. Any other page runs viewToBottomAnima on the same two views.
						if (page == 1) {
							web.setVisibility(View.VISIBLE);
							mProductDetailPresenter.viewToTopAnima(web, tab, 300);
						} else {
							mProductDetailPresenter.viewToBottomAnima(web, tab, 300);
						}
					}
				});
	}

	public void loadData() {
		// The dialog goes up before the request; the result comes back through mHandler into
		// callBackMessage.
		showDialog("载入中...");
		managerEngine.queryProductDetail(mqueryGoodsArray.getProductNO(),
				mHandler);
	}

	/**
	 * page 1 图文详情, 2 规格参数
	 */
	public void loadFragment(int page) {
		// Page 1 shows only web1 and page 2 shows only web2; any other value hides both.
		mProductFragmentView.getproduct_detail_product_layout_bottom_web1()
				.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
		mProductFragmentView.getproduct_detail_product_layout_bottom_web2()
				.setVisibility(page == 2 ? View.VISIBLE : View.GONE);
	}

	/**
	 * 选择数量,确定后加入购物车
	 */
	public void showChoiceView() {
		// Builds a new popup on each call, anchored at the bottom of the activity's view and given
		// the shared ProductDetailPresenter.
		new ChoiceViewPopWindow(ac, mProductDetailPresenter).showAtLocation(
				ac.getView(), android.view.Gravity.BOTTOM, 0, 0);
	}

	public void showFriendShipTipView() {
		new FriendShipTipsPopWindow(ac).showAtLocation(ac.getView(),
				android.view.Gravity.BOTTOM, 0, 0);
	}

	private void setCountPage(int position) {
		// The text is position + 1 over the adapter count, so position 0 with 5 pictures gives
		// 1/5. It reads the adapter, so one must already be set.
		mProductFragmentView.getproduct_detail_product_layout_count_page()
				.setText((position + 1) + "/"
						+ mProductFragmentView.getproduct_detail_product_layout_pictureDetail()
								.getAdapter().getCount());
	}

	@Override
	public void callBackMessage(Message msg) {
		// Only what 102 is handled; any other message is ignored.
		switch (msg.what) {
		case 102:
			// A null obj means no parsed response, so the data is flagged as unusable.
			if (msg.obj == null) {
				mProductDetailPresenter.isDataError = true;
				showMessage("网络异常");
			} else {
				queryProductDetailJson mqueryProductDetailJson = (queryProductDetailJson) msg.obj;
				// On a matching code, isCanJoinCar is true only when onSale is exactly "1"; a null
				// onSale gives false. The error flag is cleared before the views are filled.
				if (mqueryProductDetailJson.getCode().equals(constact.code.is200)) {
					queryProductDetailData data = mqueryProductDetailJson.getData();
					mProductDetailPresenter.isCanJoinCar = "1".equals(data.getOnSale());
					mProductDetailPresenter.isDataError = false;
					setData(data);
				} else {
					// Every other code flags the data as wrong. is601 goes to
					// ExitUtils.tokenHistory, is20000 to ExitUtils.exitUpdate with a warning, and
					// is20001 to UpdateUtil's dialog with the server message. Any other code only
					// shows the message.
					mProductDetailPresenter.isDataError = true;
					if (mqueryProductDetailJson.getCode().equals(constact.code.is601)) {
						ExitUtils.tokenHistory(ac);
					} else if (mqueryProductDetailJson.getCode().equals(constact.code.is20000)) {
						ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
					} else if (mqueryProductDetailJson.getCode().equals(constact.code.is20001)) {
						UpdateUtil.showUpdateDialog(ac, mqueryProductDetailJson.getMessage());
					} else {
						showMessage(mqueryProductDetailJson.getMessage());
					}
				}
			}
			break;
		default:
			break;
		}
	}

	private void setData(queryProductDetailData data) {
		mProductFragmentView.getproduct_detail_product_layout_productName().setText(data.getProductName());
		mProductFragmentView.getTitle().setText(data.getTitle());
		mProductFragmentView.getproduct_detail_product_layout_makePrice().setText("¥" + data.getProductPrice());
		// "1" shows the stock count; any other value, null included, shows the off-shelf text.
		mProductFragmentView.getproduct_detail_product_layout_product_status().setText(
				"1".equals(data.getOnSale()) ? "有货 库存" + data.getStock() + "件" : "商品已下架");
		mProductFragmentView.getFreight().setText("运费: ¥" + data.getFreight());
		mProductFragmentView.getFreeShipping().setText("满" + data.getFreeShipping() + "元包邮");
		mProductFragmentView.getServerfor().setText("由 " + data.getShopName() + " 发货并提供售后服务");
		mProductFragmentView.getproduct_detail_layout_top_shop_name().setText(data.getShopName());
		mProductFragmentView.getproduct_detail_layout_top_detail().setText(data.getShopDetail());
		ImageLoadUtil.getImageLoader(ac.getContext()).displayImage(data.getShopPicture(),
				mProductFragmentView.getproduct_detail_layout_top_shop_pic(),
				ImageLoadUtil.getDisplayImageOptions());

		// One pass builds both the space-joined value line and the two-column table. For example,
		// specs Color=Red and Size=L give "Red L" and two rows.
		StringBuilder speciValueName = new StringBuilder();
		StringBuilder speciHtml = new StringBuilder("<table>");
		for (queryProductDetailSpeci speci : data.getSpeci()) {
			speciValueName.append(speci.getSpeciValueName()).append(" ");
			speciHtml.append("<tr><td>").append(speci.getSpeciName()).append("</td><td>")
					.append(speci.getSpeciValueName()).append("</td></tr>");
		}
		// trim drops the space left after the last value.
		mProductFragmentView.getproduct_detail_product_layout_speciValueName()
				.setText(speciValueName.toString().trim());
		// The introduction HTML goes in as sent. The spec view gets the table after it is closed
		// with </table>.
		mProductFragmentView.getproduct_detail_product_layout_bottom_web1()
				.loadDataWithBaseURL(null, data.getIntroduction(), "text/html", "utf-8", null);
		mProductFragmentView.getproduct_detail_product_layout_bottom_web2()
				.loadDataWithBaseURL(null, speciHtml.append("</table>").toString(), "text/html", "utf-8", null);
		// 详情页(第二页)显示同一份图文详情
		RefreshViewManager.getInstance().sendEvent("product.detail.introduction", data.getIntroduction());

		// An empty list hides the whole promotion block. Otherwise each string becomes one row of
		// a plain list.
		if (data.getPromotions().isEmpty()) {
			mProductFragmentView.getproduct_detail_product_layout_promotion_lin().setVisibility(View.GONE);
		} else {
			mProductFragmentView.getproduct_detail_product_layout_promotion_lv().setAdapter(
					new ArrayAdapter<String>(ac.getContext(), android.R.layout.simple_list_item_1, data.getPromotions()));
		}

		// Final so the adapter can read it. Pages are built on demand, one cropped ImageView per
		// URL.
		final List<String> pictures = data.getPictures();
		mProductFragmentView.getproduct_detail_product_layout_pictureDetail().setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pictures.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page object is its ImageView, so identity is the right match.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView imageView = new ImageView(ac.getContext());
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				ImageLoadUtil.getImageLoader(ac.getContext()).displayImage(pictures.get(position),
						imageView, ImageLoadUtil.getDisplayImageOptions());
				// instantiateItem must add the view to the container itself, and destroyItem
				// removes it again.
				container.addView(imageView);
				return imageView;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		// Shows 1/n at once, because onPageSelected is not called for the first page when the
		// adapter is set.
		setCountPage(0);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the back.to.top listener added in initView.
		RefreshViewManager.getInstance().unregister("back.to.top");
	}

}
