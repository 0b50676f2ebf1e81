/*
 * Gives typed access to the views of the activity_wordlist_layout screen: three floating action
 * buttons, the LinearLayout named fabs, and two nested bindings for the included toolbar and
 * list-content layouts. The static factories either inflate that layout or wrap a view that was
 * already inflated from it. Every path ends in ViewDataBinding with
 * R.layout.activity_wordlist_layout, and that id lets the library return the matching concrete
 * subclass. The overloads that take no component supply DataBindingUtil's default component.
 */
package com.gallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gallevo.R;
import com.gallevo.component.MovableFloatingActionButton;

@SuppressWarnings("deprecation")
public abstract class ActivityWordlistLayoutBinding extends ViewDataBinding {
  /**
   * Declared as the app's MovableFloatingActionButton type, so its subclass methods need no cast,
   * while fabUp and fabDown are plain material buttons.
   */
  @NonNull
  public final MovableFloatingActionButton fabAdd;

  @NonNull
  public final FloatingActionButton fabDown;

  @NonNull
  public final FloatingActionButton fabUp;

  @NonNull
  public final LinearLayout fabs;

  /**
   * This field and wordlistListContent are bindings, not views, so the toolbar and the list views
   * are reached through their own fields, such as toolbar and wordListView.
   */
  @NonNull
  public final AppBarLayoutBinding topNavigationBar;

  @NonNull
  public final ActivityWordlistListContentBinding wordlistListContent;

  /**
   * The implementation passes 2 for _localFieldCount, one observer slot for each nested binding,
   * and supplies every view already cast to its declared type.
   */
  protected ActivityWordlistLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MovableFloatingActionButton fabAdd, FloatingActionButton fabDown, FloatingActionButton fabUp,
      LinearLayout fabs, AppBarLayoutBinding topNavigationBar,
      ActivityWordlistListContentBinding wordlistListContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabAdd = fabAdd;
    this.fabDown = fabDown;
    this.fabUp = fabUp;
    this.fabs = fabs;
    this.topNavigationBar = topNavigationBar;
    this.wordlistListContent = wordlistListContent;
  }

  /**
   * Inflates the layout, optionally attaching it to the given root.
   */
  @NonNull
  public static ActivityWordlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component, so this overload and the one-argument form need no
    // DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout, optionally attaching it to the given root.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityWordlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWordlistLayoutBinding>inflateInternal(inflater, R.layout.activity_wordlist_layout, root, attachToRoot, component);
  }

  /**
   * Inflates the layout without a parent.
   */
  @NonNull
  public static ActivityWordlistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityWordlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach getRoot() to a
    // container itself.
    return ViewDataBinding.<ActivityWordlistLayoutBinding>inflateInternal(inflater, R.layout.activity_wordlist_layout, null, false, component);
  }

  /**
   * Bind an already inflated view.
   */
  public static ActivityWordlistLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind an already inflated view.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityWordlistLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_wordlist_layout, because the
    // implementation is looked up by that layout id.
    return (ActivityWordlistLayoutBinding)bind(component, view, R.layout.activity_wordlist_layout);
  }
}
