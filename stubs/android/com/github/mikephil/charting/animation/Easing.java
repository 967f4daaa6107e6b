// Stand-in for the MPAndroidChart class com.github.mikephil.charting.animation.Easing, written
// for this project because the library is not available here. Only the easing this app uses;
// each option is a TimeInterpolator that PieChart.animateY hands to its ValueAnimator.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public enum EasingOption implements TimeInterpolator {
        /** Quadratic ease in for the first half, quadratic ease out for the second. */
        EaseInOutQuad {
            @Override
            public float getInterpolation(float input) {
                float t = input * 2f;
                if (t < 1f) {
                    return 0.5f * t * t;
                }
                t -= 1f;
                return -0.5f * (t * (t - 2f) - 1f);
            }
        }
    }
}
