/*
 * Wraps an inflated simple-plan editor layout: a LinearLayout root with an included header, title
 * and content EditTexts, and a save button. inflate builds the view tree and passes it to bind,
 * which looks up each required child by id in a fixed order. bind either returns a binding holding
 * all of them or throws, naming the first missing id. Callers read the public fields directly, and
 * getRoot hands back the root to display.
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
 * Binding for the legacy simple-plan editor: header, title, content and save button.
 */
public final class EditSimplePLanFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final EditText titleInputText;

  @NonNull
  public final EditText contentInputText;

  @NonNull
  public final Button saveButton;

  private EditSimplePLanFragmentBinding(@NonNull LinearLayout rootView, @NonNull HeaderViewBinding headerView, @NonNull EditText titleInputText, @NonNull EditText contentInputText, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.titleInputText = titleInputText;
    this.contentInputText = contentInputText;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSimplePLanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSimplePLanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root and not the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.edit_simple_p_lan_fragment, parent, false);
    // parent is dereferenced here, so passing attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditSimplePLanFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header is an included layout, so its own children are resolved by HeaderViewBinding
      // and only that wrapper is kept.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.title_input_text;
      EditText titleInputText = ViewBindings.findChildViewById(rootView, id);
      if (titleInputText == null) {
        break missingId;
      }

      id = R.id.content_input_text;
      EditText contentInputText = ViewBindings.findChildViewById(rootView, id);
      if (contentInputText == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new EditSimplePLanFragmentBinding((LinearLayout) rootView, binding_headerView, titleInputText, contentInputText, saveButton);
    }
    // Reached only by a break, with id still holding the first missing view's id; for example, a
    // missing save button gives a message ending in id/save_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
