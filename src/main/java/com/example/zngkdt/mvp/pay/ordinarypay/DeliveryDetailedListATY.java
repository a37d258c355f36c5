package com.example.zngkdt.mvp.pay.ordinarypay;

import com.example.zngkdt.mvp.Base.BaseTitleATY;

public class DeliveryDetailedListATY extends BaseTitleATY {
}
