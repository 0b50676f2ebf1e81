/*
 * Base type of the password-change layout's binding, exposing five text inputs and the submit
 * button as final fields. The concrete class supplies them through the constructor, whose
 * parameters run in alphabetical order of the field names rather than in the concrete class's slot
 * order. The static factories either inflate the layout or bind a view that already exists. The
 * overloads without a component pass DataBindingUtil's default component along.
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
 * View handles for R.layout.activity_change_password.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  /**
   * The submit button, which the concrete class maps to slot 6.
   */
  @NonNull
  public final Button changePasswordSubmit;

  @NonNull
  public final TextInputEditText inputChangePasswordEmail;

  @NonNull
  public final TextInputEditText inputChangePasswordName;

  @NonNull
  public final TextInputEditText inputConfirmNewPassword;

  @NonNull
  public final TextInputEditText inputCurrentPassword;

  @NonNull
  public final TextInputEditText inputNewPassword;

  /**
   * A subclass must pass the views in this parameter order, since each argument is stored straight
   * into the field at the same position.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button changePasswordSubmit, TextInputEditText inputChangePasswordEmail,
      TextInputEditText inputChangePasswordName, TextInputEditText inputConfirmNewPassword,
      TextInputEditText inputCurrentPassword, TextInputEditText inputNewPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePasswordSubmit = changePasswordSubmit;
    this.inputChangePasswordEmail = inputChangePasswordEmail;
    this.inputChangePasswordName = inputChangePasswordName;
    this.inputConfirmNewPassword = inputConfirmNewPassword;
    this.inputCurrentPassword = inputCurrentPassword;
    this.inputNewPassword = inputNewPassword;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into the given parent, attaching only when asked.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Retrieves the binding for this layout from the view and casts it.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
