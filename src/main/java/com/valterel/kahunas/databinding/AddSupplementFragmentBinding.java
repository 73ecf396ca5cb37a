/*
 * Gathers the four text inputs and the add and cancel buttons of the supplement form into final
 * fields under a LinearLayout root. inflate builds the layout and passes it to bind; bind alone
 * wraps a root inflated elsewhere. bind resolves the six views in a fixed order and gives up at
 * the first one absent, so no partly filled binding ever exists. The object reads and writes no
 * text itself; callers use the EditText fields directly.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * Binding for adding or editing one supplement of a supplement plan: name, dosage, when to take it and a link.
 */
public final class AddSupplementFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText titleInputText;

  @NonNull
  public final EditText dosageInputText;

  @NonNull
  public final EditText whenToTakeInputText;

  @NonNull
  public final EditText linkInputText;

  @NonNull
  public final Button addButton;

  @NonNull
  public final Button cancelButton;

  private AddSupplementFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText titleInputText, @NonNull EditText dosageInputText, @NonNull EditText whenToTakeInputText, @NonNull EditText linkInputText, @NonNull Button addButton, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.titleInputText = titleInputText;
    this.dosageInputText = dosageInputText;
    this.whenToTakeInputText = whenToTakeInputText;
    this.linkInputText = linkInputText;
    this.addButton = addButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSupplementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSupplementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return this layout's root, not
    // the parent. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.add_supplement_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSupplementFragmentBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup and read only after a break, so it names exactly the
    // failing view. For example, with the link field absent it holds link_input_text.
    int id;
    missingId: {
      id = R.id.title_input_text;
      EditText titleInputText = ViewBindings.findChildViewById(rootView, id);
      if (titleInputText == null) {
        break missingId;
      }

      id = R.id.dosage_input_text;
      EditText dosageInputText = ViewBindings.findChildViewById(rootView, id);
      if (dosageInputText == null) {
        break missingId;
      }

      id = R.id.when_to_take_input_text;
      EditText whenToTakeInputText = ViewBindings.findChildViewById(rootView, id);
      if (whenToTakeInputText == null) {
        break missingId;
      }

      id = R.id.link_input_text;
      EditText linkInputText = ViewBindings.findChildViewById(rootView, id);
      if (linkInputText == null) {
        break missingId;
      }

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

      // Reached only after all six checks pass; the root cast to LinearLayout fails if the
      // layout's root is another type.
      return new AddSupplementFragmentBinding((LinearLayout) rootView, titleInputText, dosageInputText, whenToTakeInputText, linkInputText, addButton, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
