/*
 * One name and value pair of a product's specification. The presenter joins the values into a
 * summary line and puts both fields into an HTML table row.
 */
package com.example.zngkdt.mvp.productdetail.model;

import com.example.zngkdt.framework.model.HttpEntity;

/**
 * 商品的一项规格
 */
public class queryProductDetailSpeci extends HttpEntity {

	private String speciName;
	private String speciValueName;

	public String getSpeciName() {
		return speciName;
	}

	public String getSpeciValueName() {
		return speciValueName;
	}
}
