/*
 * Wraps one inflated exercise-logging row so callers reach its sixteen child views through typed
 * final fields instead of repeated lookups. Callers either inflate the layout through one of the
 * two inflate overloads or pass an already inflated view to bind. Both routes end in bind, which
 * resolves every child by id and fails fast on the first absent one. Otherwise it passes all of
 * them to the private constructor. The object holds nothing but these references and the root, all
 * pointing into one view tree.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemExerciseLoggableBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addSetButton;

  @NonNull
  public final LinearLayout additionalView;

  @NonNull
  public final CheckBox bodyweightCheckbox;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final TextView exerciseNameTextView;

  @NonNull
  public final LinearLayout logSetsView;

  @NonNull
  public final ImageView moreInfoButton;

  @NonNull
  public final ImageView optionButton;

  @NonNull
  public final TextView repsTextView;

  @NonNull
  public final LinearLayout repsView;

  @NonNull
  public final RecyclerView setsRecycler;

  @NonNull
  public final TextView setsTextView;

  @NonNull
  public final LinearLayout setsView;

  @NonNull
  public final EditText userNotesInputText;

  @NonNull
  public final LinearLayout userNotesView;

  @NonNull
  public final ImageButton videoButton;

  /**
   * Private so every instance comes from bind, which has already checked that each argument was
   * found in the root's tree and is non-null.
   */
  private ItemExerciseLoggableBinding(@NonNull LinearLayout rootView, @NonNull Button addSetButton,
      @NonNull LinearLayout additionalView, @NonNull CheckBox bodyweightCheckbox,
      @NonNull View bottomSeparator, @NonNull TextView exerciseNameTextView,
      @NonNull LinearLayout logSetsView, @NonNull ImageView moreInfoButton,
      @NonNull ImageView optionButton, @NonNull TextView repsTextView,
      @NonNull LinearLayout repsView, @NonNull RecyclerView setsRecycler,
      @NonNull TextView setsTextView, @NonNull LinearLayout setsView,
      @NonNull EditText userNotesInputText, @NonNull LinearLayout userNotesView,
      @NonNull ImageButton videoButton) {
    this.rootView = rootView;
    this.addSetButton = addSetButton;
    this.additionalView = additionalView;
    this.bodyweightCheckbox = bodyweightCheckbox;
    this.bottomSeparator = bottomSeparator;
    this.exerciseNameTextView = exerciseNameTextView;
    this.logSetsView = logSetsView;
    this.moreInfoButton = moreInfoButton;
    this.optionButton = optionButton;
    this.repsTextView = repsTextView;
    this.repsView = repsView;
    this.setsRecycler = setsRecycler;
    this.setsTextView = setsTextView;
    this.setsView = setsView;
    this.userNotesInputText = userNotesInputText;
    this.userNotesView = userNotesView;
    this.videoButton = videoButton;
  }

  /**
   * Returns the same root that bind received, so callers attach or display this view rather than
   * any child.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so no parent is
   * available to build the root's layout parameters.
   */
  @NonNull
  public static ItemExerciseLoggableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseLoggableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout parameters for the
    // parent while still returning this layout's root; passing true would return the parent, which
    // bind could not use.
    View root = inflater.inflate(R.layout.item_exercise_loggable, parent, false);
    // Attaching is done here instead; parent must be non-null whenever attachToParent is true, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child in a fixed order and stops at the first one absent, so only that id is
   * reported even if several are missing; the root must itself be a LinearLayout or the final cast
   * throws ClassCastException.
   */
  @NonNull
  public static ItemExerciseLoggableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, which
    // sends control to the throw below; success returns from inside.
    missingId: {
      id = R.id.add_set_button;
      Button addSetButton = ViewBindings.findChildViewById(rootView, id);
      if (addSetButton == null) {
        break missingId;
      }

      id = R.id.additional_view;
      LinearLayout additionalView = ViewBindings.findChildViewById(rootView, id);
      if (additionalView == null) {
        break missingId;
      }

      id = R.id.bodyweight_checkbox;
      CheckBox bodyweightCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (bodyweightCheckbox == null) {
        break missingId;
      }

      id = R.id.bottom_separator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.exercise_name_text_view;
      TextView exerciseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseNameTextView == null) {
        break missingId;
      }

      id = R.id.log_sets_view;
      LinearLayout logSetsView = ViewBindings.findChildViewById(rootView, id);
      if (logSetsView == null) {
        break missingId;
      }

      id = R.id.more_info_button;
      ImageView moreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoButton == null) {
        break missingId;
      }

      id = R.id.option_button;
      ImageView optionButton = ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.reps_text_view;
      TextView repsTextView = ViewBindings.findChildViewById(rootView, id);
      if (repsTextView == null) {
        break missingId;
      }

      id = R.id.reps_view;
      LinearLayout repsView = ViewBindings.findChildViewById(rootView, id);
      if (repsView == null) {
        break missingId;
      }

      id = R.id.sets_recycler;
      RecyclerView setsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (setsRecycler == null) {
        break missingId;
      }

      id = R.id.sets_text_view;
      TextView setsTextView = ViewBindings.findChildViewById(rootView, id);
      if (setsTextView == null) {
        break missingId;
      }

      id = R.id.sets_view;
      LinearLayout setsView = ViewBindings.findChildViewById(rootView, id);
      if (setsView == null) {
        break missingId;
      }

      id = R.id.user_notes_input_text;
      EditText userNotesInputText = ViewBindings.findChildViewById(rootView, id);
      if (userNotesInputText == null) {
        break missingId;
      }

      id = R.id.user_notes_view;
      LinearLayout userNotesView = ViewBindings.findChildViewById(rootView, id);
      if (userNotesView == null) {
        break missingId;
      }

      id = R.id.video_button;
      ImageButton videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, so none of the constructor arguments can
      // be null.
      return new ItemExerciseLoggableBinding((LinearLayout) rootView, addSetButton, additionalView,
          bodyweightCheckbox, bottomSeparator, exerciseNameTextView, logSetsView, moreInfoButton,
          optionButton, repsTextView, repsView, setsRecycler, setsTextView, setsView,
          userNotesInputText, userNotesView, videoButton);
    }
    // Example: if add_set_button is found but additional_view is not, id still holds
    // R.id.additional_view here, and the message ends with its resource name in the form
    // package:id/additional_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
