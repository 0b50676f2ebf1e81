// Stand-in for Braintree's Card: tokenizing makes a nonce from the card details, without a network call; a card
// number that fails the Luhn check is refused with a field error, as the gateway refuses it.
package com.braintreepayments.api;

import com.braintreepayments.api.exceptions.BraintreeError;
import com.braintreepayments.api.exceptions.ErrorWithResponse;
import com.braintreepayments.api.models.CardBuilder;
import com.braintreepayments.api.models.PaymentMethodNonce;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;

public class Card {

    public static void tokenize(BraintreeFragment fragment, CardBuilder cardBuilder) {
        if (!luhn(cardBuilder)) {
            BraintreeError number = new BraintreeError("number", "Credit card number is invalid",
                    Collections.emptyList());
            fragment.postError(new ErrorWithResponse("Credit card is invalid", Collections.singletonList(
                    new BraintreeError("creditCard", "Credit card is invalid", Collections.singletonList(number)))));
            return;
        }
        // The nonce is a name-based UUID of the card JSON, so the same details always give the
        // same nonce. The gateway issues a fresh one-time nonce for each tokenization.
        String nonce = "tokencc_" + UUID.nameUUIDFromBytes(cardBuilder.toJson().getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
        fragment.postCallback(new PaymentMethodNonce(nonce));
    }

    private static boolean luhn(CardBuilder cardBuilder) {
        String digits;
        try {
            digits = new JSONObject(cardBuilder.toJson()).optString("number").replaceAll("[ -]", "");
        } catch (JSONException e) {
            return false;
        }
        if (!digits.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(digits.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (digit * 2 > 9 ? digit * 2 - 9 : digit * 2) : digit;
        }
        return sum % 10 == 0;
    }
}
