// Stand-in for Braintree's BraintreeFragment: a headless fragment on the activity that hands results to the
// activity when it is a PaymentMethodNonceCreatedListener.
package com.braintreepayments.api;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PaymentMethodNonce;

public class BraintreeFragment extends Fragment {

    private PaymentMethodNonceCreatedListener nonceCreatedListener;

    public static BraintreeFragment newInstance(AppCompatActivity activity, String authorization) {
        BraintreeFragment fragment = new BraintreeFragment();
        if (activity instanceof PaymentMethodNonceCreatedListener) {
            fragment.nonceCreatedListener = (PaymentMethodNonceCreatedListener) activity;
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
}
