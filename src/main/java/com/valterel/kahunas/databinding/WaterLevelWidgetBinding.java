/*
 * Declares the views and three bindable variables of the water_level_widget layout, plus static
 * factories that inflate or bind it. The item binding reads everything from one WaterLevelWidget
 * holder. This layout instead takes the WaterInTake and both color state lists as separate
 * variables, each with an abstract setter and a getter that returns the stored field. Here
 * totalVolumeTextView is an EditText, and waterLevelContainer is a ConstraintLayout rather than a
 * CardView. The factories without a component argument delegate to the deprecated overloads with
 * DataBindingUtil.getDefaultComponent().
 */
package com.valterel.kahunas.databinding;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.R;
import com.valterel.kahunas.waterlevel.WaterInTake;

public abstract class WaterLevelWidgetBinding extends ViewDataBinding {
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
  public final EditText totalVolumeTextView;

  @NonNull
  public final TextView waterHeader;

  @NonNull
  public final ConstraintLayout waterLevelContainer;

  @NonNull
  public final ConstraintLayout waterLevelProgressContainer;

  @Bindable
  protected WaterInTake mWaterLevelData;

  /**
   * Stored separately from mColorStateListWithAlpha, and each has its own setter.
   */
  @Bindable
  protected ColorStateList mColorState;

  @Bindable
  protected ColorStateList mColorStateListWithAlpha;

  /**
   * Only stores the views; the subclass finds them and passes the number of observable fields it
   * tracks.
   */
  protected WaterLevelWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addButton, TextView litersCount, ProgressBar loadingDialogProgressBar,
      TextView maxLevel, TextView midLevel, ImageView minusButton, ProgressBar pb,
      ConstraintLayout progressBarContainer, Guideline progressbarMidGuideline,
      EditText totalVolumeTextView, TextView waterHeader, ConstraintLayout waterLevelContainer,
      ConstraintLayout waterLevelProgressContainer) {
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
    this.waterLevelProgressContainer = waterLevelProgressContainer;
  }

  /**
   * Implemented by the layout-specific subclass, and the getter below only returns whatever value
   * was last stored.
   */
  public abstract void setWaterLevelData(@Nullable WaterInTake waterLevelData);

  @Nullable
  public WaterInTake getWaterLevelData() {
    return mWaterLevelData;
  }

  public abstract void setColorState(@Nullable ColorStateList colorState);

  @Nullable
  public ColorStateList getColorState() {
    return mColorState;
  }

  public abstract void setColorStateListWithAlpha(
      @Nullable ColorStateList colorStateListWithAlpha);

  @Nullable
  public ColorStateList getColorStateListWithAlpha() {
    return mColorStateListWithAlpha;
  }

  @NonNull
  public static WaterLevelWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WaterLevelWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.water_level_widget and returns the binding created for it;
    // with attachToRoot false, nothing is added to root.
    return ViewDataBinding.<WaterLevelWidgetBinding>inflateInternal(inflater, R.layout.water_level_widget, root, attachToRoot, component);
  }

  @NonNull
  public static WaterLevelWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WaterLevelWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container.
    return ViewDataBinding.<WaterLevelWidgetBinding>inflateInternal(inflater, R.layout.water_level_widget, null, false, component);
  }

  @NonNull
  public static WaterLevelWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WaterLevelWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a water_level_widget layout, and the returned binding
    // is cast to this type.
    return (WaterLevelWidgetBinding)bind(component, view, R.layout.water_level_widget);
  }
}
