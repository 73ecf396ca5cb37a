/*
 * Gives typed access to the text_view_fragment layout: a LinearLayout root with a content
 * TextView, an included header, a cardio-log Button and two ImageButtons. inflate builds the views
 * and passes them to bind. bind checks each child in a fixed order and, when every one is found,
 * builds the instance, wrapping the header view in its own HeaderViewBinding. The first missing id
 * stops the lookup and is reported in a NullPointerException.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class TextViewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTextView;

  /**
   * Holds the included header's own binding, so its children are reached through this object
   * rather than through a raw View.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final Button logCardioButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ImageButton workoutLogbookButton;

  private TextViewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTextView, @NonNull HeaderViewBinding headerView,
      @NonNull Button logCardioButton, @NonNull ImageButton menuButton,
      @NonNull ImageButton workoutLogbookButton) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.headerView = headerView;
    this.logCardioButton = logCardioButton;
    this.menuButton = menuButton;
    this.workoutLogbookButton = workoutLogbookButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so it gets the parent's layout params; it is attached by
    // hand only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.text_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first miss, so only one id is reported. Example:
    // if both header_view and menu_button are absent, the message names header_view.
    missingId: {
      id = R.id.content_text_view;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The found header root is passed to HeaderViewBinding.bind, and that binding, not the bare
      // view, is stored.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.log_cardio_button;
      Button logCardioButton = ViewBindings.findChildViewById(rootView, id);
      if (logCardioButton == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.workout_logbook_button;
      ImageButton workoutLogbookButton = ViewBindings.findChildViewById(rootView, id);
      if (workoutLogbookButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new TextViewFragmentBinding((LinearLayout) rootView, contentTextView,
          binding_headerView, logCardioButton, menuButton, workoutLogbookButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
