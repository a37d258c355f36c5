/*
 * Callback for a tap on a list row, giving the tapped view and its row position.
 */
package com.example.zngkdt.mvp.Base.baseclick;

import android.view.View;

/**
 * 列表行的点击
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
