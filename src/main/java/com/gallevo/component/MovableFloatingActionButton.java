/*
 * Extends the floating action button with its own touch handling. A press records where the finger
 * and the button were. Each move places the button at the finger plus that start offset, kept
 * inside the parent's bounds. A release close to the starting point is turned into a click.
 */
package com.gallevo.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A floating action button that can be dragged inside its parent. A touch that hardly moves is a
 * click.
 */
public class MovableFloatingActionButton extends FloatingActionButton {

    /**
     * The screen position of the press, and the offset from the finger to the button's x and y,
     * kept from the press to the release.
     */
    private float downRawX, downRawY, dX, dY;

    public MovableFloatingActionButton(Context context) {
        super(context);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                dX = getX() - downRawX;
                dY = getY() - downRawY;
                return true;
            case MotionEvent.ACTION_MOVE:
                final View parent = (View) getParent();
                // Clamped from 0 to the parent width minus the button width: with 1080 and 168 the
                // range is 0 to 912, so a target of 1000 becomes 912. A parent narrower than the
                // button pins it at 0.
                setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), event.getRawX() + dX)));
                setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), event.getRawY() + dY)));
                return true;
            case MotionEvent.ACTION_UP:
                final int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Both axes must stay under the touch slop measured from the press; otherwise the
                // gesture was a drag and is consumed without a click.
                if (Math.abs(event.getRawX() - downRawX) < slop && Math.abs(event.getRawY() - downRawY) < slop) {
                    return performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
