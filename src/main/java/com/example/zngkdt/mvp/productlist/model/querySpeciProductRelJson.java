package com.example.zngkdt.mvp.productlist.model;

import com.example.zngkdt.framework.model.AllJson;

public class querySpeciProductRelJson extends AllJson {
    private querySpeciProductRelData data;

    public querySpeciProductRelData getData() {
        return data;
    }
}
