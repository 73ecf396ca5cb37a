/*
 * Wraps the exercise-details editing layout so callers get typed, non-null references to its
 * twelve child views instead of repeated id lookups. Either inflate overload builds the view tree
 * from R.layout.fragment_edit_exercise_details and passes its root to bind. bind finds each child
 * by id in a fixed order and constructs the holder only once all of them are present. The first
 * absent id aborts binding with a NullPointerException naming that id, so a layout that drops or
 * renames a view fails at bind time rather than later at use.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentEditExerciseDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout; bind
   * enforces that type by casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText intensityInputText;

  @NonNull
  public final EditText notesInputText;

  @NonNull
  public final EditText repsInputText;

  @NonNull
  public final EditText restInputText;

  @NonNull
  public final EditText rirInputText;

  @NonNull
  public final EditText rpeInputText;

  @NonNull
  public final EditText setsInputText;

  @NonNull
  public final EditText tempoInputText;

  @NonNull
  public final EditText titleInputText;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private so that instances come only from bind, after every reference has been checked
   * non-null.
   */
  private FragmentEditExerciseDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button addButton, @NonNull Button cancelButton,
      @NonNull EditText intensityInputText, @NonNull EditText notesInputText,
      @NonNull EditText repsInputText, @NonNull EditText restInputText,
      @NonNull EditText rirInputText, @NonNull EditText rpeInputText,
      @NonNull EditText setsInputText, @NonNull EditText tempoInputText,
      @NonNull EditText titleInputText, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.cancelButton = cancelButton;
    this.intensityInputText = intensityInputText;
    this.notesInputText = notesInputText;
    this.repsInputText = repsInputText;
    this.restInputText = restInputText;
    this.rirInputText = rirInputText;
    this.rpeInputText = rpeInputText;
    this.setsInputText = setsInputText;
    this.tempoInputText = tempoInputText;
    this.titleInputText = titleInputText;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditExerciseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from, so
    // the root's own layout size attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditExerciseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout parameters;
    // attaching, if wanted, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_edit_exercise_details, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditExerciseDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    // Each lookup assigns id before searching, and breaking out of this block skips the return,
    // leaving id holding the first view not found. For example, if rest_input_text is absent, the
    // block exits after five successful lookups with id equal to R.id.rest_input_text.
    missingId: {
      id = R.id.add_button;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.intensity_input_text;
      EditText intensityInputText = ViewBindings.findChildViewById(rootView, id);
      if (intensityInputText == null) {
        break missingId;
      }

      id = R.id.notes_input_text;
      EditText notesInputText = ViewBindings.findChildViewById(rootView, id);
      if (notesInputText == null) {
        break missingId;
      }

      id = R.id.reps_input_text;
      EditText repsInputText = ViewBindings.findChildViewById(rootView, id);
      if (repsInputText == null) {
        break missingId;
      }

      id = R.id.rest_input_text;
      EditText restInputText = ViewBindings.findChildViewById(rootView, id);
      if (restInputText == null) {
        break missingId;
      }

      id = R.id.rir_input_text;
      EditText rirInputText = ViewBindings.findChildViewById(rootView, id);
      if (rirInputText == null) {
        break missingId;
      }

      id = R.id.rpe_input_text;
      EditText rpeInputText = ViewBindings.findChildViewById(rootView, id);
      if (rpeInputText == null) {
        break missingId;
      }

      id = R.id.sets_input_text;
      EditText setsInputText = ViewBindings.findChildViewById(rootView, id);
      if (setsInputText == null) {
        break missingId;
      }

      id = R.id.tempo_input_text;
      EditText tempoInputText = ViewBindings.findChildViewById(rootView, id);
      if (tempoInputText == null) {
        break missingId;
      }

      id = R.id.title_input_text;
      EditText titleInputText = ViewBindings.findChildViewById(rootView, id);
      if (titleInputText == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the root passed in to be
      // a LinearLayout.
      return new FragmentEditExerciseDetailsBinding((LinearLayout) rootView, addButton,
          cancelButton, intensityInputText, notesInputText, repsInputText, restInputText,
          rirInputText, rpeInputText, setsInputText, tempoInputText, titleInputText, titleTextView);
    }
    // getResourceName turns the numeric id into its full "package:id/name" form for a readable
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
