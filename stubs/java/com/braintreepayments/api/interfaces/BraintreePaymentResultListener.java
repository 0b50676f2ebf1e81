// Stand-in for Braintree's BraintreePaymentResultListener: a payment result (the stand-in sends none).
package com.braintreepayments.api.interfaces;

import com.braintreepayments.api.models.BraintreePaymentResult;

public interface BraintreePaymentResultListener extends BraintreeListener {

    void onBraintreePaymentResult(BraintreePaymentResult result);
}
