/*
 * Holds direct references to the views of the new_item_exercise_loggable_redesigned layout so that
 * callers can reach them without repeated id lookups. Instances come only from bind, which both
 * inflate overloads call after inflating the layout. bind resolves each required id under the root
 * and wraps the five included sub-layouts in their own binding objects. It then hands everything
 * to the private constructor. If any id is absent, the lookup chain stops at the first missing
 * view and throws a NullPointerException naming that id, so a binding that is returned has no null
 * fields.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.blogc.android.views.ExpandableTextView;

import com.valterel.kahunas.R;
import com.valterel.kahunas.supportingFiles.SquareLayout;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Implements the androidx ViewBinding contract. getRoot narrows the declared return type to
 * LinearLayout because bind casts the root to that type. Every public field is final and set once,
 * so the view references never change after construction, although the views themselves stay
 * mutable.
 */
public final class NewItemExerciseLoggableRedesignedBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same object that was passed to bind, cast
   * to LinearLayout, and every other field is a descendant found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Views that several fields reference may also be reached through their parents. These fields
   * are only shortcuts into the same view tree, so changing visibility or text here changes what
   * the user sees directly.
   */
  @NonNull
  public final FlexboxLayout additionalViewsBox;

  @NonNull
  public final AppCompatCheckBox bodyweightCheckbox;

  @NonNull
  public final TextView dataTextView;

  @NonNull
  public final TextView distanceTextViewSecondNew;

  @NonNull
  public final TextView distanceTextViewTitle;

  @NonNull
  public final TextView distanceUnitTextViewTitle;

  @NonNull
  public final LinearLayout distanceViewNew;

  @NonNull
  public final ImageButton dragHandle;

  @NonNull
  public final TextView exerciseAlphaTag;

  @NonNull
  public final SquareLayout exerciseAlphaTagContainer;

  @NonNull
  public final ConstraintLayout exerciseBody;

  @NonNull
  public final LinearLayout exerciseDetailsHeader;

  @NonNull
  public final TextView exerciseNameDetailsTextView;

  @NonNull
  public final TextView exerciseNameTextView;

  @NonNull
  public final ConstraintLayout exercisePropertiesContainer;

  @NonNull
  public final LinearLayout exerciseSetsViewNew;

  @NonNull
  public final LinearLayout exerciseTagMenuContainer;

  @NonNull
  public final ConstraintLayout exerciseTimerContainer;

  @NonNull
  public final TextView heartRateTextViewSecondNew;

  @NonNull
  public final TextView heartRateTextViewTitle;

  @NonNull
  public final LinearLayout heartRateViewNew;

  /**
   * Holds a nested binding for an included layout rather than a view. Its own fields reach the
   * views inside it, and its getRoot returns the view found under the included_type_distance id.
   * The other four included* fields follow the same pattern.
   */
  @NonNull
  public final NewItemLogDistanceBinding includedTypeDistance;

  @NonNull
  public final NewItemLogKcalBinding includedTypeKcal;

  @NonNull
  public final NewItemLogRepsBinding includedTypeReps;

  @NonNull
  public final NewItemLogSetsRepsBinding includedTypeSetsReps;

  @NonNull
  public final NewItemLogTimeBinding includedTypeTime;

  @NonNull
  public final TextView intensityTextViewSecondNew;

  @NonNull
  public final TextView intensityTextViewTitle;

  @NonNull
  public final LinearLayout intensityViewNew;

  @NonNull
  public final ImageView itemTimerPauseBtn;

  @NonNull
  public final ImageView itemTimerPlayBtn;

  @NonNull
  public final TextView itemTimerTextview;

  @NonNull
  public final LinearLayout itemTimerView;

  @NonNull
  public final TextView kcalTextViewSecondNew;

  @NonNull
  public final TextView kcalTextViewTitle;

  @NonNull
  public final LinearLayout kcalViewNew;

  @NonNull
  public final LinearLayout loggableWorkoutContainer;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ImageButton menuBtn;

  @NonNull
  public final LinearLayout myNotesContainer;

  @NonNull
  public final EditText myNotesEdittext;

  @NonNull
  public final ImageButton newMenuBtn;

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

  @NonNull
  public final ConstraintLayout notesBwContainer;

  /**
   * Typed as ExpandableTextView from the at.blogc library rather than a plain TextView. If the
   * layout declared a different class under notes_text_view, the typed assignment in bind would
   * throw a ClassCastException instead of taking the missing-id path.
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
  public final ConstraintLayout rightContainer;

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

  @NonNull
  public final TextView setsTextViewSecondNew;

  @NonNull
  public final TextView setsTextViewTitle;

  @NonNull
  public final ImageButton stopWatchBtn;

  @NonNull
  public final TextView tempoTextViewSecondNew;

  @NonNull
  public final TextView tempoTextViewTitle;

  @NonNull
  public final LinearLayout tempoViewNew;

  @NonNull
  public final TextView timeTextViewSecondNew;

  @NonNull
  public final LinearLayout timeViewNew;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final FrameLayout warmupCooldownBackgroundView;

  @NonNull
  public final ConstraintLayout warmupCooldownCompleteButton;

  @NonNull
  public final ImageView warmupCooldownCompleteCheckmark;

  /**
   * Private, so bind is the only way to build an instance, and bind checks every argument for null
   * first. Many parameters share a type, for example dozens of TextViews, so swapping two
   * arguments in the call below would still compile but would silently wire fields to the wrong
   * views. The parameter order must stay in step with the argument list in bind.
   */
  private NewItemExerciseLoggableRedesignedBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout additionalViewsBox, @NonNull AppCompatCheckBox bodyweightCheckbox,
      @NonNull TextView dataTextView, @NonNull TextView distanceTextViewSecondNew,
      @NonNull TextView distanceTextViewTitle, @NonNull TextView distanceUnitTextViewTitle,
      @NonNull LinearLayout distanceViewNew, @NonNull ImageButton dragHandle,
      @NonNull TextView exerciseAlphaTag, @NonNull SquareLayout exerciseAlphaTagContainer,
      @NonNull ConstraintLayout exerciseBody, @NonNull LinearLayout exerciseDetailsHeader,
      @NonNull TextView exerciseNameDetailsTextView, @NonNull TextView exerciseNameTextView,
      @NonNull ConstraintLayout exercisePropertiesContainer,
      @NonNull LinearLayout exerciseSetsViewNew, @NonNull LinearLayout exerciseTagMenuContainer,
      @NonNull ConstraintLayout exerciseTimerContainer,
      @NonNull TextView heartRateTextViewSecondNew, @NonNull TextView heartRateTextViewTitle,
      @NonNull LinearLayout heartRateViewNew,
      @NonNull NewItemLogDistanceBinding includedTypeDistance,
      @NonNull NewItemLogKcalBinding includedTypeKcal,
      @NonNull NewItemLogRepsBinding includedTypeReps,
      @NonNull NewItemLogSetsRepsBinding includedTypeSetsReps,
      @NonNull NewItemLogTimeBinding includedTypeTime,
      @NonNull TextView intensityTextViewSecondNew, @NonNull TextView intensityTextViewTitle,
      @NonNull LinearLayout intensityViewNew, @NonNull ImageView itemTimerPauseBtn,
      @NonNull ImageView itemTimerPlayBtn, @NonNull TextView itemTimerTextview,
      @NonNull LinearLayout itemTimerView, @NonNull TextView kcalTextViewSecondNew,
      @NonNull TextView kcalTextViewTitle, @NonNull LinearLayout kcalViewNew,
      @NonNull LinearLayout loggableWorkoutContainer, @NonNull ConstraintLayout mainContainer,
      @NonNull ImageButton menuBtn, @NonNull LinearLayout myNotesContainer,
      @NonNull EditText myNotesEdittext, @NonNull ImageButton newMenuBtn,
      @NonNull ConstraintLayout newVideoButton, @NonNull ConstraintLayout newVideoButtonContainer,
      @NonNull ImageView newVideoPlayButton, @NonNull ImageView newVideoThumbnail,
      @NonNull ImageButton notesBtn, @NonNull ConstraintLayout notesBwContainer,
      @NonNull ExpandableTextView notesTextView, @NonNull LinearLayout notesView,
      @NonNull TextView repsTextViewSecondNew, @NonNull TextView repsTextViewTitle,
      @NonNull LinearLayout repsViewNew, @NonNull TextView restTextViewSecondNew,
      @NonNull TextView restTextViewTitle, @NonNull LinearLayout restViewNew,
      @NonNull ConstraintLayout rightContainer, @NonNull TextView rirTextViewSecondNew,
      @NonNull TextView rirTextViewTitle, @NonNull LinearLayout rirViewNew,
      @NonNull TextView rpeTextViewSecondNew, @NonNull TextView rpeTextViewTitle,
      @NonNull LinearLayout rpeViewNew, @NonNull TextView setsTextViewSecondNew,
      @NonNull TextView setsTextViewTitle, @NonNull ImageButton stopWatchBtn,
      @NonNull TextView tempoTextViewSecondNew, @NonNull TextView tempoTextViewTitle,
      @NonNull LinearLayout tempoViewNew, @NonNull TextView timeTextViewSecondNew,
      @NonNull LinearLayout timeViewNew, @NonNull LinearLayout topContainer,
      @NonNull FrameLayout warmupCooldownBackgroundView,
      @NonNull ConstraintLayout warmupCooldownCompleteButton,
      @NonNull ImageView warmupCooldownCompleteCheckmark) {
    // Plain assignments with no checks of their own. The non-null guarantee comes entirely from
    // the lookups in bind that run before this constructor is called.
    this.rootView = rootView;
    this.additionalViewsBox = additionalViewsBox;
    this.bodyweightCheckbox = bodyweightCheckbox;
    this.dataTextView = dataTextView;
    this.distanceTextViewSecondNew = distanceTextViewSecondNew;
    this.distanceTextViewTitle = distanceTextViewTitle;
    this.distanceUnitTextViewTitle = distanceUnitTextViewTitle;
    this.distanceViewNew = distanceViewNew;
    this.dragHandle = dragHandle;
    this.exerciseAlphaTag = exerciseAlphaTag;
    this.exerciseAlphaTagContainer = exerciseAlphaTagContainer;
    this.exerciseBody = exerciseBody;
    this.exerciseDetailsHeader = exerciseDetailsHeader;
    this.exerciseNameDetailsTextView = exerciseNameDetailsTextView;
    this.exerciseNameTextView = exerciseNameTextView;
    this.exercisePropertiesContainer = exercisePropertiesContainer;
    this.exerciseSetsViewNew = exerciseSetsViewNew;
    this.exerciseTagMenuContainer = exerciseTagMenuContainer;
    this.exerciseTimerContainer = exerciseTimerContainer;
    this.heartRateTextViewSecondNew = heartRateTextViewSecondNew;
    this.heartRateTextViewTitle = heartRateTextViewTitle;
    this.heartRateViewNew = heartRateViewNew;
    this.includedTypeDistance = includedTypeDistance;
    this.includedTypeKcal = includedTypeKcal;
    this.includedTypeReps = includedTypeReps;
    this.includedTypeSetsReps = includedTypeSetsReps;
    this.includedTypeTime = includedTypeTime;
    this.intensityTextViewSecondNew = intensityTextViewSecondNew;
    this.intensityTextViewTitle = intensityTextViewTitle;
    this.intensityViewNew = intensityViewNew;
    this.itemTimerPauseBtn = itemTimerPauseBtn;
    this.itemTimerPlayBtn = itemTimerPlayBtn;
    this.itemTimerTextview = itemTimerTextview;
    this.itemTimerView = itemTimerView;
    this.kcalTextViewSecondNew = kcalTextViewSecondNew;
    this.kcalTextViewTitle = kcalTextViewTitle;
    this.kcalViewNew = kcalViewNew;
    this.loggableWorkoutContainer = loggableWorkoutContainer;
    this.mainContainer = mainContainer;
    this.menuBtn = menuBtn;
    this.myNotesContainer = myNotesContainer;
    this.myNotesEdittext = myNotesEdittext;
    this.newMenuBtn = newMenuBtn;
    this.newVideoButton = newVideoButton;
    this.newVideoButtonContainer = newVideoButtonContainer;
    this.newVideoPlayButton = newVideoPlayButton;
    this.newVideoThumbnail = newVideoThumbnail;
    this.notesBtn = notesBtn;
    this.notesBwContainer = notesBwContainer;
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
    this.stopWatchBtn = stopWatchBtn;
    this.tempoTextViewSecondNew = tempoTextViewSecondNew;
    this.tempoTextViewTitle = tempoTextViewTitle;
    this.tempoViewNew = tempoViewNew;
    this.timeTextViewSecondNew = timeTextViewSecondNew;
    this.timeViewNew = timeViewNew;
    this.topContainer = topContainer;
    this.warmupCooldownBackgroundView = warmupCooldownBackgroundView;
    this.warmupCooldownCompleteButton = warmupCooldownCompleteButton;
    this.warmupCooldownCompleteCheckmark = warmupCooldownCompleteCheckmark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root without any lookup. For a binding created by inflate, this is the
    // freshly inflated view, and the caller must add it to a hierarchy unless attachToParent was
    // true.
    return rootView;
  }

  @NonNull
  public static NewItemExerciseLoggableRedesignedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The inflater therefore has no parent from which to build
    // layout parameters, and the root's layout_width and layout_height attributes are not turned
    // into LayoutParams until the caller attaches the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemExerciseLoggableRedesignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent set to false, even when the caller asked to attach.
    // Passing the parent still lets the inflater derive the root's LayoutParams from it. The
    // returned value is then the inflated root itself rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.new_item_exercise_loggable_redesigned, parent, false);
    // Attaching is done by hand after inflation, so the parent must be non-null whenever
    // attachToParent is true. The view is added before bind runs, so a bind failure leaves it
    // already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Uses the same lookup path as binding an existing view, so an inflated layout that lacks a
    // required id throws here just as a direct bind call would.
    return bind(root);
  }

  @NonNull
  public static NewItemExerciseLoggableRedesignedBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and can be turned into the error message below.
    int id;
    // The labeled block lets every failed lookup jump straight to the error code with a single
    // break. Reaching the end of the block is impossible without returning, so falling through to
    // the lines after it always means some view was missing.
    missingId: {
      // The id is assigned before each lookup, not after. If a lookup returns null, the id
      // therefore always names the view that was not found rather than the previous one.
      id = R.id.additional_views_box;
      // findChildViewById searches among the descendants of rootView and returns the result as the
      // type of the receiving variable. A null result means no descendant has that id. A view of
      // the wrong class throws ClassCastException at this assignment rather than being reported as
      // missing.
      FlexboxLayout additionalViewsBox = ViewBindings.findChildViewById(rootView, id);
      if (additionalViewsBox == null) {
        break missingId;
      }

      id = R.id.bodyweight_checkbox;
      AppCompatCheckBox bodyweightCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (bodyweightCheckbox == null) {
        break missingId;
      }

      id = R.id.data_text_view;
      TextView dataTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataTextView == null) {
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

      // Lookups run in alphabetical order of field name, not in layout order. When several ids are
      // absent, the one reported is the alphabetically first. For example, if both drag_handle and
      // menu_btn were missing, the error would name drag_handle.
      id = R.id.drag_handle;
      ImageButton dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.exercise_alpha_tag;
      TextView exerciseAlphaTag = ViewBindings.findChildViewById(rootView, id);
      if (exerciseAlphaTag == null) {
        break missingId;
      }

      id = R.id.exercise_alpha_tag_container;
      SquareLayout exerciseAlphaTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (exerciseAlphaTagContainer == null) {
        break missingId;
      }

      id = R.id.exercise_body;
      ConstraintLayout exerciseBody = ViewBindings.findChildViewById(rootView, id);
      if (exerciseBody == null) {
        break missingId;
      }

      id = R.id.exercise_details_header;
      LinearLayout exerciseDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (exerciseDetailsHeader == null) {
        break missingId;
      }

      id = R.id.exercise_name_details_text_view;
      TextView exerciseNameDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseNameDetailsTextView == null) {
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

      id = R.id.exercise_tag_menu_container;
      LinearLayout exerciseTagMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTagMenuContainer == null) {
        break missingId;
      }

      id = R.id.exercise_timer_container;
      ConstraintLayout exerciseTimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTimerContainer == null) {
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

      // Fetched as a plain View because only the nested binding needs its concrete type. The null
      // check here covers only the include's root; the views inside it are checked by the nested
      // bind call.
      id = R.id.included_type_distance;
      View includedTypeDistance = ViewBindings.findChildViewById(rootView, id);
      if (includedTypeDistance == null) {
        break missingId;
      }
      // The nested bind runs its own lookups against the included view. If one of its ids is
      // missing, it throws its own exception with its own message, so the failure would not pass
      // through this method's missingId path.
      NewItemLogDistanceBinding binding_includedTypeDistance = NewItemLogDistanceBinding.bind(includedTypeDistance);

      id = R.id.included_type_kcal;
      View includedTypeKcal = ViewBindings.findChildViewById(rootView, id);
      if (includedTypeKcal == null) {
        break missingId;
      }
      // The same two-step pattern as the distance include: a null check on the include root
      // followed by a nested bind that validates that include's children.
      NewItemLogKcalBinding binding_includedTypeKcal = NewItemLogKcalBinding.bind(includedTypeKcal);

      id = R.id.included_type_reps;
      View includedTypeReps = ViewBindings.findChildViewById(rootView, id);
      if (includedTypeReps == null) {
        break missingId;
      }
      // Binds the reps include. A failure inside it surfaces as the nested binding's exception,
      // not with this method's id.
      NewItemLogRepsBinding binding_includedTypeReps = NewItemLogRepsBinding.bind(includedTypeReps);

      id = R.id.included_type_sets_reps;
      View includedTypeSetsReps = ViewBindings.findChildViewById(rootView, id);
      if (includedTypeSetsReps == null) {
        break missingId;
      }
      // Binds the sets-and-reps include. It stays distinct from the reps include, and each nested
      // binding searches only its own subtree.
      NewItemLogSetsRepsBinding binding_includedTypeSetsReps = NewItemLogSetsRepsBinding.bind(includedTypeSetsReps);

      id = R.id.included_type_time;
      View includedTypeTime = ViewBindings.findChildViewById(rootView, id);
      if (includedTypeTime == null) {
        break missingId;
      }
      // The last nested binding. After this point every include has been fully resolved before the
      // remaining plain views are looked up.
      NewItemLogTimeBinding binding_includedTypeTime = NewItemLogTimeBinding.bind(includedTypeTime);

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

      // The timer play and pause controls are typed as ImageView rather than ImageButton, unlike
      // drag_handle, menu_btn and similar fields. Code that relies on button-specific behavior
      // must use the declared type.
      id = R.id.item_timer_pause_btn;
      ImageView itemTimerPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemTimerPauseBtn == null) {
        break missingId;
      }

      id = R.id.item_timer_play_btn;
      ImageView itemTimerPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemTimerPlayBtn == null) {
        break missingId;
      }

      id = R.id.item_timer_textview;
      TextView itemTimerTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemTimerTextview == null) {
        break missingId;
      }

      id = R.id.item_timer_view;
      LinearLayout itemTimerView = ViewBindings.findChildViewById(rootView, id);
      if (itemTimerView == null) {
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

      id = R.id.loggable_workout_container;
      LinearLayout loggableWorkoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (loggableWorkoutContainer == null) {
        break missingId;
      }

      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.menu_btn;
      ImageButton menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.my_notes_container;
      LinearLayout myNotesContainer = ViewBindings.findChildViewById(rootView, id);
      if (myNotesContainer == null) {
        break missingId;
      }

      // Typed as EditText, so the layout must declare an EditText or a subclass under
      // my_notes_edittext. Otherwise the assignment throws ClassCastException.
      id = R.id.my_notes_edittext;
      EditText myNotesEdittext = ViewBindings.findChildViewById(rootView, id);
      if (myNotesEdittext == null) {
        break missingId;
      }

      id = R.id.new_menu_btn;
      ImageButton newMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (newMenuBtn == null) {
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

      id = R.id.notes_bw_container;
      ConstraintLayout notesBwContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesBwContainer == null) {
        break missingId;
      }

      id = R.id.notes_text_view;
      ExpandableTextView notesTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesTextView == null) {
        break missingId;
      }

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
      ConstraintLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.stop_watch_btn;
      ImageButton stopWatchBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopWatchBtn == null) {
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

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.warmup_cooldown_background_view;
      FrameLayout warmupCooldownBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (warmupCooldownBackgroundView == null) {
        break missingId;
      }

      id = R.id.warmup_cooldown_complete_button;
      ConstraintLayout warmupCooldownCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (warmupCooldownCompleteButton == null) {
        break missingId;
      }

      // The final required lookup. Reaching the next statement means every id above resolved to a
      // non-null view of the expected type.
      id = R.id.warmup_cooldown_complete_checkmark;
      ImageView warmupCooldownCompleteCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (warmupCooldownCompleteCheckmark == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a LinearLayout. It runs only after all lookups
      // succeed, so a root of another type throws ClassCastException here rather than an error
      // about a missing view.
      return new NewItemExerciseLoggableRedesignedBinding((LinearLayout) rootView,
          additionalViewsBox, bodyweightCheckbox, dataTextView, distanceTextViewSecondNew,
          distanceTextViewTitle, distanceUnitTextViewTitle, distanceViewNew, dragHandle,
          exerciseAlphaTag, exerciseAlphaTagContainer, exerciseBody, exerciseDetailsHeader,
          exerciseNameDetailsTextView, exerciseNameTextView, exercisePropertiesContainer,
          exerciseSetsViewNew, exerciseTagMenuContainer, exerciseTimerContainer,
          heartRateTextViewSecondNew, heartRateTextViewTitle, heartRateViewNew,
          binding_includedTypeDistance, binding_includedTypeKcal, binding_includedTypeReps,
          binding_includedTypeSetsReps, binding_includedTypeTime, intensityTextViewSecondNew,
          intensityTextViewTitle, intensityViewNew, itemTimerPauseBtn, itemTimerPlayBtn,
          itemTimerTextview, itemTimerView, kcalTextViewSecondNew, kcalTextViewTitle, kcalViewNew,
          loggableWorkoutContainer, mainContainer, menuBtn, myNotesContainer, myNotesEdittext,
          newMenuBtn, newVideoButton, newVideoButtonContainer, newVideoPlayButton, newVideoThumbnail,
          notesBtn, notesBwContainer, notesTextView, notesView, repsTextViewSecondNew,
          repsTextViewTitle, repsViewNew, restTextViewSecondNew, restTextViewTitle, restViewNew,
          rightContainer, rirTextViewSecondNew, rirTextViewTitle, rirViewNew, rpeTextViewSecondNew,
          rpeTextViewTitle, rpeViewNew, setsTextViewSecondNew, setsTextViewTitle, stopWatchBtn,
          tempoTextViewSecondNew, tempoTextViewTitle, tempoViewNew, timeTextViewSecondNew,
          timeViewNew, topContainer, warmupCooldownBackgroundView, warmupCooldownCompleteButton,
          warmupCooldownCompleteCheckmark);
    }
    // Reached only through a break, with id still set to the failed lookup. getResourceName turns
    // it into the full package:type/entry form. For example, a missing notes_btn yields a name
    // ending in id/notes_btn, which makes the broken layout easy to find.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException rather than a custom type. Callers
    // cannot tell this failure apart from other null errors by exception class, only by the
    // message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
