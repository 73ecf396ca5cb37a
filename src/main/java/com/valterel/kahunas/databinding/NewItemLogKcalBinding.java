/*
 * Wraps the new_item_log_kcal layout in an object whose public final fields point at its ten
 * required child views. Calls flow from either inflate overload into bind. bind finds each child
 * by id under the root, casts the root to LinearLayout and passes everything to the private
 * constructor. bind stops at the first absent id and throws, so a binding exists only when all ten
 * views were found.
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

public final class NewItemLogKcalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout kcalBackgroundView;

  @NonNull
  public final ConstraintLayout kcalCompleteButton;

  @NonNull
  public final ImageView kcalCompleteCheckmark;

  @NonNull
  public final EditText kcalKcalEditText;

  @NonNull
  public final ConstraintLayout kcalKcalEditTextView;

  @NonNull
  public final TextView kcalKcalTextview;

  @NonNull
  public final LinearLayout kcalKcalView;

  @NonNull
  public final EditText kcalTimeEditText;

  @NonNull
  public final ConstraintLayout kcalTimeEditTextView;

  @NonNull
  public final LinearLayout kcalTimeView;

  /**
   * Reachable only from bind, which has already null-checked every argument.
   */
  private NewItemLogKcalBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout kcalBackgroundView, @NonNull ConstraintLayout kcalCompleteButton,
      @NonNull ImageView kcalCompleteCheckmark, @NonNull EditText kcalKcalEditText,
      @NonNull ConstraintLayout kcalKcalEditTextView, @NonNull TextView kcalKcalTextview,
      @NonNull LinearLayout kcalKcalView, @NonNull EditText kcalTimeEditText,
      @NonNull ConstraintLayout kcalTimeEditTextView, @NonNull LinearLayout kcalTimeView) {
    this.rootView = rootView;
    this.kcalBackgroundView = kcalBackgroundView;
    this.kcalCompleteButton = kcalCompleteButton;
    this.kcalCompleteCheckmark = kcalCompleteCheckmark;
    this.kcalKcalEditText = kcalKcalEditText;
    this.kcalKcalEditTextView = kcalKcalEditTextView;
    this.kcalKcalTextview = kcalKcalTextview;
    this.kcalKcalView = kcalKcalView;
    this.kcalTimeEditText = kcalTimeEditText;
    this.kcalTimeEditTextView = kcalTimeEditTextView;
    this.kcalTimeView = kcalTimeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemLogKcalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached: null parent and false, so the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemLogKcalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag given to the inflater is always false, so it hands back this layout's root;
    // attaching, if asked for, happens in the next step instead.
    View root = inflater.inflate(R.layout.new_item_log_kcal, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemLogKcalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step assigns id before its lookup, so at any break id names the view that failed. With
    // kcal_kcal_textview missing, the five views before it are found, id equals
    // kcal_kcal_textview, and the four after it are never looked up.
    missingId: {
      id = R.id.kcal_background_view;
      FrameLayout kcalBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (kcalBackgroundView == null) {
        break missingId;
      }

      id = R.id.kcal_complete_button;
      ConstraintLayout kcalCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (kcalCompleteButton == null) {
        break missingId;
      }

      id = R.id.kcal_complete_checkmark;
      ImageView kcalCompleteCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (kcalCompleteCheckmark == null) {
        break missingId;
      }

      id = R.id.kcal_kcal_edit_text;
      // findChildViewById is generic, so a view with this id but a type other than EditText fails
      // the implicit cast with ClassCastException rather than breaking out.
      EditText kcalKcalEditText = ViewBindings.findChildViewById(rootView, id);
      if (kcalKcalEditText == null) {
        break missingId;
      }

      id = R.id.kcal_kcal_edit_text_view;
      ConstraintLayout kcalKcalEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (kcalKcalEditTextView == null) {
        break missingId;
      }

      id = R.id.kcal_kcal_textview;
      TextView kcalKcalTextview = ViewBindings.findChildViewById(rootView, id);
      if (kcalKcalTextview == null) {
        break missingId;
      }

      id = R.id.kcal_kcal_view;
      LinearLayout kcalKcalView = ViewBindings.findChildViewById(rootView, id);
      if (kcalKcalView == null) {
        break missingId;
      }

      id = R.id.kcal_time_edit_text;
      EditText kcalTimeEditText = ViewBindings.findChildViewById(rootView, id);
      if (kcalTimeEditText == null) {
        break missingId;
      }

      id = R.id.kcal_time_edit_text_view;
      ConstraintLayout kcalTimeEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (kcalTimeEditTextView == null) {
        break missingId;
      }

      id = R.id.kcal_time_view;
      LinearLayout kcalTimeView = ViewBindings.findChildViewById(rootView, id);
      if (kcalTimeView == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type, even after all
      // ten lookups pass.
      return new NewItemLogKcalBinding((LinearLayout) rootView, kcalBackgroundView,
          kcalCompleteButton, kcalCompleteCheckmark, kcalKcalEditText, kcalKcalEditTextView,
          kcalKcalTextview, kcalKcalView, kcalTimeEditText, kcalTimeEditTextView, kcalTimeView);
    }
    // Only a break reaches this point; the name is resolved through rootView's resources so the
    // exception text carries the readable id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
