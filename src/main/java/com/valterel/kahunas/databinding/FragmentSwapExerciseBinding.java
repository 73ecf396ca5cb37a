package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valterel.kahunas.R;
import com.valterel.kahunas.base.common.adapter.GeneralAdapter;

/**
 * Data-binding base for the swap-exercise layout; the generated subclass supplies setAdapter and
 * the actual binding work.
 */
public abstract class FragmentSwapExerciseBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton clearSearchButton;

  @NonNull
  public final RecyclerView exerciseRecyclerView;

  @NonNull
  public final HeaderViewTitleBinding headerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Kept in a field so getAdapter can return it; the subclass writes it when setAdapter is called.
   */
  @Bindable
  protected GeneralAdapter mAdapter;

  protected FragmentSwapExerciseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton clearSearchButton, RecyclerView exerciseRecyclerView,
      HeaderViewTitleBinding headerView, EditText searchEditText,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearSearchButton = clearSearchButton;
    this.exerciseRecyclerView = exerciseRecyclerView;
    this.headerView = headerView;
    this.searchEditText = searchEditText;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setAdapter(@Nullable GeneralAdapter adapter);

  @Nullable
  public GeneralAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentSwapExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overload taking an Object does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the DataBindingUtil class to retrieve the Binding component class, rather than
   * calling this method directly.
   */
  @Deprecated
  @NonNull
  public static FragmentSwapExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSwapExerciseBinding>inflateInternal(inflater, R.layout.fragment_swap_exercise, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSwapExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the DataBindingUtil class to retrieve the Binding component class, rather than
   * calling this method directly.
   */
  @Deprecated
  @NonNull
  public static FragmentSwapExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSwapExerciseBinding>inflateInternal(inflater, R.layout.fragment_swap_exercise, null, false, component);
  }

  @NonNull
  public static FragmentSwapExerciseBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the DataBindingUtil class to retrieve the Binding component class, rather than
   * calling this method directly.
   */
  @Deprecated
  @NonNull
  public static FragmentSwapExerciseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class check the view and build the matching binding.
    return (FragmentSwapExerciseBinding)bind(component, view, R.layout.fragment_swap_exercise);
  }
}
