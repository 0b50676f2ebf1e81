// Stand-in for Paytm's PaytmPGService: the payment page cannot run here, so every transaction answers, on the
// main thread, with a failed transaction response for the order.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class PaytmPGService {

    private PaytmOrder order;
    private boolean logEnabled;

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    public void initialize(PaytmOrder order, Object certificate) {
        this.order = order;
    }

    public void enableLog(Context context) {
        logEnabled = true;
    }

    public void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParamsToPG,
                                        PaytmPaymentTransactionCallback callback) {
        Bundle response = new Bundle();
        // Only the merchant id, order id and amount are copied, while a Paytm response also
        // carries fields such as TXNID and CHECKSUMHASH.
        String[][] orderToResponseKeys = {{"MID", "MID"}, {"ORDER_ID", "ORDERID"}, {"TXN_AMOUNT", "TXNAMOUNT"}};
        for (String[] keys : orderToResponseKeys) {
            if (order.requestParamMap.containsKey(keys[0])) {
                response.putString(keys[1], order.requestParamMap.get(keys[0]));
            }
        }
        response.putString("STATUS", "TXN_FAILURE");
        response.putString("RESPCODE", "227");
        response.putString("RESPMSG", "Transaction failed");
        if (logEnabled) {
            Log.d("PaytmPGService", "Transaction response " + response);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onTransactionResponse(response));
    }
}
