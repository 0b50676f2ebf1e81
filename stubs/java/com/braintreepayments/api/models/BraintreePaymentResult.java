// Stand-in for Braintree's BraintreePaymentResult: the result type of BraintreePaymentResultListener.
package com.braintreepayments.api.models;

public abstract class BraintreePaymentResult {
}
