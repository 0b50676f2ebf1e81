/*
 * Holds typed handles to ten views of the activity_payment_braintree layout: the pay button, four
 * TextInputEditText card fields, the card-number TextInputLayout, three text views and a
 * LinearLayout. The protected constructor is the only place these final fields are set, so a
 * subclass must pass each view in that constructor's parameter order. The component-free inflate
 * overloads supply DataBindingUtil.getDefaultComponent() and forward to the overloads taking one,
 * which inflate R.layout.activity_payment_braintree through ViewDataBinding.inflateInternal. bind
 * wraps a view that was already inflated instead of creating one.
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
import com.google.android.material.textfield.TextInputLayout;
import com.gallevo.R;

/**
 * View handles for R.layout.activity_payment_braintree.
 */
public abstract class ActivityPaymentBraintreeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPay;

  @NonNull
  public final TextInputEditText cardBillingZipInput;

  @NonNull
  public final TextInputEditText cardCvcInput;

  @NonNull
  public final TextInputEditText cardExpInput;

  @NonNull
  public final TextInputEditText cardNumberInput;

  /**
   * The one handle of TextInputLayout type; the card-number text field itself is cardNumberInput,
   * a separate object.
   */
  @NonNull
  public final TextInputLayout cardNumberLabel;

  @NonNull
  public final TextView screenDescBraintree;

  @NonNull
  public final TextView textTotalAmount;

  @NonNull
  public final TextView textTotalSaleAmount;

  @NonNull
  public final LinearLayout whatIGet;

  /**
   * Parameters follow the fields' alphabetical order, not the layout order. Four TextInputEditText
   * parameters sit side by side, so swapping two of them at the call site compiles and casts
   * without error yet binds the wrong field.
   */
  protected ActivityPaymentBraintreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPay, TextInputEditText cardBillingZipInput, TextInputEditText cardCvcInput,
      TextInputEditText cardExpInput, TextInputEditText cardNumberInput,
      TextInputLayout cardNumberLabel, TextView screenDescBraintree, TextView textTotalAmount,
      TextView textTotalSaleAmount, LinearLayout whatIGet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.cardBillingZipInput = cardBillingZipInput;
    this.cardCvcInput = cardCvcInput;
    this.cardExpInput = cardExpInput;
    this.cardNumberInput = cardNumberInput;
    this.cardNumberLabel = cardNumberLabel;
    this.screenDescBraintree = screenDescBraintree;
    this.textTotalAmount = textTotalAmount;
    this.textTotalSaleAmount = textTotalSaleAmount;
    this.whatIGet = whatIGet;
  }

  @NonNull
  public static ActivityPaymentBraintreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentBraintreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Delegates to inflateInternal with this layout id; attachToRoot decides whether the result is
    // added to root or only takes its layout parameters.
    return ViewDataBinding.<ActivityPaymentBraintreeBinding>inflateInternal(inflater, R.layout.activity_payment_braintree, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentBraintreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentBraintreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent: no parent layout parameters are applied and the tree is not
    // attached.
    return ViewDataBinding.<ActivityPaymentBraintreeBinding>inflateInternal(inflater, R.layout.activity_payment_braintree, null, false, component);
  }

  public static ActivityPaymentBraintreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentBraintreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument bind here is ViewDataBinding's static method; the result must be this
    // binding class or the cast throws.
    return (ActivityPaymentBraintreeBinding)bind(component, view, R.layout.activity_payment_braintree);
  }
}
