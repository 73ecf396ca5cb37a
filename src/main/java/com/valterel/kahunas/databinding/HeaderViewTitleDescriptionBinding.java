/*
 * Holds typed references to a ConstraintLayout root and the two ImageButtons and two TextViews
 * beneath it. Both inflate overloads build the view tree and pass its root to bind, and callers
 * may also call bind directly on a tree they already hold. bind looks each child up once and only
 * then calls the private constructor, so every public field of a returned binding is non-null;
 * otherwise it throws a NullPointerException naming the first absent id.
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

public final class HeaderViewTitleDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView secondaryTitleTextView;

  @NonNull
  public final ImageButton shareBtn;

  @NonNull
  public final TextView titleTextView;

  private HeaderViewTitleDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView secondaryTitleTextView,
      @NonNull ImageButton shareBtn, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.secondaryTitleTextView = secondaryTitleTextView;
    this.shareBtn = shareBtn;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewTitleDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewTitleDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root, which is what bind
    // needs; parent still supplies layout params, and attachToParent true with a null parent fails
    // on addView with NullPointerException.
    View root = inflater.inflate(R.layout.header_view_title_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewTitleDescriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.secondary_title_text_view;
      TextView secondaryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTitleTextView == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast runs only after every lookup, so an absent child is reported before a root that
      // is not a ConstraintLayout, which would fail here with ClassCastException.
      return new HeaderViewTitleDescriptionBinding((ConstraintLayout) rootView, backButton,
          secondaryTitleTextView, shareBtn, titleTextView);
    }
    // id keeps the value set just before the break, so with both share_btn and title_text_view
    // absent only share_btn is named; getResourceName yields the full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
