/*
 * Binds the seven children of the create_new_exercise_body_part_single_item layout to final
 * fields: two Spinners, each paired with an ImageButton, a MaterialButton and two LinearLayouts.
 * inflate produces the root and passes it to bind. bind resolves each id in turn and builds the
 * binding if all exist; otherwise it throws a NullPointerException naming the first id not found.
 * Each inflate call builds its own view tree and binding, so several can sit under one parent.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.material.button.MaterialButton;

/**
 * @noinspection unused
 */
public final class CreateNewExerciseBodyPartSingleItemBinding implements ViewBinding {
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final Spinner ceBodypartSpinner;
  
  @NonNull
  public final ImageButton ceBodypartSpinnerArrowBtn;
  
  /**
   * The view under ce_bodyparts_delete_btn must be a MaterialButton or subclass; a view of another
   * class makes bind fail with ClassCastException when assigning it.
   */
  @NonNull
  public final MaterialButton ceBodypartsDeleteBtn;
  
  @NonNull
  public final LinearLayout ceExerciseBodypartContainer;
  
  @NonNull
  public final LinearLayout ceExerciseVolumeContainer;
  
  @NonNull
  public final Spinner ceVolumeSpinner;
  
  @NonNull
  public final ImageButton ceVolumeSpinnerArrowBtn;
  
  /**
   * Private; bind is its only caller, and it passes views already checked to be non-null.
   */
  private CreateNewExerciseBodyPartSingleItemBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner ceBodypartSpinner, @NonNull ImageButton ceBodypartSpinnerArrowBtn,
      @NonNull MaterialButton ceBodypartsDeleteBtn,
      @NonNull LinearLayout ceExerciseBodypartContainer,
      @NonNull LinearLayout ceExerciseVolumeContainer, @NonNull Spinner ceVolumeSpinner,
      @NonNull ImageButton ceVolumeSpinnerArrowBtn) {
    this.rootView = rootView;
    this.ceBodypartSpinner = ceBodypartSpinner;
    this.ceBodypartSpinnerArrowBtn = ceBodypartSpinnerArrowBtn;
    this.ceBodypartsDeleteBtn = ceBodypartsDeleteBtn;
    this.ceExerciseBodypartContainer = ceExerciseBodypartContainer;
    this.ceExerciseVolumeContainer = ceExerciseVolumeContainer;
    this.ceVolumeSpinner = ceVolumeSpinner;
    this.ceVolumeSpinnerArrowBtn = ceVolumeSpinnerArrowBtn;
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  
  /**
   * No parent is given, so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static CreateNewExerciseBodyPartSingleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  /**
   * Passing attachToParent as true needs a non-null parent, since addView is called on it without
   * a check.
   */
  @NonNull
  public static CreateNewExerciseBodyPartSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value this layout's own root, which bind requires; parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.create_new_exercise_body_part_single_item,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  /**
   * Lookups run in the order below, so when several ids are absent, the one listed first is the
   * one named in the error.
   */
  @NonNull
  public static CreateNewExerciseBodyPartSingleItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in id.
    int id;
    missingId: {
      id = R.id.ce_bodypart_spinner;
      Spinner ceBodypartSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ceBodypartSpinner == null) {
        break missingId;
      }
      
      id = R.id.ce_bodypart_spinner_arrow_btn;
      ImageButton ceBodypartSpinnerArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (ceBodypartSpinnerArrowBtn == null) {
        break missingId;
      }
      
      id = R.id.ce_bodyparts_delete_btn;
      MaterialButton ceBodypartsDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (ceBodypartsDeleteBtn == null) {
        break missingId;
      }
      
      id = R.id.ce_exercise_bodypart_container;
      LinearLayout ceExerciseBodypartContainer = ViewBindings.findChildViewById(rootView, id);
      if (ceExerciseBodypartContainer == null) {
        break missingId;
      }
      
      id = R.id.ce_exercise_volume_container;
      LinearLayout ceExerciseVolumeContainer = ViewBindings.findChildViewById(rootView, id);
      if (ceExerciseVolumeContainer == null) {
        break missingId;
      }
      
      id = R.id.ce_volume_spinner;
      Spinner ceVolumeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ceVolumeSpinner == null) {
        break missingId;
      }
      
      id = R.id.ce_volume_spinner_arrow_btn;
      ImageButton ceVolumeSpinnerArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (ceVolumeSpinnerArrowBtn == null) {
        break missingId;
      }
      
      // The cast requires the root passed in to be a LinearLayout, or a ClassCastException
      // follows.
      return new CreateNewExerciseBodyPartSingleItemBinding((LinearLayout) rootView,
          ceBodypartSpinner, ceBodypartSpinnerArrowBtn, ceBodypartsDeleteBtn,
          ceExerciseBodypartContainer, ceExerciseVolumeContainer, ceVolumeSpinner,
          ceVolumeSpinnerArrowBtn);
    }
    // If ce_exercise_volume_container is absent, the first four lookups succeeded, id still holds
    // that container's id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
