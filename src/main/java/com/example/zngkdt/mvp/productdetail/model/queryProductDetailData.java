/*
 * Payload of one product's detail, read by ProductFragmentPresenter to fill the product page.
 * Every value is kept as a string and shown as sent, including price, stock and freight. onSale is
 * compared with "1" to pick the stock text and to set whether the item can join the cart.
 */
package com.example.zngkdt.mvp.productdetail.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

/**
 * 商品详情
 */
public class queryProductDetailData extends HttpEntity {

	private String productName;
	private String title;
	private String productPrice;
	private String stock;
	/** 1 在售, 0 已下架 */
	private String onSale;
	private String freight;
	private String freeShipping;
	private String shopName;
	private String shopPicture;
	private String shopDetail;
	/**
	 * Picture URLs for the carousel, in page order.
	 */
	private List<String> pictures;
	/**
	 * An empty list hides the promotion block; isEmpty is called on it directly.
	 */
	private List<String> promotions;
	/**
	 * Each entry becomes one word of the summary line and one row of the specification table.
	 */
	private List<queryProductDetailSpeci> speci;
	/** 图文详情(html) */
	private String introduction;

	public String getProductName() {
		return productName;
	}

	public String getTitle() {
		return title;
	}

	public String getProductPrice() {
		return productPrice;
	}

	public String getStock() {
		return stock;
	}

	public String getOnSale() {
		return onSale;
	}

	public String getFreight() {
		return freight;
	}

	public String getFreeShipping() {
		return freeShipping;
	}

	public String getShopName() {
		return shopName;
	}

	public String getShopPicture() {
		return shopPicture;
	}

	public String getShopDetail() {
		return shopDetail;
	}

	public List<String> getPictures() {
		return pictures;
	}

	public List<String> getPromotions() {
		return promotions;
	}

	public List<queryProductDetailSpeci> getSpeci() {
		return speci;
	}

	public String getIntroduction() {
		return introduction;
	}
}
