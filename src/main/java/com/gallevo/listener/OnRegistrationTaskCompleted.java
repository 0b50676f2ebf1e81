package com.gallevo.listener;

import java.util.Map;

/**
 * Callback that receives a map of string results when a registration task finishes.
 */
public interface OnRegistrationTaskCompleted {
    void onRegistrationTaskCompleted(Map<String, String> map);
}
