/*
 * Gives typed access to the views of the circuit instructions layout: minute, second and round
 * edit texts with their containers and hint labels. inflate builds the layout and passes its root
 * to bind. bind resolves each child by id in a fixed order and throws on the first one that is
 * missing. After construction the fields never change.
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
 * An instance is only produced when every view below was found, so none of the fields is ever
 * null.
 */
public final class EditCircuitInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ceMinsContainer;

  @NonNull
  public final TextView ceMinsEdittextHint;

  @NonNull
  public final LinearLayout ceRestperiodContainer;

  @NonNull
  public final ConstraintLayout ceSecsContainer;

  @NonNull
  public final TextView ceSecsEdittextHint;

  @NonNull
  public final EditText ecMinsEdittext;

  @NonNull
  public final LinearLayout ecRoundsContainer;

  @NonNull
  public final EditText ecRoundsEdittext;

  @NonNull
  public final EditText ecSecsEdittext;

  /**
   * Private; only bind calls it, after each lookup has succeeded.
   */
  private EditCircuitInstructionsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ceMinsContainer, @NonNull TextView ceMinsEdittextHint,
      @NonNull LinearLayout ceRestperiodContainer, @NonNull ConstraintLayout ceSecsContainer,
      @NonNull TextView ceSecsEdittextHint, @NonNull EditText ecMinsEdittext,
      @NonNull LinearLayout ecRoundsContainer, @NonNull EditText ecRoundsEdittext,
      @NonNull EditText ecSecsEdittext) {
    this.rootView = rootView;
    this.ceMinsContainer = ceMinsContainer;
    this.ceMinsEdittextHint = ceMinsEdittextHint;
    this.ceRestperiodContainer = ceRestperiodContainer;
    this.ceSecsContainer = ceSecsContainer;
    this.ceSecsEdittextHint = ceSecsEdittextHint;
    this.ecMinsEdittext = ecMinsEdittext;
    this.ecRoundsContainer = ecRoundsContainer;
    this.ecRoundsEdittext = ecRoundsEdittext;
    this.ecSecsEdittext = ecSecsEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditCircuitInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditCircuitInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching is done explicitly below so that the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.edit_circuit_instructions, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditCircuitInstructionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Any missing view breaks out to the error path after this block; a full match returns from
    // inside it.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing.
      id = R.id.ce_mins_container;
      ConstraintLayout ceMinsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ceMinsContainer == null) {
        break missingId;
      }

      id = R.id.ce_mins_edittext_hint;
      TextView ceMinsEdittextHint = ViewBindings.findChildViewById(rootView, id);
      if (ceMinsEdittextHint == null) {
        break missingId;
      }

      id = R.id.ce_restperiod_container;
      LinearLayout ceRestperiodContainer = ViewBindings.findChildViewById(rootView, id);
      if (ceRestperiodContainer == null) {
        break missingId;
      }

      id = R.id.ce_secs_container;
      ConstraintLayout ceSecsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ceSecsContainer == null) {
        break missingId;
      }

      id = R.id.ce_secs_edittext_hint;
      TextView ceSecsEdittextHint = ViewBindings.findChildViewById(rootView, id);
      if (ceSecsEdittextHint == null) {
        break missingId;
      }

      id = R.id.ec_mins_edittext;
      EditText ecMinsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ecMinsEdittext == null) {
        break missingId;
      }

      id = R.id.ec_rounds_container;
      LinearLayout ecRoundsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ecRoundsContainer == null) {
        break missingId;
      }

      id = R.id.ec_rounds_edittext;
      EditText ecRoundsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ecRoundsEdittext == null) {
        break missingId;
      }

      id = R.id.ec_secs_edittext;
      EditText ecSecsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ecSecsEdittext == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException.
      return new EditCircuitInstructionsBinding((LinearLayout) rootView, ceMinsContainer,
          ceMinsEdittextHint, ceRestperiodContainer, ceSecsContainer, ceSecsEdittextHint,
          ecMinsEdittext, ecRoundsContainer, ecRoundsEdittext, ecSecsEdittext);
    }
    // Uses the id from the failed step, turned into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
