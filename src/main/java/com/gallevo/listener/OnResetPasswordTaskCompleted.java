package com.gallevo.listener;

import java.util.Map;

/**
 * Callback that receives a map of string results when a reset-password task finishes.
 */
public interface OnResetPasswordTaskCompleted {
    void onResetPasswordTaskCompleted(Map<String, String> map);
}
