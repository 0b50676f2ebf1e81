/*
 * Gives typed access to the activity_search layout, including two included layouts exposed as
 * their own bindings, bottomNavigationBar and topNavigationBar, next to plain views such as the
 * SearchView, result RecyclerView and no-results TextView. The protected constructor stores all
 * seven handles once. The static inflate and bind factories create instances for
 * R.layout.activity_search, and the component-free overloads fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.gallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallevo.R;

/**
 * The suppression covers calls from the non-deprecated factories into the deprecated component
 * overloads of this class.
 */
@SuppressWarnings("deprecation")
public abstract class ActivitySearchBinding extends ViewDataBinding {
  /**
   * A nested binding object rather than a view; the handles of the included layout are reached
   * through it.
   */
  @NonNull
  public final AppBottomNavigationBarBinding bottomNavigationBar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView noResults;

  @NonNull
  public final SearchView search;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View searchBarSeparator;

  @NonNull
  public final RecyclerView searchResultsListView;

  @NonNull
  public final AppBarLayoutBinding topNavigationBar;

  /**
   * Arguments arrive in the fields' alphabetical order; the two nested bindings come first and
   * last.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBottomNavigationBarBinding bottomNavigationBar, LinearLayout linearLayout,
      TextView noResults, SearchView search, View searchBarSeparator,
      RecyclerView searchResultsListView, AppBarLayoutBinding topNavigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationBar = bottomNavigationBar;
    this.linearLayout = linearLayout;
    this.noResults = noResults;
    this.search = search;
    this.searchBarSeparator = searchBarSeparator;
    this.searchResultsListView = searchResultsListView;
    this.topNavigationBar = topNavigationBar;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree joins root or only takes its layout
    // parameters.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree is neither attached nor given parent layout parameters.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses ViewDataBinding's static bind; the cast throws if the view maps to another binding
    // class.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
