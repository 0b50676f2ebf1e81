// Stand-in for Braintree's CardBuilder: the card details to tokenize.
package com.braintreepayments.api.models;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class CardBuilder {

    private final Map<String, String> card = new LinkedHashMap<>();

    public CardBuilder cardNumber(String number) {
        card.put("number", number);
        return this;
    }

    public CardBuilder expirationMonth(String expirationMonth) {
        card.put("expirationMonth", expirationMonth);
        return this;
    }

    public CardBuilder expirationYear(String expirationYear) {
        card.put("expirationYear", expirationYear);
        return this;
    }

    public CardBuilder cvv(String cvv) {
        card.put("cvv", cvv);
        return this;
    }

    public CardBuilder postalCode(String postalCode) {
        card.put("postalCode", postalCode);
        return this;
    }

    /**
     * This gives a flat JSON object of only the fields that were set. The SDK's builder nests the
     * card fields under a creditCard key.
     */
    public String toJson() {
        return new JSONObject(card).toString();
    }
}
