/*
 * Wraps an inflated diet-plan meal row as typed references to its meal name, per-macro value views
 * and their containers, action icons, completion views, add-food area and a nested RecyclerView.
 * inflate builds the layout and passes the root to bind, which can also be called on an existing
 * view. bind resolves every child in a fixed order and either returns an object whose fields are
 * all set or throws naming the first ID it could not find. The object holds only view references
 * and no other state.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemDietPlanMealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four macro value views each sit beside a matching container field, so callers can change a
   * value's text or act on its whole container separately.
   */
  @NonNull
  public final TextView addFoodTextView;

  @NonNull
  public final LinearLayout addfoodcontainer;

  @NonNull
  public final TextView caloriesView;

  @NonNull
  public final LinearLayout caloriesViewContainer;

  @NonNull
  public final TextView carbsView;

  @NonNull
  public final LinearLayout carbsViewContainer;

  @NonNull
  public final TextView completeTextView;

  @NonNull
  public final ImageView completedIcon;

  @NonNull
  public final ImageView copyImageView;

  /**
   * The meal's food list view; nothing shown in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView dietFoodsRecyclerView;

  @NonNull
  public final TextView fatView;

  @NonNull
  public final LinearLayout fatViewContainer;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final LinearLayout mealnutrientscontainer;

  @NonNull
  public final ImageView notesImageView;

  @NonNull
  public final TextView proteinView;

  @NonNull
  public final LinearLayout proteinViewContainer;

  @NonNull
  public final ImageView refreshImageView;

  @NonNull
  public final TextView tvMealName;

  /**
   * Private, so every instance comes from bind, after all nineteen child lookups have succeeded.
   */
  private ItemDietPlanMealBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addFoodTextView, @NonNull LinearLayout addfoodcontainer,
      @NonNull TextView caloriesView, @NonNull LinearLayout caloriesViewContainer,
      @NonNull TextView carbsView, @NonNull LinearLayout carbsViewContainer,
      @NonNull TextView completeTextView, @NonNull ImageView completedIcon,
      @NonNull ImageView copyImageView, @NonNull RecyclerView dietFoodsRecyclerView,
      @NonNull TextView fatView, @NonNull LinearLayout fatViewContainer,
      @NonNull ImageView imgDelete, @NonNull ImageView imgEdit,
      @NonNull LinearLayout mealnutrientscontainer, @NonNull ImageView notesImageView,
      @NonNull TextView proteinView, @NonNull LinearLayout proteinViewContainer,
      @NonNull ImageView refreshImageView, @NonNull TextView tvMealName) {
    this.rootView = rootView;
    this.addFoodTextView = addFoodTextView;
    this.addfoodcontainer = addfoodcontainer;
    this.caloriesView = caloriesView;
    this.caloriesViewContainer = caloriesViewContainer;
    this.carbsView = carbsView;
    this.carbsViewContainer = carbsViewContainer;
    this.completeTextView = completeTextView;
    this.completedIcon = completedIcon;
    this.copyImageView = copyImageView;
    this.dietFoodsRecyclerView = dietFoodsRecyclerView;
    this.fatView = fatView;
    this.fatViewContainer = fatViewContainer;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.mealnutrientscontainer = mealnutrientscontainer;
    this.notesImageView = notesImageView;
    this.proteinView = proteinView;
    this.proteinViewContainer = proteinViewContainer;
    this.refreshImageView = refreshImageView;
    this.tvMealName = tvMealName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received and cast, not a newly looked-up view.
    return rootView;
  }

  @NonNull
  public static ItemDietPlanMealBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent-derived LayoutParams; the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDietPlanMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed unconditionally because with true the inflater would return the parent, and
    // bind needs the row root to search and cast.
    View root = inflater.inflate(R.layout.item_diet_plan_meal, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDietPlanMealBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves the first missing view's ID in id.
    // For example, if only img_edit is absent, the earlier lookups succeed, the block exits at
    // that check, and the lookups after it are skipped.
    missingId: {
      id = R.id.add_food_text_view;
      TextView addFoodTextView = ViewBindings.findChildViewById(rootView, id);
      if (addFoodTextView == null) {
        break missingId;
      }

      // This ID is written in lowercase without separators, unlike most IDs here, so the layout's
      // view must use exactly this name.
      id = R.id.addfoodcontainer;
      LinearLayout addfoodcontainer = ViewBindings.findChildViewById(rootView, id);
      if (addfoodcontainer == null) {
        break missingId;
      }

      id = R.id.calories_view;
      TextView caloriesView = ViewBindings.findChildViewById(rootView, id);
      if (caloriesView == null) {
        break missingId;
      }

      id = R.id.calories_view_container;
      LinearLayout caloriesViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (caloriesViewContainer == null) {
        break missingId;
      }

      id = R.id.carbs_view;
      TextView carbsView = ViewBindings.findChildViewById(rootView, id);
      if (carbsView == null) {
        break missingId;
      }

      id = R.id.carbs_view_container;
      LinearLayout carbsViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (carbsViewContainer == null) {
        break missingId;
      }

      id = R.id.complete_text_view;
      TextView completeTextView = ViewBindings.findChildViewById(rootView, id);
      if (completeTextView == null) {
        break missingId;
      }

      id = R.id.completed_icon;
      ImageView completedIcon = ViewBindings.findChildViewById(rootView, id);
      if (completedIcon == null) {
        break missingId;
      }

      id = R.id.copy_image_view;
      ImageView copyImageView = ViewBindings.findChildViewById(rootView, id);
      if (copyImageView == null) {
        break missingId;
      }

      id = R.id.diet_foods_recycler_view;
      // The lookup is typed to RecyclerView, so the view under this ID must be a RecyclerView or a
      // subclass of it.
      RecyclerView dietFoodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dietFoodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.fat_view;
      TextView fatView = ViewBindings.findChildViewById(rootView, id);
      if (fatView == null) {
        break missingId;
      }

      id = R.id.fat_view_container;
      LinearLayout fatViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (fatViewContainer == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.mealnutrientscontainer;
      LinearLayout mealnutrientscontainer = ViewBindings.findChildViewById(rootView, id);
      if (mealnutrientscontainer == null) {
        break missingId;
      }

      id = R.id.notes_image_view;
      ImageView notesImageView = ViewBindings.findChildViewById(rootView, id);
      if (notesImageView == null) {
        break missingId;
      }

      id = R.id.protein_view;
      TextView proteinView = ViewBindings.findChildViewById(rootView, id);
      if (proteinView == null) {
        break missingId;
      }

      id = R.id.protein_view_container;
      LinearLayout proteinViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (proteinViewContainer == null) {
        break missingId;
      }

      id = R.id.refresh_image_view;
      ImageView refreshImageView = ViewBindings.findChildViewById(rootView, id);
      if (refreshImageView == null) {
        break missingId;
      }

      // Unlike the snake_case IDs above, this ID is camel case, so renaming it in the layout means
      // changing this line as well.
      id = R.id.tvMealName;
      TextView tvMealName = ViewBindings.findChildViewById(rootView, id);
      if (tvMealName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemDietPlanMealBinding((LinearLayout) rootView, addFoodTextView,
          addfoodcontainer, caloriesView, caloriesViewContainer, carbsView, carbsViewContainer,
          completeTextView, completedIcon, copyImageView, dietFoodsRecyclerView, fatView,
          fatViewContainer, imgDelete, imgEdit, mealnutrientscontainer, notesImageView, proteinView,
          proteinViewContainer, refreshImageView, tvMealName);
    }
    // getResourceName turns the numeric ID into a readable name, e.g.
    // com.valterel.kahunas:id/img_edit.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here ensures callers never receive an object with null view fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
