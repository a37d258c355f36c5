/*
 * Holds one shared object whose two view fields point at the title bar of the page last passed to
 * getInstanse. The setters change that page's left image and title and return the object for
 * chaining.
 */
package com.example.zngkdt.framework.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;

/**
 * 页面的标题栏 (title_layout): 左边的返回图和中间的标题
 */
public class TitleManager {

    private static TitleManager mTitleManager;
    private ImageView title_leftImage;
    private TextView title_text;

    public static TitleManager getInstanse(AC ac) {
        if (mTitleManager == null) {
            mTitleManager = new TitleManager();
        }
        // Looked up again on every call, so a page must call getInstanse before the setters or
        // they act on the previous page's views; a layout without these ids leaves the fields
        // null.
        mTitleManager.title_leftImage = (ImageView) ac.getView().findViewById(R.id.title_leftImage);
        mTitleManager.title_text = (TextView) ac.getView().findViewById(R.id.title_text);
        return mTitleManager;
    }

    /**
     * Reads the shared instance, so getInstanse must have run at least once; it returns the image
     * of the page last passed.
     */
    public static View getLeft_Image() {
        return mTitleManager.title_leftImage;
    }

    public TitleManager setTitle04(int drawableRes) {
        title_leftImage.setImageResource(drawableRes);
        return this;
    }

    public TitleManager setTitle02(String title, int color) {
        title_text.setText(title);
        title_text.setTextColor(color);
        return this;
    }
}
