/*
 * Exposes the views of the activity_signin_local layout: two TextInputEditText inputs, a button,
 * two text views and an image, plus static factories that inflate or bind that layout through the
 * data binding library. Factory overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to those with one. Those call
 * ViewDataBinding.inflateInternal or the library's bind with R.layout.activity_signin_local. The
 * protected constructor fills each final field once, so the references do not change after
 * creation.
 */
package com.gallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.gallevo.R;

public abstract class ActivitySigninLocalBinding extends ViewDataBinding {
  @NonNull
  public final TextView forgotPassword;

  /**
   * The email and password inputs are Material TextInputEditText views rather than plain EditText.
   */
  @NonNull
  public final TextInputEditText inputLoginEmail;

  @NonNull
  public final TextInputEditText inputLoginPassword;

  @NonNull
  public final TextView linkSignup;

  @NonNull
  public final AppCompatButton localLoginButton;

  @NonNull
  public final ImageView placeHolder;

  /**
   * Stores the references as given; _localFieldCount goes to the base class unchanged.
   */
  protected ActivitySigninLocalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView forgotPassword, TextInputEditText inputLoginEmail,
      TextInputEditText inputLoginPassword, TextView linkSignup, AppCompatButton localLoginButton,
      ImageView placeHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotPassword = forgotPassword;
    this.inputLoginEmail = inputLoginEmail;
    this.inputLoginPassword = inputLoginPassword;
    this.linkSignup = linkSignup;
    this.localLoginButton = localLoginButton;
    this.placeHolder = placeHolder;
  }

  @NonNull
  public static ActivitySigninLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null when attachToRoot is false, since it then only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySigninLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; the layout must match this binding type for the result to be
    // valid.
    return ViewDataBinding.<ActivitySigninLocalBinding>inflateInternal(inflater, R.layout.activity_signin_local, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySigninLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySigninLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the view detached until the caller adds it.
    return ViewDataBinding.<ActivitySigninLocalBinding>inflateInternal(inflater, R.layout.activity_signin_local, null, false, component);
  }

  public static ActivitySigninLocalBinding bind(@NonNull View view) {
    // Uses the default component, matching the other overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySigninLocalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_signin_local layout.
    return (ActivitySigninLocalBinding)bind(component, view, R.layout.activity_signin_local);
  }
}
