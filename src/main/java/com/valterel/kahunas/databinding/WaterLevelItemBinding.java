/*
 * Declares the view fields and the waterData variable for the water_level_item layout, and offers
 * static factories that inflate or bind that layout. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.water_level_item, which
 * creates the concrete binding. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. The concrete binding implements
 * setWaterData: it stores mWaterData and requests the rebind that pushes the value into the views.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.R;
import com.valterel.kahunas.dashaboard.model.ProgressWidgetViewHolderData;

public abstract class WaterLevelItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addButton;

  @NonNull
  public final TextView litersCount;

  @NonNull
  public final ProgressBar loadingDialogProgressBar;

  @NonNull
  public final TextView maxLevel;

  @NonNull
  public final TextView midLevel;

  @NonNull
  public final ImageView minusButton;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final ConstraintLayout progressBarContainer;

  @NonNull
  public final Guideline progressbarMidGuideline;

  @NonNull
  public final TextView totalVolumeTextView;

  @NonNull
  public final TextView waterHeader;

  @NonNull
  public final CardView waterLevelContainer;

  @NonNull
  public final ConstraintLayout waterLevelContainer1;

  @NonNull
  public final ConstraintLayout waterLevelProgressContainer;

  @Bindable
  protected ProgressWidgetViewHolderData.WaterLevelWidget mWaterData;

  /**
   * Receives views the subclass has already found, and _localFieldCount is the number of
   * observable fields that subclass tracks.
   */
  protected WaterLevelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addButton, TextView litersCount, ProgressBar loadingDialogProgressBar,
      TextView maxLevel, TextView midLevel, ImageView minusButton, ProgressBar pb,
      ConstraintLayout progressBarContainer, Guideline progressbarMidGuideline,
      TextView totalVolumeTextView, TextView waterHeader, CardView waterLevelContainer,
      ConstraintLayout waterLevelContainer1, ConstraintLayout waterLevelProgressContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.litersCount = litersCount;
    this.loadingDialogProgressBar = loadingDialogProgressBar;
    this.maxLevel = maxLevel;
    this.midLevel = midLevel;
    this.minusButton = minusButton;
    this.pb = pb;
    this.progressBarContainer = progressBarContainer;
    this.progressbarMidGuideline = progressbarMidGuideline;
    this.totalVolumeTextView = totalVolumeTextView;
    this.waterHeader = waterHeader;
    this.waterLevelContainer = waterLevelContainer;
    this.waterLevelContainer1 = waterLevelContainer1;
    this.waterLevelProgressContainer = waterLevelProgressContainer;
  }

  /**
   * Implemented by the binding subclass, which stores the value, marks it dirty and requests a
   * rebind.
   */
  public abstract void setWaterData(
      @Nullable ProgressWidgetViewHolderData.WaterLevelWidget waterData);

  @Nullable
  public ProgressWidgetViewHolderData.WaterLevelWidget getWaterData() {
    // Returns the stored value without triggering any binding, and is null until a value is set.
    return mWaterData;
  }

  @NonNull
  public static WaterLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the parent supplies layout params but the view
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WaterLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WaterLevelItemBinding>inflateInternal(inflater, R.layout.water_level_item, root, attachToRoot, component);
  }

  @NonNull
  public static WaterLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WaterLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container.
    return ViewDataBinding.<WaterLevelItemBinding>inflateInternal(inflater, R.layout.water_level_item, null, false, component);
  }

  @NonNull
  public static WaterLevelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WaterLevelItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated water_level_item layout, and the returned
    // binding is cast to this type.
    return (WaterLevelItemBinding)bind(component, view, R.layout.water_level_item);
  }
}
