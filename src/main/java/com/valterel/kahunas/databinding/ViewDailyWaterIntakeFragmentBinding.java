/*
 * Declares the data-binding base for the daily water intake layout: eight view fields plus a
 * bindable adapter variable that a concrete subclass stores and applies. Every inflate overload
 * goes through ViewDataBinding.inflateInternal with this layout id, and bind goes through
 * ViewDataBinding.bind, so the library creates and returns the concrete subclass. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valterel.kahunas.R;
import com.valterel.kahunas.base.common.adapter.GeneralAdapter;

public abstract class ViewDailyWaterIntakeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final CardView nextDateButton;

  @NonNull
  public final ImageView nextDateImageView;

  @NonNull
  public final TextView noDataFoundTv;

  @NonNull
  public final CardView prevDateButton;

  @NonNull
  public final ImageView prevDateImageView;

  @NonNull
  public final RecyclerView waterDataRv;

  /**
   * Backing field for the bindable adapter; it starts null, is written by the subclass setter and
   * is read back by getLoggedDataAdapter.
   */
  @Bindable
  protected GeneralAdapter mLoggedDataAdapter;

  /**
   * Subclasses pass the view references they mapped along with a count of observable local fields,
   * which the base class uses to size its tracking.
   */
  protected ViewDailyWaterIntakeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dateTextView, LinearLayout header, CardView nextDateButton,
      ImageView nextDateImageView, TextView noDataFoundTv, CardView prevDateButton,
      ImageView prevDateImageView, RecyclerView waterDataRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTextView = dateTextView;
    this.header = header;
    this.nextDateButton = nextDateButton;
    this.nextDateImageView = nextDateImageView;
    this.noDataFoundTv = noDataFoundTv;
    this.prevDateButton = prevDateButton;
    this.prevDateImageView = prevDateImageView;
    this.waterDataRv = waterDataRv;
  }

  /**
   * Abstract so the concrete class decides what happens on assignment; the getter below just
   * returns whatever was stored, including null.
   */
  public abstract void setLoggedDataAdapter(@Nullable GeneralAdapter loggedDataAdapter);

  @Nullable
  public GeneralAdapter getLoggedDataAdapter() {
    return mLoggedDataAdapter;
  }

  @NonNull
  public static ViewDailyWaterIntakeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated component overload, which inflates with a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDailyWaterIntakeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDailyWaterIntakeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id, attaches to root only when attachToRoot is true,
    // and returns the binding the library maps to that layout.
    return ViewDataBinding.<ViewDailyWaterIntakeFragmentBinding>inflateInternal(inflater, R.layout.view_daily_water_intake_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewDailyWaterIntakeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDailyWaterIntakeFragmentBinding>inflateInternal(inflater, R.layout.view_daily_water_intake_fragment, null, false, component);
  }

  @NonNull
  public static ViewDailyWaterIntakeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDailyWaterIntakeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library's bind returning the binding registered for this layout id.
    return (ViewDailyWaterIntakeFragmentBinding)bind(component, view, R.layout.view_daily_water_intake_fragment);
  }
}
