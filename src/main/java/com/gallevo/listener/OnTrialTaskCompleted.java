package com.gallevo.listener;

import java.util.Map;

/**
 * Callback that receives a map of string results when a trial task finishes.
 */
public interface OnTrialTaskCompleted {
    void onTrialTaskCompleted(Map<String, String> map);
}
