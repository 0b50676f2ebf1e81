// Stand-in for Braintree's Card: tokenizing makes a nonce from the card details, without a network call.
package com.braintreepayments.api;

import com.braintreepayments.api.models.CardBuilder;
import com.braintreepayments.api.models.PaymentMethodNonce;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Card {

    public static void tokenize(BraintreeFragment fragment, CardBuilder cardBuilder) {
        String nonce = "tokencc_" + UUID.nameUUIDFromBytes(cardBuilder.toJson().getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
        fragment.postCallback(new PaymentMethodNonce(nonce));
    }
}
