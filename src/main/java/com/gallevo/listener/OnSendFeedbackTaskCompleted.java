package com.gallevo.listener;

import java.util.Map;

/**
 * Callback that receives a map of string results when a send-feedback task finishes.
 */
public interface OnSendFeedbackTaskCompleted {
    void onSendFeedbackTaskCompleted(Map<String, String> map);
}
