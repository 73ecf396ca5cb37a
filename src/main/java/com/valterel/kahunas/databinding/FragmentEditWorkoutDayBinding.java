/*
 * Gives typed access to the views of the fragment_edit_workout_day layout, rooted in a
 * NestedScrollView: two buttons, two text inputs and a RecyclerView. inflate builds the tree and
 * passes it to bind. bind resolves the five required children in a fixed order and either returns
 * a complete binding or throws a NullPointerException naming the first missing id. The private
 * constructor assigns every final field once.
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

public final class FragmentEditWorkoutDayBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button addItemButton;

  @NonNull
  public final Button deleteDayButton;

  @NonNull
  public final EditText notesInputText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText titleInputText;

  private FragmentEditWorkoutDayBinding(@NonNull NestedScrollView rootView,
      @NonNull Button addItemButton, @NonNull Button deleteDayButton,
      @NonNull EditText notesInputText, @NonNull RecyclerView recyclerView,
      @NonNull EditText titleInputText) {
    this.rootView = rootView;
    this.addItemButton = addItemButton;
    this.deleteDayButton = deleteDayButton;
    this.notesInputText = notesInputText;
    this.recyclerView = recyclerView;
    this.titleInputText = titleInputText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditWorkoutDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent to resolve its layout attributes against; the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditWorkoutDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off and done by addView below instead, which requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_workout_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditWorkoutDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break leaves it holding the missing view's id. Later
    // views are not checked once one is missing.
    missingId: {
      id = R.id.add_item_button;
      Button addItemButton = ViewBindings.findChildViewById(rootView, id);
      if (addItemButton == null) {
        break missingId;
      }

      id = R.id.delete_day_button;
      Button deleteDayButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteDayButton == null) {
        break missingId;
      }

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

      id = R.id.title_input_text;
      EditText titleInputText = ViewBindings.findChildViewById(rootView, id);
      if (titleInputText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a NestedScrollView.
      return new FragmentEditWorkoutDayBinding((NestedScrollView) rootView, addItemButton,
          deleteDayButton, notesInputText, recyclerView, titleInputText);
    }
    // For example, if recycler_view is missing after the first three views are found, id equals
    // R.id.recycler_view and the message ends in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
