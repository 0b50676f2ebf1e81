package com.gallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallevo.R;

/**
 * Holds activity_wordlist_list_content, which activity_wordlist_layout includes as
 * wordlistListContent.
 */
@SuppressWarnings("deprecation")
public abstract class ActivityWordlistListContentBinding extends ViewDataBinding {
  /**
   * Both view references are final and set only in the constructor.
   */
  @NonNull
  public final LinearLayout wordListLinearLayout;

  @NonNull
  public final RecyclerView wordListView;

  /**
   * This binding carries no included bindings, only two plain views.
   */
  protected ActivityWordlistListContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout wordListLinearLayout, RecyclerView wordListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wordListLinearLayout = wordListLinearLayout;
    this.wordListView = wordListView;
  }

  /**
   * Inflates the layout, optionally attaching it to the given root.
   */
  @NonNull
  public static ActivityWordlistListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout, optionally attaching it to the given root.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityWordlistListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed. root and attachToRoot go straight to the inflater.
    return ViewDataBinding.<ActivityWordlistListContentBinding>inflateInternal(inflater, R.layout.activity_wordlist_list_content, root, attachToRoot, component);
  }

  /**
   * Inflates the layout without a parent.
   */
  @NonNull
  public static ActivityWordlistListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityWordlistListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree; the caller attaches the root view.
    return ViewDataBinding.<ActivityWordlistListContentBinding>inflateInternal(inflater, R.layout.activity_wordlist_list_content, null, false, component);
  }

  /**
   * Bind an already inflated view.
   */
  public static ActivityWordlistListContentBinding bind(@NonNull View view) {
    // view is expected to be the root inflated from activity_wordlist_list_content.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind an already inflated view.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityWordlistListContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWordlistListContentBinding)bind(component, view, R.layout.activity_wordlist_list_content);
  }
}
