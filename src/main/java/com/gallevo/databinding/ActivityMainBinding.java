/*
 * Builds the main screen out of four included layouts: app bar, navigation header, list content
 * and bottom navigation bar. Each one is exposed as its own nested binding rather than as raw
 * views. Factories inflate R.layout.activity_main or bind to an existing view from it. The
 * subclass supplies the nested bindings, so a view inside an include is reached in two steps, such
 * as mainAppBar.toolbar.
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

@SuppressWarnings("deprecation")
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Nested binding for the included bottom bar layout; its views are reached through this object.
   */
  @NonNull
  public final AppBottomNavigationBarBinding bottomNavigationBar;

  @NonNull
  public final ActivityMainAppBarBinding mainAppBar;

  @NonNull
  public final ActivityMainListContentBinding mainListContent;

  @NonNull
  public final ActivityMainNavigationHeaderBinding mainNavigationHeader;

  /**
   * The local field count tells the base class how many observed slots to set up;
   * ActivityMainBindingImpl passes 4, one per include.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBottomNavigationBarBinding bottomNavigationBar, ActivityMainAppBarBinding mainAppBar,
      ActivityMainListContentBinding mainListContent,
      ActivityMainNavigationHeaderBinding mainNavigationHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationBar = bottomNavigationBar;
    this.mainAppBar = mainAppBar;
    this.mainListContent = mainListContent;
    this.mainNavigationHeader = mainNavigationHeader;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach leave the whole tree, includes and all, detached from any
    // hierarchy.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
