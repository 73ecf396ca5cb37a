/*
 * Maps the fragment_edit_supplement_plan layout, rooted in a NestedScrollView, onto typed final
 * fields, with the header exposed as a nested HeaderViewBinding. Both inflate overloads funnel
 * into bind. bind searches for the six required children and either constructs the binding or
 * throws a NullPointerException naming the first missing id.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentEditSupplementPlanBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button addItemButton;

  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final EditText notesInputText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText titleInputText;

  private FragmentEditSupplementPlanBinding(@NonNull NestedScrollView rootView,
      @NonNull Button addItemButton, @NonNull HeaderViewBinding headerView,
      @NonNull EditText notesInputText, @NonNull RecyclerView recyclerView,
      @NonNull Button saveButton, @NonNull EditText titleInputText) {
    this.rootView = rootView;
    this.addItemButton = addItemButton;
    this.headerView = headerView;
    this.notesInputText = notesInputText;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
    this.titleInputText = titleInputText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditSupplementPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root stays detached and its layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditSupplementPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off here so that addView below is the only path that attaches the root;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_edit_supplement_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditSupplementPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id precedes its search, so a break leaves id pointing at the view that
    // was missing. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.add_item_button;
      Button addItemButton = ViewBindings.findChildViewById(rootView, id);
      if (addItemButton == null) {
        break missingId;
      }

      id = R.id.header_view;
      // Checked for null before HeaderViewBinding.bind is called, so a missing header is reported
      // as header_view.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.notes_input_text;
      EditText notesInputText = ViewBindings.findChildViewById(rootView, id);
      if (notesInputText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title_input_text;
      EditText titleInputText = ViewBindings.findChildViewById(rootView, id);
      if (titleInputText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a NestedScrollView.
      return new FragmentEditSupplementPlanBinding((NestedScrollView) rootView, addItemButton,
          binding_headerView, notesInputText, recyclerView, saveButton, titleInputText);
    }
    // For example, if save_button is missing, id equals R.id.save_button here and the message ends
    // in id/save_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
