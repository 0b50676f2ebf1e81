// Stand-in for Braintree's BraintreeError: the error of one field, with the errors of its sub-fields.
package com.braintreepayments.api.exceptions;

import java.util.List;

public class BraintreeError {

    private final String field;
    private final String message;
    private final List<BraintreeError> fieldErrors;

    public BraintreeError(String field, String message, List<BraintreeError> fieldErrors) {
        this.field = field;
        this.message = message;
        this.fieldErrors = fieldErrors;
    }

    static BraintreeError find(List<BraintreeError> errors, String field) {
        for (BraintreeError error : errors) {
            if (error.field.equals(field)) {
                return error;
            }
        }
        return null;
    }

    public BraintreeError errorFor(String field) {
        return find(fieldErrors, field);
    }

    public String getMessage() {
        return message;
    }
}
