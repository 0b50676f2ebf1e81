/*
 * Entry points for the verify-email layout's binding and the five view handles it exposes: two
 * buttons, a code input, a link text view and an email text view. Overloads without a component
 * fill in DataBindingUtil.getDefaultComponent(), and the component versions call inflateInternal
 * or bind with R.layout.activity_verify_email. The constructor receives all five views at once and
 * stores them in final fields, so they stay fixed for the binding's life.
 */
package com.gallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.gallevo.R;

/**
 * View handles for R.layout.activity_verify_email.
 */
public abstract class ActivityVerifyEmailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnResendVerificationEmail;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final TextInputEditText inputVerificationCode;

  @NonNull
  public final TextView linkTryDifferentAccount;

  @NonNull
  public final TextView userEmailId;

  /**
   * Parameters are in alphabetical order by field name, and the implementation must match that
   * order when it casts slots: slot 4 comes first as btnResendVerificationEmail and slot 1 comes
   * last as userEmailId.
   */
  protected ActivityVerifyEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnResendVerificationEmail, Button btnVerify, TextInputEditText inputVerificationCode,
      TextView linkTryDifferentAccount, TextView userEmailId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResendVerificationEmail = btnResendVerificationEmail;
    this.btnVerify = btnVerify;
    this.inputVerificationCode = inputVerificationCode;
    this.linkTryDifferentAccount = linkTryDifferentAccount;
    this.userEmailId = userEmailId;
  }

  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyEmailBinding>inflateInternal(inflater, R.layout.activity_verify_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not attached to any view group.
    return ViewDataBinding.<ActivityVerifyEmailBinding>inflateInternal(inflater, R.layout.activity_verify_email, null, false, component);
  }

  public static ActivityVerifyEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding for this layout ID is this type.
    return (ActivityVerifyEmailBinding)bind(component, view, R.layout.activity_verify_email);
  }
}
