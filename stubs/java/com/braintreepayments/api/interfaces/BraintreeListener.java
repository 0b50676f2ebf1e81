// Stand-in for Braintree's BraintreeListener: the common supertype of its listeners.
package com.braintreepayments.api.interfaces;

public interface BraintreeListener {
}
