/*
 * Gives typed access to the views of the fragment_fill_check_in layout. Callers either call
 * inflate, which builds the view tree from the layout resource and hands its root to bind, or call
 * bind on a tree they already hold. bind looks up fourteen children by id in a fixed order and
 * wraps the header view in its own HeaderViewBinding. Only then does it call the private
 * constructor, so every instance it returns has all fields set. The first id that cannot be found
 * stops the lookups and is reported by resource name in a NullPointerException.
 */
package com.valterel.kahunas.databinding;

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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentFillCheckInBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the view it is given to LinearLayout only after every
   * lookup has succeeded, so a tree with a different root type fails with ClassCastException
   * rather than with the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dateInputText;

  @NonNull
  public final LinearLayout dateTimeView;

  @NonNull
  public final TextView dateTitleText;

  @NonNull
  public final EditText etSteps;

  /**
   * Holds the nested binding built from the included header, not the raw View; the header's own
   * children are reached through this object.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView termsButton;

  @NonNull
  public final AppCompatCheckBox termsCheckbox;

  @NonNull
  public final LinearLayout termsCheckboxView;

  @NonNull
  public final EditText timeInputText;

  @NonNull
  public final TextView timeTitleText;

  /**
   * Only bind calls this, and only once every lookup has succeeded, which is what allows every
   * field to be marked non-null.
   */
  private FragmentFillCheckInBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dateInputText, @NonNull LinearLayout dateTimeView,
      @NonNull TextView dateTitleText, @NonNull EditText etSteps, @NonNull HeaderViewBinding headerView,
      @NonNull ProgressBar progressView, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull Button submitButton,
      @NonNull TextView termsButton, @NonNull AppCompatCheckBox termsCheckbox,
      @NonNull LinearLayout termsCheckboxView, @NonNull EditText timeInputText,
      @NonNull TextView timeTitleText) {
    this.rootView = rootView;
    this.dateInputText = dateInputText;
    this.dateTimeView = dateTimeView;
    this.dateTitleText = dateTitleText;
    this.etSteps = etSteps;
    this.headerView = headerView;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.termsButton = termsButton;
    this.termsCheckbox = termsCheckbox;
    this.termsCheckboxView = termsCheckboxView;
    this.timeInputText = timeInputText;
    this.timeTitleText = timeTitleText;
  }

  /**
   * Returns the root with its concrete LinearLayout type, so callers can use LinearLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container: the root gets no layout parameters from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentFillCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFillCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to that container
    // without adding the root; attaching is then done below. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_fill_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFillCheckInBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step assigns id before searching, so after a break id still names the view that failed.
    // For example, if date_input_text is found but date_time_view is not, the second check breaks
    // out, the later ids are never searched, and the message names date_time_view.
    missingId: {
      id = R.id.date_input_text;
      EditText dateInputText = ViewBindings.findChildViewById(rootView, id);
      if (dateInputText == null) {
        break missingId;
      }

      id = R.id.date_time_view;
      LinearLayout dateTimeView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeView == null) {
        break missingId;
      }

      id = R.id.date_title_text;
      TextView dateTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dateTitleText == null) {
        break missingId;
      }

      id = R.id.etSteps;
      EditText etSteps = ViewBindings.findChildViewById(rootView, id);
      if (etSteps == null) {
        break missingId;
      }

      id = R.id.header_view;
      // Kept as a plain View because only the HeaderViewBinding built from it is stored; a missing
      // header is reported like any other id.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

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

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.terms_button;
      TextView termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.terms_checkbox;
      AppCompatCheckBox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) {
        break missingId;
      }

      id = R.id.terms_checkbox_view;
      LinearLayout termsCheckboxView = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckboxView == null) {
        break missingId;
      }

      id = R.id.time_input_text;
      EditText timeInputText = ViewBindings.findChildViewById(rootView, id);
      if (timeInputText == null) {
        break missingId;
      }

      id = R.id.time_title_text;
      TextView timeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleText == null) {
        break missingId;
      }

      return new FragmentFillCheckInBinding((LinearLayout) rootView, dateInputText, dateTimeView,
          dateTitleText, etSteps, binding_headerView, progressView, recyclerView, scrollView,
          submitButton, termsButton, termsCheckbox, termsCheckboxView, timeInputText,
          timeTitleText);
    }
    // getResourceName gives the full package:type/entry form of the id, such as the app package
    // followed by id/date_time_view, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
