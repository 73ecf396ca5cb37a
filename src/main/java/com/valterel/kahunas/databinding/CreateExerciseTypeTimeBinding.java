/*
 * Binds the twelve children of the create_exercise_type_time layout, including a plain View under
 * empty_view, to final fields. inflate creates the layout root and hands it to bind. bind looks up
 * each id in turn and stops at the first one it cannot find. Only when all are present does it
 * build the binding through the private constructor, so a missing view shows up as a
 * NullPointerException carrying the id's resource name rather than as a null field later.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * @noinspection unused
 */
public final class CreateExerciseTypeTimeBinding implements ViewBinding {
  /**
   * Held as a LinearLayout because bind casts the root it is given to that type; getRoot returns
   * it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ceTimeHeartRateEdittext;

  @NonNull
  public final TextView ceTimeHeartRateTitle;

  @NonNull
  public final ConstraintLayout ceTimeMinsContainer;

  @NonNull
  public final EditText ceTimeMinsEdittext;

  @NonNull
  public final TextView ceTimeMinsEdittextHint;

  @NonNull
  public final EditText ceTimeRepsEdittext;

  @NonNull
  public final TextView ceTimeRepsTitle;

  @NonNull
  public final EditText ceTimeRpeEdittext;

  @NonNull
  public final ConstraintLayout ceTimeSecsContainer;

  @NonNull
  public final EditText ceTimeSecsEdittext;

  @NonNull
  public final TextView ceTimeSecsEdittextHint;

  /**
   * Typed as a plain View, so any view class under empty_view is accepted, and callers get no
   * widget-specific methods from it.
   */
  @NonNull
  public final View emptyView;

  /**
   * Only bind calls this, after all twelve lookups have succeeded.
   */
  private CreateExerciseTypeTimeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText ceTimeHeartRateEdittext, @NonNull TextView ceTimeHeartRateTitle,
      @NonNull ConstraintLayout ceTimeMinsContainer, @NonNull EditText ceTimeMinsEdittext,
      @NonNull TextView ceTimeMinsEdittextHint, @NonNull EditText ceTimeRepsEdittext,
      @NonNull TextView ceTimeRepsTitle, @NonNull EditText ceTimeRpeEdittext,
      @NonNull ConstraintLayout ceTimeSecsContainer, @NonNull EditText ceTimeSecsEdittext,
      @NonNull TextView ceTimeSecsEdittextHint, @NonNull View emptyView) {
    this.rootView = rootView;
    this.ceTimeHeartRateEdittext = ceTimeHeartRateEdittext;
    this.ceTimeHeartRateTitle = ceTimeHeartRateTitle;
    this.ceTimeMinsContainer = ceTimeMinsContainer;
    this.ceTimeMinsEdittext = ceTimeMinsEdittext;
    this.ceTimeMinsEdittextHint = ceTimeMinsEdittextHint;
    this.ceTimeRepsEdittext = ceTimeRepsEdittext;
    this.ceTimeRepsTitle = ceTimeRepsTitle;
    this.ceTimeRpeEdittext = ceTimeRpeEdittext;
    this.ceTimeSecsContainer = ceTimeSecsContainer;
    this.ceTimeSecsEdittext = ceTimeSecsEdittext;
    this.ceTimeSecsEdittextHint = ceTimeSecsEdittextHint;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attach; the root's layout params stay unresolved until
   * the caller adds it somewhere.
   */
  @NonNull
  public static CreateExerciseTypeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static CreateExerciseTypeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate is told not to attach so that it returns this layout's root rather than parent; the
    // parent argument still supplies the root's layout params.
    View root = inflater.inflate(R.layout.create_exercise_type_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that carries all twelve ids, not only one produced by inflate here.
   */
  @NonNull
  public static CreateExerciseTypeTimeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in id.
    int id;
    missingId: {
      id = R.id.ce_time_heart_rate_edittext;
      EditText ceTimeHeartRateEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ceTimeHeartRateEdittext == null) {
        break missingId;
      }

      id = R.id.ce_time_heart_rate_title;
      TextView ceTimeHeartRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (ceTimeHeartRateTitle == null) {
        break missingId;
      }

      id = R.id.ce_time_mins_container;
      ConstraintLayout ceTimeMinsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ceTimeMinsContainer == null) {
        break missingId;
      }

      id = R.id.ce_time_mins_edittext;
      EditText ceTimeMinsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ceTimeMinsEdittext == null) {
        break missingId;
      }

      id = R.id.ce_time_mins_edittext_hint;
      TextView ceTimeMinsEdittextHint = ViewBindings.findChildViewById(rootView, id);
      if (ceTimeMinsEdittextHint == null) {
        break missingId;
      }

      id = R.id.ce_time_reps_edittext;
      EditText ceTimeRepsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ceTimeRepsEdittext == null) {
        break missingId;
      }

      id = R.id.ce_time_reps_title;
      TextView ceTimeRepsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ceTimeRepsTitle == null) {
        break missingId;
      }

      id = R.id.ce_time_rpe_edittext;
      EditText ceTimeRpeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ceTimeRpeEdittext == null) {
        break missingId;
      }

      id = R.id.ce_time_secs_container;
      ConstraintLayout ceTimeSecsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ceTimeSecsContainer == null) {
        break missingId;
      }

      id = R.id.ce_time_secs_edittext;
      EditText ceTimeSecsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ceTimeSecsEdittext == null) {
        break missingId;
      }

      id = R.id.ce_time_secs_edittext_hint;
      TextView ceTimeSecsEdittextHint = ViewBindings.findChildViewById(rootView, id);
      if (ceTimeSecsEdittextHint == null) {
        break missingId;
      }

      // empty_view is required like the rest, so a layout without it fails to bind even though the
      // field is only a plain View.
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast additionally requires the root
      // itself to be a LinearLayout.
      return new CreateExerciseTypeTimeBinding((LinearLayout) rootView, ceTimeHeartRateEdittext,
          ceTimeHeartRateTitle, ceTimeMinsContainer, ceTimeMinsEdittext, ceTimeMinsEdittextHint,
          ceTimeRepsEdittext, ceTimeRepsTitle, ceTimeRpeEdittext, ceTimeSecsContainer,
          ceTimeSecsEdittext, ceTimeSecsEdittextHint, emptyView);
    }
    // If id holds R.id.ce_time_rpe_edittext, for example, the first seven lookups succeeded and
    // the eighth failed; getResourceName turns that id into its package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
