/*
 * Inflates or binds the profile_activity layout with the data binding library and exposes its
 * fragment container as profileNavHost. Every convenience overload substitutes
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated variant that takes a
 * component. That variant passes the layout id to the library, which returns the concrete binding.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.valterel.kahunas.R;

public abstract class ProfileActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView profileNavHost;

  /**
   * The base constructor receives the component, root and local field count first; only then is
   * the container field set.
   */
  protected ProfileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView profileNavHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileNavHost = profileNavHost;
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's root and attach flag go through unchanged, and only the component is defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileActivityBinding>inflateInternal(inflater, R.layout.profile_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so no layout params are taken from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileActivityBinding>inflateInternal(inflater, R.layout.profile_activity, null, false, component);
  }

  public static ProfileActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, which holds only when the view was inflated from
    // profile_activity.
    return (ProfileActivityBinding)bind(component, view, R.layout.profile_activity);
  }
}
