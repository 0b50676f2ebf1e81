// Stand-in for Braintree's BraintreeCancelListener: a cancelled request (the stand-in never cancels).
package com.braintreepayments.api.interfaces;

public interface BraintreeCancelListener extends BraintreeListener {

    void onCancel(int requestCode);
}
