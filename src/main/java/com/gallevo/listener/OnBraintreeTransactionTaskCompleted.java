package com.gallevo.listener;

import java.util.Map;

/**
 * Callback that receives a map of string results when a Braintree transaction task finishes.
 */
public interface OnBraintreeTransactionTaskCompleted {
    public void onBraintreeTransactionTaskCompleted(Map<String, String> map);
}
