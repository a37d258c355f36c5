/*
 * Returns the universal-image-loader singleton, initialised on first request with the library's
 * default configuration, and display options that cache images both in memory and on disk.
 */
package com.example.zngkdt.framework.tools;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 图片加载: universal-image-loader, 第一次使用时初始化
 */
public class ImageLoadUtil {

    public static ImageLoader getImageLoader(Context context) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            // Uses the application context, so the loader does not keep an activity alive; the
            // isInited check makes init run only once.
            imageLoader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        return imageLoader;
    }

    public static DisplayImageOptions getDisplayImageOptions() {
        // Builds a new options object on every call.
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }
}
