/*
 * Wraps the inflated create-workout-template layout in an object whose final fields hold each
 * required child view. inflate builds the view tree, optionally attaches it to a parent, and hands
 * the root to bind. bind looks up each child by id in order and wraps the header_view include in
 * its own title-header binding. The first missing id aborts with a NullPointerException that names
 * it, and only a complete set of views reaches the private constructor.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * Field types show three parallel groups (warm-up, workout, cooldown), each with a title TextView,
 * an add TextView and a RecyclerView.
 */
public final class FragmentCreateWorkoutTemplateBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to LinearLayout in bind after all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCooldownExerciseBtn;

  @NonNull
  public final TextView addWarmUpExerciseBtn;

  @NonNull
  public final TextView addWorkoutExerciseBtn;

  @NonNull
  public final RecyclerView cooldownRecyclerView;

  @NonNull
  public final TextView cooldownTitle;

  @NonNull
  public final EditText ctInstructionsEdittext;

  @NonNull
  public final MultiAutoCompleteTextView ctTagsAutoComplete;

  @NonNull
  public final EditText ctTitle;

  /**
   * Nested binding over the header_view include; the same id is wrapped with a different binding
   * class in the create-exercise binding above.
   */
  @NonNull
  public final HeaderViewTitleBinding headerView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final RecyclerView templateTagsRecyclerView;

  @NonNull
  public final RecyclerView warmupRecyclerView;

  @NonNull
  public final TextView warmupTitle;

  @NonNull
  public final RecyclerView workoutRecyclerView;

  @NonNull
  public final TextView workoutTitle;

  /**
   * Stores already-resolved references without checks; bind supplies only non-null values.
   */
  private FragmentCreateWorkoutTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addCooldownExerciseBtn, @NonNull TextView addWarmUpExerciseBtn,
      @NonNull TextView addWorkoutExerciseBtn, @NonNull RecyclerView cooldownRecyclerView,
      @NonNull TextView cooldownTitle, @NonNull EditText ctInstructionsEdittext,
      @NonNull MultiAutoCompleteTextView ctTagsAutoComplete, @NonNull EditText ctTitle,
      @NonNull HeaderViewTitleBinding headerView, @NonNull Button saveButton,
      @NonNull RecyclerView templateTagsRecyclerView, @NonNull RecyclerView warmupRecyclerView,
      @NonNull TextView warmupTitle, @NonNull RecyclerView workoutRecyclerView,
      @NonNull TextView workoutTitle) {
    this.rootView = rootView;
    this.addCooldownExerciseBtn = addCooldownExerciseBtn;
    this.addWarmUpExerciseBtn = addWarmUpExerciseBtn;
    this.addWorkoutExerciseBtn = addWorkoutExerciseBtn;
    this.cooldownRecyclerView = cooldownRecyclerView;
    this.cooldownTitle = cooldownTitle;
    this.ctInstructionsEdittext = ctInstructionsEdittext;
    this.ctTagsAutoComplete = ctTagsAutoComplete;
    this.ctTitle = ctTitle;
    this.headerView = headerView;
    this.saveButton = saveButton;
    this.templateTagsRecyclerView = templateTagsRecyclerView;
    this.warmupRecyclerView = warmupRecyclerView;
    this.warmupTitle = warmupTitle;
    this.workoutRecyclerView = workoutRecyclerView;
    this.workoutTitle = workoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateWorkoutTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateWorkoutTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params but attach is false, so the inflated root is returned and
    // attached by hand below.
    View root = inflater.inflate(R.layout.fragment_create_workout_template, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateWorkoutTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Each failed check breaks out of this block with id left at the missing view's id, skipping
    // the constructor call.
    missingId: {
      id = R.id.add_cooldown_exercise_btn;
      TextView addCooldownExerciseBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCooldownExerciseBtn == null) {
        break missingId;
      }

      id = R.id.add_warm_up_exercise_btn;
      TextView addWarmUpExerciseBtn = ViewBindings.findChildViewById(rootView, id);
      if (addWarmUpExerciseBtn == null) {
        break missingId;
      }

      id = R.id.add_workout_exercise_btn;
      TextView addWorkoutExerciseBtn = ViewBindings.findChildViewById(rootView, id);
      if (addWorkoutExerciseBtn == null) {
        break missingId;
      }

      id = R.id.cooldown_recycler_view;
      RecyclerView cooldownRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cooldownRecyclerView == null) {
        break missingId;
      }

      id = R.id.cooldown_title;
      TextView cooldownTitle = ViewBindings.findChildViewById(rootView, id);
      if (cooldownTitle == null) {
        break missingId;
      }

      id = R.id.ct_instructions_edittext;
      EditText ctInstructionsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ctInstructionsEdittext == null) {
        break missingId;
      }

      id = R.id.ct_tags_auto_complete;
      MultiAutoCompleteTextView ctTagsAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (ctTagsAutoComplete == null) {
        break missingId;
      }

      id = R.id.ct_title;
      EditText ctTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind never receives null.
      HeaderViewTitleBinding binding_headerView = HeaderViewTitleBinding.bind(headerView);

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.template_tags_recycler_view;
      RecyclerView templateTagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (templateTagsRecyclerView == null) {
        break missingId;
      }

      id = R.id.warmup_recycler_view;
      RecyclerView warmupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (warmupRecyclerView == null) {
        break missingId;
      }

      id = R.id.warmup_title;
      TextView warmupTitle = ViewBindings.findChildViewById(rootView, id);
      if (warmupTitle == null) {
        break missingId;
      }

      id = R.id.workout_recycler_view;
      RecyclerView workoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (workoutRecyclerView == null) {
        break missingId;
      }

      id = R.id.workout_title;
      TextView workoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor; many parameters share TextView or RecyclerView
      // types, so a swapped pair would still compile.
      return new FragmentCreateWorkoutTemplateBinding((LinearLayout) rootView,
          addCooldownExerciseBtn, addWarmUpExerciseBtn, addWorkoutExerciseBtn, cooldownRecyclerView,
          cooldownTitle, ctInstructionsEdittext, ctTagsAutoComplete, ctTitle, binding_headerView,
          saveButton, templateTagsRecyclerView, warmupRecyclerView, warmupTitle, workoutRecyclerView,
          workoutTitle);
    }
    // Reached only by a break; the numeric id becomes its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
