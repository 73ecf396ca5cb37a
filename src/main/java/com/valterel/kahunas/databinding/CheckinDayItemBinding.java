/*
 * Declares the views and the single bindable variable for a check-in day card: a card container,
 * date and day-name texts, and a tick icon. The variable is a DailyHabitLog held in mCheckinData.
 * Its setter is abstract so that CheckinDayItemBindingImpl can mark it dirty and schedule a
 * rebind. The static inflate and bind helpers all target checkin_day_item and fall back to
 * DataBindingUtil's default component.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.R;
import com.valterel.kahunas.dtos.dailyhabit.DailyHabitLog;

public abstract class CheckinDayItemBinding extends ViewDataBinding {

  public final CardView container;

  @Bindable
  protected DailyHabitLog mCheckinData;

  public final TextView dayDateTv;

  public final TextView dayNameTv;

  /**
   * Exposed to callers, but no binding expression writes to it, so its state has to be set
   * directly on the view.
   */
  public final ImageView tickMarkIcon;

  protected CheckinDayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView container, TextView dayDateTv, TextView dayNameTv, ImageView tickMarkIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.dayDateTv = dayDateTv;
    this.dayNameTv = dayNameTv;
    this.tickMarkIcon = tickMarkIcon;
  }

  /**
   * Implementations store the value and request a rebind. Passing null clears both text views on
   * the next binding pass.
   */
  public abstract void setCheckinData(@Nullable DailyHabitLog checkinData);

  @Nullable
  public DailyHabitLog getCheckinData() {
    return mCheckinData;
  }

  @NonNull
  public static CheckinDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckinDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckinDayItemBinding>inflateInternal(inflater, R.layout.checkin_day_item, root, attachToRoot, component);
  }

  @NonNull
  public static CheckinDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckinDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CheckinDayItemBinding>inflateInternal(inflater, R.layout.checkin_day_item, null, false, component);
  }

  public static CheckinDayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckinDayItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CheckinDayItemBinding)bind(component, view, R.layout.checkin_day_item);
  }
}
