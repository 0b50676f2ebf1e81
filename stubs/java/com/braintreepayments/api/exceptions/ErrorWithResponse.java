// Stand-in for Braintree's ErrorWithResponse: a refused request with its field errors.
package com.braintreepayments.api.exceptions;

import java.util.List;

public class ErrorWithResponse extends Exception {

    private final List<BraintreeError> fieldErrors;

    public ErrorWithResponse(String message, List<BraintreeError> fieldErrors) {
        super(message);
        this.fieldErrors = fieldErrors;
    }

    public BraintreeError errorFor(String field) {
        return BraintreeError.find(fieldErrors, field);
    }
}
