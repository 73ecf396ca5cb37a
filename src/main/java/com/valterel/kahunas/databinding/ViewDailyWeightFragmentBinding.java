/*
 * Gives typed access to the fifteen child views of the daily weight layout and to its LinearLayout
 * root, so callers need no repeated findViewById calls. Both inflate overloads inflate the layout
 * and pass the result to bind. bind looks up every child by ID and calls the private constructor
 * only once all of them are found. The fields are final and set once, and the class keeps no other
 * state.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Every view field is non-null by construction, because bind throws before it reaches the
 * constructor if any lookup fails.
 */
public final class ViewDailyWeightFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same instance on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avgMonthText;

  @NonNull
  public final TextView avgMonthWeekText;

  @NonNull
  public final TextView avgWeekText;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView diffWeekText;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout monthDetails;

  @NonNull
  public final TextView monthStartText;

  @NonNull
  public final Button monthTypeButton;

  /**
   * Typed as a CardView rather than a Button, so only View and CardView methods are available on
   * it; the same holds for prevDateButton.
   */
  @NonNull
  public final CardView nextDateButton;

  @NonNull
  public final ImageView nextDateImageView;

  @NonNull
  public final CardView prevDateButton;

  @NonNull
  public final ImageView prevDateImageView;

  @NonNull
  public final LinearLayout weekDetails;

  @NonNull
  public final Button weekTypeButton;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private ViewDailyWeightFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView avgMonthText, @NonNull TextView avgMonthWeekText,
      @NonNull TextView avgWeekText, @NonNull TextView dateTextView,
      @NonNull TextView diffWeekText, @NonNull LineChart lineChart,
      @NonNull LinearLayout monthDetails, @NonNull TextView monthStartText,
      @NonNull Button monthTypeButton, @NonNull CardView nextDateButton,
      @NonNull ImageView nextDateImageView, @NonNull CardView prevDateButton,
      @NonNull ImageView prevDateImageView, @NonNull LinearLayout weekDetails,
      @NonNull Button weekTypeButton) {
    this.rootView = rootView;
    this.avgMonthText = avgMonthText;
    this.avgMonthWeekText = avgMonthWeekText;
    this.avgWeekText = avgWeekText;
    this.dateTextView = dateTextView;
    this.diffWeekText = diffWeekText;
    this.lineChart = lineChart;
    this.monthDetails = monthDetails;
    this.monthStartText = monthStartText;
    this.monthTypeButton = monthTypeButton;
    this.nextDateButton = nextDateButton;
    this.nextDateImageView = nextDateImageView;
    this.prevDateButton = prevDateButton;
    this.prevDateImageView = prevDateImageView;
    this.weekDetails = weekDetails;
    this.weekTypeButton = weekTypeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDailyWeightFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout attributes are not resolved against any
    // container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDailyWeightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_daily_weight_fragment, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDailyWeightFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor, and leaves id
    // holding the ID that was not found.
    missingId: {
      id = R.id.avg_month_text;
      TextView avgMonthText = ViewBindings.findChildViewById(rootView, id);
      if (avgMonthText == null) {
        break missingId;
      }

      id = R.id.avg_month_week_text;
      TextView avgMonthWeekText = ViewBindings.findChildViewById(rootView, id);
      if (avgMonthWeekText == null) {
        break missingId;
      }

      id = R.id.avg_week_text;
      TextView avgWeekText = ViewBindings.findChildViewById(rootView, id);
      if (avgWeekText == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.diff_week_text;
      TextView diffWeekText = ViewBindings.findChildViewById(rootView, id);
      if (diffWeekText == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.month_details;
      LinearLayout monthDetails = ViewBindings.findChildViewById(rootView, id);
      if (monthDetails == null) {
        break missingId;
      }

      id = R.id.month_start_text;
      TextView monthStartText = ViewBindings.findChildViewById(rootView, id);
      if (monthStartText == null) {
        break missingId;
      }

      id = R.id.month_type_button;
      Button monthTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (monthTypeButton == null) {
        break missingId;
      }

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

      id = R.id.week_details;
      LinearLayout weekDetails = ViewBindings.findChildViewById(rootView, id);
      if (weekDetails == null) {
        break missingId;
      }

      id = R.id.week_type_button;
      Button weekTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (weekTypeButton == null) {
        break missingId;
      }

      // The root view must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ViewDailyWeightFragmentBinding((LinearLayout) rootView, avgMonthText,
          avgMonthWeekText, avgWeekText, dateTextView, diffWeekText, lineChart, monthDetails,
          monthStartText, monthTypeButton, nextDateButton, nextDateImageView, prevDateButton,
          prevDateImageView, weekDetails, weekTypeButton);
    }
    // If month_details is absent, the seven earlier lookups succeed, id stays R.id.month_details,
    // and the message carries its full resource name in the form package:id/month_details; the
    // later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
