/*
 * Gives typed access to the views of the new_item_log_distance layout. Both inflate overloads
 * build that layout and pass its root to bind. bind looks up ten child views by id beneath the
 * root and hands them, with the root cast to LinearLayout, to the private constructor. bind is the
 * only caller of that constructor and gives up at the first id it cannot find, so each public
 * field of a returned binding refers to a found view. An instance holds nothing but these final
 * references.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class NewItemLogDistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout distanceBackgroundView;

  @NonNull
  public final ConstraintLayout distanceCompleteButton;

  @NonNull
  public final ImageView distanceCompleteCheckmark;

  @NonNull
  public final EditText distanceDistanceEditText;

  @NonNull
  public final ConstraintLayout distanceDistanceEditTextView;

  @NonNull
  public final TextView distanceDistanceUnitTextview;

  @NonNull
  public final LinearLayout distanceDistanceView;

  @NonNull
  public final EditText distanceTimeEditText;

  @NonNull
  public final ConstraintLayout distanceTimeEditTextView;

  @NonNull
  public final LinearLayout distanceTimeView;

  private NewItemLogDistanceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout distanceBackgroundView, @NonNull ConstraintLayout distanceCompleteButton,
      @NonNull ImageView distanceCompleteCheckmark, @NonNull EditText distanceDistanceEditText,
      @NonNull ConstraintLayout distanceDistanceEditTextView,
      @NonNull TextView distanceDistanceUnitTextview, @NonNull LinearLayout distanceDistanceView,
      @NonNull EditText distanceTimeEditText,
      @NonNull ConstraintLayout distanceTimeEditTextView, @NonNull LinearLayout distanceTimeView) {
    this.rootView = rootView;
    this.distanceBackgroundView = distanceBackgroundView;
    this.distanceCompleteButton = distanceCompleteButton;
    this.distanceCompleteCheckmark = distanceCompleteCheckmark;
    this.distanceDistanceEditText = distanceDistanceEditText;
    this.distanceDistanceEditTextView = distanceDistanceEditTextView;
    this.distanceDistanceUnitTextview = distanceDistanceUnitTextview;
    this.distanceDistanceView = distanceDistanceView;
    this.distanceTimeEditText = distanceTimeEditText;
    this.distanceTimeEditTextView = distanceTimeEditTextView;
    this.distanceTimeView = distanceTimeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemLogDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root receives no container-derived layout params and ends up
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemLogDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // which bind requires; passing parent still lets the inflater build layout params from it.
    View root = inflater.inflate(R.layout.new_item_log_distance, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly and a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemLogDistanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, and findChildViewById searches the whole subtree under rootView,
    // so each id may sit at any depth. For example, if distance_background_view exists but
    // distance_complete_button does not, id holds distance_complete_button at the break and no
    // later id is searched.
    missingId: {
      id = R.id.distance_background_view;
      FrameLayout distanceBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (distanceBackgroundView == null) {
        break missingId;
      }

      id = R.id.distance_complete_button;
      ConstraintLayout distanceCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (distanceCompleteButton == null) {
        break missingId;
      }

      id = R.id.distance_complete_checkmark;
      ImageView distanceCompleteCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (distanceCompleteCheckmark == null) {
        break missingId;
      }

      id = R.id.distance_distance_edit_text;
      EditText distanceDistanceEditText = ViewBindings.findChildViewById(rootView, id);
      if (distanceDistanceEditText == null) {
        break missingId;
      }

      id = R.id.distance_distance_edit_text_view;
      ConstraintLayout distanceDistanceEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceDistanceEditTextView == null) {
        break missingId;
      }

      id = R.id.distance_distance_unit_textview;
      TextView distanceDistanceUnitTextview = ViewBindings.findChildViewById(rootView, id);
      if (distanceDistanceUnitTextview == null) {
        break missingId;
      }

      id = R.id.distance_distance_view;
      LinearLayout distanceDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (distanceDistanceView == null) {
        break missingId;
      }

      id = R.id.distance_time_edit_text;
      EditText distanceTimeEditText = ViewBindings.findChildViewById(rootView, id);
      if (distanceTimeEditText == null) {
        break missingId;
      }

      id = R.id.distance_time_edit_text_view;
      ConstraintLayout distanceTimeEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTimeEditTextView == null) {
        break missingId;
      }

      id = R.id.distance_time_view;
      LinearLayout distanceTimeView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTimeView == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast still throws ClassCastException when rootView is not a
      // LinearLayout.
      return new NewItemLogDistanceBinding((LinearLayout) rootView, distanceBackgroundView,
          distanceCompleteButton, distanceCompleteCheckmark, distanceDistanceEditText,
          distanceDistanceEditTextView, distanceDistanceUnitTextview, distanceDistanceView,
          distanceTimeEditText, distanceTimeEditTextView, distanceTimeView);
    }
    // Reached only by a break; getResourceName expands the numeric id into its full
    // package:type/entry name, so the message names the first view that was absent in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
