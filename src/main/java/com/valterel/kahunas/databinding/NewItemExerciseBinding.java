/*
 * Gives direct, typed references to the views of the new_item_exercise layout. Either inflate
 * overload builds a view tree from that layout and passes its root to bind. bind looks up every
 * required child by id, stops at the first one that is absent, and otherwise builds an immutable
 * holder through the private constructor. An instance holds nothing beyond these final references,
 * and getRoot returns the top LinearLayout that the lookups search under. bind can also be called
 * directly on a view tree that was inflated elsewhere.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Every public field is final and set once by the constructor, so a binding always refers to the
 * views of one tree; to use another tree, call bind again instead of changing fields.
 */
public final class NewItemExerciseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; bind
   * casts the given root to LinearLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as FlexboxLayout, so the view behind additional_views_box must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout additionalViewsBox;

  /**
   * Most TextViews ending in SecondNew share a prefix with a LinearLayout ending in ViewNew, such
   * as distance, heartRate and kcal; setsTextViewSecondNew has no such partner, and bind treats
   * every field as required.
   */
  @NonNull
  public final TextView distanceTextViewSecondNew;

  @NonNull
  public final LinearLayout distanceViewNew;

  @NonNull
  public final TextView exerciseAlphaTag;

  @NonNull
  public final TextView exerciseNameTextView;

  @NonNull
  public final LinearLayout exerciseSetsViewNew;

  @NonNull
  public final TextView heartRateTextViewSecondNew;

  @NonNull
  public final LinearLayout heartRateViewNew;

  @NonNull
  public final TextView intensityTextViewSecondNew;

  @NonNull
  public final LinearLayout intensityViewNew;

  @NonNull
  public final TextView kcalTextViewSecondNew;

  @NonNull
  public final LinearLayout kcalViewNew;

  /**
   * The three newVideo fields are looked up independently; bind does not check that the play
   * button and thumbnail are nested inside newVideoButton.
   */
  @NonNull
  public final ConstraintLayout newVideoButton;

  @NonNull
  public final ImageView newVideoPlayButton;

  @NonNull
  public final ImageView newVideoThumbnail;

  @NonNull
  public final TextView notesTextView;

  @NonNull
  public final LinearLayout notesView;

  @NonNull
  public final TextView repsTextViewSecondNew;

  @NonNull
  public final LinearLayout repsViewNew;

  @NonNull
  public final TextView restTextViewSecondNew;

  @NonNull
  public final LinearLayout restViewNew;

  @NonNull
  public final TextView rirTextViewSecondNew;

  @NonNull
  public final LinearLayout rirViewNew;

  @NonNull
  public final TextView rpeTextViewSecondNew;

  @NonNull
  public final LinearLayout rpeViewNew;

  @NonNull
  public final ConstraintLayout setsRepsContainer;

  @NonNull
  public final TextView setsTextViewSecondNew;

  @NonNull
  public final TextView tempoTextViewSecondNew;

  @NonNull
  public final LinearLayout tempoViewNew;

  @NonNull
  public final TextView timeTextViewSecondNew;

  @NonNull
  public final LinearLayout timeViewNew;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * parameter order matches the field order and the argument list in bind, so adding a view means
   * changing all three together.
   */
  private NewItemExerciseBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout additionalViewsBox, @NonNull TextView distanceTextViewSecondNew,
      @NonNull LinearLayout distanceViewNew, @NonNull TextView exerciseAlphaTag,
      @NonNull TextView exerciseNameTextView, @NonNull LinearLayout exerciseSetsViewNew,
      @NonNull TextView heartRateTextViewSecondNew, @NonNull LinearLayout heartRateViewNew,
      @NonNull TextView intensityTextViewSecondNew, @NonNull LinearLayout intensityViewNew,
      @NonNull TextView kcalTextViewSecondNew, @NonNull LinearLayout kcalViewNew,
      @NonNull ConstraintLayout newVideoButton, @NonNull ImageView newVideoPlayButton,
      @NonNull ImageView newVideoThumbnail, @NonNull TextView notesTextView,
      @NonNull LinearLayout notesView, @NonNull TextView repsTextViewSecondNew,
      @NonNull LinearLayout repsViewNew, @NonNull TextView restTextViewSecondNew,
      @NonNull LinearLayout restViewNew, @NonNull TextView rirTextViewSecondNew,
      @NonNull LinearLayout rirViewNew, @NonNull TextView rpeTextViewSecondNew,
      @NonNull LinearLayout rpeViewNew, @NonNull ConstraintLayout setsRepsContainer,
      @NonNull TextView setsTextViewSecondNew, @NonNull TextView tempoTextViewSecondNew,
      @NonNull LinearLayout tempoViewNew, @NonNull TextView timeTextViewSecondNew,
      @NonNull LinearLayout timeViewNew) {
    this.rootView = rootView;
    this.additionalViewsBox = additionalViewsBox;
    this.distanceTextViewSecondNew = distanceTextViewSecondNew;
    this.distanceViewNew = distanceViewNew;
    this.exerciseAlphaTag = exerciseAlphaTag;
    this.exerciseNameTextView = exerciseNameTextView;
    this.exerciseSetsViewNew = exerciseSetsViewNew;
    this.heartRateTextViewSecondNew = heartRateTextViewSecondNew;
    this.heartRateViewNew = heartRateViewNew;
    this.intensityTextViewSecondNew = intensityTextViewSecondNew;
    this.intensityViewNew = intensityViewNew;
    this.kcalTextViewSecondNew = kcalTextViewSecondNew;
    this.kcalViewNew = kcalViewNew;
    this.newVideoButton = newVideoButton;
    this.newVideoPlayButton = newVideoPlayButton;
    this.newVideoThumbnail = newVideoThumbnail;
    this.notesTextView = notesTextView;
    this.notesView = notesView;
    this.repsTextViewSecondNew = repsTextViewSecondNew;
    this.repsViewNew = repsViewNew;
    this.restTextViewSecondNew = restTextViewSecondNew;
    this.restViewNew = restViewNew;
    this.rirTextViewSecondNew = rirTextViewSecondNew;
    this.rirViewNew = rirViewNew;
    this.rpeTextViewSecondNew = rpeTextViewSecondNew;
    this.rpeViewNew = rpeViewNew;
    this.setsRepsContainer = setsRepsContainer;
    this.setsTextViewSecondNew = setsTextViewSecondNew;
    this.tempoTextViewSecondNew = tempoTextViewSecondNew;
    this.tempoViewNew = tempoViewNew;
    this.timeTextViewSecondNew = timeTextViewSecondNew;
    this.timeViewNew = timeViewNew;
  }

  /**
   * Returns the same LinearLayout that was passed to bind; when inflate ran with attachToParent
   * false, the caller must add this view to a parent itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the XML root cannot be resolved
   * against a container and the root stays detached; use the three-argument overload when the
   * parent is known.
   */
  @NonNull
  public static NewItemExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build the root's layout parameters and, when attachToParent is
   * true, to receive the new root; passing null together with attachToParent true makes
   * parent.addView throw NullPointerException.
   */
  @NonNull
  public static NewItemExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; bind needs that root both to find the children and to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.new_item_exercise, parent, false);
    if (attachToParent) {
      // Adding the root by hand after inflation gives the same attached result as attachToRoot
      // true, while root still points at the inflated LinearLayout.
      parent.addView(root);
    }
    // Binding runs after addView, so if a child is missing the exception comes while the new root
    // is already inside the parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate; the tree must contain all 31 ids under
   * rootView, and rootView itself must be a LinearLayout, otherwise this throws.
   */
  @NonNull
  public static NewItemExerciseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // below; the block cannot end normally because it finishes with a return.
    missingId: {
      // Lookups run in alphabetical order of field name, so when several views are missing the
      // error names the first in that order; a tree lacking both notes_view and tempo_view_new
      // reports notes_view.
      id = R.id.additional_views_box;
      FlexboxLayout additionalViewsBox = ViewBindings.findChildViewById(rootView, id);
      // Null means no view with this id exists under rootView; a view with the id but of the wrong
      // class does not give null and instead fails this assignment with ClassCastException.
      if (additionalViewsBox == null) {
        break missingId;
      }

      id = R.id.distance_text_view_second_new;
      TextView distanceTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.distance_view_new;
      LinearLayout distanceViewNew = ViewBindings.findChildViewById(rootView, id);
      if (distanceViewNew == null) {
        break missingId;
      }

      id = R.id.exercise_alpha_tag;
      TextView exerciseAlphaTag = ViewBindings.findChildViewById(rootView, id);
      if (exerciseAlphaTag == null) {
        break missingId;
      }

      id = R.id.exercise_name_text_view;
      TextView exerciseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseNameTextView == null) {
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

      id = R.id.kcal_view_new;
      LinearLayout kcalViewNew = ViewBindings.findChildViewById(rootView, id);
      if (kcalViewNew == null) {
        break missingId;
      }

      id = R.id.new_video_button;
      ConstraintLayout newVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (newVideoButton == null) {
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

      id = R.id.notes_text_view;
      TextView notesTextView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.rest_view_new;
      LinearLayout restViewNew = ViewBindings.findChildViewById(rootView, id);
      if (restViewNew == null) {
        break missingId;
      }

      id = R.id.rir_text_view_second_new;
      TextView rirTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (rirTextViewSecondNew == null) {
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

      id = R.id.rpe_view_new;
      LinearLayout rpeViewNew = ViewBindings.findChildViewById(rootView, id);
      if (rpeViewNew == null) {
        break missingId;
      }

      id = R.id.sets_reps_container;
      ConstraintLayout setsRepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsContainer == null) {
        break missingId;
      }

      id = R.id.sets_text_view_second_new;
      TextView setsTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (setsTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.tempo_text_view_second_new;
      TextView tempoTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (tempoTextViewSecondNew == null) {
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

      // Last required lookup; once it passes, every local holds a non-null view of its declared
      // class.
      id = R.id.time_view_new;
      LinearLayout timeViewNew = ViewBindings.findChildViewById(rootView, id);
      if (timeViewNew == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here, after all the children were found.
      return new NewItemExerciseBinding((LinearLayout) rootView, additionalViewsBox,
          distanceTextViewSecondNew, distanceViewNew, exerciseAlphaTag, exerciseNameTextView,
          exerciseSetsViewNew, heartRateTextViewSecondNew, heartRateViewNew,
          intensityTextViewSecondNew, intensityViewNew, kcalTextViewSecondNew, kcalViewNew,
          newVideoButton, newVideoPlayButton, newVideoThumbnail, notesTextView, notesView,
          repsTextViewSecondNew, repsViewNew, restTextViewSecondNew, restViewNew,
          rirTextViewSecondNew, rirViewNew, rpeTextViewSecondNew, rpeViewNew, setsRepsContainer,
          setsTextViewSecondNew, tempoTextViewSecondNew, tempoViewNew, timeTextViewSecondNew,
          timeViewNew);
    }
    // Reached only through break, with id still holding the id of the lookup that failed;
    // getResourceName turns it into the package:type/entry form, so the message names the missing
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals that the tree does not match the layout; callers get it from
    // bind and from both inflate overloads, since they all end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
