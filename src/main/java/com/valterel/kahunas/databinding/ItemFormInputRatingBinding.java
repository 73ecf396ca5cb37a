/*
 * Inflates the item_form_input_rating layout, or wraps an inflated copy, and exposes twenty-two
 * children under a LinearLayout root. These are ten ImageViews numbered starButton1 to
 * starButton10, ten TextViews numbered starTitleButton1 to starTitleButton10, and title and
 * required TextViews. Both inflate overloads hand the root to bind, which resolves every id in a
 * fixed order and throws on the first one not found. Only bind calls the private constructor, so a
 * binding either has all twenty-two views or is never created.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemFormInputRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView requiredTextView;

  /**
   * Fields sort by name, so starButton10 sits between starButton1 and starButton2. Go by the
   * number in the name, not by position, when mapping a field to a star.
   */
  @NonNull
  public final ImageView starButton1;

  @NonNull
  public final ImageView starButton10;

  @NonNull
  public final ImageView starButton2;

  @NonNull
  public final ImageView starButton3;

  @NonNull
  public final ImageView starButton4;

  @NonNull
  public final ImageView starButton5;

  @NonNull
  public final ImageView starButton6;

  @NonNull
  public final ImageView starButton7;

  @NonNull
  public final ImageView starButton8;

  @NonNull
  public final ImageView starButton9;

  /**
   * The starTitleButton fields follow the same name order, ten entries with starTitleButton10
   * placed second.
   */
  @NonNull
  public final TextView starTitleButton1;

  @NonNull
  public final TextView starTitleButton10;

  @NonNull
  public final TextView starTitleButton2;

  @NonNull
  public final TextView starTitleButton3;

  @NonNull
  public final TextView starTitleButton4;

  @NonNull
  public final TextView starTitleButton5;

  @NonNull
  public final TextView starTitleButton6;

  @NonNull
  public final TextView starTitleButton7;

  @NonNull
  public final TextView starTitleButton8;

  @NonNull
  public final TextView starTitleButton9;

  @NonNull
  public final TextView titleTextView;

  /**
   * Twenty-three parameters, twenty of them in two runs of the same type. bind passes them in this
   * exact order, and swapping two ImageViews or two TextViews still compiles. Any reordering here
   * must therefore be mirrored in the call, or stars would bind to the wrong views.
   */
  private ItemFormInputRatingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView requiredTextView, @NonNull ImageView starButton1,
      @NonNull ImageView starButton10, @NonNull ImageView starButton2,
      @NonNull ImageView starButton3, @NonNull ImageView starButton4,
      @NonNull ImageView starButton5, @NonNull ImageView starButton6,
      @NonNull ImageView starButton7, @NonNull ImageView starButton8,
      @NonNull ImageView starButton9, @NonNull TextView starTitleButton1,
      @NonNull TextView starTitleButton10, @NonNull TextView starTitleButton2,
      @NonNull TextView starTitleButton3, @NonNull TextView starTitleButton4,
      @NonNull TextView starTitleButton5, @NonNull TextView starTitleButton6,
      @NonNull TextView starTitleButton7, @NonNull TextView starTitleButton8,
      @NonNull TextView starTitleButton9, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.requiredTextView = requiredTextView;
    this.starButton1 = starButton1;
    this.starButton10 = starButton10;
    this.starButton2 = starButton2;
    this.starButton3 = starButton3;
    this.starButton4 = starButton4;
    this.starButton5 = starButton5;
    this.starButton6 = starButton6;
    this.starButton7 = starButton7;
    this.starButton8 = starButton8;
    this.starButton9 = starButton9;
    this.starTitleButton1 = starTitleButton1;
    this.starTitleButton10 = starTitleButton10;
    this.starTitleButton2 = starTitleButton2;
    this.starTitleButton3 = starTitleButton3;
    this.starTitleButton4 = starTitleButton4;
    this.starTitleButton5 = starTitleButton5;
    this.starTitleButton6 = starTitleButton6;
    this.starTitleButton7 = starTitleButton7;
    this.starTitleButton8 = starTitleButton8;
    this.starTitleButton9 = starTitleButton9;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, narrower than the View that the ViewBinding
    // interface declares.
    return rootView;
  }

  @NonNull
  public static ItemFormInputRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout parameters until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormInputRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, which would otherwise return the parent
    // instead of the inflated view. bind needs the inflated root, so attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.item_form_input_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormInputRatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups follow the field order: required, star_button_1, star_button_10, star_button_2
    // through 9, then the star titles the same way, then title. If star_button_2 and
    // star_button_10 are both absent, star_button_10 is checked third and reported, and
    // star_button_2 is never reached.
    missingId: {
      id = R.id.required_text_view;
      TextView requiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredTextView == null) {
        break missingId;
      }

      id = R.id.star_button_1;
      // The generic result is cast to ImageView at assignment, so a star element of another View
      // type throws ClassCastException instead of breaking out.
      ImageView starButton1 = ViewBindings.findChildViewById(rootView, id);
      if (starButton1 == null) {
        break missingId;
      }

      id = R.id.star_button_10;
      ImageView starButton10 = ViewBindings.findChildViewById(rootView, id);
      if (starButton10 == null) {
        break missingId;
      }

      id = R.id.star_button_2;
      ImageView starButton2 = ViewBindings.findChildViewById(rootView, id);
      if (starButton2 == null) {
        break missingId;
      }

      id = R.id.star_button_3;
      ImageView starButton3 = ViewBindings.findChildViewById(rootView, id);
      if (starButton3 == null) {
        break missingId;
      }

      id = R.id.star_button_4;
      ImageView starButton4 = ViewBindings.findChildViewById(rootView, id);
      if (starButton4 == null) {
        break missingId;
      }

      id = R.id.star_button_5;
      ImageView starButton5 = ViewBindings.findChildViewById(rootView, id);
      if (starButton5 == null) {
        break missingId;
      }

      id = R.id.star_button_6;
      ImageView starButton6 = ViewBindings.findChildViewById(rootView, id);
      if (starButton6 == null) {
        break missingId;
      }

      id = R.id.star_button_7;
      ImageView starButton7 = ViewBindings.findChildViewById(rootView, id);
      if (starButton7 == null) {
        break missingId;
      }

      id = R.id.star_button_8;
      ImageView starButton8 = ViewBindings.findChildViewById(rootView, id);
      if (starButton8 == null) {
        break missingId;
      }

      id = R.id.star_button_9;
      ImageView starButton9 = ViewBindings.findChildViewById(rootView, id);
      if (starButton9 == null) {
        break missingId;
      }

      id = R.id.star_title_button_1;
      TextView starTitleButton1 = ViewBindings.findChildViewById(rootView, id);
      if (starTitleButton1 == null) {
        break missingId;
      }

      id = R.id.star_title_button_10;
      TextView starTitleButton10 = ViewBindings.findChildViewById(rootView, id);
      if (starTitleButton10 == null) {
        break missingId;
      }

      id = R.id.star_title_button_2;
      TextView starTitleButton2 = ViewBindings.findChildViewById(rootView, id);
      if (starTitleButton2 == null) {
        break missingId;
      }

      id = R.id.star_title_button_3;
      TextView starTitleButton3 = ViewBindings.findChildViewById(rootView, id);
      if (starTitleButton3 == null) {
        break missingId;
      }

      id = R.id.star_title_button_4;
      TextView starTitleButton4 = ViewBindings.findChildViewById(rootView, id);
      if (starTitleButton4 == null) {
        break missingId;
      }

      id = R.id.star_title_button_5;
      TextView starTitleButton5 = ViewBindings.findChildViewById(rootView, id);
      if (starTitleButton5 == null) {
        break missingId;
      }

      id = R.id.star_title_button_6;
      TextView starTitleButton6 = ViewBindings.findChildViewById(rootView, id);
      if (starTitleButton6 == null) {
        break missingId;
      }

      id = R.id.star_title_button_7;
      TextView starTitleButton7 = ViewBindings.findChildViewById(rootView, id);
      if (starTitleButton7 == null) {
        break missingId;
      }

      id = R.id.star_title_button_8;
      TextView starTitleButton8 = ViewBindings.findChildViewById(rootView, id);
      if (starTitleButton8 == null) {
        break missingId;
      }

      id = R.id.star_title_button_9;
      TextView starTitleButton9 = ViewBindings.findChildViewById(rootView, id);
      if (starTitleButton9 == null) {
        break missingId;
      }

      // title_text_view comes last; reaching it means all twenty-one earlier lookups succeeded.
      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The arguments repeat the constructor's parameter order. The root cast throws
      // ClassCastException if the top element is not a LinearLayout.
      return new ItemFormInputRatingBinding((LinearLayout) rootView, requiredTextView, starButton1,
          starButton10, starButton2, starButton3, starButton4, starButton5, starButton6,
          starButton7, starButton8, starButton9, starTitleButton1, starTitleButton10,
          starTitleButton2, starTitleButton3, starTitleButton4, starTitleButton5, starTitleButton6,
          starTitleButton7, starTitleButton8, starTitleButton9, titleTextView);
    }
    // getResourceName turns the numeric id held at the break into its package:id/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message carries that name, and no
    // partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
