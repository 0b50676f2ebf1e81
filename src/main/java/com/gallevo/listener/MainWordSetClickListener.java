package com.gallevo.listener;

import android.view.View;

/**
 * Callback for a click on a word set, given its view and position.
 */
public interface MainWordSetClickListener {
    void wordSetItemClicked(View view, int position);
}
