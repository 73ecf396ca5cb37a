/*
 * Binds the create_exercise_type_kcal layout: a LinearLayout root holding one required EditText
 * for a kcal value. inflate builds the tree detached, adds it to the parent only when
 * attachToParent is true, and then calls bind. bind finds the EditText by id or throws a
 * NullPointerException naming the missing resource.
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
public final class CreateExerciseTypeKcalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ceKcalKcalEdittext;

  private CreateExerciseTypeKcalBinding(@NonNull LinearLayout rootView,
      @NonNull EditText ceKcalKcalEdittext) {
    this.rootView = rootView;
    this.ceKcalKcalEdittext = ceKcalKcalEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateExerciseTypeKcalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not created during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateExerciseTypeKcalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached by the inflater, so the returned view is the layout root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.create_exercise_type_kcal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateExerciseTypeKcalBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and reports the id it was looking for.
    int id;
    missingId: {
      // The id is recorded before the lookup so the error path can report it.
      EditText ceKcalKcalEdittext = ViewBindings.findChildViewById(rootView, id = R.id.ce_kcal_kcal_edittext);
      if (ceKcalKcalEdittext == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, which this layout's root is.
      return new CreateExerciseTypeKcalBinding((LinearLayout) rootView, ceKcalKcalEdittext);
    }
    // getResourceName gives the readable id name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
