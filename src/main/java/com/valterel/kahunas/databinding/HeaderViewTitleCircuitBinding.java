/*
 * Gives typed access to the views of the header_view_title_circuit layout, whose root is a
 * RelativeLayout rather than a ConstraintLayout. The inflate overloads inflate that layout and
 * pass its root to bind, which looks up six children by id and throws on the first one missing.
 * headerParentContainer is the root itself, so it and getRoot return the same object.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class HeaderViewTitleCircuitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  /**
   * The center container is a RelativeLayout here while the side containers are ConstraintLayouts,
   * so code shared with HeaderViewTitleBinding cannot treat centerContainer as the same type.
   */
  @NonNull
  public final RelativeLayout centerContainer;

  @NonNull
  public final ImageButton circuitEditButton;

  @NonNull
  public final TextView headerMainTitle;

  @NonNull
  public final RelativeLayout headerParentContainer;

  @NonNull
  public final ConstraintLayout leftButtonsContainer;

  @NonNull
  public final ConstraintLayout rightButtonsContainer;

  private HeaderViewTitleCircuitBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backBtn, @NonNull RelativeLayout centerContainer,
      @NonNull ImageButton circuitEditButton, @NonNull TextView headerMainTitle,
      @NonNull RelativeLayout headerParentContainer,
      @NonNull ConstraintLayout leftButtonsContainer,
      @NonNull ConstraintLayout rightButtonsContainer) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.centerContainer = centerContainer;
    this.circuitEditButton = circuitEditButton;
    this.headerMainTitle = headerMainTitle;
    this.headerParentContainer = headerParentContainer;
    this.leftButtonsContainer = leftButtonsContainer;
    this.rightButtonsContainer = rightButtonsContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewTitleCircuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewTitleCircuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.header_view_title_circuit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewTitleCircuitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With several views absent, only the first in this order, starting with back_btn, is
    // reported.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.center_container;
      RelativeLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      id = R.id.circuit_edit_button;
      ImageButton circuitEditButton = ViewBindings.findChildViewById(rootView, id);
      if (circuitEditButton == null) {
        break missingId;
      }

      id = R.id.header_main_title;
      TextView headerMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerMainTitle == null) {
        break missingId;
      }

      // Filled from the root, not from a lookup, since findChildViewById only searches below the
      // given view. A root that is not a RelativeLayout throws ClassCastException here, before the
      // two container lookups run.
      RelativeLayout headerParentContainer = (RelativeLayout) rootView;

      id = R.id.left_buttons_container;
      ConstraintLayout leftButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonsContainer == null) {
        break missingId;
      }

      id = R.id.right_buttons_container;
      ConstraintLayout rightButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonsContainer == null) {
        break missingId;
      }

      // Every lookup has passed by now, so this second cast of the root cannot fail.
      return new HeaderViewTitleCircuitBinding((RelativeLayout) rootView, backBtn, centerContainer,
          circuitEditButton, headerMainTitle, headerParentContainer, leftButtonsContainer,
          rightButtonsContainer);
    }
    // id holds whichever lookup broke out; for example, a missing right container reports
    // right_buttons_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
