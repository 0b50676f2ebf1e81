// Stand-in for Braintree's BraintreeErrorListener: a failed request (the stand-in's tokenize never fails).
package com.braintreepayments.api.interfaces;

public interface BraintreeErrorListener extends BraintreeListener {

    void onError(Exception error);
}
