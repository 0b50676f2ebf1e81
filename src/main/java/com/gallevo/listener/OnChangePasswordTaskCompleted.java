package com.gallevo.listener;

import java.util.Map;

/**
 * Callback that receives a map of string results when a change-password task finishes.
 */
public interface OnChangePasswordTaskCompleted {
    void onChangePasswordTaskCompleted(Map<String, String> map);
}
