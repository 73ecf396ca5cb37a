/*
 * Holds typed references to the seventeen views of the new_item_log_sets_reps_single_set layout so
 * callers can reach them without looking each one up. The inflate methods inflate the layout and
 * then pass its root to bind, and bind can also be called on a root inflated elsewhere. bind looks
 * up every id in a fixed order, throws on the first one that is absent and otherwise hands all
 * views to the private constructor. Each reference is final and assigned once, so a binding stays
 * tied to the view tree it was built from.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class NewItemLogSetsRepsSingleSetBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind fills it by casting the passed root to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout setsRepsCompleteBackgroundView;

  /**
   * Typed as ConstraintLayout rather than Button, so click listeners attach to this container
   * rather than to a button widget.
   */
  @NonNull
  public final ConstraintLayout setsRepsCompleteButton;

  @NonNull
  public final ImageView setsRepsCompleteCheckmark;

  @NonNull
  public final LinearLayout setsRepsFieldsContainer;

  /**
   * Reps, rir and rpe each come as an EditText, a TextView and a wrapping ConstraintLayout; weight
   * has an EditText, a unit TextView and a wrapper.
   */
  @NonNull
  public final EditText setsRepsRepsEditText;

  @NonNull
  public final TextView setsRepsRepsTextview;

  @NonNull
  public final ConstraintLayout setsRepsRepsView;

  @NonNull
  public final EditText setsRepsRirEditText;

  @NonNull
  public final TextView setsRepsRirTextview;

  @NonNull
  public final ConstraintLayout setsRepsRirView;

  @NonNull
  public final EditText setsRepsRpeEditText;

  @NonNull
  public final TextView setsRepsRpeTextview;

  @NonNull
  public final ConstraintLayout setsRepsRpeView;

  /**
   * A plain TextView, unlike the EditText fields around it.
   */
  @NonNull
  public final TextView setsRepsSetsValue;

  @NonNull
  public final EditText setsRepsWeightEditText;

  @NonNull
  public final TextView setsRepsWeightUnitTextview;

  @NonNull
  public final ConstraintLayout setsRepsWeightView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it does nothing but store them.
   */
  private NewItemLogSetsRepsSingleSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout setsRepsCompleteBackgroundView,
      @NonNull ConstraintLayout setsRepsCompleteButton,
      @NonNull ImageView setsRepsCompleteCheckmark,
      @NonNull LinearLayout setsRepsFieldsContainer, @NonNull EditText setsRepsRepsEditText,
      @NonNull TextView setsRepsRepsTextview, @NonNull ConstraintLayout setsRepsRepsView,
      @NonNull EditText setsRepsRirEditText, @NonNull TextView setsRepsRirTextview,
      @NonNull ConstraintLayout setsRepsRirView, @NonNull EditText setsRepsRpeEditText,
      @NonNull TextView setsRepsRpeTextview, @NonNull ConstraintLayout setsRepsRpeView,
      @NonNull TextView setsRepsSetsValue, @NonNull EditText setsRepsWeightEditText,
      @NonNull TextView setsRepsWeightUnitTextview,
      @NonNull ConstraintLayout setsRepsWeightView) {
    this.rootView = rootView;
    this.setsRepsCompleteBackgroundView = setsRepsCompleteBackgroundView;
    this.setsRepsCompleteButton = setsRepsCompleteButton;
    this.setsRepsCompleteCheckmark = setsRepsCompleteCheckmark;
    this.setsRepsFieldsContainer = setsRepsFieldsContainer;
    this.setsRepsRepsEditText = setsRepsRepsEditText;
    this.setsRepsRepsTextview = setsRepsRepsTextview;
    this.setsRepsRepsView = setsRepsRepsView;
    this.setsRepsRirEditText = setsRepsRirEditText;
    this.setsRepsRirTextview = setsRepsRirTextview;
    this.setsRepsRirView = setsRepsRirView;
    this.setsRepsRpeEditText = setsRepsRpeEditText;
    this.setsRepsRpeTextview = setsRepsRpeTextview;
    this.setsRepsRpeView = setsRepsRpeView;
    this.setsRepsSetsValue = setsRepsSetsValue;
    this.setsRepsWeightEditText = setsRepsWeightEditText;
    this.setsRepsWeightUnitTextview = setsRepsWeightUnitTextview;
    this.setsRepsWeightView = setsRepsWeightView;
  }

  /**
   * Returns the root with its ConstraintLayout type instead of plain View, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater ignores the root's layout_ attributes, and the caller must add
   * the returned view to a hierarchy itself.
   */
  @NonNull
  public static NewItemLogSetsRepsSingleSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView would otherwise throw
   * NullPointerException.
   */
  @NonNull
  public static NewItemLogSetsRepsSingleSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root, not the parent, which bind needs.
    View root = inflater.inflate(R.layout.new_item_log_sets_reps_single_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout lacking any required id fails at inflate time
    // too.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all seventeen ids beneath it; otherwise bind
   * throws, with ClassCastException if only the root type is wrong.
   */
  @NonNull
  public static NewItemLogSetsRepsSingleSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if sets_reps_reps_view is absent, the six lookups before it succeed, id holds
    // R.id.sets_reps_reps_view when the break runs, and the lookups after it never run.
    missingId: {
      // id is set before each lookup so that at any break it still names the view that failed.
      id = R.id.sets_reps_complete_background_view;
      FrameLayout setsRepsCompleteBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsCompleteBackgroundView == null) {
        break missingId;
      }

      id = R.id.sets_reps_complete_button;
      ConstraintLayout setsRepsCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsCompleteButton == null) {
        break missingId;
      }

      id = R.id.sets_reps_complete_checkmark;
      ImageView setsRepsCompleteCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsCompleteCheckmark == null) {
        break missingId;
      }

      id = R.id.sets_reps_fields_container;
      LinearLayout setsRepsFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsFieldsContainer == null) {
        break missingId;
      }

      id = R.id.sets_reps_reps_edit_text;
      EditText setsRepsRepsEditText = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsRepsEditText == null) {
        break missingId;
      }

      id = R.id.sets_reps_reps_textview;
      TextView setsRepsRepsTextview = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsRepsTextview == null) {
        break missingId;
      }

      id = R.id.sets_reps_reps_view;
      ConstraintLayout setsRepsRepsView = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsRepsView == null) {
        break missingId;
      }

      id = R.id.sets_reps_rir_edit_text;
      EditText setsRepsRirEditText = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsRirEditText == null) {
        break missingId;
      }

      id = R.id.sets_reps_rir_textview;
      TextView setsRepsRirTextview = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsRirTextview == null) {
        break missingId;
      }

      id = R.id.sets_reps_rir_view;
      ConstraintLayout setsRepsRirView = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsRirView == null) {
        break missingId;
      }

      id = R.id.sets_reps_rpe_edit_text;
      EditText setsRepsRpeEditText = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsRpeEditText == null) {
        break missingId;
      }

      id = R.id.sets_reps_rpe_textview;
      TextView setsRepsRpeTextview = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsRpeTextview == null) {
        break missingId;
      }

      id = R.id.sets_reps_rpe_view;
      ConstraintLayout setsRepsRpeView = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsRpeView == null) {
        break missingId;
      }

      id = R.id.sets_reps_sets_value;
      TextView setsRepsSetsValue = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsSetsValue == null) {
        break missingId;
      }

      id = R.id.sets_reps_weight_edit_text;
      EditText setsRepsWeightEditText = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsWeightEditText == null) {
        break missingId;
      }

      id = R.id.sets_reps_weight_unit_textview;
      TextView setsRepsWeightUnitTextview = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsWeightUnitTextview == null) {
        break missingId;
      }

      id = R.id.sets_reps_weight_view;
      ConstraintLayout setsRepsWeightView = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsWeightView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so the constructor never receives a null
      // view.
      return new NewItemLogSetsRepsSingleSetBinding((ConstraintLayout) rootView,
          setsRepsCompleteBackgroundView, setsRepsCompleteButton, setsRepsCompleteCheckmark,
          setsRepsFieldsContainer, setsRepsRepsEditText, setsRepsRepsTextview, setsRepsRepsView,
          setsRepsRirEditText, setsRepsRirTextview, setsRepsRirView, setsRepsRpeEditText,
          setsRepsRpeTextview, setsRepsRpeView, setsRepsSetsValue, setsRepsWeightEditText,
          setsRepsWeightUnitTextview, setsRepsWeightView);
    }
    // getResourceName turns the int id into its full package:type/entry name so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown, so a caller must catch that type to recover from a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
