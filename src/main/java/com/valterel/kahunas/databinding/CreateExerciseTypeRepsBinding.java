/*
 * Binds the create_exercise_type_reps layout: a LinearLayout root with one required EditText for a
 * reps value. inflate creates the tree detached, attaches it to the parent only on request, and
 * then passes the root to bind. bind finds the EditText by id or throws a NullPointerException
 * that names the missing resource.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

@SuppressWarnings("unchecked")
public final class CreateExerciseTypeRepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ceRepsRepsEdittext;

  private CreateExerciseTypeRepsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText ceRepsRepsEdittext) {
    this.rootView = rootView;
    this.ceRepsRepsEdittext = ceRepsRepsEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateExerciseTypeRepsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout parameters are created for the root during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateExerciseTypeRepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the layout root bind expects; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.create_exercise_type_reps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateExerciseTypeRepsBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and reports the id it was looking for.
    int id;
    missingId: {
      // Assigning id inside the call means it already holds this view's id if the lookup returns
      // null.
      EditText ceRepsRepsEdittext = ViewBindings.findChildViewById(rootView, id = R.id.ce_reps_reps_edittext);
      if (ceRepsRepsEdittext == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CreateExerciseTypeRepsBinding((LinearLayout) rootView, ceRepsRepsEdittext);
    }
    // The id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
