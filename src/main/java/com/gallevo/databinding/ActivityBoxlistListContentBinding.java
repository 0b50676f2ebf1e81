/*
 * Base type of this layout's binding, exposing its box list view as a final field set by the
 * concrete class. The factories either inflate the layout or bind a view that already exists. The
 * overloads without a component argument delegate with DataBindingUtil's default component.
 */
package com.gallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallevo.R;

/**
 * Holds activity_boxlist_list_content, which activity_boxlist_layout includes as
 * boxlistListContent.
 */
@SuppressWarnings("deprecation")
public abstract class ActivityBoxlistListContentBinding extends ViewDataBinding {
  /**
   * The list the layout declares with id box_list_view, which the concrete class maps to slot 1.
   */
  @NonNull
  public final RecyclerView boxListView;

  /**
   * The subclass passes in the list view it found when mapping the tree.
   */
  protected ActivityBoxlistListContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView boxListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxListView = boxListView;
  }

  @NonNull
  public static ActivityBoxlistListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBoxlistListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into the given parent, attaching only when asked.
    return ViewDataBinding.<ActivityBoxlistListContentBinding>inflateInternal(inflater, R.layout.activity_boxlist_list_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBoxlistListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBoxlistListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ActivityBoxlistListContentBinding>inflateInternal(inflater, R.layout.activity_boxlist_list_content, null, false, component);
  }

  public static ActivityBoxlistListContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBoxlistListContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Retrieves the binding for this layout from the view and casts it.
    return (ActivityBoxlistListContentBinding)bind(component, view, R.layout.activity_boxlist_list_content);
  }
}
