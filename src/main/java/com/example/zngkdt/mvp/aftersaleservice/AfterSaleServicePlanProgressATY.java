/*
 * Shows one after-sale request as a single block of text, built from the row passed in the
 * launching intent.
 */
package com.example.zngkdt.mvp.aftersaleservice;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.StringConvertUtil;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.mvp.Base.BaseTextATY;
import com.example.zngkdt.mvp.aftersaleservice.model.queryAfterSalesListArray;

/**
 * 售后进度: the row of extra "queryAfterSalesListArray".
 */
public class AfterSaleServicePlanProgressATY extends BaseTextATY {

    @Override
    public void initView() {
        // The launching intent must carry the row as a Serializable under this key; the screen
        // reads it once, when the view is set up.
        queryAfterSalesListArray mData = (queryAfterSalesListArray) getIntent().getExtras().getSerializable("queryAfterSalesListArray");
        // The status string is parsed to an integer and used as an index into aftersale_status, so
        // status "4" shows element 4 of that array.
        String text = "售后单号: " + mData.getAfterSalesNO()
                + "\n状态: " + getResources().getStringArray(R.array.aftersale_status)[StringConvertUtil.parseStringToInteger(mData.getStatus())]
                + "\n商品: " + mData.getProductName() + " X" + mData.getQuantity()
                + "\n商家: " + mData.getBusinessName() + "\n地址: " + mData.getBusinessAddress() + "\n电话: " + mData.getBusinessPhone();
        // The two logistics lines are added only when a logistics name is present; a missing or
        // empty name leaves the text at six lines.
        if (!StringUtil.isNullOrEmpty(mData.getLogisticsName())) {
            text += "\n物流公司: " + mData.getLogisticsName() + "\n物流单号: " + mData.getLogisticsNumber();
        }
        text_page_layout_text.setText(text);
    }
}
