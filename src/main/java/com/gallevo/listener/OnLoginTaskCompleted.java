package com.gallevo.listener;

import java.util.Map;

/**
 * Callback that receives a map of string results when a login task finishes.
 */
public interface OnLoginTaskCompleted {
    void onLoginTaskCompleted(Map<String, String> map);
}
