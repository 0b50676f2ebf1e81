/*
 * Entry points for the terms-of-use layout's binding, which exposes its WebView as
 * termsOfUseWebview. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(), and those with one call inflateInternal or bind with
 * R.layout.activity_terms_of_use. The two-argument inflate forms use no parent and leave the view
 * detached, while bind wraps a view already inflated from this layout.
 */
package com.gallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallevo.R;

/**
 * View handles for R.layout.activity_terms_of_use.
 */
public abstract class ActivityTermsOfUseBinding extends ViewDataBinding {
  /**
   * In the implementation this view is slot 0, the root itself, so it is also the binding's root
   * view.
   */
  @NonNull
  public final WebView termsOfUseWebview;

  protected ActivityTermsOfUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView termsOfUseWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned here before the subclass constructor body runs, which lets the subclass clear this
    // view's tag right after super returns.
    this.termsOfUseWebview = termsOfUseWebview;
  }

  @NonNull
  public static ActivityTermsOfUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermsOfUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTermsOfUseBinding>inflateInternal(inflater, R.layout.activity_terms_of_use, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTermsOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermsOfUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTermsOfUseBinding>inflateInternal(inflater, R.layout.activity_terms_of_use, null, false, component);
  }

  public static ActivityTermsOfUseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTermsOfUseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding made for this layout ID is of this type.
    return (ActivityTermsOfUseBinding)bind(component, view, R.layout.activity_terms_of_use);
  }
}
