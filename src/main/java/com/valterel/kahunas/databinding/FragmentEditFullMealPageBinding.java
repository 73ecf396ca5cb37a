/*
 * Binds the views of the fragment_edit_full_meal_page layout, whose root is a NestedScrollView, to
 * typed final fields so callers need no findViewById lookups. Both inflate overloads end in bind.
 * bind looks up each of the nine required children by id and builds the object only when all of
 * them are present; otherwise it throws a NullPointerException naming the first missing id. The
 * private constructor sets every field once, so a binding stays tied to the single view tree it
 * was made from.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentEditFullMealPageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button addFoodButton;

  @NonNull
  public final TextView caloriesView;

  @NonNull
  public final TextView carbsView;

  @NonNull
  public final Button deleteMealButton;

  @NonNull
  public final TextView fatView;

  @NonNull
  public final RecyclerView foodsRecyclerView;

  @NonNull
  public final EditText notesInputText;

  @NonNull
  public final TextView proteinView;

  @NonNull
  public final EditText titleInputText;

  private FragmentEditFullMealPageBinding(@NonNull NestedScrollView rootView,
      @NonNull Button addFoodButton, @NonNull TextView caloriesView, @NonNull TextView carbsView,
      @NonNull Button deleteMealButton, @NonNull TextView fatView,
      @NonNull RecyclerView foodsRecyclerView, @NonNull EditText notesInputText,
      @NonNull TextView proteinView, @NonNull EditText titleInputText) {
    this.rootView = rootView;
    this.addFoodButton = addFoodButton;
    this.caloriesView = caloriesView;
    this.carbsView = carbsView;
    this.deleteMealButton = deleteMealButton;
    this.fatView = fatView;
    this.foodsRecyclerView = foodsRecyclerView;
    this.notesInputText = notesInputText;
    this.proteinView = proteinView;
    this.titleInputText = titleInputText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditFullMealPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes get no container to resolve against and
    // the view is left detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditFullMealPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching forced off and attaches by hand below; passing parent still lets the
    // inflater build the root's layout parameters from it.
    View root = inflater.inflate(R.layout.fragment_edit_full_meal_page, parent, false);
    // parent is nullable, but it must be non-null whenever attachToParent is true, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditFullMealPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a failed lookup breaks out with id still holding that
    // view's id. The checks run in a fixed order and only the first missing view is reported.
    missingId: {
      id = R.id.add_food_button;
      Button addFoodButton = ViewBindings.findChildViewById(rootView, id);
      if (addFoodButton == null) {
        break missingId;
      }

      id = R.id.calories_view;
      TextView caloriesView = ViewBindings.findChildViewById(rootView, id);
      if (caloriesView == null) {
        break missingId;
      }

      id = R.id.carbs_view;
      TextView carbsView = ViewBindings.findChildViewById(rootView, id);
      if (carbsView == null) {
        break missingId;
      }

      id = R.id.delete_meal_button;
      Button deleteMealButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteMealButton == null) {
        break missingId;
      }

      id = R.id.fat_view;
      TextView fatView = ViewBindings.findChildViewById(rootView, id);
      if (fatView == null) {
        break missingId;
      }

      id = R.id.foods_recycler_view;
      RecyclerView foodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (foodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.notes_input_text;
      EditText notesInputText = ViewBindings.findChildViewById(rootView, id);
      if (notesInputText == null) {
        break missingId;
      }

      id = R.id.protein_view;
      TextView proteinView = ViewBindings.findChildViewById(rootView, id);
      if (proteinView == null) {
        break missingId;
      }

      id = R.id.title_input_text;
      EditText titleInputText = ViewBindings.findChildViewById(rootView, id);
      if (titleInputText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // NestedScrollView.
      return new FragmentEditFullMealPageBinding((NestedScrollView) rootView, addFoodButton,
          caloriesView, carbsView, deleteMealButton, fatView, foodsRecyclerView, notesInputText,
          proteinView, titleInputText);
    }
    // Reached only through a break. For example, if every view up to fat_view and
    // foods_recycler_view is found but notes_input_text is absent, id holds R.id.notes_input_text
    // and the message ends in id/notes_input_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
