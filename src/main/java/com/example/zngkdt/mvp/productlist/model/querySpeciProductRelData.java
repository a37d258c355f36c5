package com.example.zngkdt.mvp.productlist.model;

import java.util.List;

import com.example.zngkdt.framework.model.HttpEntity;

public class querySpeciProductRelData extends HttpEntity {
    private List<querySpeciProductRelArray> array;

    public List<querySpeciProductRelArray> getArray() {
        return array;
    }
}
