package com.gallevo.listener;

import java.util.Map;

/**
 * Receives the email verification task result as a string map.
 */
public interface OnEmailVerificationTaskCompleted {
    void onEmailVerificationTaskCompleted(Map<String, String> map);
}
