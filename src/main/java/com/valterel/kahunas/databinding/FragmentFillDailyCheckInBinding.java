/*
 * Gives typed access to the views of the fragment_fill_daily_check_in layout. inflate builds the
 * tree from the layout resource and forwards its root to bind, and bind can also be called
 * directly on an existing tree. bind finds seven required children in a fixed order, wraps the
 * header in a HeaderViewBinding, and only then constructs the instance. Any missing id aborts the
 * whole bind with a NullPointerException that names that id.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentFillDailyCheckInBinding implements ViewBinding {
  /**
   * Root of the layout; the cast in bind requires the passed view to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dateInputText;

  @NonNull
  public final LinearLayout dateView;

  /**
   * Nested binding for the included header rather than the header View itself.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final Button laterButton;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button submitButton;

  private FragmentFillDailyCheckInBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dateInputText, @NonNull LinearLayout dateView,
      @NonNull HeaderViewBinding headerView, @NonNull Button laterButton,
      @NonNull ProgressBar progressView, @NonNull RecyclerView recyclerView,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.dateInputText = dateInputText;
    this.dateView = dateView;
    this.headerView = headerView;
    this.laterButton = laterButton;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFillDailyCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFillDailyCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get fitting layout parameters; the root is added by hand
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fill_daily_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFillDailyCheckInBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order the ids are listed. If date_input_text, date_view, header_view and
    // later_button are all present but progress_view is absent, id is left at progress_view, and
    // that is the name thrown.
    missingId: {
      id = R.id.date_input_text;
      EditText dateInputText = ViewBindings.findChildViewById(rootView, id);
      if (dateInputText == null) {
        break missingId;
      }

      id = R.id.date_view;
      LinearLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header is wrapped as soon as it is found, before later lookups; the wrapper is dropped
      // if a later id turns out to be missing.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.later_button;
      Button laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast to LinearLayout happens here,
      // after them.
      return new FragmentFillDailyCheckInBinding((LinearLayout) rootView, dateInputText, dateView,
          binding_headerView, laterButton, progressView, recyclerView, submitButton);
    }
    // Turns the numeric id left by the failed step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
