/*
 * Gives typed access to the five input and button views of the feedback layout, and builds that
 * access either by inflating R.layout.activity_feedback or by attaching to a view that already
 * holds it. The factories without a component argument fetch the default component from
 * DataBindingUtil and pass it to the overloads marked deprecated. Those overloads hand the layout
 * id to the library. The concrete subclass fills the final view fields in its constructor, so a
 * caller reads them once a factory has returned.
 */
package com.gallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gallevo.R;

/**
 * View handles for R.layout.activity_feedback.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button feedbackSend;

  @NonNull
  public final TextInputEditText inputFeedbackEmail;

  @NonNull
  public final TextInputEditText inputFeedbackMessage;

  @NonNull
  public final TextInputLayout inputFeedbackMessageLabel;

  @NonNull
  public final TextInputEditText inputFeedbackName;

  /**
   * Parameters are ordered by field name, not by position in the layout, so a subclass must pass
   * each view into the slot of its matching field.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button feedbackSend, TextInputEditText inputFeedbackEmail,
      TextInputEditText inputFeedbackMessage, TextInputLayout inputFeedbackMessageLabel,
      TextInputEditText inputFeedbackName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackSend = feedbackSend;
    this.inputFeedbackEmail = inputFeedbackEmail;
    this.inputFeedbackMessage = inputFeedbackMessage;
    this.inputFeedbackMessageLabel = inputFeedbackMessageLabel;
    this.inputFeedbackName = inputFeedbackName;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false for attach, so the caller must add the returned root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's general binding result to this type, using the feedback layout id to
    // pick the binding.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
