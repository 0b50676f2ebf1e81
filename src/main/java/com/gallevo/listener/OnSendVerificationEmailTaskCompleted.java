package com.gallevo.listener;

import java.util.Map;

/**
 * Callback that receives a map of string results when a verification-email task finishes.
 */
public interface OnSendVerificationEmailTaskCompleted {
    void onSendVerificationEmailTaskCompleted(Map<String, String> map);
}
