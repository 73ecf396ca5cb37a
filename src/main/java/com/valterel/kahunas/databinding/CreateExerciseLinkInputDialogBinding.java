/*
 * Binds the create_exercise_link_input_dialog layout, whose ConstraintLayout root contains one
 * required EditText used for a video link. inflate creates the tree without attaching it, adds it
 * to the parent only when asked, and then calls bind. bind finds the EditText by id and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

@SuppressWarnings("unchecked")
public final class CreateExerciseLinkInputDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText ceVideoLink;

  private CreateExerciseLinkInputDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText ceVideoLink) {
    this.rootView = rootView;
    this.ceVideoLink = ceVideoLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateExerciseLinkInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateExerciseLinkInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater must not attach here, so the returned view is the layout root that bind
    // expects; attaching happens on the next lines, and it fails if attachToParent is true with a
    // null parent.
    View root = inflater.inflate(R.layout.create_exercise_link_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateExerciseLinkInputDialogBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and reports the id it was looking for.
    int id;
    missingId: {
      // The assignment inside the call records the id before the lookup, so the error path can
      // name it.
      EditText ceVideoLink = ViewBindings.findChildViewById(rootView, id = R.id.ce_video_link);
      if (ceVideoLink == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree from a different layout fails with
      // ClassCastException.
      return new CreateExerciseLinkInputDialogBinding((ConstraintLayout) rootView, ceVideoLink);
    }
    // The id is converted to its resource name so the message reads as a name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
