/*
 * Braintree listener type that receives the payment method nonce once it has been created, so the
 * payment can go ahead.
 */
package com.gallevo.listener;

import com.braintreepayments.api.interfaces.BraintreeListener;
import com.braintreepayments.api.models.PaymentMethodNonce;

public interface PaymentMethodNonceCreatedListener extends BraintreeListener {

    void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce);
}
