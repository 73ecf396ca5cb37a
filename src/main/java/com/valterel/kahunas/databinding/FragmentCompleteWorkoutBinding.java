/*
 * Binds the views of the fragment_complete_workout layout into one object whose final, typed
 * fields give callers each view without repeated lookups. Either inflate overload inflates the
 * layout and hands the root to bind. bind looks up every required child in a fixed order, wraps
 * the header in its own nested binding, and passes them all to the private constructor. A binding
 * therefore exists only when every view was found; otherwise bind throws and names the first
 * absent id. Instances hold only references into the one view tree they were built from and share
 * no state with each other.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.material.button.MaterialButton;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Instances are immutable holders: every field is final and set once by the private constructor,
 * which only bind calls, so each reference stays tied to the inflated tree it points into.
 */
public final class FragmentCompleteWorkoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout; bind casts the root to that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout achievementsContainer;

  @NonNull
  public final RecyclerView achievementsRecyclerview;

  @NonNull
  public final TextView achievementsTitle;

  @NonNull
  public final ConstraintLayout coachNotesContainer;

  @NonNull
  public final TextView coachNotesDescription;

  @NonNull
  public final EditText coachNotesEdittext;

  @NonNull
  public final TextView coachNotesTitle;

  @NonNull
  public final MaterialButton completeWorkoutCancel;

  @NonNull
  public final MaterialButton completeWorkoutFinish;

  /**
   * Unlike the other fields this holds a nested binding rather than a view, so the header's
   * children are reached through its fields; bind builds it from the view carrying the id
   * complete_workout_main_header.
   */
  @NonNull
  public final HeaderViewTitleDescriptionBinding completeWorkoutMainHeader;

  @NonNull
  public final ProgressBar completeWorkoutProgressBar;

  @NonNull
  public final FrameLayout saveTemplateBackgroundView;

  @NonNull
  public final ConstraintLayout saveTemplateCompleteButton;

  @NonNull
  public final ImageView saveTemplateCompleteCheckmark;

  @NonNull
  public final ConstraintLayout saveTemplateContainer;

  @NonNull
  public final EditText saveTemplateEdittext;

  @NonNull
  public final TextView saveTemplateTitle;

  @NonNull
  public final LinearLayout screenshotContainer;

  /**
   * Typed as plain View, so callers get only the base View API for it unless they cast.
   */
  @NonNull
  public final View screenshotView;

  @NonNull
  public final LinearLayout timeTextviewContainer;

  @NonNull
  public final ConstraintLayout workoutDifficultyContainer;

  @NonNull
  public final IndicatorSeekBar workoutDifficultyEmojiSlider;

  @NonNull
  public final TextView workoutDifficultyTitle;

  @NonNull
  public final TextView workoutDifficultyVeryEasyTitle;

  @NonNull
  public final TextView workoutDifficultyVeryHardTitle;

  @NonNull
  public final ConstraintLayout workoutTimeContainer;

  @NonNull
  public final ImageButton workoutTimeEdit;

  @NonNull
  public final ConstraintLayout workoutTimePickerContainer;

  @NonNull
  public final TextView workoutTimeTextview;

  @NonNull
  public final TextView workoutTimeTitle;

  @NonNull
  public final TextView workoutTitle;

  private FragmentCompleteWorkoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout achievementsContainer,
      @NonNull RecyclerView achievementsRecyclerview, @NonNull TextView achievementsTitle,
      @NonNull ConstraintLayout coachNotesContainer, @NonNull TextView coachNotesDescription,
      @NonNull EditText coachNotesEdittext, @NonNull TextView coachNotesTitle,
      @NonNull MaterialButton completeWorkoutCancel, @NonNull MaterialButton completeWorkoutFinish,
      @NonNull HeaderViewTitleDescriptionBinding completeWorkoutMainHeader,
      @NonNull ProgressBar completeWorkoutProgressBar,
      @NonNull FrameLayout saveTemplateBackgroundView,
      @NonNull ConstraintLayout saveTemplateCompleteButton,
      @NonNull ImageView saveTemplateCompleteCheckmark,
      @NonNull ConstraintLayout saveTemplateContainer, @NonNull EditText saveTemplateEdittext,
      @NonNull TextView saveTemplateTitle, @NonNull LinearLayout screenshotContainer,
      @NonNull View screenshotView, @NonNull LinearLayout timeTextviewContainer,
      @NonNull ConstraintLayout workoutDifficultyContainer,
      @NonNull IndicatorSeekBar workoutDifficultyEmojiSlider,
      @NonNull TextView workoutDifficultyTitle,
      @NonNull TextView workoutDifficultyVeryEasyTitle,
      @NonNull TextView workoutDifficultyVeryHardTitle,
      @NonNull ConstraintLayout workoutTimeContainer, @NonNull ImageButton workoutTimeEdit,
      @NonNull ConstraintLayout workoutTimePickerContainer, @NonNull TextView workoutTimeTextview,
      @NonNull TextView workoutTimeTitle, @NonNull TextView workoutTitle) {
    // Plain assignment in declaration order; swapping two arguments of the same type, such as two
    // TextViews, would still compile and bind the wrong view to a field.
    this.rootView = rootView;
    this.achievementsContainer = achievementsContainer;
    this.achievementsRecyclerview = achievementsRecyclerview;
    this.achievementsTitle = achievementsTitle;
    this.coachNotesContainer = coachNotesContainer;
    this.coachNotesDescription = coachNotesDescription;
    this.coachNotesEdittext = coachNotesEdittext;
    this.coachNotesTitle = coachNotesTitle;
    this.completeWorkoutCancel = completeWorkoutCancel;
    this.completeWorkoutFinish = completeWorkoutFinish;
    this.completeWorkoutMainHeader = completeWorkoutMainHeader;
    this.completeWorkoutProgressBar = completeWorkoutProgressBar;
    this.saveTemplateBackgroundView = saveTemplateBackgroundView;
    this.saveTemplateCompleteButton = saveTemplateCompleteButton;
    this.saveTemplateCompleteCheckmark = saveTemplateCompleteCheckmark;
    this.saveTemplateContainer = saveTemplateContainer;
    this.saveTemplateEdittext = saveTemplateEdittext;
    this.saveTemplateTitle = saveTemplateTitle;
    this.screenshotContainer = screenshotContainer;
    this.screenshotView = screenshotView;
    this.timeTextviewContainer = timeTextviewContainer;
    this.workoutDifficultyContainer = workoutDifficultyContainer;
    this.workoutDifficultyEmojiSlider = workoutDifficultyEmojiSlider;
    this.workoutDifficultyTitle = workoutDifficultyTitle;
    this.workoutDifficultyVeryEasyTitle = workoutDifficultyVeryEasyTitle;
    this.workoutDifficultyVeryHardTitle = workoutDifficultyVeryHardTitle;
    this.workoutTimeContainer = workoutTimeContainer;
    this.workoutTimeEdit = workoutTimeEdit;
    this.workoutTimePickerContainer = workoutTimePickerContainer;
    this.workoutTimeTextview = workoutTimeTextview;
    this.workoutTimeTitle = workoutTimeTitle;
    this.workoutTitle = workoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view passed to bind, which after inflate is the root of the freshly
    // inflated layout; adding this one view to a parent brings in every bound child.
    return rootView;
  }

  /**
   * Convenience form with no parent: the root then gets no layout params from a parent, so
   * whatever later adds it to a container supplies them.
   */
  @NonNull
  public static FragmentCompleteWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the root itself; with a non-null parent
    // it still builds layout params from the parent's type, and attaching is left to the addView
    // below so bind sees the same root either way.
    View root = inflater.inflate(R.layout.fragment_complete_workout, parent, false);
    // Precondition: attachToParent true needs a non-null parent, since the view is added to it
    // directly; with false the parent only shapes layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws for a missing view the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Checks each required id in a fixed order and returns only when all are present, so the order
   * decides which id is reported when several are missing. ViewBindings.findChildViewById searches
   * the descendants of rootView, not rootView itself.
   */
  @NonNull
  public static FragmentCompleteWorkoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break from any check jumps past the return straight to the throw below, with id still
    // holding the value just assigned. Example: if achievements_container is found but
    // achievements_recyclerview is not, the second break leaves id equal to
    // R.id.achievements_recyclerview and the exception names that resource.
    missingId: {
      id = R.id.achievements_container;
      ConstraintLayout achievementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (achievementsContainer == null) {
        break missingId;
      }

      id = R.id.achievements_recyclerview;
      RecyclerView achievementsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (achievementsRecyclerview == null) {
        break missingId;
      }

      id = R.id.achievements_title;
      TextView achievementsTitle = ViewBindings.findChildViewById(rootView, id);
      if (achievementsTitle == null) {
        break missingId;
      }

      id = R.id.coach_notes_container;
      ConstraintLayout coachNotesContainer = ViewBindings.findChildViewById(rootView, id);
      if (coachNotesContainer == null) {
        break missingId;
      }

      id = R.id.coach_notes_description;
      TextView coachNotesDescription = ViewBindings.findChildViewById(rootView, id);
      if (coachNotesDescription == null) {
        break missingId;
      }

      id = R.id.coach_notes_edittext;
      EditText coachNotesEdittext = ViewBindings.findChildViewById(rootView, id);
      if (coachNotesEdittext == null) {
        break missingId;
      }

      id = R.id.coach_notes_title;
      TextView coachNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (coachNotesTitle == null) {
        break missingId;
      }

      id = R.id.complete_workout_cancel;
      MaterialButton completeWorkoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (completeWorkoutCancel == null) {
        break missingId;
      }

      id = R.id.complete_workout_finish;
      MaterialButton completeWorkoutFinish = ViewBindings.findChildViewById(rootView, id);
      if (completeWorkoutFinish == null) {
        break missingId;
      }

      id = R.id.complete_workout_main_header;
      // Looked up as a plain View because it is handed to a nested binding rather than stored
      // directly.
      View completeWorkoutMainHeader = ViewBindings.findChildViewById(rootView, id);
      if (completeWorkoutMainHeader == null) {
        break missingId;
      }
      // The nested bind runs inside the block, before the later lookups; an exception it raises is
      // not caught here and leaves this method as is, without going through the missing-id message
      // below.
      HeaderViewTitleDescriptionBinding binding_completeWorkoutMainHeader = HeaderViewTitleDescriptionBinding.bind(completeWorkoutMainHeader);

      id = R.id.complete_workout_progress_bar;
      ProgressBar completeWorkoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (completeWorkoutProgressBar == null) {
        break missingId;
      }

      id = R.id.save_template_background_view;
      FrameLayout saveTemplateBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (saveTemplateBackgroundView == null) {
        break missingId;
      }

      id = R.id.save_template_complete_button;
      ConstraintLayout saveTemplateCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (saveTemplateCompleteButton == null) {
        break missingId;
      }

      id = R.id.save_template_complete_checkmark;
      ImageView saveTemplateCompleteCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (saveTemplateCompleteCheckmark == null) {
        break missingId;
      }

      id = R.id.save_template_container;
      ConstraintLayout saveTemplateContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveTemplateContainer == null) {
        break missingId;
      }

      id = R.id.save_template_edittext;
      EditText saveTemplateEdittext = ViewBindings.findChildViewById(rootView, id);
      if (saveTemplateEdittext == null) {
        break missingId;
      }

      id = R.id.save_template_title;
      TextView saveTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (saveTemplateTitle == null) {
        break missingId;
      }

      id = R.id.screenshot_container;
      LinearLayout screenshotContainer = ViewBindings.findChildViewById(rootView, id);
      if (screenshotContainer == null) {
        break missingId;
      }

      id = R.id.screenshot_view;
      View screenshotView = ViewBindings.findChildViewById(rootView, id);
      if (screenshotView == null) {
        break missingId;
      }

      id = R.id.time_textview_container;
      LinearLayout timeTextviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeTextviewContainer == null) {
        break missingId;
      }

      id = R.id.workout_difficulty_container;
      ConstraintLayout workoutDifficultyContainer = ViewBindings.findChildViewById(rootView, id);
      if (workoutDifficultyContainer == null) {
        break missingId;
      }

      id = R.id.workout_difficulty_emoji_slider;
      IndicatorSeekBar workoutDifficultyEmojiSlider = ViewBindings.findChildViewById(rootView, id);
      if (workoutDifficultyEmojiSlider == null) {
        break missingId;
      }

      id = R.id.workout_difficulty_title;
      TextView workoutDifficultyTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutDifficultyTitle == null) {
        break missingId;
      }

      id = R.id.workout_difficulty_very_easy_title;
      TextView workoutDifficultyVeryEasyTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutDifficultyVeryEasyTitle == null) {
        break missingId;
      }

      id = R.id.workout_difficulty_very_hard_title;
      TextView workoutDifficultyVeryHardTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutDifficultyVeryHardTitle == null) {
        break missingId;
      }

      id = R.id.workout_time_container;
      ConstraintLayout workoutTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (workoutTimeContainer == null) {
        break missingId;
      }

      id = R.id.workout_time_edit;
      ImageButton workoutTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (workoutTimeEdit == null) {
        break missingId;
      }

      id = R.id.workout_time_picker_container;
      ConstraintLayout workoutTimePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (workoutTimePickerContainer == null) {
        break missingId;
      }

      id = R.id.workout_time_textview;
      TextView workoutTimeTextview = ViewBindings.findChildViewById(rootView, id);
      if (workoutTimeTextview == null) {
        break missingId;
      }

      id = R.id.workout_time_title;
      TextView workoutTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutTimeTitle == null) {
        break missingId;
      }

      id = R.id.workout_title;
      TextView workoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout's top view is a
      // LinearLayout and would throw ClassCastException for any other root type.
      return new FragmentCompleteWorkoutBinding((LinearLayout) rootView, achievementsContainer,
          achievementsRecyclerview, achievementsTitle, coachNotesContainer, coachNotesDescription,
          coachNotesEdittext, coachNotesTitle, completeWorkoutCancel, completeWorkoutFinish,
          binding_completeWorkoutMainHeader, completeWorkoutProgressBar,
          saveTemplateBackgroundView, saveTemplateCompleteButton, saveTemplateCompleteCheckmark,
          saveTemplateContainer, saveTemplateEdittext, saveTemplateTitle, screenshotContainer,
          screenshotView, timeTextviewContainer, workoutDifficultyContainer,
          workoutDifficultyEmojiSlider, workoutDifficultyTitle, workoutDifficultyVeryEasyTitle,
          workoutDifficultyVeryHardTitle, workoutTimeContainer, workoutTimeEdit,
          workoutTimePickerContainer, workoutTimeTextview, workoutTimeTitle, workoutTitle);
    }
    // Turns the numeric id into its full resource name in package:type/entry form so the message
    // identifies the view; id is definitely assigned here because every break follows an
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose text carries the resource name, for example one
    // ending in id/workout_title when that is the first view absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
