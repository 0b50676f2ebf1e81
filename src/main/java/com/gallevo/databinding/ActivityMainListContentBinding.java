/*
 * Exposes wordSetListView, the RecyclerView of the main screen's list section, as a typed field.
 * Static factories get the binding by inflating R.layout.activity_main_list_content or by binding
 * to a view already built from it. ActivityMainBinding holds one instance of this type for its
 * included list section.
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

@SuppressWarnings("deprecation")
public abstract class ActivityMainListContentBinding extends ViewDataBinding {
  /**
   * Nothing in this binding sets an adapter or layout manager on this view, so callers must attach
   * them themselves.
   */
  @NonNull
  public final RecyclerView wordSetListView;

  protected ActivityMainListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView wordSetListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wordSetListView = wordSetListView;
  }

  @NonNull
  public static ActivityMainListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainListContentBinding>inflateInternal(inflater, R.layout.activity_main_list_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainListContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument form with the default component; the root view
    // comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainListContentBinding>inflateInternal(inflater, R.layout.activity_main_list_content, null, false, component);
  }

  public static ActivityMainListContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainListContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's general binding result to this layout's type.
    return (ActivityMainListContentBinding)bind(component, view, R.layout.activity_main_list_content);
  }
}
