/*
 * Gives direct references to the views of edit_instructions_kcal: a LinearLayout root, a
 * LinearLayout container and an EditText. inflate creates the layout, adds it to the parent only
 * when asked, and passes the root to bind. bind requires both ids and otherwise throws a
 * NullPointerException naming the first one it cannot find.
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

public final class EditInstructionsKcalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout eeKcalKcalContainer;

  @NonNull
  public final EditText eeKcalKcalEdittext;

  private EditInstructionsKcalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout eeKcalKcalContainer, @NonNull EditText eeKcalKcalEdittext) {
    this.rootView = rootView;
    this.eeKcalKcalContainer = eeKcalKcalContainer;
    this.eeKcalKcalEdittext = eeKcalKcalEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditInstructionsKcalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInstructionsKcalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout's own root. parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.edit_instructions_kcal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInstructionsKcalBinding bind(@NonNull View rootView) {
    int id;
    // The container is checked first, so if both views are missing, the message names the
    // container's id.
    missingId: {
      id = R.id.ee_kcal_kcal_container;
      LinearLayout eeKcalKcalContainer = ViewBindings.findChildViewById(rootView, id);
      if (eeKcalKcalContainer == null) {
        break missingId;
      }

      id = R.id.ee_kcal_kcal_edittext;
      EditText eeKcalKcalEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeKcalKcalEdittext == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new EditInstructionsKcalBinding((LinearLayout) rootView, eeKcalKcalContainer,
          eeKcalKcalEdittext);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
