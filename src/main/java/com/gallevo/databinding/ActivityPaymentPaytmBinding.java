/*
 * Holds typed handles to ten views of the activity_payment_paytm layout: two buttons, four
 * TextInputEditText fields for coupon code, email, full name and mobile, three text views and a
 * LinearLayout. Only the protected constructor assigns these final fields, so a subclass supplies
 * every view in its parameter order. The component-free inflate overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the overloads taking one, which inflate
 * R.layout.activity_payment_paytm through ViewDataBinding.inflateInternal. bind attaches a binding
 * to a tree that was already inflated.
 */
package com.gallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.gallevo.R;

/**
 * View handles for R.layout.activity_payment_paytm.
 */
public abstract class ActivityPaymentPaytmBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCouponApply;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final TextInputEditText couponCodePaytm;

  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final TextInputEditText inputFullName;

  @NonNull
  public final TextInputEditText inputMobile;

  @NonNull
  public final TextView screenDescPaytm;

  @NonNull
  public final TextView textTotalAmount;

  @NonNull
  public final TextView textTotalSaleAmount;

  @NonNull
  public final LinearLayout whatIGetPaytm;

  /**
   * Parameters run in the fields' alphabetical order. btnCouponApply and btnPay are adjacent
   * Buttons, and four TextInputEditText parameters follow, so a swap at the call site compiles and
   * casts cleanly while binding the wrong handle.
   */
  protected ActivityPaymentPaytmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCouponApply, Button btnPay, TextInputEditText couponCodePaytm,
      TextInputEditText inputEmail, TextInputEditText inputFullName, TextInputEditText inputMobile,
      TextView screenDescPaytm, TextView textTotalAmount, TextView textTotalSaleAmount,
      LinearLayout whatIGetPaytm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCouponApply = btnCouponApply;
    this.btnPay = btnPay;
    this.couponCodePaytm = couponCodePaytm;
    this.inputEmail = inputEmail;
    this.inputFullName = inputFullName;
    this.inputMobile = inputMobile;
    this.screenDescPaytm = screenDescPaytm;
    this.textTotalAmount = textTotalAmount;
    this.textTotalSaleAmount = textTotalSaleAmount;
    this.whatIGetPaytm = whatIGetPaytm;
  }

  @NonNull
  public static ActivityPaymentPaytmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds DataBindingUtil's default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentPaytmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Hands this layout id to inflateInternal; with attachToRoot false, root only lends layout
    // parameters.
    return ViewDataBinding.<ActivityPaymentPaytmBinding>inflateInternal(inflater, R.layout.activity_payment_paytm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentPaytmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentPaytmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the inflated tree detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityPaymentPaytmBinding>inflateInternal(inflater, R.layout.activity_payment_paytm, null, false, component);
  }

  public static ActivityPaymentPaytmBinding bind(@NonNull View view) {
    // Fills in the default component before binding the existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentPaytmBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind for this layout; a different binding class coming back
    // would make the cast throw.
    return (ActivityPaymentPaytmBinding)bind(component, view, R.layout.activity_payment_paytm);
  }
}
