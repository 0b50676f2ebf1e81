// Stand-in for Braintree's BraintreeErrorListener: a failed request.
package com.braintreepayments.api.interfaces;

public interface BraintreeErrorListener extends BraintreeListener {

    void onError(Exception error);
}
