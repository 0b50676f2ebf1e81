/*
 * Callbacks that report when a word list view expands or collapses.
 */
package com.gallevo.listener;

import android.view.View;

public interface WordListClickListener {
    void onExpand(View view);
    void onCollapse(View view);
}
