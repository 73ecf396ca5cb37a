/*
 * Maps item_graph to twenty-three typed child fields plus its root LinearLayout. The children
 * include a MPAndroidChart LineChart, week and month buttons, previous and next date controls that
 * are LinearLayouts each paired with an ImageView, and two LinearLayout groups of text figures.
 * bind looks up each child by id in declaration order, stops at the first one absent and throws
 * with its name, so a returned binding never has a null field. Both inflate overloads inflate
 * detached, attach by hand when asked, and finish in bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.valterel.kahunas.R;

/**
 * Binding for one graph card of the coach's client data tab: title row, week/month switch, date pager, chart and the week or month figures.
 */
public final class ItemGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout graphView;

  @NonNull
  public final Button weekTypeButton;

  @NonNull
  public final Button monthTypeButton;

  /**
   * Typed LinearLayout despite its name, so code using it gets a layout, not a Button, and only
   * View and LinearLayout methods apply.
   */
  @NonNull
  public final LinearLayout prevDateButton;

  @NonNull
  public final ImageView prevDateImageView;

  @NonNull
  public final TextView dateTextView;

  /**
   * Typed LinearLayout like prevDateButton; its icon is the separate nextDateImageView field.
   */
  @NonNull
  public final LinearLayout nextDateButton;

  @NonNull
  public final ImageView nextDateImageView;

  /**
   * The chart class from the charting library; this field always refers to the view found under
   * R.id.line_chart.
   */
  @NonNull
  public final LineChart lineChart;

  /**
   * Holds a LinearLayout; the three week text views are separate fields, found by their own ids
   * rather than through this group.
   */
  @NonNull
  public final LinearLayout weekDetails;

  @NonNull
  public final TextView avgWeekTitle;

  @NonNull
  public final TextView avgWeekText;

  @NonNull
  public final TextView diffWeekText;

  /**
   * Holds a LinearLayout; the six month text views are separate fields, each found by its own id.
   */
  @NonNull
  public final LinearLayout monthDetails;

  @NonNull
  public final TextView monthStartTextTitle;

  @NonNull
  public final TextView monthStartText;

  @NonNull
  public final TextView avgMonthTitle;

  @NonNull
  public final TextView avgMonthText;

  @NonNull
  public final TextView avgMonthWeekTitle;

  @NonNull
  public final TextView avgMonthWeekText;

  private ItemGraphBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleView, @NonNull TextView titleTextView, @NonNull ImageView arrowImage, @NonNull LinearLayout graphView, @NonNull Button weekTypeButton, @NonNull Button monthTypeButton, @NonNull LinearLayout prevDateButton, @NonNull ImageView prevDateImageView, @NonNull TextView dateTextView, @NonNull LinearLayout nextDateButton, @NonNull ImageView nextDateImageView, @NonNull LineChart lineChart, @NonNull LinearLayout weekDetails, @NonNull TextView avgWeekTitle, @NonNull TextView avgWeekText, @NonNull TextView diffWeekText, @NonNull LinearLayout monthDetails, @NonNull TextView monthStartTextTitle, @NonNull TextView monthStartText, @NonNull TextView avgMonthTitle, @NonNull TextView avgMonthText, @NonNull TextView avgMonthWeekTitle, @NonNull TextView avgMonthWeekText) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.titleTextView = titleTextView;
    this.arrowImage = arrowImage;
    this.graphView = graphView;
    this.weekTypeButton = weekTypeButton;
    this.monthTypeButton = monthTypeButton;
    this.prevDateButton = prevDateButton;
    this.prevDateImageView = prevDateImageView;
    this.dateTextView = dateTextView;
    this.nextDateButton = nextDateButton;
    this.nextDateImageView = nextDateImageView;
    this.lineChart = lineChart;
    this.weekDetails = weekDetails;
    this.avgWeekTitle = avgWeekTitle;
    this.avgWeekText = avgWeekText;
    this.diffWeekText = diffWeekText;
    this.monthDetails = monthDetails;
    this.monthStartTextTitle = monthStartTextTitle;
    this.monthStartText = monthStartText;
    this.avgMonthTitle = avgMonthTitle;
    this.avgMonthText = avgMonthText;
    this.avgMonthWeekTitle = avgMonthWeekTitle;
    this.avgMonthWeekText = avgMonthWeekText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is detached and the root's XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. Attaching happens below, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGraphBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it identifies the missing view.
    int id;
    missingId: {
      // Every lookup starts from rootView, so nested views such as the chart are found directly,
      // without going through graphView.
      id = R.id.title_view;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.graph_view;
      LinearLayout graphView = ViewBindings.findChildViewById(rootView, id);
      if (graphView == null) {
        break missingId;
      }

      id = R.id.week_type_button;
      Button weekTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (weekTypeButton == null) {
        break missingId;
      }

      id = R.id.month_type_button;
      Button monthTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (monthTypeButton == null) {
        break missingId;
      }

      id = R.id.prev_date_button;
      LinearLayout prevDateButton = ViewBindings.findChildViewById(rootView, id);
      if (prevDateButton == null) {
        break missingId;
      }

      id = R.id.prev_date_image_view;
      ImageView prevDateImageView = ViewBindings.findChildViewById(rootView, id);
      if (prevDateImageView == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.next_date_button;
      LinearLayout nextDateButton = ViewBindings.findChildViewById(rootView, id);
      if (nextDateButton == null) {
        break missingId;
      }

      id = R.id.next_date_image_view;
      ImageView nextDateImageView = ViewBindings.findChildViewById(rootView, id);
      if (nextDateImageView == null) {
        break missingId;
      }

      id = R.id.line_chart;
      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment instead of returning null.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.week_details;
      LinearLayout weekDetails = ViewBindings.findChildViewById(rootView, id);
      if (weekDetails == null) {
        break missingId;
      }

      // Example: if avg_week_title is absent, the thirteen lookups before it succeed, id holds
      // R.id.avg_week_title at the break, and the message names that id.
      id = R.id.avg_week_title;
      TextView avgWeekTitle = ViewBindings.findChildViewById(rootView, id);
      if (avgWeekTitle == null) {
        break missingId;
      }

      id = R.id.avg_week_text;
      TextView avgWeekText = ViewBindings.findChildViewById(rootView, id);
      if (avgWeekText == null) {
        break missingId;
      }

      id = R.id.diff_week_text;
      TextView diffWeekText = ViewBindings.findChildViewById(rootView, id);
      if (diffWeekText == null) {
        break missingId;
      }

      id = R.id.month_details;
      LinearLayout monthDetails = ViewBindings.findChildViewById(rootView, id);
      if (monthDetails == null) {
        break missingId;
      }

      id = R.id.month_start_text_title;
      TextView monthStartTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthStartTextTitle == null) {
        break missingId;
      }

      id = R.id.month_start_text;
      TextView monthStartText = ViewBindings.findChildViewById(rootView, id);
      if (monthStartText == null) {
        break missingId;
      }

      id = R.id.avg_month_title;
      TextView avgMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (avgMonthTitle == null) {
        break missingId;
      }

      id = R.id.avg_month_text;
      TextView avgMonthText = ViewBindings.findChildViewById(rootView, id);
      if (avgMonthText == null) {
        break missingId;
      }

      id = R.id.avg_month_week_title;
      TextView avgMonthWeekTitle = ViewBindings.findChildViewById(rootView, id);
      if (avgMonthWeekTitle == null) {
        break missingId;
      }

      id = R.id.avg_month_week_text;
      TextView avgMonthWeekText = ViewBindings.findChildViewById(rootView, id);
      if (avgMonthWeekText == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the root must be a LinearLayout or
      // the cast throws ClassCastException.
      return new ItemGraphBinding((LinearLayout) rootView, titleView, titleTextView, arrowImage, graphView, weekTypeButton, monthTypeButton, prevDateButton, prevDateImageView, dateTextView, nextDateButton, nextDateImageView, lineChart, weekDetails, avgWeekTitle, avgWeekText, diffWeekText, monthDetails, monthStartTextTitle, monthStartText, avgMonthTitle, avgMonthText, avgMonthWeekTitle, avgMonthWeekText);
    }
    // getResourceName turns the missing numeric id into its readable package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
