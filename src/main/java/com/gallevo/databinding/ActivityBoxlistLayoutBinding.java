/*
 * Base type of this layout's binding, exposing the child bindings of its two includes as final
 * fields that the concrete class fills through the constructor. The static factories either
 * inflate the layout or bind a view that already exists. The overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads.
 */
package com.gallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallevo.R;

/**
 * Holds activity_boxlist_layout: the included top bar and the included box list.
 */
@SuppressWarnings("deprecation")
public abstract class ActivityBoxlistLayoutBinding extends ViewDataBinding {
  /**
   * Binding of the included list content, which holds the box list view.
   */
  @NonNull
  public final ActivityBoxlistListContentBinding boxlistListContent;

  /**
   * Binding of the included top bar layout.
   */
  @NonNull
  public final AppBarLayoutBinding topNavigationBar;

  /**
   * Child bindings arrive in field order, the content first and the top bar second, so a subclass
   * must pass them in that order.
   */
  protected ActivityBoxlistLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityBoxlistListContentBinding boxlistListContent, AppBarLayoutBinding topNavigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxlistListContent = boxlistListContent;
    this.topNavigationBar = topNavigationBar;
  }

  @NonNull
  public static ActivityBoxlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBoxlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into the given parent, attaching only when asked.
    return ViewDataBinding.<ActivityBoxlistLayoutBinding>inflateInternal(inflater, R.layout.activity_boxlist_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBoxlistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBoxlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ActivityBoxlistLayoutBinding>inflateInternal(inflater, R.layout.activity_boxlist_layout, null, false, component);
  }

  public static ActivityBoxlistLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBoxlistLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the view and casts it.
    return (ActivityBoxlistLayoutBinding)bind(component, view, R.layout.activity_boxlist_layout);
  }
}
