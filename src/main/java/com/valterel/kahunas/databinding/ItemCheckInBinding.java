/*
 * Holds typed references to a ConstraintLayout root and eight views beneath it: a CardView, an
 * ImageView and six TextViews. Both inflate overloads funnel into bind, which performs the eight
 * lookups in a fixed order, stops at the first that returns null and throws a NullPointerException
 * naming that id. Only when all eight succeed does it call the private constructor, so every
 * public field of a returned binding is non-null.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemCheckInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView avatarCard;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView completedTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView dayTextView;

  @NonNull
  public final TextView menstrualCycleTextView;

  /**
   * Found by the id title_text_view, a name also used by another binding here; every lookup goes
   * through the rootView passed to bind, so the shared name does not mix views across layouts.
   */
  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Private, so bind is the only way to get an instance and the non-null guarantee on the fields
   * cannot be bypassed.
   */
  private ItemCheckInBinding(@NonNull ConstraintLayout rootView, @NonNull CardView avatarCard,
      @NonNull ImageView avatarImageView, @NonNull TextView completedTextView,
      @NonNull TextView dateTextView, @NonNull TextView dayTextView,
      @NonNull TextView menstrualCycleTextView, @NonNull TextView titleTextView,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.avatarCard = avatarCard;
    this.avatarImageView = avatarImageView;
    this.completedTextView = completedTextView;
    this.dateTextView = dateTextView;
    this.dayTextView = dayTextView;
    this.menstrualCycleTextView = menstrualCycleTextView;
    this.titleTextView = titleTextView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here; the view is attached separately, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckInBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar_card;
      CardView avatarCard = ViewBindings.findChildViewById(rootView, id);
      if (avatarCard == null) {
        break missingId;
      }

      // Searched beneath rootView like the rest, not beneath avatarCard, so the binding does not
      // rely on this view being nested inside the card.
      id = R.id.avatar_image_view;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.completed_text_view;
      TextView completedTextView = ViewBindings.findChildViewById(rootView, id);
      if (completedTextView == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.day_text_view;
      TextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.menstrual_cycle_text_view;
      TextView menstrualCycleTextView = ViewBindings.findChildViewById(rootView, id);
      if (menstrualCycleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // The cast comes after all eight lookups, so a wrong root type shows up as
      // ClassCastException only once every child is found.
      return new ItemCheckInBinding((ConstraintLayout) rootView, avatarCard, avatarImageView,
          completedTextView, dateTextView, dayTextView, menstrualCycleTextView, titleTextView,
          userNameTextView);
    }
    // With, for example, day_text_view and user_name_text_view both absent, bind breaks at
    // day_text_view and that is the only id named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
