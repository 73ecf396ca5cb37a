/*
 * Inflates the item_form_input_text layout, or wraps an inflated copy, and exposes eight children
 * of mixed types under a LinearLayout root. These are an EditText, an ImageButton, a FrameLayout,
 * two nested LinearLayouts and three TextViews. Both inflate overloads pass the root to bind,
 * which looks each id up in name order and throws on the first one missing. Each public field's
 * type must match its layout element, since a mismatch surfaces as ClassCastException during bind.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemFormInputTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputText;

  /**
   * inputTextContainer is a LinearLayout inside the root, separate from rootView; getRoot returns
   * the outer one.
   */
  @NonNull
  public final LinearLayout inputTextContainer;

  @NonNull
  public final TextView requiredTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final FrameLayout unitSeparator;

  @NonNull
  public final TextView unitTextView;

  @NonNull
  public final ImageButton wearableSyncBtn;

  @NonNull
  public final LinearLayout wearableSyncBtnContainer;

  /**
   * Parameter order must match the call in bind. Several parameters share a type, so a swap would
   * still compile.
   */
  private ItemFormInputTextBinding(@NonNull LinearLayout rootView, @NonNull EditText inputText,
      @NonNull LinearLayout inputTextContainer, @NonNull TextView requiredTextView,
      @NonNull TextView titleTextView, @NonNull FrameLayout unitSeparator,
      @NonNull TextView unitTextView, @NonNull ImageButton wearableSyncBtn,
      @NonNull LinearLayout wearableSyncBtnContainer) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.inputTextContainer = inputTextContainer;
    this.requiredTextView = requiredTextView;
    this.titleTextView = titleTextView;
    this.unitSeparator = unitSeparator;
    this.unitTextView = unitTextView;
    this.wearableSyncBtn = wearableSyncBtn;
    this.wearableSyncBtnContainer = wearableSyncBtnContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets the root's layout parameters. addView below attaches the root when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_form_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormInputTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Order is input_text, input_text_container, required_text_view, title_text_view,
    // unit_separator, unit_text_view, wearable_sync_btn, wearable_sync_btn_container. If only the
    // last two are missing, wearable_sync_btn is reported.
    missingId: {
      id = R.id.input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.input_text_container;
      LinearLayout inputTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputTextContainer == null) {
        break missingId;
      }

      id = R.id.required_text_view;
      TextView requiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.unit_separator;
      FrameLayout unitSeparator = ViewBindings.findChildViewById(rootView, id);
      if (unitSeparator == null) {
        break missingId;
      }

      id = R.id.unit_text_view;
      TextView unitTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitTextView == null) {
        break missingId;
      }

      id = R.id.wearable_sync_btn;
      // An element with this id that is not an ImageButton throws ClassCastException at this
      // assignment instead of reaching the break.
      ImageButton wearableSyncBtn = ViewBindings.findChildViewById(rootView, id);
      if (wearableSyncBtn == null) {
        break missingId;
      }

      id = R.id.wearable_sync_btn_container;
      LinearLayout wearableSyncBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (wearableSyncBtnContainer == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the top element is not a LinearLayout.
      return new ItemFormInputTextBinding((LinearLayout) rootView, inputText, inputTextContainer,
          requiredTextView, titleTextView, unitSeparator, unitTextView, wearableSyncBtn,
          wearableSyncBtnContainer);
    }
    // The id left over from the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
