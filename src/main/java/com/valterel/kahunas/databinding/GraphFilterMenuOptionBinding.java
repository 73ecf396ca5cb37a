/*
 * Resolves the graph_filter_menu_option layout into typed fields: four preset text views (a week,
 * fifteen days, thirty days, three months), a custom range text view, a container, and from-date
 * and to-date text views. bind finds each child by id in alphabetical order of id name and throws
 * naming the first id it cannot find. Both inflate overloads end in bind, so the same checks apply
 * to freshly inflated views and to existing ones. getRoot returns the root LinearLayout that bind
 * was given.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valterel.kahunas.R;

/**
 * Binding for graph_filter_menu_option: the period presets and the custom date range of a graph.
 */
public final class GraphFilterMenuOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customRangeContainer;

  @NonNull
  public final TextView customRangeTv;

  @NonNull
  public final TextView fifteenDaysTv;

  @NonNull
  public final TextView fromDateTv;

  @NonNull
  public final TextView thirtyDaysTv;

  @NonNull
  public final TextView threeMonthsTv;

  @NonNull
  public final TextView toDateTv;

  @NonNull
  public final TextView weekTv;

  private GraphFilterMenuOptionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout customRangeContainer, @NonNull TextView customRangeTv, @NonNull TextView fifteenDaysTv, @NonNull TextView fromDateTv, @NonNull TextView thirtyDaysTv, @NonNull TextView threeMonthsTv, @NonNull TextView toDateTv, @NonNull TextView weekTv) {
    this.rootView = rootView;
    this.customRangeContainer = customRangeContainer;
    this.customRangeTv = customRangeTv;
    this.fifteenDaysTv = fifteenDaysTv;
    this.fromDateTv = fromDateTv;
    this.thirtyDaysTv = thirtyDaysTv;
    this.threeMonthsTv = threeMonthsTv;
    this.toDateTv = toDateTv;
    this.weekTv = weekTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphFilterMenuOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root's XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphFilterMenuOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The root is added below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.graph_filter_menu_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphFilterMenuOptionBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      // A missing view breaks out with id still set to it, so the error names that view rather
      // than a later one.
      id = R.id.custom_range_container;
      LinearLayout customRangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (customRangeContainer == null) {
        break missingId;
      }

      id = R.id.custom_range_tv;
      TextView customRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (customRangeTv == null) {
        break missingId;
      }

      id = R.id.fifteen_days_tv;
      TextView fifteenDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (fifteenDaysTv == null) {
        break missingId;
      }

      // Example: if from_date_tv is absent, the three lookups above succeed, id holds
      // R.id.from_date_tv at the break, and the message names from_date_tv.
      id = R.id.from_date_tv;
      TextView fromDateTv = ViewBindings.findChildViewById(rootView, id);
      if (fromDateTv == null) {
        break missingId;
      }

      id = R.id.thirty_days_tv;
      TextView thirtyDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (thirtyDaysTv == null) {
        break missingId;
      }

      id = R.id.three_months_tv;
      TextView threeMonthsTv = ViewBindings.findChildViewById(rootView, id);
      if (threeMonthsTv == null) {
        break missingId;
      }

      id = R.id.to_date_tv;
      TextView toDateTv = ViewBindings.findChildViewById(rootView, id);
      if (toDateTv == null) {
        break missingId;
      }

      id = R.id.week_tv;
      TextView weekTv = ViewBindings.findChildViewById(rootView, id);
      if (weekTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must be a LinearLayout for the cast.
      return new GraphFilterMenuOptionBinding((LinearLayout) rootView, customRangeContainer, customRangeTv, fifteenDaysTv, fromDateTv, thirtyDaysTv, threeMonthsTv, toDateTv, weekTv);
    }
    // The exception message carries the readable resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
