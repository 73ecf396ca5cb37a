/*
 * Wraps an inflated exercise row and exposes 29 child views. These include the name, reps, sets
 * and notes texts, a sets RecyclerView, a user-notes EditText and the add-set, option and video
 * controls. inflate inflates the layout, attaches it to the parent when asked, and passes the root
 * to bind. bind looks up each child by id in the same order as the constructor's parameters and
 * returns one immutable holder. If any child is absent it throws NullPointerException naming that
 * view, so every field of a returned instance is non-null.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * A view binding class for the layout file 'item_exercise.xml'.
 */
public final class ItemExerciseBinding implements ViewBinding {
  /**
   * The LinearLayout that getRoot returns. bind casts the given root view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addSetButton;

  /**
   * A container found by id only. No content is added to it here.
   */
  @NonNull
  public final LinearLayout additionalView;

  /**
   * Typed as plain View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final TextView exerciseNameTextView;

  @NonNull
  public final TextView intensityTextView;

  /**
   * Intensity, rest, RIR, RPE and tempo each have a LinearLayout container plus a main and a
   * "Second" TextView. All three views of each group are required.
   */
  @NonNull
  public final TextView intensityTextViewSecond;

  @NonNull
  public final LinearLayout intensityView;

  @NonNull
  public final LinearLayout logSetsView;

  @NonNull
  public final TextView notesTextView;

  @NonNull
  public final LinearLayout notesView;

  /**
   * Typed as ImageView, so the lookup also matches an ImageButton, which extends ImageView.
   */
  @NonNull
  public final ImageView optionButton;

  @NonNull
  public final TextView repsTextView;

  @NonNull
  public final TextView restTextView;

  @NonNull
  public final TextView restTextViewSecond;

  @NonNull
  public final LinearLayout restView;

  @NonNull
  public final TextView rirTextView;

  @NonNull
  public final TextView rirTextViewSecond;

  @NonNull
  public final LinearLayout rirView;

  @NonNull
  public final TextView rpeTextView;

  @NonNull
  public final TextView rpeTextViewSecond;

  @NonNull
  public final LinearLayout rpeView;

  /**
   * Only found by id. No adapter or layout manager is set in this class, so the caller must set
   * both.
   */
  @NonNull
  public final RecyclerView setsRecycler;

  @NonNull
  public final TextView setsTextView;

  @NonNull
  public final TextView tempoTextView;

  @NonNull
  public final TextView tempoTextViewSecond;

  @NonNull
  public final LinearLayout tempoView;

  /**
   * The one editable view in this binding. No listener is attached here.
   */
  @NonNull
  public final EditText userNotesInputText;

  @NonNull
  public final LinearLayout userNotesView;

  /**
   * Typed as ImageButton, unlike optionButton, so the layout must declare an ImageButton or a
   * subclass for this id.
   */
  @NonNull
  public final ImageButton videoButton;

  /**
   * Private, and called only from bind. Most parameters share the types TextView or LinearLayout,
   * so swapping two arguments would still compile but would silently expose the wrong view under a
   * field name.
   */
  private ItemExerciseBinding(@NonNull LinearLayout rootView, @NonNull Button addSetButton,
      @NonNull LinearLayout additionalView, @NonNull View bottomSeparator,
      @NonNull TextView exerciseNameTextView, @NonNull TextView intensityTextView,
      @NonNull TextView intensityTextViewSecond, @NonNull LinearLayout intensityView,
      @NonNull LinearLayout logSetsView, @NonNull TextView notesTextView,
      @NonNull LinearLayout notesView, @NonNull ImageView optionButton,
      @NonNull TextView repsTextView, @NonNull TextView restTextView,
      @NonNull TextView restTextViewSecond, @NonNull LinearLayout restView,
      @NonNull TextView rirTextView, @NonNull TextView rirTextViewSecond,
      @NonNull LinearLayout rirView, @NonNull TextView rpeTextView,
      @NonNull TextView rpeTextViewSecond, @NonNull LinearLayout rpeView,
      @NonNull RecyclerView setsRecycler, @NonNull TextView setsTextView,
      @NonNull TextView tempoTextView, @NonNull TextView tempoTextViewSecond,
      @NonNull LinearLayout tempoView, @NonNull EditText userNotesInputText,
      @NonNull LinearLayout userNotesView, @NonNull ImageButton videoButton) {
    this.rootView = rootView;
    this.addSetButton = addSetButton;
    this.additionalView = additionalView;
    this.bottomSeparator = bottomSeparator;
    this.exerciseNameTextView = exerciseNameTextView;
    this.intensityTextView = intensityTextView;
    this.intensityTextViewSecond = intensityTextViewSecond;
    this.intensityView = intensityView;
    this.logSetsView = logSetsView;
    this.notesTextView = notesTextView;
    this.notesView = notesView;
    this.optionButton = optionButton;
    this.repsTextView = repsTextView;
    this.restTextView = restTextView;
    this.restTextViewSecond = restTextViewSecond;
    this.restView = restView;
    this.rirTextView = rirTextView;
    this.rirTextViewSecond = rirTextViewSecond;
    this.rirView = rirView;
    this.rpeTextView = rpeTextView;
    this.rpeTextViewSecond = rpeTextViewSecond;
    this.rpeView = rpeView;
    this.setsRecycler = setsRecycler;
    this.setsTextView = setsTextView;
    this.tempoTextView = tempoTextView;
    this.tempoTextViewSecond = tempoTextViewSecond;
    this.tempoView = tempoView;
    this.userNotesInputText = userNotesInputText;
    this.userNotesView = userNotesView;
    this.videoButton = videoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root captured in bind, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static ItemExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned view is the layout root and not the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.item_exercise, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step records the id it checks before testing for null, so a break exits
    // with id naming the first missing view.
    missingId: {
      // Lookups stop at the first missing view, so the exception reports only that one even if
      // several are absent.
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

      id = R.id.bottom_separator;
      // For example, if bottom_separator is absent, id still holds R.id.bottom_separator at the
      // break, and the message names that resource.
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.exercise_name_text_view;
      // Each assignment casts the found view to the declared type, so a view of an incompatible
      // class throws ClassCastException instead of being reported as missing.
      TextView exerciseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseNameTextView == null) {
        break missingId;
      }

      id = R.id.intensity_text_view;
      TextView intensityTextView = ViewBindings.findChildViewById(rootView, id);
      if (intensityTextView == null) {
        break missingId;
      }

      id = R.id.intensity_text_view_second;
      TextView intensityTextViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (intensityTextViewSecond == null) {
        break missingId;
      }

      id = R.id.intensity_view;
      LinearLayout intensityView = ViewBindings.findChildViewById(rootView, id);
      if (intensityView == null) {
        break missingId;
      }

      id = R.id.log_sets_view;
      LinearLayout logSetsView = ViewBindings.findChildViewById(rootView, id);
      if (logSetsView == null) {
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

      id = R.id.rest_text_view;
      TextView restTextView = ViewBindings.findChildViewById(rootView, id);
      if (restTextView == null) {
        break missingId;
      }

      id = R.id.rest_text_view_second;
      TextView restTextViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (restTextViewSecond == null) {
        break missingId;
      }

      id = R.id.rest_view;
      LinearLayout restView = ViewBindings.findChildViewById(rootView, id);
      if (restView == null) {
        break missingId;
      }

      id = R.id.rir_text_view;
      TextView rirTextView = ViewBindings.findChildViewById(rootView, id);
      if (rirTextView == null) {
        break missingId;
      }

      id = R.id.rir_text_view_second;
      TextView rirTextViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (rirTextViewSecond == null) {
        break missingId;
      }

      id = R.id.rir_view;
      LinearLayout rirView = ViewBindings.findChildViewById(rootView, id);
      if (rirView == null) {
        break missingId;
      }

      id = R.id.rpe_text_view;
      TextView rpeTextView = ViewBindings.findChildViewById(rootView, id);
      if (rpeTextView == null) {
        break missingId;
      }

      id = R.id.rpe_text_view_second;
      TextView rpeTextViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (rpeTextViewSecond == null) {
        break missingId;
      }

      id = R.id.rpe_view;
      LinearLayout rpeView = ViewBindings.findChildViewById(rootView, id);
      if (rpeView == null) {
        break missingId;
      }

      id = R.id.sets_recycler;
      // The RecyclerView is required like every other child. There is no optional lookup in this
      // method.
      RecyclerView setsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (setsRecycler == null) {
        break missingId;
      }

      id = R.id.sets_text_view;
      TextView setsTextView = ViewBindings.findChildViewById(rootView, id);
      if (setsTextView == null) {
        break missingId;
      }

      id = R.id.tempo_text_view;
      TextView tempoTextView = ViewBindings.findChildViewById(rootView, id);
      if (tempoTextView == null) {
        break missingId;
      }

      id = R.id.tempo_text_view_second;
      TextView tempoTextViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (tempoTextViewSecond == null) {
        break missingId;
      }

      id = R.id.tempo_view;
      LinearLayout tempoView = ViewBindings.findChildViewById(rootView, id);
      if (tempoView == null) {
        break missingId;
      }

      id = R.id.user_notes_input_text;
      // An EditText is required here. A plain TextView with this id would fail the cast.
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

      // Reached only when all 29 lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ItemExerciseBinding((LinearLayout) rootView, addSetButton, additionalView,
          bottomSeparator, exerciseNameTextView, intensityTextView, intensityTextViewSecond,
          intensityView, logSetsView, notesTextView, notesView, optionButton, repsTextView,
          restTextView, restTextViewSecond, restView, rirTextView, rirTextViewSecond, rirView,
          rpeTextView, rpeTextViewSecond, rpeView, setsRecycler, setsTextView, tempoTextView,
          tempoTextViewSecond, tempoView, userNotesInputText, userNotesView, videoButton);
    }
    // Converts the last recorded id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
