/*
 * Exposes the single fragment container of the client_notification_activity layout, together with
 * static factories that inflate that layout or bind to a tree that is already inflated. The
 * factories without a component argument fill in DataBindingUtil's default component and forward
 * to the deprecated overloads. Those overloads hand the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. Because the class is abstract, a
 * concrete subclass supplies the container view through the protected constructor.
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

@SuppressWarnings("unchecked")
public abstract class ClientNotificationActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragment;

  protected ClientNotificationActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView navHostFragment) {
    // The field count sets how many observable fields ViewDataBinding tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static ClientNotificationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the root only provides layout parameters for the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClientNotificationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClientNotificationActivityBinding>inflateInternal(inflater, R.layout.client_notification_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ClientNotificationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClientNotificationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attaching leaves the returned tree detached for the caller to place.
    return ViewDataBinding.<ClientNotificationActivityBinding>inflateInternal(inflater, R.layout.client_notification_activity, null, false, component);
  }

  public static ClientNotificationActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClientNotificationActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from client_notification_activity, which is the
    // layout id given here.
    return (ClientNotificationActivityBinding)bind(component, view, R.layout.client_notification_activity);
  }
}
