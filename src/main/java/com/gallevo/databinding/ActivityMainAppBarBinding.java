/*
 * Exposes the toolbar of the app bar layout as a typed field, with static factories that inflate
 * R.layout.activity_main_app_bar or bind to a view already inflated from it. ActivityMainBinding
 * holds one instance of this type for the app bar it includes. Factories without a component
 * argument fall back to the default one from DataBindingUtil.
 */
package com.gallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.gallevo.R;

/**
 * The suppression covers the shorter factories, which call the overloads marked deprecated below.
 */
@SuppressWarnings("deprecation")
public abstract class ActivityMainAppBarBinding extends ViewDataBinding {
  /**
   * Filled by the subclass from slot 1 of its mapped view array.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  protected ActivityMainAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMainAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainAppBarBinding>inflateInternal(inflater, R.layout.activity_main_app_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the layout parameters on the root of the app bar layout are not
    // applied until the caller attaches the view.
    return ViewDataBinding.<ActivityMainAppBarBinding>inflateInternal(inflater, R.layout.activity_main_app_bar, null, false, component);
  }

  public static ActivityMainAppBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainAppBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMainAppBarBinding)bind(component, view, R.layout.activity_main_app_bar);
  }
}
