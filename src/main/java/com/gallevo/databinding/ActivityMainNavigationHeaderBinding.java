/*
 * Exposes the three text views of the navigation header, user name, full name and email, as typed
 * fields. Static factories inflate R.layout.activity_main_navigation_header or bind to a view
 * already inflated from it. ActivityMainBinding holds one instance of this type for the header it
 * includes. The binding sets no text itself, so callers write into these fields directly.
 */
package com.gallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallevo.R;

@SuppressWarnings("deprecation")
public abstract class ActivityMainNavigationHeaderBinding extends ViewDataBinding {
  /**
   * Filled by the subclass from slot 3, the last id in its view table.
   */
  @NonNull
  public final TextView headerEmail;

  @NonNull
  public final TextView headerFullName;

  @NonNull
  public final TextView headerUserName;

  /**
   * Parameters run email, full name and user name, the reverse of their slots 3, 2 and 1 in the
   * subclass.
   */
  protected ActivityMainNavigationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerEmail, TextView headerFullName,
      TextView headerUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerEmail = headerEmail;
    this.headerFullName = headerFullName;
    this.headerUserName = headerUserName;
  }

  @NonNull
  public static ActivityMainNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainNavigationHeaderBinding>inflateInternal(inflater, R.layout.activity_main_navigation_header, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, a null parent and no attach, so the header view is returned
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainNavigationHeaderBinding>inflateInternal(inflater, R.layout.activity_main_navigation_header, null, false, component);
  }

  public static ActivityMainNavigationHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainNavigationHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the library's general binding result to the navigation header type.
    return (ActivityMainNavigationHeaderBinding)bind(component, view, R.layout.activity_main_navigation_header);
  }
}
