/*
 * Gives typed access to the views of the activity_view_all_words_type layout, and creates a
 * binding either by inflating that layout or by wrapping a view that was already inflated from it.
 * Each inflate and bind overload ends in a ViewDataBinding call that carries the same layout id,
 * and the library uses that id to choose the concrete subclass. The overloads without a component
 * argument fill in DataBindingUtil's default component. The two navigation-bar fields are nested
 * bindings for included layouts rather than plain views, so their own views are reached through
 * them.
 */
package com.gallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallevo.R;

public abstract class ActivityViewAllWordsTypeBinding extends ViewDataBinding {
  @NonNull
  public final AppBottomNavigationBarBinding bottomNavigationBar;

  @NonNull
  public final AppBarLayoutBinding topNavigationBar;

  @NonNull
  public final LinearLayout viewAllWordsLinearLayout;

  @NonNull
  public final RecyclerView viewAllWordsListView;

  @NonNull
  public final TextView viewAllWordsTypeNewScreenDescriptionLabel;

  /**
   * Only a subclass can run this constructor, because the class is abstract, and the subclass must
   * already have located every view. _localFieldCount sets how many observable slots the base
   * class reserves; the implementation passes 2, one for each included binding.
   */
  protected ActivityViewAllWordsTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBottomNavigationBarBinding bottomNavigationBar, AppBarLayoutBinding topNavigationBar,
      LinearLayout viewAllWordsLinearLayout, RecyclerView viewAllWordsListView,
      TextView viewAllWordsTypeNewScreenDescriptionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationBar = bottomNavigationBar;
    this.topNavigationBar = topNavigationBar;
    this.viewAllWordsLinearLayout = viewAllWordsLinearLayout;
    this.viewAllWordsListView = viewAllWordsListView;
    this.viewAllWordsTypeNewScreenDescriptionLabel = viewAllWordsTypeNewScreenDescriptionLabel;
  }

  @NonNull
  public static ActivityViewAllWordsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the framework's default component, so callers that never configured a
    // DataBindingComponent can ignore that argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewAllWordsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewAllWordsTypeBinding>inflateInternal(inflater, R.layout.activity_view_all_words_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewAllWordsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewAllWordsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated hierarchy is attached nowhere, and the
    // caller has to add getRoot() to a container itself.
    return ViewDataBinding.<ActivityViewAllWordsTypeBinding>inflateInternal(inflater, R.layout.activity_view_all_words_type, null, false, component);
  }

  public static ActivityViewAllWordsTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewAllWordsTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_view_all_words_type, because
    // the base bind call picks the implementation from that layout id.
    return (ActivityViewAllWordsTypeBinding)bind(component, view, R.layout.activity_view_all_words_type);
  }
}
