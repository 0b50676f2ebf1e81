package com.gallevo.listener;

import java.util.Map;

/**
 * Callback that receives a map of string results when a Braintree client token task finishes.
 */
public interface OnBraintreeClientTokenTaskCompleted {
    public void onBraintreeClientTokenTaskCompleted(Map<String, String> map);
}
