/*
 * Expands and collapses a word's detail view and turns its arrow. expand fades the view in over
 * 200 ms, collapse hides it with no animation, and the arrow turns between 0 and 180 degrees.
 */
package com.gallevo.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * Shows or hides a word's meta section and turns its arrow. The end state is set at once.
 */
public class ExpandableUtil {

    private static final long DURATION = 200;

    public static void expand(View v) {
        v.setVisibility(View.VISIBLE);
        final Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(DURATION);
        v.startAnimation(animation);
    }

    public static void collapse(View v) {
        v.setVisibility(View.GONE);
    }

    public static void animateArrowExpand(ImageView arrow) {
        rotate(arrow, 180f);
    }

    public static void animateArrowCollapse(ImageView arrow) {
        rotate(arrow, 0f);
    }

    /**
     * Sets the rotation to its end value at once and animates from the old offset to 0. Expanding
     * from 0 plays -180 to 0 over a view at 180, which draws a half turn from 0 to 180; collapsing
     * reverses it.
     */
    private static void rotate(View v, float to) {
        final Animation animation = new RotateAnimation(v.getRotation() - to, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(DURATION);
        v.setRotation(to);
        v.startAnimation(animation);
    }
}
