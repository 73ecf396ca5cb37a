/*
 * Declares the binding for the water_intake_bottom_sheet layout. It exposes sixteen views as final
 * fields and three bindable variables: a GraphDetailData, a ColorStateList and a
 * WeightDetailViewModel. The static inflate and bind methods supply the default
 * DataBindingComponent when none is given and pass the layout id to ViewDataBinding.
 * ViewDataBinding resolves the concrete subclass that fills these fields and implements the three
 * abstract setters.
 */
package com.valterel.kahunas.databinding;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.R;
import com.valterel.kahunas.base.common.ui.AutoResizeTextView;
import com.valterel.kahunas.dashaboard.dialog.GraphDetailData;
import com.valterel.kahunas.dashaboard.dialog.WeightDetailViewModel;

public abstract class WaterIntakeBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView clearTv;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView intakeTv;

  /**
   * litresTv, mlTv and ounceTv use the app's AutoResizeTextView type rather than a plain TextView.
   */
  @NonNull
  public final AutoResizeTextView litresTv;

  @NonNull
  public final View midDivider;

  @NonNull
  public final AutoResizeTextView mlTv;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final AutoResizeTextView ounceTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressDialog;

  /**
   * This field is the view with the id root inside the layout. It is separate from the binding's
   * own root, which the constructor passes to the superclass.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button submitWaterBtn;

  @NonNull
  public final TextView targetTv;

  @NonNull
  public final EditText waterInputField;

  @NonNull
  public final TextView waterInputFieldUnit;

  @NonNull
  public final CardView weightCardView;

  /**
   * The three bindable fields stay null until their setters run, and each getter returns the value
   * last stored.
   */
  @Bindable
  protected GraphDetailData mGraphData;

  @Bindable
  protected ColorStateList mColorState;

  @Bindable
  protected WeightDetailViewModel mViewModel;

  /**
   * The sixteen views arrive in the parameter order shown. _root, the binding's root, goes to the
   * superclass, while root is stored as a field.
   */
  protected WaterIntakeBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView clearTv, View divider, TextView intakeTv,
      AutoResizeTextView litresTv, View midDivider, AutoResizeTextView mlTv,
      LinearLayout optionsContainer, AutoResizeTextView ounceTv, ProgressBar progressBar,
      ConstraintLayout progressDialog, LinearLayout root, Button submitWaterBtn, TextView targetTv,
      EditText waterInputField, TextView waterInputFieldUnit, CardView weightCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearTv = clearTv;
    this.divider = divider;
    this.intakeTv = intakeTv;
    this.litresTv = litresTv;
    this.midDivider = midDivider;
    this.mlTv = mlTv;
    this.optionsContainer = optionsContainer;
    this.ounceTv = ounceTv;
    this.progressBar = progressBar;
    this.progressDialog = progressDialog;
    this.root = root;
    this.submitWaterBtn = submitWaterBtn;
    this.targetTv = targetTv;
    this.waterInputField = waterInputField;
    this.waterInputFieldUnit = waterInputFieldUnit;
    this.weightCardView = weightCardView;
  }

  /**
   * The three setters are abstract, so how and when each value reaches the views is left to the
   * concrete binding.
   */
  public abstract void setGraphData(@Nullable GraphDetailData graphData);

  @Nullable
  public GraphDetailData getGraphData() {
    return mGraphData;
  }

  public abstract void setColorState(@Nullable ColorStateList colorState);

  @Nullable
  public ColorStateList getColorState() {
    return mColorState;
  }

  public abstract void setViewModel(@Nullable WeightDetailViewModel viewModel);

  @Nullable
  public WeightDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WaterIntakeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only provides layout parameters for the sheet's root
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static WaterIntakeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WaterIntakeBottomSheetBinding>inflateInternal(inflater, R.layout.water_intake_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static WaterIntakeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static WaterIntakeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view's layout_ attributes are not resolved against a
    // parent, and the view is returned detached.
    return ViewDataBinding.<WaterIntakeBottomSheetBinding>inflateInternal(inflater, R.layout.water_intake_bottom_sheet, null, false, component);
  }

  public static WaterIntakeBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static WaterIntakeBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a water_intake_bottom_sheet layout, because the library
    // chooses the binding class from that layout id.
    return (WaterIntakeBottomSheetBinding)bind(component, view, R.layout.water_intake_bottom_sheet);
  }
}
