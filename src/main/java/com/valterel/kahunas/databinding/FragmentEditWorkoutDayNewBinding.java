/*
 * Wraps the views of the fragment_edit_workout_day_new layout in one object whose fields point at
 * its named children, so callers reach them without doing their own id lookups. A caller either
 * inflates the layout through inflate, which then calls bind, or hands an already inflated root
 * straight to bind. bind looks up every child id in a fixed order and stops at the first one that
 * is absent, throwing a NullPointerException that names it. Only when all seventeen children are
 * found does it call the private constructor, and the instance then holds nothing but these final
 * view references.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * All fields are final and set once in the constructor, and the constructor is reachable only
 * through bind, so each field refers to a view that bind found under the root.
 */
public final class FragmentEditWorkoutDayNewBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the view it is given to LinearLayout, so a
   * root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCooldownExerciseBtn;

  @NonNull
  public final Button addItemButton;

  @NonNull
  public final TextView addWarmUpExerciseBtn;

  @NonNull
  public final TextView addWorkoutExerciseBtn;

  @NonNull
  public final RecyclerView cooldownRecyclerView;

  @NonNull
  public final TextView cooldownTitle;

  @NonNull
  public final EditText dayTitleInputText;

  @NonNull
  public final EditText instructionsInputText;

  @NonNull
  public final LinearLayout mainDayContainer;

  @NonNull
  public final ImageButton newMenuBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView volumeRecyclerView;

  @NonNull
  public final TextView volumeTitle;

  @NonNull
  public final RecyclerView warmupRecyclerView;

  @NonNull
  public final TextView warmupTitle;

  @NonNull
  public final RecyclerView workoutRecyclerView;

  @NonNull
  public final TextView workoutTitle;

  /**
   * Private, so instances come only from bind, which passes references it has already checked to
   * be non-null, in the same order as the fields.
   */
  private FragmentEditWorkoutDayNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addCooldownExerciseBtn, @NonNull Button addItemButton,
      @NonNull TextView addWarmUpExerciseBtn, @NonNull TextView addWorkoutExerciseBtn,
      @NonNull RecyclerView cooldownRecyclerView, @NonNull TextView cooldownTitle,
      @NonNull EditText dayTitleInputText, @NonNull EditText instructionsInputText,
      @NonNull LinearLayout mainDayContainer, @NonNull ImageButton newMenuBtn,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView volumeRecyclerView,
      @NonNull TextView volumeTitle, @NonNull RecyclerView warmupRecyclerView,
      @NonNull TextView warmupTitle, @NonNull RecyclerView workoutRecyclerView,
      @NonNull TextView workoutTitle) {
    this.rootView = rootView;
    this.addCooldownExerciseBtn = addCooldownExerciseBtn;
    this.addItemButton = addItemButton;
    this.addWarmUpExerciseBtn = addWarmUpExerciseBtn;
    this.addWorkoutExerciseBtn = addWorkoutExerciseBtn;
    this.cooldownRecyclerView = cooldownRecyclerView;
    this.cooldownTitle = cooldownTitle;
    this.dayTitleInputText = dayTitleInputText;
    this.instructionsInputText = instructionsInputText;
    this.mainDayContainer = mainDayContainer;
    this.newMenuBtn = newMenuBtn;
    this.recyclerView = recyclerView;
    this.volumeRecyclerView = volumeRecyclerView;
    this.volumeTitle = volumeTitle;
    this.warmupRecyclerView = warmupRecyclerView;
    this.warmupTitle = warmupTitle;
    this.workoutRecyclerView = workoutRecyclerView;
    this.workoutTitle = workoutTitle;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to LinearLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root's layout_ attributes and builds no layout
   * params for it, so whoever later adds the root to a container must supply them.
   */
  @NonNull
  public static FragmentEditWorkoutDayNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditWorkoutDayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the inflater can build layout params for the root, but attachment
    // is always false here and done explicitly below. Inflating with attach set to true would
    // return the parent rather than the root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_edit_workout_day_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so a missing child still throws even though the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere; that root must be a LinearLayout and must contain all
   * seventeen ids somewhere beneath it.
   */
  @NonNull
  public static FragmentEditWorkoutDayNewBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // Example: if the layout lacks add_warm_up_exercise_btn, the first two lookups succeed. id is
    // then set to that id, its lookup returns null, and the break skips the return, so the
    // exception names that id. Later ids are never checked, so only the first missing id in this
    // order is reported.
    missingId: {
      id = R.id.add_cooldown_exercise_btn;
      TextView addCooldownExerciseBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCooldownExerciseBtn == null) {
        break missingId;
      }

      id = R.id.add_item_button;
      Button addItemButton = ViewBindings.findChildViewById(rootView, id);
      if (addItemButton == null) {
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

      id = R.id.day_title_input_text;
      EditText dayTitleInputText = ViewBindings.findChildViewById(rootView, id);
      if (dayTitleInputText == null) {
        break missingId;
      }

      id = R.id.instructions_input_text;
      EditText instructionsInputText = ViewBindings.findChildViewById(rootView, id);
      if (instructionsInputText == null) {
        break missingId;
      }

      id = R.id.main_day_container;
      LinearLayout mainDayContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainDayContainer == null) {
        break missingId;
      }

      id = R.id.new_menu_btn;
      ImageButton newMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (newMenuBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.volume_recycler_view;
      RecyclerView volumeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (volumeRecyclerView == null) {
        break missingId;
      }

      id = R.id.volume_title;
      TextView volumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (volumeTitle == null) {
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

      // The cast comes only after every lookup has succeeded, so a missing child is reported
      // before a wrong root type would be.
      return new FragmentEditWorkoutDayNewBinding((LinearLayout) rootView, addCooldownExerciseBtn,
          addItemButton, addWarmUpExerciseBtn, addWorkoutExerciseBtn, cooldownRecyclerView,
          cooldownTitle, dayTitleInputText, instructionsInputText, mainDayContainer, newMenuBtn,
          recyclerView, volumeRecyclerView, volumeTitle, warmupRecyclerView, warmupTitle,
          workoutRecyclerView, workoutTitle);
    }
    // getResourceName turns the numeric id into its full resource name, which reads better than
    // the number. This line is reached only through a break, because the block's one normal exit
    // is the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
