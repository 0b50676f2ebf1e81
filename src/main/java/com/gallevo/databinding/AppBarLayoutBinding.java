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
 * Holds the app_bar_layout include, used as topNavigationBar by the activity bindings. It
 * exposes only the toolbar.
 */
@SuppressWarnings("deprecation")
public abstract class AppBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The toolbar is the only view held. _localFieldCount is passed through unchanged.
   */
  protected AppBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  /**
   * Inflates the layout, optionally attaching it to the given root.
   */
  @NonNull
  public static AppBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout, optionally attaching it to the given root.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static AppBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the app_bar_layout id.
    return ViewDataBinding.<AppBarLayoutBinding>inflateInternal(inflater, R.layout.app_bar_layout, root, attachToRoot, component);
  }

  /**
   * Inflates the layout without a parent.
   */
  @NonNull
  public static AppBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static AppBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is never attached.
    return ViewDataBinding.<AppBarLayoutBinding>inflateInternal(inflater, R.layout.app_bar_layout, null, false, component);
  }

  /**
   * Bind an already inflated view.
   */
  public static AppBarLayoutBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind an already inflated view.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static AppBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppBarLayoutBinding)bind(component, view, R.layout.app_bar_layout);
  }
}
