/*
 * Inflates or binds the progress_dialog_fragment layout through the data binding library, exposing
 * its progress bar, message text and top ConstraintLayout. The inflate and bind overloads without
 * a component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * variants. Those variants give the layout id to ViewDataBinding, which builds the concrete
 * binding. The three fields are set once in the protected constructor and never reassigned.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.R;

public abstract class ProgressDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pickerProgressBar;

  @NonNull
  public final TextView progressDialogText;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * Stores the three views after the base class records the component, root and local field count.
   */
  protected ProgressDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar pickerProgressBar, TextView progressDialogText,
      ConstraintLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickerProgressBar = pickerProgressBar;
    this.progressDialogText = progressDialogText;
    this.topContainer = topContainer;
  }

  @NonNull
  public static ProgressDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach flag and defaults only the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which layout is inflated and which binding the library returns.
    return ViewDataBinding.<ProgressDialogFragmentBinding>inflateInternal(inflater, R.layout.progress_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned unattached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProgressDialogFragmentBinding>inflateInternal(inflater, R.layout.progress_dialog_fragment, null, false, component);
  }

  public static ProgressDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from progress_dialog_fragment, since the library
    // chooses the binding by that layout id.
    return (ProgressDialogFragmentBinding)bind(component, view, R.layout.progress_dialog_fragment);
  }
}
