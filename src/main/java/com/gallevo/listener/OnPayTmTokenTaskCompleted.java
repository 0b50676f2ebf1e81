package com.gallevo.listener;

import java.util.Map;

/**
 * Callback that receives a map of string results when a PayTm token task finishes.
 */
public interface OnPayTmTokenTaskCompleted {
    public void onPayTmTokenTaskCompleted(Map<String, String> map);
}
