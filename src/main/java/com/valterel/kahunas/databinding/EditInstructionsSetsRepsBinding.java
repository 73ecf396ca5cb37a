/*
 * Binds the views of the edit_instructions_sets_reps layout to typed final fields, so callers can
 * reach the sets, reps, tempo, intensity, RIR, RPE, rest period and advanced-settings widgets
 * without repeated lookups. The inflate overloads build the view tree from that layout and hand
 * its root to bind. bind looks up each of the twenty-one child views by id and only then calls the
 * private constructor with all of them. It either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find, so no field is left null. The
 * instance only holds references to the views.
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
 * Immutable holder of the root LinearLayout and its named children; instances come only from bind,
 * because the constructor is private.
 */
@SuppressWarnings("unused")
public final class EditInstructionsSetsRepsBinding implements ViewBinding {
  /**
   * The layout's root is kept private and reached through getRoot, as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout eeSetsRepsAdvanceContainer;

  @NonNull
  public final AppCompatCheckBox eeSetsRepsAdvanceSettingsCheckbox;

  @NonNull
  public final LinearLayout eeSetsRepsIntensityContainer;

  @NonNull
  public final EditText eeSetsRepsIntensityEdittext;

  /**
   * The minutes and seconds groups are typed as ConstraintLayout, unlike the other containers, and
   * each is paired with its own hint TextView field, so code that works with these fields must use
   * those types.
   */
  @NonNull
  public final ConstraintLayout eeSetsRepsMinsContainer;

  @NonNull
  public final EditText eeSetsRepsMinsEdittext;

  @NonNull
  public final TextView eeSetsRepsMinsEdittextHint;

  @NonNull
  public final LinearLayout eeSetsRepsRepsContainer;

  @NonNull
  public final EditText eeSetsRepsRepsEdittext;

  @NonNull
  public final LinearLayout eeSetsRepsRestperiodContainer;

  @NonNull
  public final LinearLayout eeSetsRepsRirContainer;

  @NonNull
  public final EditText eeSetsRepsRirEdittext;

  @NonNull
  public final LinearLayout eeSetsRepsRpeContainer;

  @NonNull
  public final EditText eeSetsRepsRpeEdittext;

  @NonNull
  public final ConstraintLayout eeSetsRepsSecsContainer;

  @NonNull
  public final EditText eeSetsRepsSecsEdittext;

  @NonNull
  public final TextView eeSetsRepsSecsEdittextHint;

  @NonNull
  public final LinearLayout eeSetsRepsSetsContainer;

  @NonNull
  public final EditText eeSetsRepsSetsEdittext;

  @NonNull
  public final LinearLayout eeSetsRepsTempoContainer;

  @NonNull
  public final EditText eeSetsRepsTempoEdittext;

  /**
   * Private, so every instance passes through bind's checks first. Many parameters share a type,
   * so swapping two arguments still compiles but binds the wrong views to fields; the call in bind
   * must follow this exact order.
   */
  private EditInstructionsSetsRepsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout eeSetsRepsAdvanceContainer,
      @NonNull AppCompatCheckBox eeSetsRepsAdvanceSettingsCheckbox,
      @NonNull LinearLayout eeSetsRepsIntensityContainer,
      @NonNull EditText eeSetsRepsIntensityEdittext,
      @NonNull ConstraintLayout eeSetsRepsMinsContainer,
      @NonNull EditText eeSetsRepsMinsEdittext, @NonNull TextView eeSetsRepsMinsEdittextHint,
      @NonNull LinearLayout eeSetsRepsRepsContainer, @NonNull EditText eeSetsRepsRepsEdittext,
      @NonNull LinearLayout eeSetsRepsRestperiodContainer,
      @NonNull LinearLayout eeSetsRepsRirContainer, @NonNull EditText eeSetsRepsRirEdittext,
      @NonNull LinearLayout eeSetsRepsRpeContainer, @NonNull EditText eeSetsRepsRpeEdittext,
      @NonNull ConstraintLayout eeSetsRepsSecsContainer,
      @NonNull EditText eeSetsRepsSecsEdittext, @NonNull TextView eeSetsRepsSecsEdittextHint,
      @NonNull LinearLayout eeSetsRepsSetsContainer, @NonNull EditText eeSetsRepsSetsEdittext,
      @NonNull LinearLayout eeSetsRepsTempoContainer, @NonNull EditText eeSetsRepsTempoEdittext) {
    this.rootView = rootView;
    this.eeSetsRepsAdvanceContainer = eeSetsRepsAdvanceContainer;
    this.eeSetsRepsAdvanceSettingsCheckbox = eeSetsRepsAdvanceSettingsCheckbox;
    this.eeSetsRepsIntensityContainer = eeSetsRepsIntensityContainer;
    this.eeSetsRepsIntensityEdittext = eeSetsRepsIntensityEdittext;
    this.eeSetsRepsMinsContainer = eeSetsRepsMinsContainer;
    this.eeSetsRepsMinsEdittext = eeSetsRepsMinsEdittext;
    this.eeSetsRepsMinsEdittextHint = eeSetsRepsMinsEdittextHint;
    this.eeSetsRepsRepsContainer = eeSetsRepsRepsContainer;
    this.eeSetsRepsRepsEdittext = eeSetsRepsRepsEdittext;
    this.eeSetsRepsRestperiodContainer = eeSetsRepsRestperiodContainer;
    this.eeSetsRepsRirContainer = eeSetsRepsRirContainer;
    this.eeSetsRepsRirEdittext = eeSetsRepsRirEdittext;
    this.eeSetsRepsRpeContainer = eeSetsRepsRpeContainer;
    this.eeSetsRepsRpeEdittext = eeSetsRepsRpeEdittext;
    this.eeSetsRepsSecsContainer = eeSetsRepsSecsContainer;
    this.eeSetsRepsSecsEdittext = eeSetsRepsSecsEdittext;
    this.eeSetsRepsSecsEdittextHint = eeSetsRepsSecsEdittextHint;
    this.eeSetsRepsSetsContainer = eeSetsRepsSetsContainer;
    this.eeSetsRepsSetsEdittext = eeSetsRepsSetsEdittext;
    this.eeSetsRepsTempoContainer = eeSetsRepsTempoContainer;
    this.eeSetsRepsTempoEdittext = eeSetsRepsTempoEdittext;
  }

  /**
   * Returns the same root that was passed to bind, typed as LinearLayout, ready to be attached to
   * a parent or set as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must place it.
   */
  @NonNull
  public static EditInstructionsSetsRepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView and a null parent throws a NullPointerException there.
   */
  @NonNull
  public static EditInstructionsSetsRepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than parent; a non-null parent is still used to build layout params for that root.
    View root = inflater.inflate(R.layout.edit_instructions_sets_reps, parent, false);
    if (attachToParent) {
      // Adding the root here, after inflation, keeps root as the value handed to bind; otherwise
      // bind would be searching the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks every required child under rootView and builds a binding only when all are present;
   * rootView is expected to be the LinearLayout root of this layout.
   */
  @NonNull
  public static EditInstructionsSetsRepsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // The labeled block lets a failed lookup jump straight to the error code below with id still
    // holding the failing id. That is why id is assigned before every search, and why the lookup
    // order decides which id is reported when several are missing.
    missingId: {
      id = R.id.ee_sets_reps_advance_container;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id; its result is cast to the declared type, so a view of another class under this id
      // fails with ClassCastException rather than null.
      LinearLayout eeSetsRepsAdvanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsAdvanceContainer == null) {
        break missingId;
      }

      id = R.id.ee_sets_reps_advance_settings_checkbox;
      AppCompatCheckBox eeSetsRepsAdvanceSettingsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsAdvanceSettingsCheckbox == null) {
        break missingId;
      }

      id = R.id.ee_sets_reps_intensity_container;
      LinearLayout eeSetsRepsIntensityContainer = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsIntensityContainer == null) {
        break missingId;
      }

      id = R.id.ee_sets_reps_intensity_edittext;
      EditText eeSetsRepsIntensityEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsIntensityEdittext == null) {
        break missingId;
      }

      id = R.id.ee_sets_reps_mins_container;
      ConstraintLayout eeSetsRepsMinsContainer = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsMinsContainer == null) {
        break missingId;
      }

      id = R.id.ee_sets_reps_mins_edittext;
      EditText eeSetsRepsMinsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsMinsEdittext == null) {
        break missingId;
      }

      id = R.id.ee_sets_reps_mins_edittext_hint;
      TextView eeSetsRepsMinsEdittextHint = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsMinsEdittextHint == null) {
        break missingId;
      }

      id = R.id.ee_sets_reps_reps_container;
      LinearLayout eeSetsRepsRepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsRepsContainer == null) {
        break missingId;
      }

      id = R.id.ee_sets_reps_reps_edittext;
      EditText eeSetsRepsRepsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsRepsEdittext == null) {
        break missingId;
      }

      id = R.id.ee_sets_reps_restperiod_container;
      LinearLayout eeSetsRepsRestperiodContainer = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsRestperiodContainer == null) {
        break missingId;
      }

      id = R.id.ee_sets_reps_rir_container;
      LinearLayout eeSetsRepsRirContainer = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsRirContainer == null) {
        break missingId;
      }

      id = R.id.ee_sets_reps_rir_edittext;
      EditText eeSetsRepsRirEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsRirEdittext == null) {
        break missingId;
      }

      id = R.id.ee_sets_reps_rpe_container;
      LinearLayout eeSetsRepsRpeContainer = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsRpeContainer == null) {
        break missingId;
      }

      id = R.id.ee_sets_reps_rpe_edittext;
      EditText eeSetsRepsRpeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsRpeEdittext == null) {
        break missingId;
      }

      id = R.id.ee_sets_reps_secs_container;
      ConstraintLayout eeSetsRepsSecsContainer = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsSecsContainer == null) {
        break missingId;
      }

      id = R.id.ee_sets_reps_secs_edittext;
      EditText eeSetsRepsSecsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsSecsEdittext == null) {
        break missingId;
      }

      id = R.id.ee_sets_reps_secs_edittext_hint;
      TextView eeSetsRepsSecsEdittextHint = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsSecsEdittextHint == null) {
        break missingId;
      }

      id = R.id.ee_sets_reps_sets_container;
      LinearLayout eeSetsRepsSetsContainer = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsSetsContainer == null) {
        break missingId;
      }

      // Looked up by the id ee_sets_reps__sets_edittext, so the layout must declare exactly that
      // id for bind to succeed.
      id = R.id.ee_sets_reps__sets_edittext;
      EditText eeSetsRepsSetsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsSetsEdittext == null) {
        break missingId;
      }

      id = R.id.ee_sets_reps_tempo_container;
      LinearLayout eeSetsRepsTempoContainer = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsTempoContainer == null) {
        break missingId;
      }

      id = R.id.ee_sets_reps_tempo_edittext;
      EditText eeSetsRepsTempoEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsTempoEdittext == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new EditInstructionsSetsRepsBinding((LinearLayout) rootView,
          eeSetsRepsAdvanceContainer, eeSetsRepsAdvanceSettingsCheckbox,
          eeSetsRepsIntensityContainer, eeSetsRepsIntensityEdittext, eeSetsRepsMinsContainer,
          eeSetsRepsMinsEdittext, eeSetsRepsMinsEdittextHint, eeSetsRepsRepsContainer,
          eeSetsRepsRepsEdittext, eeSetsRepsRestperiodContainer, eeSetsRepsRirContainer,
          eeSetsRepsRirEdittext, eeSetsRepsRpeContainer, eeSetsRepsRpeEdittext,
          eeSetsRepsSecsContainer, eeSetsRepsSecsEdittext, eeSetsRepsSecsEdittextHint,
          eeSetsRepsSetsContainer, eeSetsRepsSetsEdittext, eeSetsRepsTempoContainer,
          eeSetsRepsTempoEdittext);
    }
    // getResourceName turns the numeric id into a readable name. For example, if
    // ee_sets_reps_rir_container is absent, every lookup before it passes, id still holds that id
    // when the block breaks, and the message ends with a name of the form
    // package:id/ee_sets_reps_rir_container.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
