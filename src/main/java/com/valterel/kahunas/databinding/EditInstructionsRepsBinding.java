/*
 * Gives direct references to the views of edit_instructions_reps: a LinearLayout root, a
 * LinearLayout container and an EditText. The inflate overloads produce the root, optionally add
 * it to a parent, and delegate to bind. bind looks up both ids under the root and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class EditInstructionsRepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout eeRepsRepsContainer;

  @NonNull
  public final EditText eeRepsRepsEdittext;

  private EditInstructionsRepsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout eeRepsRepsContainer, @NonNull EditText eeRepsRepsEdittext) {
    this.rootView = rootView;
    this.eeRepsRepsContainer = eeRepsRepsContainer;
    this.eeRepsRepsEdittext = eeRepsRepsEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditInstructionsRepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the new view has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInstructionsRepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done afterwards with addView, so inflate always returns the layout's root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_instructions_reps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInstructionsRepsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup, which the message
    // after the block reports.
    missingId: {
      id = R.id.ee_reps_reps_container;
      LinearLayout eeRepsRepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (eeRepsRepsContainer == null) {
        break missingId;
      }

      id = R.id.ee_reps_reps_edittext;
      EditText eeRepsRepsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeRepsRepsEdittext == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. The holder is built only after
      // both lookups succeed.
      return new EditInstructionsRepsBinding((LinearLayout) rootView, eeRepsRepsContainer,
          eeRepsRepsEdittext);
    }
    // Example: if ee_reps_reps_edittext is absent, id holds its value and the message ends with
    // its full name, id/ee_reps_reps_edittext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
