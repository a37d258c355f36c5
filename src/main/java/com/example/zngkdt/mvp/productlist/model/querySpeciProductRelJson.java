package com.example.zngkdt.mvp.productlist.model;

import com.example.zngkdt.mvp.order.model.ListJson;

public class querySpeciProductRelJson extends ListJson<querySpeciProductRelArray> {
}
