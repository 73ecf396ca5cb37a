/*
 * Binds the seven required children of the fragment_shopping_list layout to public fields: two
 * RecyclerViews, three TextViews, a LinearLayout container and an included header. inflate builds
 * the tree and calls bind, which resolves each child by id and passes them to the private
 * constructor. The header is wrapped in its own HeaderViewTitleBinding. Any missing child ends
 * binding with an exception naming its id, so an instance always has every field set.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentShoppingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView daysRecyclerView;

  @NonNull
  public final TextView descriptionTxt;

  @NonNull
  public final TextView foodAmount;

  @NonNull
  public final LinearLayout foodAmountTitleContainer;

  @NonNull
  public final RecyclerView foodDataRecyclerView;

  @NonNull
  public final TextView foodName;

  @NonNull
  public final HeaderViewTitleBinding headerView;

  private FragmentShoppingListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView daysRecyclerView, @NonNull TextView descriptionTxt,
      @NonNull TextView foodAmount, @NonNull LinearLayout foodAmountTitleContainer,
      @NonNull RecyclerView foodDataRecyclerView, @NonNull TextView foodName,
      @NonNull HeaderViewTitleBinding headerView) {
    this.rootView = rootView;
    this.daysRecyclerView = daysRecyclerView;
    this.descriptionTxt = descriptionTxt;
    this.foodAmount = foodAmount;
    this.foodAmountTitleContainer = foodAmountTitleContainer;
    this.foodDataRecyclerView = foodDataRecyclerView;
    this.foodName = foodName;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned view is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches manually when asked. The parent, if given, still provides layout
    // parameters. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_shopping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Any null lookup breaks out of this block to the error path. The return is reached only when
    // all seven views exist.
    missingId: {
      id = R.id.days_recycler_view;
      RecyclerView daysRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (daysRecyclerView == null) {
        break missingId;
      }

      id = R.id.description_txt;
      TextView descriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTxt == null) {
        break missingId;
      }

      id = R.id.food_amount;
      TextView foodAmount = ViewBindings.findChildViewById(rootView, id);
      if (foodAmount == null) {
        break missingId;
      }

      id = R.id.food_amount_title_container;
      LinearLayout foodAmountTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (foodAmountTitleContainer == null) {
        break missingId;
      }

      id = R.id.food_data_recycler_view;
      RecyclerView foodDataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (foodDataRecyclerView == null) {
        break missingId;
      }

      id = R.id.food_name;
      TextView foodName = ViewBindings.findChildViewById(rootView, id);
      if (foodName == null) {
        break missingId;
      }

      // The header is looked up last here, so its nested binding is built only after the six other
      // views are found.
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderViewTitleBinding binding_headerView = HeaderViewTitleBinding.bind(headerView);

      // The root must be a LinearLayout, or this cast throws after all lookups have succeeded.
      return new FragmentShoppingListBinding((LinearLayout) rootView, daysRecyclerView,
          descriptionTxt, foodAmount, foodAmountTitleContainer, foodDataRecyclerView, foodName,
          binding_headerView);
    }
    // id is the one that failed. If every view up to food_name is found but header_view is absent,
    // the message names header_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
