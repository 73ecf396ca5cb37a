/*
 * Binds the views of the edit_macros_only_meal_fragment layout: add, cancel and delete buttons,
 * EditTexts for title, calories, carbs, fat and protein, and two title TextViews. inflate builds
 * the tree and hands its root to bind, which checks all ten children by id before calling the
 * private constructor. If any is missing it throws a NullPointerException naming the first missing
 * id instead.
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

/**
 * Holds the root LinearLayout and ten child views; the private constructor makes bind the only
 * source of instances, each with every field set.
 */
@SuppressWarnings("unused")
public final class EditMacrosOnlyMealFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The buttons are plain final fields; this class attaches no listeners, so click handling is
   * left to the code holding the binding.
   */
  @NonNull
  public final Button addButton;

  @NonNull
  public final EditText caloriesInputText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText carbsInputText;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final EditText fatInputText;

  @NonNull
  public final EditText proteinInputText;

  @NonNull
  public final EditText titleInputText;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView titleTitleTextView;

  private EditMacrosOnlyMealFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button addButton, @NonNull EditText caloriesInputText,
      @NonNull Button cancelButton, @NonNull EditText carbsInputText,
      @NonNull Button deleteButton, @NonNull EditText fatInputText,
      @NonNull EditText proteinInputText, @NonNull EditText titleInputText,
      @NonNull TextView titleTextView, @NonNull TextView titleTitleTextView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.caloriesInputText = caloriesInputText;
    this.cancelButton = cancelButton;
    this.carbsInputText = carbsInputText;
    this.deleteButton = deleteButton;
    this.fatInputText = fatInputText;
    this.proteinInputText = proteinInputText;
    this.titleInputText = titleInputText;
    this.titleTextView = titleTextView;
    this.titleTitleTextView = titleTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMacrosOnlyMealFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added through
   * parent.addView.
   */
  @NonNull
  public static EditMacrosOnlyMealFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root for bind, while a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.edit_macros_only_meal_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be this layout's LinearLayout root, because it is cast when the binding
   * is built.
   */
  @NonNull
  public static EditMacrosOnlyMealFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in id-name order from add_button to title_title_text_view. For example, if both
    // cancel_button and fat_input_text are absent, cancel_button is reported because it is checked
    // first.
    missingId: {
      id = R.id.add_button;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.calories_input_text;
      EditText caloriesInputText = ViewBindings.findChildViewById(rootView, id);
      if (caloriesInputText == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.carbs_input_text;
      EditText carbsInputText = ViewBindings.findChildViewById(rootView, id);
      if (carbsInputText == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.fat_input_text;
      EditText fatInputText = ViewBindings.findChildViewById(rootView, id);
      if (fatInputText == null) {
        break missingId;
      }

      id = R.id.protein_input_text;
      EditText proteinInputText = ViewBindings.findChildViewById(rootView, id);
      if (proteinInputText == null) {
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

      id = R.id.title_title_text_view;
      TextView titleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTitleTextView == null) {
        break missingId;
      }

      // Reached only after all ten lookups pass; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new EditMacrosOnlyMealFragmentBinding((LinearLayout) rootView, addButton,
          caloriesInputText, cancelButton, carbsInputText, deleteButton, fatInputText,
          proteinInputText, titleInputText, titleTextView, titleTitleTextView);
    }
    // getResourceName turns the id that failed into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
