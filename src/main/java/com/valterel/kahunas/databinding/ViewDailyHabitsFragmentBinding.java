/*
 * Binds the daily habits layout to 25 typed child views under a LinearLayout root. Both inflate
 * overloads end in bind, and bind can also be handed an already inflated root. bind walks the ids
 * one after another, stops at the first one absent from the tree and reports it by resource name.
 * Only when every lookup succeeds does it call the private constructor, so a built instance never
 * holds a null view.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ViewDailyHabitsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * avgTv, backBtn and dateTextView are the first three lookups in bind, so a layout lacking
   * avg_tv fails before anything else is checked.
   */
  @NonNull
  public final TextView avgTv;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final TextView dateTextView;

  /**
   * The seven dayTitle fields and the seven weekday Tv fields come from fourteen separate ids, and
   * bind requires every one of them, so none of those views may be dropped from the layout.
   */
  @NonNull
  public final TextView dayTitleFri;

  @NonNull
  public final TextView dayTitleMon;

  @NonNull
  public final TextView dayTitleSat;

  @NonNull
  public final TextView dayTitleSun;

  @NonNull
  public final TextView dayTitleThu;

  @NonNull
  public final TextView dayTitleTue;

  @NonNull
  public final TextView dayTitleWed;

  @NonNull
  public final TextView fridayTv;

  @NonNull
  public final TextView mondayTv;

  /**
   * The date buttons are CardViews, not Button widgets; findChildViewById is assigned straight to
   * the CardView type in bind, so moving either id onto another view class fails with a
   * ClassCastException during bind.
   */
  @NonNull
  public final CardView nextDateButton;

  @NonNull
  public final ImageView nextDateImageView;

  /**
   * noHabitsDataView is a plain TextView that bind requires like any other field; nothing in this
   * class shows or hides it.
   */
  @NonNull
  public final TextView noHabitsDataView;

  @NonNull
  public final CardView prevDateButton;

  @NonNull
  public final ImageView prevDateImageView;

  /**
   * recyclerView is only looked up and stored; its adapter and layout manager are not set anywhere
   * in this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView saturdayTv;

  @NonNull
  public final TextView sundayTv;

  @NonNull
  public final TextView thursdayTv;

  @NonNull
  public final TextView tuesdayTv;

  @NonNull
  public final TextView wednesdayTv;

  /**
   * Both week title rows are required by bind, so a layout that contains only one of
   * week_titles_for_client or week_titles_for_coach cannot be bound.
   */
  @NonNull
  public final LinearLayout weekTitlesForClient;

  @NonNull
  public final LinearLayout weekTitlesForCoach;

  /**
   * Private so that instances come only from bind, which passes views it has already checked for
   * null.
   */
  private ViewDailyHabitsFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView avgTv,
      @NonNull ImageButton backBtn, @NonNull TextView dateTextView, @NonNull TextView dayTitleFri,
      @NonNull TextView dayTitleMon, @NonNull TextView dayTitleSat, @NonNull TextView dayTitleSun,
      @NonNull TextView dayTitleThu, @NonNull TextView dayTitleTue, @NonNull TextView dayTitleWed,
      @NonNull TextView fridayTv, @NonNull TextView mondayTv, @NonNull CardView nextDateButton,
      @NonNull ImageView nextDateImageView, @NonNull TextView noHabitsDataView,
      @NonNull CardView prevDateButton, @NonNull ImageView prevDateImageView,
      @NonNull RecyclerView recyclerView, @NonNull TextView saturdayTv, @NonNull TextView sundayTv,
      @NonNull TextView thursdayTv, @NonNull TextView tuesdayTv, @NonNull TextView wednesdayTv,
      @NonNull LinearLayout weekTitlesForClient, @NonNull LinearLayout weekTitlesForCoach) {
    this.rootView = rootView;
    this.avgTv = avgTv;
    this.backBtn = backBtn;
    this.dateTextView = dateTextView;
    this.dayTitleFri = dayTitleFri;
    this.dayTitleMon = dayTitleMon;
    this.dayTitleSat = dayTitleSat;
    this.dayTitleSun = dayTitleSun;
    this.dayTitleThu = dayTitleThu;
    this.dayTitleTue = dayTitleTue;
    this.dayTitleWed = dayTitleWed;
    this.fridayTv = fridayTv;
    this.mondayTv = mondayTv;
    this.nextDateButton = nextDateButton;
    this.nextDateImageView = nextDateImageView;
    this.noHabitsDataView = noHabitsDataView;
    this.prevDateButton = prevDateButton;
    this.prevDateImageView = prevDateImageView;
    this.recyclerView = recyclerView;
    this.saturdayTv = saturdayTv;
    this.sundayTv = sundayTv;
    this.thursdayTv = thursdayTv;
    this.tuesdayTv = tuesdayTv;
    this.wednesdayTv = wednesdayTv;
    this.weekTitlesForClient = weekTitlesForClient;
    this.weekTitlesForCoach = weekTitlesForCoach;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDailyHabitsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDailyHabitsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and the add is done below; attachToParent true requires a
    // non-null parent or parent.addView throws.
    View root = inflater.inflate(R.layout.view_daily_habits_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDailyHabitsFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the same order as the fields, and the first missing view ends the block; with
    // both monday_tv and saturday_tv absent, only monday_tv is reported because it is checked
    // first.
    missingId: {
      // Each step writes id before the lookup, so when a break happens id names the view that
      // failed.
      id = R.id.avg_tv;
      TextView avgTv = ViewBindings.findChildViewById(rootView, id);
      if (avgTv == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.day_title_fri;
      TextView dayTitleFri = ViewBindings.findChildViewById(rootView, id);
      if (dayTitleFri == null) {
        break missingId;
      }

      id = R.id.day_title_mon;
      TextView dayTitleMon = ViewBindings.findChildViewById(rootView, id);
      if (dayTitleMon == null) {
        break missingId;
      }

      id = R.id.day_title_sat;
      TextView dayTitleSat = ViewBindings.findChildViewById(rootView, id);
      if (dayTitleSat == null) {
        break missingId;
      }

      id = R.id.day_title_sun;
      TextView dayTitleSun = ViewBindings.findChildViewById(rootView, id);
      if (dayTitleSun == null) {
        break missingId;
      }

      id = R.id.day_title_thu;
      TextView dayTitleThu = ViewBindings.findChildViewById(rootView, id);
      if (dayTitleThu == null) {
        break missingId;
      }

      id = R.id.day_title_tue;
      TextView dayTitleTue = ViewBindings.findChildViewById(rootView, id);
      if (dayTitleTue == null) {
        break missingId;
      }

      id = R.id.day_title_wed;
      TextView dayTitleWed = ViewBindings.findChildViewById(rootView, id);
      if (dayTitleWed == null) {
        break missingId;
      }

      id = R.id.friday_tv;
      TextView fridayTv = ViewBindings.findChildViewById(rootView, id);
      if (fridayTv == null) {
        break missingId;
      }

      id = R.id.monday_tv;
      TextView mondayTv = ViewBindings.findChildViewById(rootView, id);
      if (mondayTv == null) {
        break missingId;
      }

      // nextDateButton and nextDateImageView are separate ids, so the card and its image must both
      // exist in the layout.
      id = R.id.next_date_button;
      CardView nextDateButton = ViewBindings.findChildViewById(rootView, id);
      if (nextDateButton == null) {
        break missingId;
      }

      id = R.id.next_date_image_view;
      ImageView nextDateImageView = ViewBindings.findChildViewById(rootView, id);
      if (nextDateImageView == null) {
        break missingId;
      }

      id = R.id.no_habits_data_view;
      TextView noHabitsDataView = ViewBindings.findChildViewById(rootView, id);
      if (noHabitsDataView == null) {
        break missingId;
      }

      id = R.id.prev_date_button;
      CardView prevDateButton = ViewBindings.findChildViewById(rootView, id);
      if (prevDateButton == null) {
        break missingId;
      }

      id = R.id.prev_date_image_view;
      ImageView prevDateImageView = ViewBindings.findChildViewById(rootView, id);
      if (prevDateImageView == null) {
        break missingId;
      }

      // recycler_view sits between the date controls and the weekday texts in lookup order; a
      // missing list is reported before any missing weekday text below it.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saturday_tv;
      TextView saturdayTv = ViewBindings.findChildViewById(rootView, id);
      if (saturdayTv == null) {
        break missingId;
      }

      id = R.id.sunday_tv;
      TextView sundayTv = ViewBindings.findChildViewById(rootView, id);
      if (sundayTv == null) {
        break missingId;
      }

      id = R.id.thursday_tv;
      TextView thursdayTv = ViewBindings.findChildViewById(rootView, id);
      if (thursdayTv == null) {
        break missingId;
      }

      id = R.id.tuesday_tv;
      TextView tuesdayTv = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayTv == null) {
        break missingId;
      }

      id = R.id.wednesday_tv;
      TextView wednesdayTv = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayTv == null) {
        break missingId;
      }

      // The last two lookups are the week title rows; a failure here means all 23 earlier views
      // were found.
      id = R.id.week_titles_for_client;
      LinearLayout weekTitlesForClient = ViewBindings.findChildViewById(rootView, id);
      if (weekTitlesForClient == null) {
        break missingId;
      }

      id = R.id.week_titles_for_coach;
      LinearLayout weekTitlesForCoach = ViewBindings.findChildViewById(rootView, id);
      if (weekTitlesForCoach == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new ViewDailyHabitsFragmentBinding((LinearLayout) rootView, avgTv, backBtn,
          dateTextView, dayTitleFri, dayTitleMon, dayTitleSat, dayTitleSun, dayTitleThu,
          dayTitleTue, dayTitleWed, fridayTv, mondayTv, nextDateButton, nextDateImageView,
          noHabitsDataView, prevDateButton, prevDateImageView, recyclerView, saturdayTv, sundayTv,
          thursdayTv, tuesdayTv, wednesdayTv, weekTitlesForClient, weekTitlesForCoach);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message shows the
    // complete resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
