/*
 * Provides typed references into the new_item_log_sets_reps layout: a MaterialButton, an
 * AppCompatCheckBox, a RecyclerView and three TextViews under a LinearLayout root. The inflate
 * overloads create the layout and pass its root to bind. bind finds the six views by id in field
 * order and gives them to the private constructor, throwing on the first one it cannot find.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.material.button.MaterialButton;

public final class NewItemLogSetsRepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton setsRepsAddSetBtn;

  @NonNull
  public final AppCompatCheckBox setsRepsBodyweightCheckbox;

  /**
   * Holds only the list view itself; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView setsRepsRecyclerview;

  @NonNull
  public final TextView setsRepsRirTitle;

  @NonNull
  public final TextView setsRepsRpeTitle;

  @NonNull
  public final TextView setsRepsWeightUnit;

  /**
   * bind is the only caller and has found all six views before reaching it.
   */
  private NewItemLogSetsRepsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton setsRepsAddSetBtn,
      @NonNull AppCompatCheckBox setsRepsBodyweightCheckbox,
      @NonNull RecyclerView setsRepsRecyclerview, @NonNull TextView setsRepsRirTitle,
      @NonNull TextView setsRepsRpeTitle, @NonNull TextView setsRepsWeightUnit) {
    this.rootView = rootView;
    this.setsRepsAddSetBtn = setsRepsAddSetBtn;
    this.setsRepsBodyweightCheckbox = setsRepsBodyweightCheckbox;
    this.setsRepsRecyclerview = setsRepsRecyclerview;
    this.setsRepsRirTitle = setsRepsRirTitle;
    this.setsRepsRpeTitle = setsRepsRpeTitle;
    this.setsRepsWeightUnit = setsRepsWeightUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemLogSetsRepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemLogSetsRepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so this returns the layout root that bind expects;
    // attachment, if requested, is done by hand just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.new_item_log_sets_reps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemLogSetsRepsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each id is assigned before its lookup. If sets_reps_rir_title were missing, the first three
    // lookups succeed, id stays sets_reps_rir_title and the remaining two are skipped.
    missingId: {
      id = R.id.sets_reps_add_set_btn;
      MaterialButton setsRepsAddSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsAddSetBtn == null) {
        break missingId;
      }

      id = R.id.sets_reps_bodyweight_checkbox;
      AppCompatCheckBox setsRepsBodyweightCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsBodyweightCheckbox == null) {
        break missingId;
      }

      id = R.id.sets_reps_recyclerview;
      RecyclerView setsRepsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsRecyclerview == null) {
        break missingId;
      }

      id = R.id.sets_reps_rir_title;
      TextView setsRepsRirTitle = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsRirTitle == null) {
        break missingId;
      }

      id = R.id.sets_reps_rpe_title;
      TextView setsRepsRpeTitle = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsRpeTitle == null) {
        break missingId;
      }

      id = R.id.sets_reps_weight_unit;
      TextView setsRepsWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsWeightUnit == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new NewItemLogSetsRepsBinding((LinearLayout) rootView, setsRepsAddSetBtn,
          setsRepsBodyweightCheckbox, setsRepsRecyclerview, setsRepsRirTitle, setsRepsRpeTitle,
          setsRepsWeightUnit);
    }
    // Turns the id of the first absent view into its full resource name so the
    // NullPointerException message identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
