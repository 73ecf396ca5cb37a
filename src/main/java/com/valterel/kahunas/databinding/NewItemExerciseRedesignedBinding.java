/*
 * Gives typed access to the views of the new_item_exercise_redesigned layout, whose root is a
 * ConstraintLayout. Control runs from either inflate overload, which builds the view tree, into
 * bind. bind looks up fifty views by resource id in a fixed order. Only when all of them are found
 * does it pass them, with the root, to the private constructor. A missing view ends the lookup and
 * becomes a NullPointerException naming its id, so an instance never holds a null field. Callers
 * read the public final fields directly and use getRoot to place the tree; the references never
 * change after construction.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.blogc.android.views.ExpandableTextView;

import com.valterel.kahunas.R;
import com.valterel.kahunas.supportingFiles.SquareLayout;
import com.google.android.flexbox.FlexboxLayout;

/**
 * The class is final and its only constructor is private, so the static bind method, called
 * directly or through inflate, is the only way to obtain an instance.
 */
public final class NewItemExerciseRedesignedBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. It has the
   * ConstraintLayout type because bind casts the view it is given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view found under the matching snake_case id, for example this one
   * under additional_views_box. The field's declared type is the type bind expects that view to
   * have, so changing a view's class in the layout means changing the field, the constructor
   * parameter and the local in bind together.
   */
  @NonNull
  public final FlexboxLayout additionalViewsBox;

  /**
   * The distance group has four fields: a second text view, two title text views, one of them for
   * the unit, and distanceViewNew, a LinearLayout with the same prefix.
   */
  @NonNull
  public final TextView distanceTextViewSecondNew;

  @NonNull
  public final TextView distanceTextViewTitle;

  @NonNull
  public final TextView distanceUnitTextViewTitle;

  @NonNull
  public final LinearLayout distanceViewNew;

  /**
   * Both buttons are only held here. Any click or touch listener must be attached by the caller
   * after bind returns, because nothing in this class registers one.
   */
  @NonNull
  public final ImageButton dragHandle;

  @NonNull
  public final ImageButton editPlanMenuBtn;

  /**
   * The tag and its container are looked up under separate ids, so each can be changed on its own.
   */
  @NonNull
  public final TextView exerciseAlphaTag;

  @NonNull
  public final SquareLayout exerciseAlphaTagContainer;

  @NonNull
  public final TextView exerciseNameTextView;

  /**
   * exercisePropertiesContainer and exerciseSetsViewNew are bound like every other field, by their
   * own ids, and are not reached through their children.
   */
  @NonNull
  public final ConstraintLayout exercisePropertiesContainer;

  @NonNull
  public final LinearLayout exerciseSetsViewNew;

  /**
   * From here to rpe, most metrics follow the same three-field pattern: a ...TextViewSecondNew, a
   * ...TextViewTitle and a ...ViewNew LinearLayout. The pattern holds for heartRate, intensity,
   * kcal, reps, rest, rir, rpe and tempo.
   */
  @NonNull
  public final TextView heartRateTextViewSecondNew;

  @NonNull
  public final TextView heartRateTextViewTitle;

  @NonNull
  public final LinearLayout heartRateViewNew;

  @NonNull
  public final TextView intensityTextViewSecondNew;

  @NonNull
  public final TextView intensityTextViewTitle;

  @NonNull
  public final LinearLayout intensityViewNew;

  @NonNull
  public final TextView kcalTextViewSecondNew;

  @NonNull
  public final TextView kcalTextViewTitle;

  @NonNull
  public final LinearLayout kcalViewNew;

  @NonNull
  public final ConstraintLayout mainExerciseContainer;

  /**
   * Four video fields follow: two ConstraintLayouts, newVideoButton and newVideoButtonContainer,
   * and two ImageViews. Each is bound under its own id, so the container and the button inside it
   * are separate references.
   */
  @NonNull
  public final ConstraintLayout newVideoButton;

  @NonNull
  public final ConstraintLayout newVideoButtonContainer;

  @NonNull
  public final ImageView newVideoPlayButton;

  @NonNull
  public final ImageView newVideoThumbnail;

  @NonNull
  public final ImageButton notesBtn;

  /**
   * The declared type is ExpandableTextView from at.blogc.android.views, not TextView, so that
   * class's own methods can be called on the field without a cast.
   */
  @NonNull
  public final ExpandableTextView notesTextView;

  @NonNull
  public final LinearLayout notesView;

  @NonNull
  public final TextView repsTextViewSecondNew;

  @NonNull
  public final TextView repsTextViewTitle;

  @NonNull
  public final LinearLayout repsViewNew;

  @NonNull
  public final TextView restTextViewSecondNew;

  @NonNull
  public final TextView restTextViewTitle;

  @NonNull
  public final LinearLayout restViewNew;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView rirTextViewSecondNew;

  @NonNull
  public final TextView rirTextViewTitle;

  @NonNull
  public final LinearLayout rirViewNew;

  @NonNull
  public final TextView rpeTextViewSecondNew;

  @NonNull
  public final TextView rpeTextViewTitle;

  @NonNull
  public final LinearLayout rpeViewNew;

  /**
   * Unlike the metrics above, the sets pair has no ...ViewNew LinearLayout with the same prefix.
   * The LinearLayout with a sets name is exerciseSetsViewNew, declared earlier.
   */
  @NonNull
  public final TextView setsTextViewSecondNew;

  @NonNull
  public final TextView setsTextViewTitle;

  @NonNull
  public final TextView tempoTextViewSecondNew;

  @NonNull
  public final TextView tempoTextViewTitle;

  @NonNull
  public final LinearLayout tempoViewNew;

  /**
   * The time group has a second text view and a LinearLayout but no title text view, so code that
   * treats every metric alike must skip the title here.
   */
  @NonNull
  public final TextView timeTextViewSecondNew;

  @NonNull
  public final LinearLayout timeViewNew;

  /**
   * topContainer is the last id checked in bind, so it is the last name the missing-view exception
   * can report.
   */
  @NonNull
  public final ConstraintLayout topContainer;

  private NewItemExerciseRedesignedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout additionalViewsBox, @NonNull TextView distanceTextViewSecondNew,
      @NonNull TextView distanceTextViewTitle, @NonNull TextView distanceUnitTextViewTitle,
      @NonNull LinearLayout distanceViewNew, @NonNull ImageButton dragHandle,
      @NonNull ImageButton editPlanMenuBtn, @NonNull TextView exerciseAlphaTag,
      @NonNull SquareLayout exerciseAlphaTagContainer, @NonNull TextView exerciseNameTextView,
      @NonNull ConstraintLayout exercisePropertiesContainer,
      @NonNull LinearLayout exerciseSetsViewNew, @NonNull TextView heartRateTextViewSecondNew,
      @NonNull TextView heartRateTextViewTitle, @NonNull LinearLayout heartRateViewNew,
      @NonNull TextView intensityTextViewSecondNew, @NonNull TextView intensityTextViewTitle,
      @NonNull LinearLayout intensityViewNew, @NonNull TextView kcalTextViewSecondNew,
      @NonNull TextView kcalTextViewTitle, @NonNull LinearLayout kcalViewNew,
      @NonNull ConstraintLayout mainExerciseContainer,
      @NonNull ConstraintLayout newVideoButton,
      @NonNull ConstraintLayout newVideoButtonContainer,
      @NonNull ImageView newVideoPlayButton, @NonNull ImageView newVideoThumbnail,
      @NonNull ImageButton notesBtn, @NonNull ExpandableTextView notesTextView,
      @NonNull LinearLayout notesView, @NonNull TextView repsTextViewSecondNew,
      @NonNull TextView repsTextViewTitle, @NonNull LinearLayout repsViewNew,
      @NonNull TextView restTextViewSecondNew, @NonNull TextView restTextViewTitle,
      @NonNull LinearLayout restViewNew, @NonNull LinearLayout rightContainer,
      @NonNull TextView rirTextViewSecondNew, @NonNull TextView rirTextViewTitle,
      @NonNull LinearLayout rirViewNew, @NonNull TextView rpeTextViewSecondNew,
      @NonNull TextView rpeTextViewTitle, @NonNull LinearLayout rpeViewNew,
      @NonNull TextView setsTextViewSecondNew, @NonNull TextView setsTextViewTitle,
      @NonNull TextView tempoTextViewSecondNew, @NonNull TextView tempoTextViewTitle,
      @NonNull LinearLayout tempoViewNew, @NonNull TextView timeTextViewSecondNew,
      @NonNull LinearLayout timeViewNew, @NonNull ConstraintLayout topContainer) {
    // The arguments are stored unchanged. Their order must match the call in bind exactly. Many
    // neighbouring parameters share the type TextView or LinearLayout, so a swapped pair would
    // still compile and silently put the wrong view in a field.
    this.rootView = rootView;
    this.additionalViewsBox = additionalViewsBox;
    this.distanceTextViewSecondNew = distanceTextViewSecondNew;
    this.distanceTextViewTitle = distanceTextViewTitle;
    this.distanceUnitTextViewTitle = distanceUnitTextViewTitle;
    this.distanceViewNew = distanceViewNew;
    this.dragHandle = dragHandle;
    this.editPlanMenuBtn = editPlanMenuBtn;
    this.exerciseAlphaTag = exerciseAlphaTag;
    this.exerciseAlphaTagContainer = exerciseAlphaTagContainer;
    this.exerciseNameTextView = exerciseNameTextView;
    this.exercisePropertiesContainer = exercisePropertiesContainer;
    this.exerciseSetsViewNew = exerciseSetsViewNew;
    this.heartRateTextViewSecondNew = heartRateTextViewSecondNew;
    this.heartRateTextViewTitle = heartRateTextViewTitle;
    this.heartRateViewNew = heartRateViewNew;
    this.intensityTextViewSecondNew = intensityTextViewSecondNew;
    this.intensityTextViewTitle = intensityTextViewTitle;
    this.intensityViewNew = intensityViewNew;
    this.kcalTextViewSecondNew = kcalTextViewSecondNew;
    this.kcalTextViewTitle = kcalTextViewTitle;
    this.kcalViewNew = kcalViewNew;
    this.mainExerciseContainer = mainExerciseContainer;
    this.newVideoButton = newVideoButton;
    this.newVideoButtonContainer = newVideoButtonContainer;
    this.newVideoPlayButton = newVideoPlayButton;
    this.newVideoThumbnail = newVideoThumbnail;
    this.notesBtn = notesBtn;
    this.notesTextView = notesTextView;
    this.notesView = notesView;
    this.repsTextViewSecondNew = repsTextViewSecondNew;
    this.repsTextViewTitle = repsTextViewTitle;
    this.repsViewNew = repsViewNew;
    this.restTextViewSecondNew = restTextViewSecondNew;
    this.restTextViewTitle = restTextViewTitle;
    this.restViewNew = restViewNew;
    this.rightContainer = rightContainer;
    this.rirTextViewSecondNew = rirTextViewSecondNew;
    this.rirTextViewTitle = rirTextViewTitle;
    this.rirViewNew = rirViewNew;
    this.rpeTextViewSecondNew = rpeTextViewSecondNew;
    this.rpeTextViewTitle = rpeTextViewTitle;
    this.rpeViewNew = rpeViewNew;
    this.setsTextViewSecondNew = setsTextViewSecondNew;
    this.setsTextViewTitle = setsTextViewTitle;
    this.tempoTextViewSecondNew = tempoTextViewSecondNew;
    this.tempoTextViewTitle = tempoTextViewTitle;
    this.tempoViewNew = tempoViewNew;
    this.timeTextViewSecondNew = timeTextViewSecondNew;
    this.timeViewNew = timeViewNew;
    this.topContainer = topContainer;
  }

  /**
   * Satisfies ViewBinding. The narrower return type ConstraintLayout lets callers use the root as
   * a ConstraintLayout without a cast, for example when passing it to setContentView or returning
   * it as a fragment's view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes get no LayoutParams from a
   * container and the root is not attached. The caller must add it somewhere, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static NewItemExerciseRedesignedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException after inflation has already happened.
   */
  @NonNull
  public static NewItemExerciseRedesignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. With true, LayoutInflater would return the
    // parent instead of the layout's root, and bind needs the root. A non-null parent still
    // supplies LayoutParams for the root at this step.
    View root = inflater.inflate(R.layout.new_item_exercise_redesigned, parent, false);
    // Attaching by hand after inflation puts the view in the same place inflate(..., true) would,
    // while keeping the reference to the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so when a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * bind works on any view whose tree holds all these ids with these types, not only on one built
   * by inflate. rootView must also be a ConstraintLayout, because it is cast to that class in the
   * final return.
   */
  @NonNull
  public static NewItemExerciseRedesignedBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block is a jump target. break missingId skips the remaining lookups and the
    // return and lands on the error path after the block, so the fifty checks stay flat instead of
    // nesting.
    missingId: {
      // id is assigned before each lookup so that, when a break happens, it still holds the id
      // that just failed. Moving the assignment after the call would make the exception report the
      // previous view.
      id = R.id.additional_views_box;
      // findChildViewById returns null when nothing under rootView has the id, which takes the
      // break. The result is cast to the local's declared type, so a view of another class under
      // this id throws ClassCastException here rather than breaking to the missing-view path.
      FlexboxLayout additionalViewsBox = ViewBindings.findChildViewById(rootView, id);
      if (additionalViewsBox == null) {
        break missingId;
      }

      id = R.id.distance_text_view_second_new;
      TextView distanceTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.distance_text_view_title;
      TextView distanceTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextViewTitle == null) {
        break missingId;
      }

      id = R.id.distance_unit_text_view_title;
      TextView distanceUnitTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (distanceUnitTextViewTitle == null) {
        break missingId;
      }

      id = R.id.distance_view_new;
      LinearLayout distanceViewNew = ViewBindings.findChildViewById(rootView, id);
      if (distanceViewNew == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      ImageButton dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.edit_plan_menu_btn;
      ImageButton editPlanMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (editPlanMenuBtn == null) {
        break missingId;
      }

      id = R.id.exercise_alpha_tag;
      TextView exerciseAlphaTag = ViewBindings.findChildViewById(rootView, id);
      if (exerciseAlphaTag == null) {
        break missingId;
      }

      // SquareLayout is this app's own class from its supportingFiles package. The layout must
      // declare that class under this id, or the cast on assignment fails.
      id = R.id.exercise_alpha_tag_container;
      SquareLayout exerciseAlphaTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (exerciseAlphaTagContainer == null) {
        break missingId;
      }

      id = R.id.exercise_name_text_view;
      TextView exerciseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseNameTextView == null) {
        break missingId;
      }

      id = R.id.exercise_properties_container;
      ConstraintLayout exercisePropertiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (exercisePropertiesContainer == null) {
        break missingId;
      }

      id = R.id.exercise_sets_view_new;
      LinearLayout exerciseSetsViewNew = ViewBindings.findChildViewById(rootView, id);
      if (exerciseSetsViewNew == null) {
        break missingId;
      }

      id = R.id.heart_rate_text_view_second_new;
      TextView heartRateTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (heartRateTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.heart_rate_text_view_title;
      TextView heartRateTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (heartRateTextViewTitle == null) {
        break missingId;
      }

      id = R.id.heart_rate_view_new;
      LinearLayout heartRateViewNew = ViewBindings.findChildViewById(rootView, id);
      if (heartRateViewNew == null) {
        break missingId;
      }

      id = R.id.intensity_text_view_second_new;
      TextView intensityTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (intensityTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.intensity_text_view_title;
      TextView intensityTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (intensityTextViewTitle == null) {
        break missingId;
      }

      id = R.id.intensity_view_new;
      LinearLayout intensityViewNew = ViewBindings.findChildViewById(rootView, id);
      if (intensityViewNew == null) {
        break missingId;
      }

      id = R.id.kcal_text_view_second_new;
      TextView kcalTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (kcalTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.kcal_text_view_title;
      TextView kcalTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (kcalTextViewTitle == null) {
        break missingId;
      }

      id = R.id.kcal_view_new;
      LinearLayout kcalViewNew = ViewBindings.findChildViewById(rootView, id);
      if (kcalViewNew == null) {
        break missingId;
      }

      id = R.id.main_exercise_container;
      ConstraintLayout mainExerciseContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainExerciseContainer == null) {
        break missingId;
      }

      id = R.id.new_video_button;
      ConstraintLayout newVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (newVideoButton == null) {
        break missingId;
      }

      id = R.id.new_video_button_container;
      ConstraintLayout newVideoButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (newVideoButtonContainer == null) {
        break missingId;
      }

      id = R.id.new_video_play_button;
      ImageView newVideoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (newVideoPlayButton == null) {
        break missingId;
      }

      id = R.id.new_video_thumbnail;
      ImageView newVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (newVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.notes_btn;
      ImageButton notesBtn = ViewBindings.findChildViewById(rootView, id);
      if (notesBtn == null) {
        break missingId;
      }

      id = R.id.notes_text_view;
      ExpandableTextView notesTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesTextView == null) {
        break missingId;
      }

      // For a tree where only notes_view is absent, the first 28 lookups succeed. id then holds
      // R.id.notes_view when this break runs, and the exception names notes_view.
      id = R.id.notes_view;
      LinearLayout notesView = ViewBindings.findChildViewById(rootView, id);
      if (notesView == null) {
        break missingId;
      }

      id = R.id.reps_text_view_second_new;
      TextView repsTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (repsTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.reps_text_view_title;
      TextView repsTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (repsTextViewTitle == null) {
        break missingId;
      }

      id = R.id.reps_view_new;
      LinearLayout repsViewNew = ViewBindings.findChildViewById(rootView, id);
      if (repsViewNew == null) {
        break missingId;
      }

      id = R.id.rest_text_view_second_new;
      TextView restTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (restTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.rest_text_view_title;
      TextView restTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (restTextViewTitle == null) {
        break missingId;
      }

      id = R.id.rest_view_new;
      LinearLayout restViewNew = ViewBindings.findChildViewById(rootView, id);
      if (restViewNew == null) {
        break missingId;
      }

      id = R.id.right_container;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.rir_text_view_second_new;
      TextView rirTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (rirTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.rir_text_view_title;
      TextView rirTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (rirTextViewTitle == null) {
        break missingId;
      }

      id = R.id.rir_view_new;
      LinearLayout rirViewNew = ViewBindings.findChildViewById(rootView, id);
      if (rirViewNew == null) {
        break missingId;
      }

      id = R.id.rpe_text_view_second_new;
      TextView rpeTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (rpeTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.rpe_text_view_title;
      TextView rpeTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (rpeTextViewTitle == null) {
        break missingId;
      }

      id = R.id.rpe_view_new;
      LinearLayout rpeViewNew = ViewBindings.findChildViewById(rootView, id);
      if (rpeViewNew == null) {
        break missingId;
      }

      id = R.id.sets_text_view_second_new;
      TextView setsTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (setsTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.sets_text_view_title;
      TextView setsTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (setsTextViewTitle == null) {
        break missingId;
      }

      id = R.id.tempo_text_view_second_new;
      TextView tempoTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (tempoTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.tempo_text_view_title;
      TextView tempoTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tempoTextViewTitle == null) {
        break missingId;
      }

      id = R.id.tempo_view_new;
      LinearLayout tempoViewNew = ViewBindings.findChildViewById(rootView, id);
      if (tempoViewNew == null) {
        break missingId;
      }

      id = R.id.time_text_view_second_new;
      TextView timeTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (timeTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.time_view_new;
      LinearLayout timeViewNew = ViewBindings.findChildViewById(rootView, id);
      if (timeViewNew == null) {
        break missingId;
      }

      // Last lookup: the return below runs only when this one also finds its view.
      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // This line is reached only when all fifty locals are non-null. The cast of rootView is the
      // only check not covered by the labeled block, so a root of another class throws
      // ClassCastException instead of the missing-view exception.
      return new NewItemExerciseRedesignedBinding((ConstraintLayout) rootView, additionalViewsBox,
          distanceTextViewSecondNew, distanceTextViewTitle, distanceUnitTextViewTitle,
          distanceViewNew, dragHandle, editPlanMenuBtn, exerciseAlphaTag,
          exerciseAlphaTagContainer, exerciseNameTextView, exercisePropertiesContainer,
          exerciseSetsViewNew, heartRateTextViewSecondNew, heartRateTextViewTitle,
          heartRateViewNew, intensityTextViewSecondNew, intensityTextViewTitle, intensityViewNew,
          kcalTextViewSecondNew, kcalTextViewTitle, kcalViewNew, mainExerciseContainer,
          newVideoButton, newVideoButtonContainer, newVideoPlayButton, newVideoThumbnail, notesBtn,
          notesTextView, notesView, repsTextViewSecondNew, repsTextViewTitle, repsViewNew,
          restTextViewSecondNew, restTextViewTitle, restViewNew, rightContainer,
          rirTextViewSecondNew, rirTextViewTitle, rirViewNew, rpeTextViewSecondNew, rpeTextViewTitle,
          rpeViewNew, setsTextViewSecondNew, setsTextViewTitle, tempoTextViewSecondNew,
          tempoTextViewTitle, tempoViewNew, timeTextViewSecondNew, timeViewNew, topContainer);
    }
    // The id is turned back into its full resource name so the exception says which view was
    // absent, for example "com.valterel.kahunas:id/top_container". Only the first missing view in
    // lookup order is reported. If several are absent, fixing one can reveal the next.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so callers never receive a partly filled binding. They get
    // either a complete instance or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
