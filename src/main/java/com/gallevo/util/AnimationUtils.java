/*
 * Hides, shows and turns a floating action button and its companion views with 200 ms fades and a
 * rotation about the view's centre.
 */
package com.gallevo.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * Fab animations. Each call sets the end state at once; the animations only draw the change.
 */
public class AnimationUtils {

    private static final long DURATION = 200;

    public static void init(View v) {
        v.setVisibility(View.GONE);
    }

    /**
     * Sets the rotation to 135 or 0 degrees at once, then plays a rotation from the old offset
     * back to 0 on top of it. From 0 with rotate true, the animation runs from -135 to 0 over a
     * view at 135, so it visibly turns from 0 to 135. Returns rotate so the caller can keep it as
     * the new state.
     */
    public static boolean rotateFab(View v, boolean rotate) {
        final float to = rotate ? 135f : 0f;
        final Animation animation = new RotateAnimation(v.getRotation() - to, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(DURATION);
        v.setRotation(to);
        v.startAnimation(animation);
        return rotate;
    }

    public static void showIn(View v) {
        v.setVisibility(View.VISIBLE);
        v.startAnimation(fade(0f, 1f));
    }

    public static void showOut(View v) {
        v.startAnimation(fade(1f, 0f));
        v.setVisibility(View.GONE);
    }

    private static Animation fade(float from, float to) {
        final Animation animation = new AlphaAnimation(from, to);
        animation.setDuration(DURATION);
        return animation;
    }
}
