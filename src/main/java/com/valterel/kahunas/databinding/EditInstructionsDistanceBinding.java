/*
 * Gives direct references to the views of edit_instructions_distance. It has a LinearLayout root,
 * a Spinner dropdown with an arrow ImageButton, and EditText inputs for distance, distance unit
 * and RPE, each inside its own LinearLayout container. The inflate overloads produce the root and
 * pass it to bind. bind resolves all nine ids in a fixed order and either builds the holder or
 * throws for the first id it cannot find. Every field is final, so a holder never changes after
 * bind returns it.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class EditInstructionsDistanceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout eeDistanceDistanceContainer;

  @NonNull
  public final EditText eeDistanceDistanceEdittext;

  @NonNull
  public final LinearLayout eeDistanceDistanceUnitContainer;

  @NonNull
  public final EditText eeDistanceDistanceUnitEdittext;

  @NonNull
  public final Spinner eeDistanceDropdown;

  @NonNull
  public final ImageButton eeDistanceDropdownArrowBtn;

  @NonNull
  public final LinearLayout eeDistanceDropdownContainer;

  @NonNull
  public final LinearLayout eeDistanceRpeContainer;

  @NonNull
  public final EditText eeDistanceRpeEdittext;

  /**
   * The constructor is private, so instances come only from bind, and bind passes it only non-null
   * views.
   */
  private EditInstructionsDistanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout eeDistanceDistanceContainer,
      @NonNull EditText eeDistanceDistanceEdittext,
      @NonNull LinearLayout eeDistanceDistanceUnitContainer,
      @NonNull EditText eeDistanceDistanceUnitEdittext, @NonNull Spinner eeDistanceDropdown,
      @NonNull ImageButton eeDistanceDropdownArrowBtn,
      @NonNull LinearLayout eeDistanceDropdownContainer,
      @NonNull LinearLayout eeDistanceRpeContainer, @NonNull EditText eeDistanceRpeEdittext) {
    this.rootView = rootView;
    this.eeDistanceDistanceContainer = eeDistanceDistanceContainer;
    this.eeDistanceDistanceEdittext = eeDistanceDistanceEdittext;
    this.eeDistanceDistanceUnitContainer = eeDistanceDistanceUnitContainer;
    this.eeDistanceDistanceUnitEdittext = eeDistanceDistanceUnitEdittext;
    this.eeDistanceDropdown = eeDistanceDropdown;
    this.eeDistanceDropdownArrowBtn = eeDistanceDropdownArrowBtn;
    this.eeDistanceDropdownContainer = eeDistanceDropdownContainer;
    this.eeDistanceRpeContainer = eeDistanceRpeContainer;
    this.eeDistanceRpeEdittext = eeDistanceRpeEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditInstructionsDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller has to add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInstructionsDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's root rather than parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_instructions_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives this root, so ids are looked up inside this layout only.
    return bind(root);
  }

  @NonNull
  public static EditInstructionsDistanceBinding bind(@NonNull View rootView) {
    int id;
    // Shared exit for all nine lookups. After a break, id holds the id that failed, and the
    // message below reports it.
    missingId: {
      id = R.id.ee_distance_distance_container;
      // ViewBindings.findChildViewById searches below rootView. The return type follows the
      // declared variable, so a view of another class under this id fails at the assignment.
      LinearLayout eeDistanceDistanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (eeDistanceDistanceContainer == null) {
        break missingId;
      }

      id = R.id.ee_distance_distance_edittext;
      EditText eeDistanceDistanceEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeDistanceDistanceEdittext == null) {
        break missingId;
      }

      id = R.id.ee_distance_distance_unit_container;
      LinearLayout eeDistanceDistanceUnitContainer = ViewBindings.findChildViewById(rootView, id);
      if (eeDistanceDistanceUnitContainer == null) {
        break missingId;
      }

      id = R.id.ee_distance_distance_unit_edittext;
      EditText eeDistanceDistanceUnitEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeDistanceDistanceUnitEdittext == null) {
        break missingId;
      }

      id = R.id.ee_distance_dropdown;
      // The Spinner is only located here. Its adapter, items and selection are set elsewhere.
      Spinner eeDistanceDropdown = ViewBindings.findChildViewById(rootView, id);
      if (eeDistanceDropdown == null) {
        break missingId;
      }

      id = R.id.ee_distance_dropdown_arrow_btn;
      ImageButton eeDistanceDropdownArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (eeDistanceDropdownArrowBtn == null) {
        break missingId;
      }

      id = R.id.ee_distance_dropdown_container;
      LinearLayout eeDistanceDropdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (eeDistanceDropdownContainer == null) {
        break missingId;
      }

      id = R.id.ee_distance_rpe_container;
      LinearLayout eeDistanceRpeContainer = ViewBindings.findChildViewById(rootView, id);
      if (eeDistanceRpeContainer == null) {
        break missingId;
      }

      id = R.id.ee_distance_rpe_edittext;
      EditText eeDistanceRpeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeDistanceRpeEdittext == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. Passing any other view type throws
      // ClassCastException after all the lookups have succeeded.
      return new EditInstructionsDistanceBinding((LinearLayout) rootView,
          eeDistanceDistanceContainer, eeDistanceDistanceEdittext,
          eeDistanceDistanceUnitContainer, eeDistanceDistanceUnitEdittext, eeDistanceDropdown,
          eeDistanceDropdownArrowBtn, eeDistanceDropdownContainer, eeDistanceRpeContainer,
          eeDistanceRpeEdittext);
    }
    // Example: if only ee_distance_rpe_edittext is missing, the first eight lookups pass, id still
    // holds R.id.ee_distance_rpe_edittext, and the message ends with its name in the form
    // package:id/ee_distance_rpe_edittext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
