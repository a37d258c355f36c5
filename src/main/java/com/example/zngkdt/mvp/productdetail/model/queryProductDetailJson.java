/*
 * Envelope of the product detail query; data is read only when the code matches
 * constact.code.is200.
 */
package com.example.zngkdt.mvp.productdetail.model;

import com.example.zngkdt.framework.model.AllJson;

public class queryProductDetailJson extends AllJson {

	private queryProductDetailData data;

	public queryProductDetailData getData() {
		return data;
	}
}
