/*
 * Binds the header_view_bottomsheet layout, whose ConstraintLayout root must contain a close
 * button and a title text view. bind returns a binding holding both, or throws naming the one that
 * is missing. The inflate overloads inflate the layout and then call bind.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class HeaderViewBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeBtnBottom;

  @NonNull
  public final TextView headerMainTitleBottom;

  private HeaderViewBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeBtnBottom, @NonNull TextView headerMainTitleBottom) {
    this.rootView = rootView;
    this.closeBtnBottom = closeBtnBottom;
    this.headerMainTitleBottom = headerMainTitleBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the root is added by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.header_view_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewBottomsheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The close button is checked first, so if both views are absent the message names
    // close_btn_bottom.
    missingId: {
      id = R.id.close_btn_bottom;
      ImageButton closeBtnBottom = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnBottom == null) {
        break missingId;
      }

      id = R.id.header_main_title_bottom;
      TextView headerMainTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (headerMainTitleBottom == null) {
        break missingId;
      }

      return new HeaderViewBottomsheetBinding((ConstraintLayout) rootView, closeBtnBottom,
          headerMainTitleBottom);
    }
    // Builds the message from the resource name of the id left behind by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
