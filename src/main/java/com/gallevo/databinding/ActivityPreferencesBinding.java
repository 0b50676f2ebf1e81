/*
 * Holds typed references to the views of the activity_preferences layout and offers static
 * factories that inflate it or bind an existing view to it through the data binding library. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the overloads that
 * take one. Those hand R.layout.activity_preferences to ViewDataBinding.inflateInternal or to the
 * library's bind. The constructor is protected, so callers get instances from these factories,
 * which yield a concrete subclass whose constructor fills every final field exactly once.
 */
package com.gallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallevo.R;

public abstract class ActivityPreferencesBinding extends ViewDataBinding {
  /**
   * The bottom bar is a nested binding of an included layout, not a plain view, so its own views
   * are reached through this object.
   */
  @NonNull
  public final AppBottomNavigationBarBinding bottomNavigationBar;

  @NonNull
  public final TextView preferencesDangerZone;

  @NonNull
  public final SwitchCompat switchEasyBoxNames;

  @NonNull
  public final SwitchCompat switchEraseBookmarks;

  @NonNull
  public final SwitchCompat switchEraseProgress;

  @NonNull
  public final SwitchCompat switchExample;

  @NonNull
  public final SwitchCompat switchMeaning;

  @NonNull
  public final SwitchCompat switchMnemonic;

  @NonNull
  public final SwitchCompat switchNotifications;

  @NonNull
  public final SwitchCompat switchShuffleBoxes;

  @NonNull
  public final SwitchCompat switchShuffleWords;

  @NonNull
  public final TextView textVersion;

  /**
   * The top bar is likewise the nested binding of an included layout rather than a single view.
   */
  @NonNull
  public final AppBarLayoutBinding topNavigationBar;

  /**
   * Stores each reference as given. _localFieldCount goes to the base class, which keeps one
   * observed-field slot per count; the subclass passes 2, one for each included bar.
   */
  protected ActivityPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBottomNavigationBarBinding bottomNavigationBar, TextView preferencesDangerZone,
      SwitchCompat switchEasyBoxNames, SwitchCompat switchEraseBookmarks,
      SwitchCompat switchEraseProgress, SwitchCompat switchExample, SwitchCompat switchMeaning,
      SwitchCompat switchMnemonic, SwitchCompat switchNotifications,
      SwitchCompat switchShuffleBoxes, SwitchCompat switchShuffleWords, TextView textVersion,
      AppBarLayoutBinding topNavigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationBar = bottomNavigationBar;
    this.preferencesDangerZone = preferencesDangerZone;
    this.switchEasyBoxNames = switchEasyBoxNames;
    this.switchEraseBookmarks = switchEraseBookmarks;
    this.switchEraseProgress = switchEraseProgress;
    this.switchExample = switchExample;
    this.switchMeaning = switchMeaning;
    this.switchMnemonic = switchMnemonic;
    this.switchNotifications = switchNotifications;
    this.switchShuffleBoxes = switchShuffleBoxes;
    this.switchShuffleWords = switchShuffleWords;
    this.textVersion = textVersion;
    this.topNavigationBar = topNavigationBar;
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and may be null; with true the
    // inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; the returned binding is typed by the generic argument, so the
    // layout must match this class.
    return ViewDataBinding.<ActivityPreferencesBinding>inflateInternal(inflater, R.layout.activity_preferences, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent view: the layout is inflated detached through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a view that has no parent and no parent layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<ActivityPreferencesBinding>inflateInternal(inflater, R.layout.activity_preferences, null, false, component);
  }

  public static ActivityPreferencesBinding bind(@NonNull View view) {
    // Uses the default component, so results match inflate called without a component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPreferencesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_preferences layout; the layout id
    // tells the library which binding to build.
    return (ActivityPreferencesBinding)bind(component, view, R.layout.activity_preferences);
  }
}
