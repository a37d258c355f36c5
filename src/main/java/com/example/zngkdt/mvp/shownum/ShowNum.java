/*
 * Lazily created shared holder of the last cart count, so any badge can later redisplay it.
 */
package com.example.zngkdt.mvp.shownum;

import android.view.View;
import android.widget.TextView;

/**
 * 购物车数量角标,记住最后一次的数量
 */
public class ShowNum {

	private static ShowNum mShowNum;

	private String carNum = "0";

	public static ShowNum getInstanse() {
		if (mShowNum == null) {
			mShowNum = new ShowNum();
		}
		return mShowNum;
	}

	public void showCarNum(TextView car, String num) {
		carNum = num;
		showCarNum(car);
	}

	/**
	 * 显示最后一次的数量,为0时不显示
	 */
	public void showCarNum(TextView car) {
		car.setText(carNum);
		// Only null or exactly "0" hides the badge; any other string, even an empty one, stays
		// visible.
		car.setVisibility(carNum == null || carNum.equals("0") ? View.GONE
				: View.VISIBLE);
	}

}
