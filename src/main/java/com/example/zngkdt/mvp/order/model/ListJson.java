package com.example.zngkdt.mvp.order.model;

import com.example.zngkdt.framework.model.AllJson;
import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

/**
 * A reply holding one page of a list: data.array.
 */
public class ListJson<T> extends AllJson {

    private ListData<T> data;

    public ListData<T> getData() {
        return data;
    }

    public static class ListData<T> extends HttpEntity {

        private List<T> array;

        public List<T> getArray() {
            return array;
        }
    }
}
