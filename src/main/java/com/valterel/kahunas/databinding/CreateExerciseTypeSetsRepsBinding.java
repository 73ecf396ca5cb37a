/*
 * Binds the widgets of the create_exercise_type_sets_reps layout to typed fields so callers reach
 * them without repeated lookups. Callers either inflate the layout, which passes the new root to
 * bind, or call bind on a root they already have. bind resolves every required child id in a fixed
 * order and hands all of them to the private constructor. A single missing child stops the whole
 * binding with a NullPointerException naming that id, so a returned binding always has every field
 * set.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * @noinspection unused
 */
public final class CreateExerciseTypeSetsRepsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it must be a LinearLayout because bind casts
   * the root view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is found once by id in bind and never reassigned, so callers read it
   * directly instead of calling findViewById again.
   */
  @NonNull
  public final LinearLayout ceAdvanceSettingsContainer;

  @NonNull
  public final AppCompatCheckBox ceSetsRepsAdvanceSettingsCheckbox;

  @NonNull
  public final EditText ceSetsRepsIntensityEdittext;

  @NonNull
  public final ConstraintLayout ceSetsRepsMinsContainer;

  @NonNull
  public final EditText ceSetsRepsMinsEdittext;

  @NonNull
  public final TextView ceSetsRepsMinsEdittextHint;

  @NonNull
  public final EditText ceSetsRepsRepsEdittext;

  @NonNull
  public final EditText ceSetsRepsRirEdittext;

  @NonNull
  public final EditText ceSetsRepsRpeEdittext;

  @NonNull
  public final ConstraintLayout ceSetsRepsSecsContainer;

  @NonNull
  public final EditText ceSetsRepsSecsEdittext;

  @NonNull
  public final TextView ceSetsRepsSecsEdittextHint;

  @NonNull
  public final EditText ceSetsRepsSetsEdittext;

  @NonNull
  public final EditText ceSetsRepsTempoEdittext;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private CreateExerciseTypeSetsRepsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ceAdvanceSettingsContainer,
      @NonNull AppCompatCheckBox ceSetsRepsAdvanceSettingsCheckbox,
      @NonNull EditText ceSetsRepsIntensityEdittext,
      @NonNull ConstraintLayout ceSetsRepsMinsContainer,
      @NonNull EditText ceSetsRepsMinsEdittext, @NonNull TextView ceSetsRepsMinsEdittextHint,
      @NonNull EditText ceSetsRepsRepsEdittext, @NonNull EditText ceSetsRepsRirEdittext,
      @NonNull EditText ceSetsRepsRpeEdittext,
      @NonNull ConstraintLayout ceSetsRepsSecsContainer,
      @NonNull EditText ceSetsRepsSecsEdittext, @NonNull TextView ceSetsRepsSecsEdittextHint,
      @NonNull EditText ceSetsRepsSetsEdittext, @NonNull EditText ceSetsRepsTempoEdittext) {
    this.rootView = rootView;
    this.ceAdvanceSettingsContainer = ceAdvanceSettingsContainer;
    this.ceSetsRepsAdvanceSettingsCheckbox = ceSetsRepsAdvanceSettingsCheckbox;
    this.ceSetsRepsIntensityEdittext = ceSetsRepsIntensityEdittext;
    this.ceSetsRepsMinsContainer = ceSetsRepsMinsContainer;
    this.ceSetsRepsMinsEdittext = ceSetsRepsMinsEdittext;
    this.ceSetsRepsMinsEdittextHint = ceSetsRepsMinsEdittextHint;
    this.ceSetsRepsRepsEdittext = ceSetsRepsRepsEdittext;
    this.ceSetsRepsRirEdittext = ceSetsRepsRirEdittext;
    this.ceSetsRepsRpeEdittext = ceSetsRepsRpeEdittext;
    this.ceSetsRepsSecsContainer = ceSetsRepsSecsContainer;
    this.ceSetsRepsSecsEdittext = ceSetsRepsSecsEdittext;
    this.ceSetsRepsSecsEdittextHint = ceSetsRepsSecsEdittextHint;
    this.ceSetsRepsSetsEdittext = ceSetsRepsSetsEdittext;
    this.ceSetsRepsTempoEdittext = ceSetsRepsTempoEdittext;
  }

  /**
   * Returns the same root object given to bind, so adding it to a hierarchy shows every view the
   * fields point to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container, and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static CreateExerciseTypeSetsRepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent.addView is called on
   * it directly.
   */
  @NonNull
  public static CreateExerciseTypeSetsRepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fixing attach to false makes inflate return this layout's own root rather than the parent,
    // which is what bind needs; parent is still passed so the root gets layout params generated
    // from it.
    View root = inflater.inflate(R.layout.create_exercise_type_sets_reps, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the layout root, not the parent, as the view that
      // gets bound.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, such as an included layout, as long as it holds all
   * fourteen child ids looked up below.
   */
  @NonNull
  public static CreateExerciseTypeSetsRepsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path after it; only a
    // complete run of lookups reaches the return inside it.
    missingId: {
      id = R.id.ce_advance_settings_container;
      LinearLayout ceAdvanceSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ceAdvanceSettingsContainer == null) {
        break missingId;
      }

      id = R.id.ce_sets_reps_advance_settings_checkbox;
      AppCompatCheckBox ceSetsRepsAdvanceSettingsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ceSetsRepsAdvanceSettingsCheckbox == null) {
        break missingId;
      }

      id = R.id.ce_sets_reps_intensity_edittext;
      EditText ceSetsRepsIntensityEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ceSetsRepsIntensityEdittext == null) {
        break missingId;
      }

      id = R.id.ce_sets_reps_mins_container;
      ConstraintLayout ceSetsRepsMinsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ceSetsRepsMinsContainer == null) {
        break missingId;
      }

      id = R.id.ce_sets_reps_mins_edittext;
      EditText ceSetsRepsMinsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ceSetsRepsMinsEdittext == null) {
        break missingId;
      }

      id = R.id.ce_sets_reps_mins_edittext_hint;
      TextView ceSetsRepsMinsEdittextHint = ViewBindings.findChildViewById(rootView, id);
      if (ceSetsRepsMinsEdittextHint == null) {
        break missingId;
      }

      id = R.id.ce_sets_reps_reps_edittext;
      EditText ceSetsRepsRepsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ceSetsRepsRepsEdittext == null) {
        break missingId;
      }

      id = R.id.ce_sets_reps_rir_edittext;
      EditText ceSetsRepsRirEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ceSetsRepsRirEdittext == null) {
        break missingId;
      }

      id = R.id.ce_sets_reps_rpe_edittext;
      EditText ceSetsRepsRpeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ceSetsRepsRpeEdittext == null) {
        break missingId;
      }

      id = R.id.ce_sets_reps_secs_container;
      ConstraintLayout ceSetsRepsSecsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ceSetsRepsSecsContainer == null) {
        break missingId;
      }

      id = R.id.ce_sets_reps_secs_edittext;
      EditText ceSetsRepsSecsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ceSetsRepsSecsEdittext == null) {
        break missingId;
      }

      id = R.id.ce_sets_reps_secs_edittext_hint;
      TextView ceSetsRepsSecsEdittextHint = ViewBindings.findChildViewById(rootView, id);
      if (ceSetsRepsSecsEdittextHint == null) {
        break missingId;
      }

      id = R.id.ce_sets_reps_sets_edittext;
      EditText ceSetsRepsSetsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ceSetsRepsSetsEdittext == null) {
        break missingId;
      }

      id = R.id.ce_sets_reps_tempo_edittext;
      EditText ceSetsRepsTempoEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ceSetsRepsTempoEdittext == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout, even when every
      // child was found.
      return new CreateExerciseTypeSetsRepsBinding((LinearLayout) rootView,
          ceAdvanceSettingsContainer, ceSetsRepsAdvanceSettingsCheckbox,
          ceSetsRepsIntensityEdittext, ceSetsRepsMinsContainer, ceSetsRepsMinsEdittext,
          ceSetsRepsMinsEdittextHint, ceSetsRepsRepsEdittext, ceSetsRepsRirEdittext,
          ceSetsRepsRpeEdittext, ceSetsRepsSecsContainer, ceSetsRepsSecsEdittext,
          ceSetsRepsSecsEdittextHint, ceSetsRepsSetsEdittext, ceSetsRepsTempoEdittext);
    }
    // Reached only through a break; if the container exists but the checkbox does not, id still
    // holds R.id.ce_sets_reps_advance_settings_checkbox and its package:id/name string goes into
    // the message. Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
