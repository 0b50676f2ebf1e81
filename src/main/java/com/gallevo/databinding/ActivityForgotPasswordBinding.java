/*
 * Gives typed access to the views of the forgot-password layout: an email field with
 * btnReceiveOtp, the inputOtp field, two password fields and btnResetPassword. A caller gets an
 * instance from one of the static factories, which either inflate
 * R.layout.activity_forgot_password or bind to a view built from it. The caller then reads the
 * final view fields directly. Factories without a component argument supply the default one from
 * DataBindingUtil.
 */
package com.gallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.gallevo.R;

/**
 * View handles for R.layout.activity_forgot_password.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReceiveOtp;

  @NonNull
  public final Button btnResetPassword;

  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final TextInputEditText inputOtp;

  @NonNull
  public final TextInputEditText inputPassword;

  @NonNull
  public final TextInputEditText inputReEnterPassword;

  /**
   * Buttons come before text fields here, each group ordered by name; the subclass must cast each
   * view from its own array slot into the matching parameter.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReceiveOtp, Button btnResetPassword, TextInputEditText inputEmail,
      TextInputEditText inputOtp, TextInputEditText inputPassword,
      TextInputEditText inputReEnterPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReceiveOtp = btnReceiveOtp;
    this.btnResetPassword = btnResetPassword;
    this.inputEmail = inputEmail;
    this.inputOtp = inputOtp;
    this.inputPassword = inputPassword;
    this.inputReEnterPassword = inputReEnterPassword;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the component argument, which may be null, goes to the library along with
    // the layout id.
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null for the parent and false for attach, so the binding's root view comes back
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general result to this layout's binding type.
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
