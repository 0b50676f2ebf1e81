/*
 * Exposes the views of the activity_signin_social layout, plus static factories that inflate or
 * bind it through the data binding library. The views are a Facebook SDK LoginButton, an
 * AppCompatButton, a plain Button, an ImageView and eight TextViews. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to those with one. Those call
 * ViewDataBinding.inflateInternal or the library's bind with R.layout.activity_signin_social. The
 * protected constructor fills every final field once, so instances come only from the factories.
 */
package com.gallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.gallevo.R;

public abstract class ActivitySigninSocialBinding extends ViewDataBinding {
  /**
   * This is the Facebook SDK's LoginButton widget type, unlike the two other buttons, which are
   * AppCompat and framework buttons.
   */
  @NonNull
  public final LoginButton fbLoginButton;

  @NonNull
  public final AppCompatButton googleLoginButton;

  @NonNull
  public final TextView linkSignup;

  @NonNull
  public final Button localLoginWithEmailButton;

  @NonNull
  public final ImageView placeHolder;

  @NonNull
  public final TextView signInTextVersion;

  @NonNull
  public final TextView totalBookmarkNumber;

  @NonNull
  public final TextView totalBookmarks;

  @NonNull
  public final TextView totalUserNumber;

  @NonNull
  public final TextView totalUsers;

  @NonNull
  public final TextView totalWordNumber;

  @NonNull
  public final TextView totalWords;

  /**
   * Stores each reference as given, in parameter order; _localFieldCount goes to the base class
   * unchanged.
   */
  protected ActivitySigninSocialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoginButton fbLoginButton, AppCompatButton googleLoginButton,
      TextView linkSignup, Button localLoginWithEmailButton, ImageView placeHolder,
      TextView signInTextVersion, TextView totalBookmarkNumber, TextView totalBookmarks,
      TextView totalUserNumber, TextView totalUsers, TextView totalWordNumber,
      TextView totalWords) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fbLoginButton = fbLoginButton;
    this.googleLoginButton = googleLoginButton;
    this.linkSignup = linkSignup;
    this.localLoginWithEmailButton = localLoginWithEmailButton;
    this.placeHolder = placeHolder;
    this.signInTextVersion = signInTextVersion;
    this.totalBookmarkNumber = totalBookmarkNumber;
    this.totalBookmarks = totalBookmarks;
    this.totalUserNumber = totalUserNumber;
    this.totalUsers = totalUsers;
    this.totalWordNumber = totalWordNumber;
    this.totalWords = totalWords;
  }

  @NonNull
  public static ActivitySigninSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root may be null and only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySigninSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; the layout resource fixes which binding type is built.
    return ViewDataBinding.<ActivitySigninSocialBinding>inflateInternal(inflater, R.layout.activity_signin_social, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySigninSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySigninSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view that has no parent layout
    // parameters.
    return ViewDataBinding.<ActivitySigninSocialBinding>inflateInternal(inflater, R.layout.activity_signin_social, null, false, component);
  }

  public static ActivitySigninSocialBinding bind(@NonNull View view) {
    // Uses the default component, so the result matches the deprecated overload called with it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySigninSocialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_signin_social layout.
    return (ActivitySigninSocialBinding)bind(component, view, R.layout.activity_signin_social);
  }
}
