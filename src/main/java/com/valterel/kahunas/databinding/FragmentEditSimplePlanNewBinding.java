/*
 * Holds typed references to the views of the fragment_edit_simple_plan_new layout, rooted in a
 * LinearLayout, plus a nested HeaderViewBinding for the header child. inflate builds the view tree
 * and hands it to bind. bind resolves the eight required children in a fixed order and either
 * returns a fully populated binding or throws a NullPointerException naming the first absent id.
 * All fields are final and are set only by the private constructor.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentEditSimplePlanNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addItemButton;

  @NonNull
  public final EditText contentInputText;

  /**
   * Holds a binding built from the header_view child rather than the raw view, so the header's own
   * fields are reached through it.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final MultiAutoCompleteTextView tagsAutoComplete;

  @NonNull
  public final EditText titleInputText;

  @NonNull
  public final EditText workoutSummaryInputText;

  private FragmentEditSimplePlanNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button addItemButton, @NonNull EditText contentInputText,
      @NonNull HeaderViewBinding headerView, @NonNull RecyclerView recyclerView,
      @NonNull Button saveButton, @NonNull MultiAutoCompleteTextView tagsAutoComplete,
      @NonNull EditText titleInputText, @NonNull EditText workoutSummaryInputText) {
    this.rootView = rootView;
    this.addItemButton = addItemButton;
    this.contentInputText = contentInputText;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
    this.tagsAutoComplete = tagsAutoComplete;
    this.titleInputText = titleInputText;
    this.workoutSummaryInputText = workoutSummaryInputText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditSimplePlanNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout parameters from a container;
    // the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditSimplePlanNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; when requested it happens through addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_simple_plan_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditSimplePlanNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the view being looked up, so breaking out leaves id naming
    // the view that was not found.
    missingId: {
      id = R.id.add_item_button;
      Button addItemButton = ViewBindings.findChildViewById(rootView, id);
      if (addItemButton == null) {
        break missingId;
      }

      id = R.id.content_input_text;
      EditText contentInputText = ViewBindings.findChildViewById(rootView, id);
      if (contentInputText == null) {
        break missingId;
      }

      id = R.id.header_view;
      // Typed as plain View because it is only handed to HeaderViewBinding.bind. The null check
      // must come first, so a missing header is reported as header_view instead of reaching that
      // call.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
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

      id = R.id.tags_auto_complete;
      MultiAutoCompleteTextView tagsAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (tagsAutoComplete == null) {
        break missingId;
      }

      id = R.id.title_input_text;
      EditText titleInputText = ViewBindings.findChildViewById(rootView, id);
      if (titleInputText == null) {
        break missingId;
      }

      id = R.id.workout_summary_input_text;
      EditText workoutSummaryInputText = ViewBindings.findChildViewById(rootView, id);
      if (workoutSummaryInputText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, for example a root taken from
      // a different layout.
      return new FragmentEditSimplePlanNewBinding((LinearLayout) rootView, addItemButton,
          contentInputText, binding_headerView, recyclerView, saveButton, tagsAutoComplete,
          titleInputText, workoutSummaryInputText);
    }
    // For example, if tags_auto_complete is absent while the earlier views are found, id still
    // equals R.id.tags_auto_complete and the message ends in id/tags_auto_complete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
