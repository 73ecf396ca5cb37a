/*
 * Gives typed access to the dashboard screen's view tree: one final field for each view that the
 * dashboard_fragment layout marks, plus five bindable variables whose setters a subclass must
 * implement. Callers get an instance from inflate, which builds the tree from the layout, or from
 * bind, which wraps a tree that is already inflated. Both paths go through ViewDataBinding with
 * the layout id, which resolves the implementing class. Callers then assign variables through the
 * setters. On its next binding pass, the implementation turns those values into visibility
 * changes, a card colour and a list adapter.
 */
package com.valterel.kahunas.databinding;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valterel.kahunas.R;
import com.valterel.kahunas.base.common.adapter.GeneralAdapter;
import com.valterel.kahunas.dashaboard.DashboardViewModel;
import com.valterel.kahunas.dashaboard.state.DashBoardState;
import com.valterel.kahunas.dtos.local.UserConfig;

public abstract class DashboardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIc;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final TextView checkInTv;

  @NonNull
  public final TextView checkInTvTitle;

  @NonNull
  public final ImageView checkNextArrow;

  /**
   * Card whose background colour comes from the colour-state variable's default colour, and whose
   * visibility follows the check-in flag in the dashboard state.
   */
  @NonNull
  public final CardView checkinContainer;

  /**
   * Horizontal list that receives the check-in adapter variable whenever that variable changes or
   * the whole binding is invalidated.
   */
  @NonNull
  public final RecyclerView checkinDaysList;

  @NonNull
  public final AppCompatTextView checkinForTodayMiddleAligned;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references at once. This one
   * follows the daily-habit flag, not the check-in flag.
   */
  @NonNull
  public final Group checkinGroup;

  @NonNull
  public final AppCompatTextView checkinTextview;

  /**
   * Binding of the included header layout. The implementation passes invalidation, pending-work
   * checks, the lifecycle owner and its own binding pass down to it.
   */
  @NonNull
  public final ClientHeaderViewBinding clientHeaderView;

  @NonNull
  public final ConstraintLayout constr;

  @NonNull
  public final TextView currentWorkoutProgramTitle;

  @NonNull
  public final TextView currentWorkoutTitle;

  @NonNull
  public final TextView currentWorkoutTitleOnlyWhenNoDay;

  @NonNull
  public final TextView dailyCheckInTv;

  @NonNull
  public final ConstraintLayout dataCntainer;

  @NonNull
  public final TextView daysTitleTv;

  @NonNull
  public final TextView daysTv;

  @NonNull
  public final LinearLayout daysWeekConatiner;

  @NonNull
  public final View goalDaysSeparator;

  @NonNull
  public final Group goalGroup;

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
  public final TextView loginStreakDaysTv;

  @NonNull
  public final TextView progressTitleTv;

  @NonNull
  public final RecyclerView progressWidgetsRecyclerView;

  @NonNull
  public final TextView skipThisCheckIn;

  /**
   * Root view of the inflated layout, so getRoot returns this view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView weeksTitleTv;

  @NonNull
  public final TextView weeksTv;

  @NonNull
  public final CardView workoutContainer;

  /**
   * Shown or hidden as a unit, depending on whether the dashboard state reports a workout.
   */
  @NonNull
  public final Group workoutGroup;

  @NonNull
  public final TextView yourNextWorkoutTv;

  @Bindable
  protected GeneralAdapter mCheckinAdpater;

  @Bindable
  protected DashBoardState.DashBoardConfigs mDashBoardState;

  @Bindable
  protected ColorStateList mColorState;

  @Bindable
  protected DashboardViewModel mViewModel;

  @Bindable
  protected UserConfig mUserConfig;

  /**
   * Receives every view already found and cast by the subclass. _localFieldCount tells the base
   * class how many observable slots to track; the implementation passes one, for the header
   * binding.
   */
  protected DashboardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIc, View bottomSpace, TextView checkInTv, TextView checkInTvTitle,
      ImageView checkNextArrow, CardView checkinContainer, RecyclerView checkinDaysList,
      AppCompatTextView checkinForTodayMiddleAligned, Group checkinGroup,
      AppCompatTextView checkinTextview, ClientHeaderViewBinding clientHeaderView,
      ConstraintLayout constr, TextView currentWorkoutProgramTitle, TextView currentWorkoutTitle,
      TextView currentWorkoutTitleOnlyWhenNoDay, TextView dailyCheckInTv,
      ConstraintLayout dataCntainer, TextView daysTitleTv, TextView daysTv,
      LinearLayout daysWeekConatiner, View goalDaysSeparator, Group goalGroup,
      CardView goalTimerContainer, TextView goalTitle, View goalWeekSeparator,
      TextView hoursTitleTv, TextView hoursTv, LinearLayout hoursWeekConatiner,
      LinearLayout linearLayout5, TextView loginStreakDaysTv, TextView progressTitleTv,
      RecyclerView progressWidgetsRecyclerView, TextView skipThisCheckIn,
      SwipeRefreshLayout swipeContainer, TextView weeksTitleTv, TextView weeksTv,
      CardView workoutContainer, Group workoutGroup, TextView yourNextWorkoutTv) {
    // The base class must be set up first, because it takes ownership of the root view before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIc = arrowIc;
    this.bottomSpace = bottomSpace;
    this.checkInTv = checkInTv;
    this.checkInTvTitle = checkInTvTitle;
    this.checkNextArrow = checkNextArrow;
    this.checkinContainer = checkinContainer;
    this.checkinDaysList = checkinDaysList;
    this.checkinForTodayMiddleAligned = checkinForTodayMiddleAligned;
    this.checkinGroup = checkinGroup;
    this.checkinTextview = checkinTextview;
    this.clientHeaderView = clientHeaderView;
    this.constr = constr;
    this.currentWorkoutProgramTitle = currentWorkoutProgramTitle;
    this.currentWorkoutTitle = currentWorkoutTitle;
    this.currentWorkoutTitleOnlyWhenNoDay = currentWorkoutTitleOnlyWhenNoDay;
    this.dailyCheckInTv = dailyCheckInTv;
    this.dataCntainer = dataCntainer;
    this.daysTitleTv = daysTitleTv;
    this.daysTv = daysTv;
    this.daysWeekConatiner = daysWeekConatiner;
    this.goalDaysSeparator = goalDaysSeparator;
    this.goalGroup = goalGroup;
    this.goalTimerContainer = goalTimerContainer;
    this.goalTitle = goalTitle;
    this.goalWeekSeparator = goalWeekSeparator;
    this.hoursTitleTv = hoursTitleTv;
    this.hoursTv = hoursTv;
    this.hoursWeekConatiner = hoursWeekConatiner;
    this.linearLayout5 = linearLayout5;
    this.loginStreakDaysTv = loginStreakDaysTv;
    this.progressTitleTv = progressTitleTv;
    this.progressWidgetsRecyclerView = progressWidgetsRecyclerView;
    this.skipThisCheckIn = skipThisCheckIn;
    this.swipeContainer = swipeContainer;
    this.weeksTitleTv = weeksTitleTv;
    this.weeksTv = weeksTv;
    this.workoutContainer = workoutContainer;
    this.workoutGroup = workoutGroup;
    this.yourNextWorkoutTv = yourNextWorkoutTv;
  }

  /**
   * Setters are abstract so that the implementation can record which input changed and schedule a
   * rebind. The plain getters need no such work.
   */
  public abstract void setCheckinAdpater(@Nullable GeneralAdapter checkinAdpater);

  @Nullable
  public GeneralAdapter getCheckinAdpater() {
    return mCheckinAdpater;
  }

  public abstract void setDashBoardState(@Nullable DashBoardState.DashBoardConfigs dashBoardState);

  @Nullable
  public DashBoardState.DashBoardConfigs getDashBoardState() {
    return mDashBoardState;
  }

  public abstract void setColorState(@Nullable ColorStateList colorState);

  @Nullable
  public ColorStateList getColorState() {
    return mColorState;
  }

  public abstract void setViewModel(@Nullable DashboardViewModel viewModel);

  @Nullable
  public DashboardViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setUserConfig(@Nullable UserConfig userConfig);

  @Nullable
  public UserConfig getUserConfig() {
    return mUserConfig;
  }

  /**
   * Inflates dashboard_fragment using the default binding component. root and attachToRoot have
   * the same meaning as in LayoutInflater.inflate.
   */
  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but with an explicit binding component in place of the default
   * one.
   */
  @NonNull
  @Deprecated
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DashboardFragmentBinding>inflateInternal(inflater, R.layout.dashboard_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. As with LayoutInflater, the layout_* attributes on the layout's root
   * element are therefore not turned into layout params.
   */
  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DashboardFragmentBinding>inflateInternal(inflater, R.layout.dashboard_fragment, null, false, component);
  }

  /**
   * Wraps a view that is already the root of an inflated dashboard_fragment tree, instead of
   * inflating a new one.
   */
  public static DashboardFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base lookup is cast to this type, because the layout id passed here
    // selects this binding's implementation.
    return (DashboardFragmentBinding)bind(component, view, R.layout.dashboard_fragment);
  }
}
