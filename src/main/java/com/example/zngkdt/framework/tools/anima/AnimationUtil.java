package com.example.zngkdt.framework.tools.anima;

import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

    /**
     * 抖动: the view moves between the two offsets counts times within one second.
     */
    public static Animation shakeAnimation(int counts, int fromXDelta, int toXDelta, int fromYDelta, int toYDelta) {
        Animation translateAnimation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }
}
