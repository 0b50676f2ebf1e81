/*
 * Binds the app_bottom_navigation_bar layout to a typed object that exposes its
 * BottomNavigationView as a field. Each inflate overload builds the view tree from that layout;
 * each bind overload wraps a view tree that already exists. Overloads without a component argument
 * look up DataBindingUtil's default component and pass it to the overload that takes one. A
 * concrete subclass supplies the view handed to the constructor.
 */
package com.gallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gallevo.R;

public abstract class AppBottomNavigationBarBinding extends ViewDataBinding {
  /**
   * Set once by the constructor, so it always refers to the navigation view of the inflated or
   * bound layout.
   */
  @NonNull
  public final BottomNavigationView bottomNavigation;

  protected AppBottomNavigationBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
  }

  /**
   * Inflates the layout under an optional parent, attaching it when attachToRoot is true, using
   * the default binding component.
   */
  @NonNull
  public static AppBottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the shared inflation routine which binding subclass to create and
    // return.
    return ViewDataBinding.<AppBottomNavigationBarBinding>inflateInternal(inflater, R.layout.app_bottom_navigation_bar, root, attachToRoot, component);
  }

  /**
   * Inflates the layout with no parent and without attaching it, using the default binding
   * component.
   */
  @NonNull
  public static AppBottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new view tree detached, so the caller must
    // add binding.getRoot() to a parent itself.
    return ViewDataBinding.<AppBottomNavigationBarBinding>inflateInternal(inflater, R.layout.app_bottom_navigation_bar, null, false, component);
  }

  /**
   * Wraps an already inflated view that came from this layout, using the default binding
   * component.
   */
  public static AppBottomNavigationBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBottomNavigationBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call checks the view against this layout id and returns a general binding,
    // which this cast narrows to this class.
    return (AppBottomNavigationBarBinding)bind(component, view, R.layout.app_bottom_navigation_bar);
  }
}
