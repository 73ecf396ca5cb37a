/*
 * Binds fragment_goal_edit. It wraps the included header in a nested HeaderViewBinding and exposes
 * the recycler, save button and progress bar directly. bind resolves the header first and builds
 * the nested binding from it, then checks recycler_view, save_button and progress_view in order.
 * The binding is created only when all are found; otherwise an exception names the first missing
 * ID.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * Binds fragment_goal_edit: the goal's fields as a form, with the save button.
 */
public final class FragmentGoalEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the included header; its root is the view found under header_view.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button saveButton;

  /**
   * Assigned from progress_view. A view of another class with that ID makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final ProgressBar progressView;

  private FragmentGoalEditBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBinding headerView, @NonNull RecyclerView recyclerView,
      @NonNull Button saveButton, @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoalEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoalEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return the new root rather than parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_goal_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoalEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // This nested bind checks the header's contents before any later lookup, so header problems
      // are reported first.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Reached only with every view found. The cast needs the root to be a LinearLayout.
      return new FragmentGoalEditBinding((LinearLayout) rootView, binding_headerView, recyclerView,
          saveButton, progressView);
    }
    // Maps the failing ID to its name. An ID unknown to these resources makes getResourceName
    // throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
