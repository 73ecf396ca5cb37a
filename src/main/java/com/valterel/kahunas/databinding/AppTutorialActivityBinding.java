/*
 * Gives typed access to the views of the app_tutorial_activity layout and to five bindable
 * variables that feed it. A concrete subclass supplies the setters, while this class keeps the
 * getters, the final view references and the static factories. Callers get an instance in one of
 * two ways: an inflate overload inflates the layout, or bind wraps a root view that was already
 * inflated. Both paths pass the layout id R.layout.app_tutorial_activity to ViewDataBinding and
 * use DataBindingUtil's default component when none is given. The view fields never change after
 * construction, while the bindable variables start as null by Java default.
 */
package com.valterel.kahunas.databinding;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valterel.kahunas.R;
import com.valterel.kahunas.base.common.adapter.GeneralAdapter;
import com.valterel.kahunas.base.common.ui.AutoResizeTextView;
import com.valterel.kahunas.dashaboard.dialog.AppTutorialData;
import com.valterel.kahunas.dashaboard.model.ProgressWidgetViewHolderData;
import com.valterel.kahunas.uiUtils.custombarchart.ChartProgressBar;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;

/**
 * Abstract, so storing and applying the bindable variables is left to a subclass; every public
 * view field is final and assigned once in the constructor, so a reference read here stays valid
 * for the life of the binding.
 */
public abstract class AppTutorialActivityBinding extends ViewDataBinding {
  /**
   * Each view field below is marked non-null and is filled from the matching constructor argument;
   * the annotation states the contract, but nothing in this class checks it.
   */
  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView arrowIc;

  @NonNull
  public final TextView body;

  @NonNull
  public final LinearLayout calenderViewContainer;

  @NonNull
  public final AutoResizeTextView checkInTextTv;

  @NonNull
  public final TextView checkInTv;

  @NonNull
  public final CardView checkinContainer;

  @NonNull
  public final RecyclerView checkinDaysList;

  @NonNull
  public final LinearLayout checkinViewContainer;

  /**
   * Unlike its neighbours, this field holds a binding object of type ClientHeaderViewBinding
   * rather than a View, so the header's own views are reached through that object.
   */
  @NonNull
  public final ClientHeaderViewBinding clientHeaderView;

  @NonNull
  public final TextView currentWorkoutProgramTitle;

  @NonNull
  public final TextView currentWorkoutTitle;

  @NonNull
  public final TextView dailyCheckInTv;

  @NonNull
  public final TextView daysTitleTv;

  @NonNull
  public final TextView daysTv;

  @NonNull
  public final LinearLayout daysWeekConatiner;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final View goalDaysSeparator;

  @NonNull
  public final CardView goalTimerContainer;

  @NonNull
  public final TextView goalTitle;

  @NonNull
  public final View goalWeekSeparator;

  @NonNull
  public final TextView hoursTitleTv;

  @NonNull
  public final TextView hoursTv;

  @NonNull
  public final LinearLayout hoursWeekConatiner;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView litersCount;

  @NonNull
  public final TextView loginStreakDaysTv;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView maxLevel;

  @NonNull
  public final TextView midLevel;

  @NonNull
  public final ImageView minusButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final ConstraintLayout progressBarContainer;

  @NonNull
  public final TextView progressHeaderTv;

  @NonNull
  public final Guideline progressbarMidGuideline;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView stepsBottomDates;

  @NonNull
  public final MaterialCardView stepsChartContainer;

  @NonNull
  public final ChartProgressBar stepsChartProgressBar;

  @NonNull
  public final AutoResizeTextView stepsChartTypeTv;

  @NonNull
  public final ConstraintLayout stepsContainer;

  @NonNull
  public final TextView stepsSubLbsTextView;

  @NonNull
  public final TextView stepsTextView;

  @NonNull
  public final TextView subLbsTextView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalVolumeTextView;

  @NonNull
  public final View viewToDisableScroll;

  @NonNull
  public final TextView waterHeader;

  /**
   * waterLevelContainer and waterLevelContainer1 are two separate views of different types, a
   * MaterialCardView here and a ConstraintLayout below, and each is held in its own field.
   */
  @NonNull
  public final MaterialCardView waterLevelContainer;

  @NonNull
  public final ConstraintLayout waterLevelContainer1;

  @NonNull
  public final TextView weeksTitleTv;

  @NonNull
  public final TextView weeksTv;

  @NonNull
  public final TextView weightBottomDates;

  @NonNull
  public final LineChart weightChart;

  @NonNull
  public final MaterialCardView weightChartContainer;

  @NonNull
  public final AutoResizeTextView weightChartTypeTv;

  @NonNull
  public final ConstraintLayout weightContainer;

  @NonNull
  public final TextView weightTextView;

  @NonNull
  public final ConstraintLayout widgetLevelContainer;

  @NonNull
  public final CardView workoutContainer;

  @NonNull
  public final LinearLayout workoutViewContainer;

  @NonNull
  public final TextView yourNextWorkoutTv;

  /**
   * The bindable variables are protected so the subclass setters can store into them; the getters
   * below only read them, so a value shows up here only after the subclass has stored it.
   */
  @Bindable
  protected GeneralAdapter mCheckinAdpater;

  /**
   * mColorState and the alpha variant below are independent lists: setting one leaves the other as
   * it was, and either may be null.
   */
  @Bindable
  protected ColorStateList mColorState;

  @Bindable
  protected ColorStateList mColorStateListWithAlpha;

  @Bindable
  protected AppTutorialData mData;

  /**
   * Typed as the nested Weight class of ProgressWidgetViewHolderData, so only that nested type can
   * be passed to setWeightData.
   */
  @Bindable
  protected ProgressWidgetViewHolderData.Weight mWeightData;

  /**
   * Receives every view already resolved by the subclass and stores each in its field; the binding
   * component, root and local field count go to ViewDataBinding first, because Java requires the
   * super call before any field assignment.
   */
  protected AppTutorialActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addButton, ImageView arrowIc, TextView body, LinearLayout calenderViewContainer,
      AutoResizeTextView checkInTextTv, TextView checkInTv, CardView checkinContainer,
      RecyclerView checkinDaysList, LinearLayout checkinViewContainer,
      ClientHeaderViewBinding clientHeaderView, TextView currentWorkoutProgramTitle,
      TextView currentWorkoutTitle, TextView dailyCheckInTv, TextView daysTitleTv, TextView daysTv,
      LinearLayout daysWeekConatiner, LinearLayout footer, View goalDaysSeparator,
      CardView goalTimerContainer, TextView goalTitle, View goalWeekSeparator, TextView hoursTitleTv,
      TextView hoursTv, LinearLayout hoursWeekConatiner, LinearLayout linearLayout5,
      TextView litersCount, TextView loginStreakDaysTv, ConstraintLayout mainContainer,
      TextView maxLevel, TextView midLevel, ImageView minusButton, Button nextButton, ProgressBar pb,
      ConstraintLayout progressBarContainer, TextView progressHeaderTv,
      Guideline progressbarMidGuideline, NestedScrollView scrollContainer, TextView stepsBottomDates,
      MaterialCardView stepsChartContainer, ChartProgressBar stepsChartProgressBar,
      AutoResizeTextView stepsChartTypeTv, ConstraintLayout stepsContainer,
      TextView stepsSubLbsTextView, TextView stepsTextView, TextView subLbsTextView, TextView title,
      TextView totalVolumeTextView, View viewToDisableScroll, TextView waterHeader,
      MaterialCardView waterLevelContainer, ConstraintLayout waterLevelContainer1, TextView weeksTitleTv,
      TextView weeksTv, TextView weightBottomDates, LineChart weightChart,
      MaterialCardView weightChartContainer, AutoResizeTextView weightChartTypeTv,
      ConstraintLayout weightContainer, TextView weightTextView,
      ConstraintLayout widgetLevelContainer, CardView workoutContainer,
      LinearLayout workoutViewContainer, TextView yourNextWorkoutTv) {
    super(_bindingComponent, _root, _localFieldCount);
    // These assignments only store references, so their order has no effect.
    this.addButton = addButton;
    this.arrowIc = arrowIc;
    this.body = body;
    this.calenderViewContainer = calenderViewContainer;
    this.checkInTextTv = checkInTextTv;
    this.checkInTv = checkInTv;
    this.checkinContainer = checkinContainer;
    this.checkinDaysList = checkinDaysList;
    this.checkinViewContainer = checkinViewContainer;
    this.clientHeaderView = clientHeaderView;
    this.currentWorkoutProgramTitle = currentWorkoutProgramTitle;
    this.currentWorkoutTitle = currentWorkoutTitle;
    this.dailyCheckInTv = dailyCheckInTv;
    this.daysTitleTv = daysTitleTv;
    this.daysTv = daysTv;
    this.daysWeekConatiner = daysWeekConatiner;
    this.footer = footer;
    this.goalDaysSeparator = goalDaysSeparator;
    this.goalTimerContainer = goalTimerContainer;
    this.goalTitle = goalTitle;
    this.goalWeekSeparator = goalWeekSeparator;
    this.hoursTitleTv = hoursTitleTv;
    this.hoursTv = hoursTv;
    this.hoursWeekConatiner = hoursWeekConatiner;
    this.linearLayout5 = linearLayout5;
    this.litersCount = litersCount;
    this.loginStreakDaysTv = loginStreakDaysTv;
    this.mainContainer = mainContainer;
    this.maxLevel = maxLevel;
    this.midLevel = midLevel;
    this.minusButton = minusButton;
    this.nextButton = nextButton;
    this.pb = pb;
    this.progressBarContainer = progressBarContainer;
    this.progressHeaderTv = progressHeaderTv;
    this.progressbarMidGuideline = progressbarMidGuideline;
    this.scrollContainer = scrollContainer;
    this.stepsBottomDates = stepsBottomDates;
    this.stepsChartContainer = stepsChartContainer;
    this.stepsChartProgressBar = stepsChartProgressBar;
    this.stepsChartTypeTv = stepsChartTypeTv;
    this.stepsContainer = stepsContainer;
    this.stepsSubLbsTextView = stepsSubLbsTextView;
    this.stepsTextView = stepsTextView;
    this.subLbsTextView = subLbsTextView;
    this.title = title;
    this.totalVolumeTextView = totalVolumeTextView;
    this.viewToDisableScroll = viewToDisableScroll;
    this.waterHeader = waterHeader;
    this.waterLevelContainer = waterLevelContainer;
    this.waterLevelContainer1 = waterLevelContainer1;
    this.weeksTitleTv = weeksTitleTv;
    this.weeksTv = weeksTv;
    this.weightBottomDates = weightBottomDates;
    this.weightChart = weightChart;
    this.weightChartContainer = weightChartContainer;
    this.weightChartTypeTv = weightChartTypeTv;
    this.weightContainer = weightContainer;
    this.weightTextView = weightTextView;
    this.widgetLevelContainer = widgetLevelContainer;
    this.workoutContainer = workoutContainer;
    this.workoutViewContainer = workoutViewContainer;
    this.yourNextWorkoutTv = yourNextWorkoutTv;
  }

  /**
   * Only declared here; how the adapter is stored and whether any view reacts to it is up to the
   * subclass, and the annotation allows null.
   */
  public abstract void setCheckinAdpater(@Nullable GeneralAdapter checkinAdpater);

  @Nullable
  public GeneralAdapter getCheckinAdpater() {
    // Returns whatever is in mCheckinAdpater, or null if nothing has been stored; it does not read
    // the checkinDaysList RecyclerView.
    return mCheckinAdpater;
  }

  public abstract void setColorState(@Nullable ColorStateList colorState);

  @Nullable
  public ColorStateList getColorState() {
    return mColorState;
  }

  public abstract void setColorStateListWithAlpha(@Nullable ColorStateList colorStateListWithAlpha);

  @Nullable
  public ColorStateList getColorStateListWithAlpha() {
    return mColorStateListWithAlpha;
  }

  /**
   * Accepts null, so a caller can clear the tutorial data; what the views show then depends on the
   * subclass.
   */
  public abstract void setData(@Nullable AppTutorialData data);

  @Nullable
  public AppTutorialData getData() {
    return mData;
  }

  public abstract void setWeightData(@Nullable ProgressWidgetViewHolderData.Weight weightData);

  @Nullable
  public ProgressWidgetViewHolderData.Weight getWeightData() {
    // Reads the field directly, so it returns exactly the object last stored, not a copy.
    return mWeightData;
  }

  /**
   * Convenience form: it supplies DataBindingUtil.getDefaultComponent() and forwards to the
   * four-argument overload, so both build the binding the same way.
   */
  @NonNull
  public static AppTutorialActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppTutorialActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.app_tutorial_activity under LayoutInflater's usual rules:
    // with attachToRoot true the new hierarchy is added to root; with false, root only supplies
    // layout parameters; a null root gives no parent-derived parameters.
    return ViewDataBinding.<AppTutorialActivityBinding>inflateInternal(inflater, R.layout.app_tutorial_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, passing the default component down to the overload below, which uses
   * a null root and false.
   */
  @NonNull
  public static AppTutorialActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component travels the same route as in the three-argument inflate, so the two
    // forms differ only in the parent handling.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppTutorialActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A fixed null root and a false attach flag make this the detached form of the four-argument
    // inflate; the caller must add the returned root view to a container.
    return ViewDataBinding.<AppTutorialActivityBinding>inflateInternal(inflater, R.layout.app_tutorial_activity, null, false, component);
  }

  /**
   * Wraps a view already inflated from app_tutorial_activity instead of inflating a new one, using
   * the default component.
   */
  public static AppTutorialActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppTutorialActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the layout id and casts the result; the cast relies
    // on that id giving this binding type, and a result of another type would throw
    // ClassCastException.
    return (AppTutorialActivityBinding)bind(component, view, R.layout.app_tutorial_activity);
  }
}
