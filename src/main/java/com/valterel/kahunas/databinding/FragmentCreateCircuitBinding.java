/*
 * Holds typed references to the views of the fragment_create_circuit layout, built along the same
 * path as the workout binding: an inflate overload inflates the layout without attaching,
 * optionally adds it to the parent, then calls bind. bind looks up each required id in a fixed
 * order, wraps the header view in a HeaderViewTitleBinding, and only then calls the private
 * constructor. The first absent id ends the process with an exception naming it.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentCreateCircuitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton ccAddExerciseButton;

  @NonNull
  public final EditText ccCircuitTitle;

  @NonNull
  public final RecyclerView ccExerciseRecyclerview;

  @NonNull
  public final EditText ccInstructionsEdittext;

  @NonNull
  public final EditText ccMinEdittext;

  @NonNull
  public final TextView ccMinTitle;

  @NonNull
  public final EditText ccNumberOfRounds;

  @NonNull
  public final Button ccSaveButton;

  @NonNull
  public final EditText ccSecsEdittext;

  @NonNull
  public final TextView ccSecsTitle;

  @NonNull
  public final MultiAutoCompleteTextView ccTagsAutoComplete;

  @NonNull
  public final TextView ccTagsTitle;

  @NonNull
  public final RecyclerView circuitTagsRecyclerView;

  /**
   * A Guideline is a ConstraintLayout positioning helper that draws nothing, yet bind still treats
   * it as required, so removing it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Holds a nested binding, not a view; the header's children are reached through its fields.
   */
  @NonNull
  public final HeaderViewTitleBinding headerView;

  private FragmentCreateCircuitBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton ccAddExerciseButton, @NonNull EditText ccCircuitTitle,
      @NonNull RecyclerView ccExerciseRecyclerview, @NonNull EditText ccInstructionsEdittext,
      @NonNull EditText ccMinEdittext, @NonNull TextView ccMinTitle,
      @NonNull EditText ccNumberOfRounds, @NonNull Button ccSaveButton,
      @NonNull EditText ccSecsEdittext, @NonNull TextView ccSecsTitle,
      @NonNull MultiAutoCompleteTextView ccTagsAutoComplete, @NonNull TextView ccTagsTitle,
      @NonNull RecyclerView circuitTagsRecyclerView, @NonNull Guideline guideline,
      @NonNull HeaderViewTitleBinding headerView) {
    this.rootView = rootView;
    this.ccAddExerciseButton = ccAddExerciseButton;
    this.ccCircuitTitle = ccCircuitTitle;
    this.ccExerciseRecyclerview = ccExerciseRecyclerview;
    this.ccInstructionsEdittext = ccInstructionsEdittext;
    this.ccMinEdittext = ccMinEdittext;
    this.ccMinTitle = ccMinTitle;
    this.ccNumberOfRounds = ccNumberOfRounds;
    this.ccSaveButton = ccSaveButton;
    this.ccSecsEdittext = ccSecsEdittext;
    this.ccSecsTitle = ccSecsTitle;
    this.ccTagsAutoComplete = ccTagsAutoComplete;
    this.ccTagsTitle = ccTagsTitle;
    this.circuitTagsRecyclerView = circuitTagsRecyclerView;
    this.guideline = guideline;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateCircuitBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params come from whatever later adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateCircuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps attaching in this method's hands while still letting a non-null parent
    // supply layout params for the root.
    View root = inflater.inflate(R.layout.fragment_create_circuit, parent, false);
    // attachToParent true is only valid with a non-null parent, which is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for fifteen ids in a fixed order; that order decides
   * which id is reported when several are missing.
   */
  @NonNull
  public static FragmentCreateCircuitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed check breaks to the throw with id set to that lookup's id. Example: a layout
    // lacking cc_save_button but holding the seven ids checked before it reports cc_save_button.
    missingId: {
      id = R.id.cc_add_exercise_button;
      MaterialButton ccAddExerciseButton = ViewBindings.findChildViewById(rootView, id);
      if (ccAddExerciseButton == null) {
        break missingId;
      }

      id = R.id.cc_circuit_title;
      EditText ccCircuitTitle = ViewBindings.findChildViewById(rootView, id);
      if (ccCircuitTitle == null) {
        break missingId;
      }

      id = R.id.cc_exercise_recyclerview;
      RecyclerView ccExerciseRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (ccExerciseRecyclerview == null) {
        break missingId;
      }

      id = R.id.cc_instructions_edittext;
      EditText ccInstructionsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ccInstructionsEdittext == null) {
        break missingId;
      }

      id = R.id.cc_min_edittext;
      EditText ccMinEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ccMinEdittext == null) {
        break missingId;
      }

      id = R.id.cc_min_title;
      TextView ccMinTitle = ViewBindings.findChildViewById(rootView, id);
      if (ccMinTitle == null) {
        break missingId;
      }

      id = R.id.cc_number_of_rounds;
      EditText ccNumberOfRounds = ViewBindings.findChildViewById(rootView, id);
      if (ccNumberOfRounds == null) {
        break missingId;
      }

      id = R.id.cc_save_button;
      Button ccSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (ccSaveButton == null) {
        break missingId;
      }

      id = R.id.cc_secs_edittext;
      EditText ccSecsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ccSecsEdittext == null) {
        break missingId;
      }

      id = R.id.cc_secs_title;
      TextView ccSecsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ccSecsTitle == null) {
        break missingId;
      }

      id = R.id.cc_tags_auto_complete;
      MultiAutoCompleteTextView ccTagsAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (ccTagsAutoComplete == null) {
        break missingId;
      }

      id = R.id.cc_tags_title;
      TextView ccTagsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ccTagsTitle == null) {
        break missingId;
      }

      id = R.id.circuit_tags_recycler_view;
      RecyclerView circuitTagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (circuitTagsRecyclerView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header_view;
      // Fetched as a plain View because it is passed to HeaderViewTitleBinding.bind rather than
      // stored.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // As the last lookup, this nested bind runs only after all other ids were found; any
      // exception it raises leaves this method directly instead of through the message below.
      HeaderViewTitleBinding binding_headerView = HeaderViewTitleBinding.bind(headerView);

      // The cast requires the layout's top view to be a LinearLayout; another root type would fail
      // here with ClassCastException after all lookups passed.
      return new FragmentCreateCircuitBinding((LinearLayout) rootView, ccAddExerciseButton,
          ccCircuitTitle, ccExerciseRecyclerview, ccInstructionsEdittext, ccMinEdittext,
          ccMinTitle, ccNumberOfRounds, ccSaveButton, ccSecsEdittext, ccSecsTitle,
          ccTagsAutoComplete, ccTagsTitle, circuitTagsRecyclerView, guideline, binding_headerView);
    }
    // getResourceName yields the full package:type/entry name for id, so the message points to the
    // exact layout element.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaced as a NullPointerException carrying that name, for example one ending in
    // id/cc_save_button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
