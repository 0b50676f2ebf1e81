package com.gallevo.listener;

import java.util.Map;

/**
 * Callback that receives a map of string results when a PayTm payment task finishes.
 */
public interface OnPaymentPayTmTaskCompleted {
    public void onPaymentPayTmTaskCompleted(Map<String, String> map);
}
