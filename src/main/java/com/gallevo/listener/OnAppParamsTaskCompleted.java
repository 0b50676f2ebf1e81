package com.gallevo.listener;

import java.util.Map;

/**
 * Callback that receives a map of string results when an app-parameters task finishes.
 */
public interface OnAppParamsTaskCompleted {
    public void onAppParamsCompleted(Map<String, String> map);
}
