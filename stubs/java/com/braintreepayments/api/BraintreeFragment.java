// Stand-in for Braintree's BraintreeFragment: a headless fragment on the activity that hands results to the
// activity when it is a PaymentMethodNonceCreatedListener, and errors when it is a BraintreeErrorListener.
package com.braintreepayments.api;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PaymentMethodNonce;

public class BraintreeFragment extends Fragment {

    private PaymentMethodNonceCreatedListener nonceCreatedListener;
    private BraintreeErrorListener errorListener;

    /**
     * The authorization argument is ignored in this stub. The SDK's newInstance parses it and
     * throws InvalidArgumentException when it is invalid.
     */
    public static BraintreeFragment newInstance(AppCompatActivity activity, String authorization) {
        BraintreeFragment fragment = new BraintreeFragment();
        if (activity instanceof PaymentMethodNonceCreatedListener) {
            fragment.nonceCreatedListener = (PaymentMethodNonceCreatedListener) activity;
        }
        if (activity instanceof BraintreeErrorListener) {
            fragment.errorListener = (BraintreeErrorListener) activity;
        }
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "BraintreeFragment").commitNow();
        return fragment;
    }

    void postCallback(PaymentMethodNonce paymentMethodNonce) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (nonceCreatedListener != null) {
                nonceCreatedListener.onPaymentMethodNonceCreated(paymentMethodNonce);
            }
        });
    }

    void postError(Exception error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (errorListener != null) {
                errorListener.onError(error);
            }
        });
    }
}
