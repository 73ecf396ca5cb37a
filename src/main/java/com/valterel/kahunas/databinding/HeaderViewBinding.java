/*
 * Gives typed access to the views of the header_view layout. The inflate overloads inflate that
 * layout and pass its root to bind. bind looks up seven required children by id and either returns
 * a binding holding all of them or throws, naming the first one missing.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class HeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addPlanButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView dotMenu;

  /**
   * A ConstraintLayout Guideline is a positioning aid that draws nothing, yet bind still requires
   * it and fails if its id is absent.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgolddietplan;

  @NonNull
  public final ImageView otherPlansButton;

  @NonNull
  public final TextView titleTextView;

  private HeaderViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addPlanButton,
      @NonNull ImageButton backButton, @NonNull ImageView dotMenu, @NonNull Guideline guideline,
      @NonNull ImageView imgolddietplan, @NonNull ImageView otherPlansButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addPlanButton = addPlanButton;
    this.backButton = backButton;
    this.dotMenu = dotMenu;
    this.guideline = guideline;
    this.imgolddietplan = imgolddietplan;
    this.otherPlansButton = otherPlansButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than to the inflater; a true attachToParent
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below, so when several views are absent only the earliest one is
    // reported.
    missingId: {
      id = R.id.add_plan_button;
      ImageView addPlanButton = ViewBindings.findChildViewById(rootView, id);
      if (addPlanButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.dot_menu;
      ImageView dotMenu = ViewBindings.findChildViewById(rootView, id);
      if (dotMenu == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgolddietplan;
      ImageView imgolddietplan = ViewBindings.findChildViewById(rootView, id);
      if (imgolddietplan == null) {
        break missingId;
      }

      id = R.id.other_plans_button;
      ImageView otherPlansButton = ViewBindings.findChildViewById(rootView, id);
      if (otherPlansButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout passes every lookup
      // and then fails with ClassCastException.
      return new HeaderViewBinding((ConstraintLayout) rootView, addPlanButton, backButton, dotMenu,
          guideline, imgolddietplan, otherPlansButton, titleTextView);
    }
    // id still holds the lookup that failed; its resource name, not the raw number, goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
