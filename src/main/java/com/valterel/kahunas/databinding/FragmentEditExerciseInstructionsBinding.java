/*
 * Wraps the exercise-instructions editing layout, exposing its name and notes fields, save button
 * and several included sub-layouts as typed references. inflate builds the tree from
 * R.layout.fragment_edit_exercise_instructions and hands the root to bind, which walks twelve ids
 * in a fixed order. Five of them are plain views stored directly. The other seven are include
 * roots, each passed at once to its own binding class's bind, so the holder keeps a nested binding
 * rather than a bare View. The first id whose view is absent stops the walk with a
 * NullPointerException naming it, and the holder is built only after every lookup succeeds.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentEditExerciseInstructionsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; callers read it through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the included circuit fields; its views are reached through this object,
   * not by id lookups on the root.
   */
  @NonNull
  public final EditCircuitInstructionsBinding editCircuitFields;

  @NonNull
  public final EditInstructionsDistanceBinding editExerciseDistanceFields;

  @NonNull
  public final EditInstructionsKcalBinding editExerciseKcalFields;

  @NonNull
  public final LinearLayout editExerciseNameContainer;

  @NonNull
  public final EditText editExerciseNameEdittext;

  @NonNull
  public final LinearLayout editExerciseNotesContainer;

  @NonNull
  public final EditText editExerciseNotesEdittext;

  @NonNull
  public final EditInstructionsRepsBinding editExerciseRepsFields;

  @NonNull
  public final Button editExerciseSaveBtn;

  @NonNull
  public final EditInstructionsSetsRepsBinding editExerciseSetsRepsFields;

  @NonNull
  public final EditInstructionsTimeBinding editExerciseTimeFields;

  @NonNull
  public final HeaderViewBottomsheetBinding headerView;

  /**
   * Private: only bind constructs instances, after each view or nested binding has been found.
   */
  private FragmentEditExerciseInstructionsBinding(@NonNull LinearLayout rootView,
      @NonNull EditCircuitInstructionsBinding editCircuitFields,
      @NonNull EditInstructionsDistanceBinding editExerciseDistanceFields,
      @NonNull EditInstructionsKcalBinding editExerciseKcalFields,
      @NonNull LinearLayout editExerciseNameContainer, @NonNull EditText editExerciseNameEdittext,
      @NonNull LinearLayout editExerciseNotesContainer,
      @NonNull EditText editExerciseNotesEdittext,
      @NonNull EditInstructionsRepsBinding editExerciseRepsFields,
      @NonNull Button editExerciseSaveBtn,
      @NonNull EditInstructionsSetsRepsBinding editExerciseSetsRepsFields,
      @NonNull EditInstructionsTimeBinding editExerciseTimeFields,
      @NonNull HeaderViewBottomsheetBinding headerView) {
    this.rootView = rootView;
    this.editCircuitFields = editCircuitFields;
    this.editExerciseDistanceFields = editExerciseDistanceFields;
    this.editExerciseKcalFields = editExerciseKcalFields;
    this.editExerciseNameContainer = editExerciseNameContainer;
    this.editExerciseNameEdittext = editExerciseNameEdittext;
    this.editExerciseNotesContainer = editExerciseNotesContainer;
    this.editExerciseNotesEdittext = editExerciseNotesEdittext;
    this.editExerciseRepsFields = editExerciseRepsFields;
    this.editExerciseSaveBtn = editExerciseSaveBtn;
    this.editExerciseSetsRepsFields = editExerciseSetsRepsFields;
    this.editExerciseTimeFields = editExerciseTimeFields;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditExerciseInstructionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into layout parameters at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditExerciseInstructionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so the parent only supplies layout
    // parameters; attaching happens in the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_edit_exercise_instructions, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditExerciseInstructionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    // id is set before each lookup, so leaving this block early preserves the id of the first view
    // not found for the message after it.
    missingId: {
      id = R.id.edit_circuit_fields;
      // Looked up as a plain View because it is the root of an included layout; only its presence
      // is checked here.
      View editCircuitFields = ViewBindings.findChildViewById(rootView, id);
      if (editCircuitFields == null) {
        break missingId;
      }
      // The nested bind runs immediately, before the remaining ids are checked, so anything it
      // throws surfaces ahead of a missing later view.
      EditCircuitInstructionsBinding binding_editCircuitFields = EditCircuitInstructionsBinding.bind(editCircuitFields);

      id = R.id.edit_exercise_distance_fields;
      View editExerciseDistanceFields = ViewBindings.findChildViewById(rootView, id);
      if (editExerciseDistanceFields == null) {
        break missingId;
      }
      EditInstructionsDistanceBinding binding_editExerciseDistanceFields = EditInstructionsDistanceBinding.bind(editExerciseDistanceFields);

      id = R.id.edit_exercise_kcal_fields;
      View editExerciseKcalFields = ViewBindings.findChildViewById(rootView, id);
      if (editExerciseKcalFields == null) {
        break missingId;
      }
      EditInstructionsKcalBinding binding_editExerciseKcalFields = EditInstructionsKcalBinding.bind(editExerciseKcalFields);

      id = R.id.edit_exercise_name_container;
      // The container and its EditText are separate lookups, and both must be present for binding
      // to succeed.
      LinearLayout editExerciseNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (editExerciseNameContainer == null) {
        break missingId;
      }

      id = R.id.edit_exercise_name_edittext;
      EditText editExerciseNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (editExerciseNameEdittext == null) {
        break missingId;
      }

      id = R.id.edit_exercise_notes_container;
      LinearLayout editExerciseNotesContainer = ViewBindings.findChildViewById(rootView, id);
      if (editExerciseNotesContainer == null) {
        break missingId;
      }

      id = R.id.edit_exercise_notes_edittext;
      EditText editExerciseNotesEdittext = ViewBindings.findChildViewById(rootView, id);
      if (editExerciseNotesEdittext == null) {
        break missingId;
      }

      id = R.id.edit_exercise_reps_fields;
      View editExerciseRepsFields = ViewBindings.findChildViewById(rootView, id);
      if (editExerciseRepsFields == null) {
        break missingId;
      }
      EditInstructionsRepsBinding binding_editExerciseRepsFields = EditInstructionsRepsBinding.bind(editExerciseRepsFields);

      // A direct child lookup, unlike the neighbouring field groups, which are include roots
      // wrapped in nested bindings.
      id = R.id.edit_exercise_save_btn;
      Button editExerciseSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (editExerciseSaveBtn == null) {
        break missingId;
      }

      id = R.id.edit_exercise_sets_reps_fields;
      View editExerciseSetsRepsFields = ViewBindings.findChildViewById(rootView, id);
      if (editExerciseSetsRepsFields == null) {
        break missingId;
      }
      EditInstructionsSetsRepsBinding binding_editExerciseSetsRepsFields = EditInstructionsSetsRepsBinding.bind(editExerciseSetsRepsFields);

      id = R.id.edit_exercise_time_fields;
      View editExerciseTimeFields = ViewBindings.findChildViewById(rootView, id);
      if (editExerciseTimeFields == null) {
        break missingId;
      }
      EditInstructionsTimeBinding binding_editExerciseTimeFields = EditInstructionsTimeBinding.bind(editExerciseTimeFields);

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // header_view is the last id checked, so a missing header is reported only after all earlier
      // views and nested bindings were resolved.
      HeaderViewBottomsheetBinding binding_headerView = HeaderViewBottomsheetBinding.bind(headerView);

      // Reached only when all twelve lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new FragmentEditExerciseInstructionsBinding((LinearLayout) rootView,
          binding_editCircuitFields, binding_editExerciseDistanceFields,
          binding_editExerciseKcalFields, editExerciseNameContainer, editExerciseNameEdittext,
          editExerciseNotesContainer, editExerciseNotesEdittext, binding_editExerciseRepsFields,
          editExerciseSaveBtn, binding_editExerciseSetsRepsFields, binding_editExerciseTimeFields,
          binding_headerView);
    }
    // Converts the failed numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
