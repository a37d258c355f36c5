package com.example.zngkdt.mvp.pay.ordinarypay;

import com.example.zngkdt.framework.tools.TitleManager;

/**
 * 订单提交成功, paid online: the saved order's totals as OrderSubmitSuccessOtherPayATY shows them,
 * without the bank list.
 */
public class OrderSubmitSuccessATY extends OrderSubmitSuccessOtherPayATY {

    @Override
    public void dealLogicAfterInitView() {
        TitleManager.getLeft_Image().setOnClickListener(this);
    }
}
