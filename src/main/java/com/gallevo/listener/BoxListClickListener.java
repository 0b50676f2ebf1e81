/*
 * Callback for a click on a box item, given its view and position.
 */
package com.gallevo.listener;

import android.view.View;

import com.gallevo.room.model.Box;

public interface BoxListClickListener {
    void boxItemClicked(View view, int position, final Box box);
}
