/*
 * Holds typed references to the three id-bearing views of the client_home_activity layout: the
 * bottom navigation bar, the fragment container and the back button. It also offers static
 * factories that either inflate that layout or attach to a view tree that already exists. The
 * overloads without a component argument supply DataBindingUtil's default component and forward to
 * their deprecated counterparts. Those counterparts pass the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The class is abstract, so a concrete
 * subclass builds it and passes the views in through the protected constructor.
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
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

@SuppressWarnings("unchecked")
public abstract class ClientHomeActivityBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final MaterialButton viewAsClientBackButton;

  protected ClientHomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNav, FragmentContainerView navHostFragment,
      MaterialButton viewAsClientBackButton) {
    // The local field count tells ViewDataBinding how many observable fields it must track; the
    // concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.navHostFragment = navHostFragment;
    this.viewAsClientBackButton = viewAsClientBackButton;
  }

  @NonNull
  public static ClientHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root still supplies layout parameters for the inflated tree but
    // does not become its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClientHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClientHomeActivityBinding>inflateInternal(inflater, R.layout.client_home_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ClientHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClientHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the returned root has no parent until the caller adds
    // it somewhere, for example as the activity's content view.
    return ViewDataBinding.<ClientHomeActivityBinding>inflateInternal(inflater, R.layout.client_home_activity, null, false, component);
  }

  public static ClientHomeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClientHomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding machinery which binding to build, and the cast assumes the
    // view came from client_home_activity.
    return (ClientHomeActivityBinding)bind(component, view, R.layout.client_home_activity);
  }
}
