/*
 * Holds typed handles to eight views of the activity_signup layout: a sign-up button, six
 * TextInputEditText fields and a login TextView. The protected constructor is the only place these
 * final fields are assigned. The component-free inflate overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the overloads taking one, which inflate
 * R.layout.activity_signup through ViewDataBinding.inflateInternal. bind instead wraps a tree that
 * was already inflated.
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
 * View handles for R.layout.activity_signup.
 */
public abstract class ActivitySignupBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignup;

  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final TextInputEditText inputFirstName;

  @NonNull
  public final TextInputEditText inputLastName;

  @NonNull
  public final TextInputEditText inputMobile;

  @NonNull
  public final TextInputEditText inputPassword;

  /**
   * Kept separate from inputPassword, so the two entries can be read and compared independently.
   */
  @NonNull
  public final TextInputEditText inputReEnterPassword;

  @NonNull
  public final TextView linkLogin;

  /**
   * Parameters follow the fields' alphabetical order. The six TextInputEditText parameters are
   * consecutive, so swapping any two at the call site compiles and casts without error yet binds
   * the wrong field.
   */
  protected ActivitySignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignup, TextInputEditText inputEmail, TextInputEditText inputFirstName,
      TextInputEditText inputLastName, TextInputEditText inputMobile,
      TextInputEditText inputPassword, TextInputEditText inputReEnterPassword, TextView linkLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignup = btnSignup;
    this.inputEmail = inputEmail;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputMobile = inputMobile;
    this.inputPassword = inputPassword;
    this.inputReEnterPassword = inputReEnterPassword;
    this.linkLogin = linkLogin;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the result to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the inflated tree stays detached and gets no parent layout parameters.
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, null, false, component);
  }

  public static ActivitySignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignupBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's static bind; the cast throws ClassCastException if another
    // binding class comes back.
    return (ActivitySignupBinding)bind(component, view, R.layout.activity_signup);
  }
}
