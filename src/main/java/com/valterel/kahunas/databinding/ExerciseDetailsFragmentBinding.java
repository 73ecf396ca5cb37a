/*
 * Holds typed references into the exercise details layout: an included header, a charting-library
 * LineChart, a sets title and a RecyclerView under a LinearLayout root. inflate creates the view
 * tree, and bind resolves each view by id, stopping with an exception at the first one that is
 * absent. When bind succeeds, all four fields are set and stay fixed for the binding's lifetime,
 * since they are final.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * View binding for the legacy exercise history screen: chart and logged sets of one exercise.
 */
public final class ExerciseDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView setsTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private ExerciseDetailsFragmentBinding(@NonNull LinearLayout rootView, @NonNull HeaderViewBinding headerView, @NonNull LineChart lineChart, @NonNull TextView setsTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.lineChart = lineChart;
    this.setsTitle = setsTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The convenience form has no parent, so the root gets no layout params from a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exercise_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so whichever check breaks out leaves its id for the error message
    // below.
    missingId: {
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Only the included header's root is checked here; its inner views are resolved by
      // HeaderViewBinding.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.sets_title;
      TextView setsTitle = ViewBindings.findChildViewById(rootView, id);
      if (setsTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The recycler_view id also appears in other layouts. The lookup is scoped to rootView, so
      // only this layout's list is found.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ExerciseDetailsFragmentBinding((LinearLayout) rootView, binding_headerView, lineChart, setsTitle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name, such as package:id/line_chart, rather than the
    // numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
