package com.gallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gallevo.R;

/**
 * Holds app_bottom_app_bar: a BottomAppBar and its FloatingActionButton, both final and set once.
 */
@SuppressWarnings("deprecation")
public abstract class AppBottomAppBarBinding extends ViewDataBinding {
  @NonNull
  public final BottomAppBar bar;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * bar and fab are stored as given. The subclass supplies them from slots 1 and 2.
   */
  protected AppBottomAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomAppBar bar, FloatingActionButton fab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.fab = fab;
  }

  /**
   * Inflates the layout, optionally attaching it to the given root.
   */
  @NonNull
  public static AppBottomAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout, optionally attaching it to the given root.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static AppBottomAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here. Only the parent, attach flag and component vary across
    // overloads.
    return ViewDataBinding.<AppBottomAppBarBinding>inflateInternal(inflater, R.layout.app_bottom_app_bar, root, attachToRoot, component);
  }

  /**
   * Inflates the layout without a parent.
   */
  @NonNull
  public static AppBottomAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters that depend on one are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static AppBottomAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppBottomAppBarBinding>inflateInternal(inflater, R.layout.app_bottom_app_bar, null, false, component);
  }

  /**
   * Bind an already inflated view.
   */
  public static AppBottomAppBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind an already inflated view.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static AppBottomAppBarBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an app_bottom_app_bar layout for this cast to hold.
    return (AppBottomAppBarBinding)bind(component, view, R.layout.app_bottom_app_bar);
  }
}
