/*
 * One-method callback that takes a result as a map of string keys to string values.
 */
package com.gallevo.listener.coupon;

import java.util.Map;

public interface OnValidateCouponTaskCompleted {
    public void onValidateCouponTaskCompleted(Map<String, String> map);
}
