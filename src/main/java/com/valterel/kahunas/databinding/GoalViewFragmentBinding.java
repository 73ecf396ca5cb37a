/*
 * Gives typed access to goal_view_fragment. This covers the included header as its own binding,
 * the goal container with its title, date, notes separator and notes, the edit and delete image
 * buttons, and the create button. bind resolves each view by id in field order, wraps the header
 * as soon as it is found, and throws naming the first missing id. Both inflate overloads inflate
 * detached and attach by hand, so every route ends in the same bind.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * Binds goal_view_fragment: the client's goal (name, date, notes) with edit and delete, or the create button.
 */
public final class GoalViewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included header, so its children are reached through this object rather than by
   * id.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  /**
   * Required by bind, like the title, date, notes and create button views, so all of them must
   * exist in the layout for a binding to be returned.
   */
  @NonNull
  public final LinearLayout goalView;

  @NonNull
  public final TextView goalTitleTextView;

  @NonNull
  public final TextView dateTextView;

  /**
   * Typed as a plain View, since bind needs nothing beyond the lookup.
   */
  @NonNull
  public final View notesSeparatorView;

  @NonNull
  public final TextView notesTextView;

  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final Button createGoalButton;

  private GoalViewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBinding headerView, @NonNull LinearLayout goalView,
      @NonNull TextView goalTitleTextView, @NonNull TextView dateTextView,
      @NonNull View notesSeparatorView, @NonNull TextView notesTextView,
      @NonNull ImageButton editButton, @NonNull ImageButton deleteButton,
      @NonNull Button createGoalButton) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.goalView = goalView;
    this.goalTitleTextView = goalTitleTextView;
    this.dateTextView = dateTextView;
    this.notesSeparatorView = notesSeparatorView;
    this.notesTextView = notesTextView;
    this.editButton = editButton;
    this.deleteButton = deleteButton;
    this.createGoalButton = createGoalButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent's layout parameters but unattached. When attachToParent is true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.goal_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalViewFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_view;
      // Looked up as a plain View, because the include is turned into HeaderViewBinding right
      // after.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Wrapped before the other lookups; the class stores this wrapper, not the raw header view.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      // Like every lookup here, this one starts from rootView, so the goal's child views are found
      // directly rather than through goalView.
      id = R.id.goal_view;
      LinearLayout goalView = ViewBindings.findChildViewById(rootView, id);
      if (goalView == null) {
        break missingId;
      }

      id = R.id.goal_title_text_view;
      TextView goalTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (goalTitleTextView == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.notes_separator_view;
      View notesSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (notesSeparatorView == null) {
        break missingId;
      }

      id = R.id.notes_text_view;
      TextView notesTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesTextView == null) {
        break missingId;
      }

      id = R.id.edit_button;
      ImageButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.create_goal_button;
      Button createGoalButton = ViewBindings.findChildViewById(rootView, id);
      if (createGoalButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new GoalViewFragmentBinding((LinearLayout) rootView, binding_headerView, goalView,
          goalTitleTextView, dateTextView, notesSeparatorView, notesTextView, editButton,
          deleteButton, createGoalButton);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName gives its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
