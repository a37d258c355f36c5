package com.example.zngkdt.framework.model;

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
