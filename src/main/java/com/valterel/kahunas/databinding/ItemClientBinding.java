/*
 * Holds the thirteen child views of the item_client layout, which has a LinearLayout root: the
 * avatar, the name text, the chat and notification buttons with their badges, and the check-in day
 * views. The inflate overloads inflate the layout and delegate to bind, which resolves each view
 * by ID in a fixed order and either returns a fully populated holder or throws for the first ID it
 * cannot find. The fields are final and set once, so the holder reflects the view tree as it was
 * when bind ran.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemClientBinding implements ViewBinding {
  /**
   * The root returned by getRoot, the same object passed to bind, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final CardView chatBadge;

  @NonNull
  public final TextView chatBadgeCountTextview;

  @NonNull
  public final ImageButton chatButton;

  @NonNull
  public final ConstraintLayout chatButtonContainer;

  @NonNull
  public final LinearLayout checkInDayView;

  @NonNull
  public final TextView checkInDaysTextView;

  @NonNull
  public final CardView notificationsBadge;

  @NonNull
  public final ImageButton notificationsButton;

  @NonNull
  public final View separatorView;

  @NonNull
  public final LinearLayout topUserView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final ImageView viewButton;

  private ItemClientBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImageView,
      @NonNull CardView chatBadge, @NonNull TextView chatBadgeCountTextview,
      @NonNull ImageButton chatButton, @NonNull ConstraintLayout chatButtonContainer,
      @NonNull LinearLayout checkInDayView, @NonNull TextView checkInDaysTextView,
      @NonNull CardView notificationsBadge, @NonNull ImageButton notificationsButton,
      @NonNull View separatorView, @NonNull LinearLayout topUserView,
      @NonNull TextView userNameTextView, @NonNull ImageView viewButton) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.chatBadge = chatBadge;
    this.chatBadgeCountTextview = chatBadgeCountTextview;
    this.chatButton = chatButton;
    this.chatButtonContainer = chatButtonContainer;
    this.checkInDayView = checkInDayView;
    this.checkInDaysTextView = checkInDaysTextView;
    this.notificationsBadge = notificationsBadge;
    this.notificationsButton = notificationsButton;
    this.separatorView = separatorView;
    this.topUserView = topUserView;
    this.userNameTextView = userNameTextView;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout attributes are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params; the manual addView below
    // then attaches only on request, and it throws if parent is null.
    View root = inflater.inflate(R.layout.item_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the throw with id still holding the failing ID.
    missingId: {
      id = R.id.avatar_image_view;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      // For example, if the layout lacks chat_badge, the avatar lookup above succeeds, id becomes
      // R.id.chat_badge, this lookup returns null, and bind throws with that name; the later IDs
      // are never checked.
      id = R.id.chat_badge;
      CardView chatBadge = ViewBindings.findChildViewById(rootView, id);
      if (chatBadge == null) {
        break missingId;
      }

      id = R.id.chat_badge_count_textview;
      TextView chatBadgeCountTextview = ViewBindings.findChildViewById(rootView, id);
      if (chatBadgeCountTextview == null) {
        break missingId;
      }

      id = R.id.chat_button;
      ImageButton chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.chat_button_container;
      ConstraintLayout chatButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatButtonContainer == null) {
        break missingId;
      }

      id = R.id.check_in_day_view;
      LinearLayout checkInDayView = ViewBindings.findChildViewById(rootView, id);
      if (checkInDayView == null) {
        break missingId;
      }

      id = R.id.check_in_days_text_view;
      TextView checkInDaysTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkInDaysTextView == null) {
        break missingId;
      }

      id = R.id.notifications_badge;
      CardView notificationsBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationsBadge == null) {
        break missingId;
      }

      id = R.id.notifications_button;
      ImageButton notificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationsButton == null) {
        break missingId;
      }

      // separatorView is looked up as a plain View, so any view class carrying this ID is
      // accepted.
      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.top_user_view;
      LinearLayout topUserView = ViewBindings.findChildViewById(rootView, id);
      if (topUserView == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so a view of another class under this ID fails
      // the ImageView assignment with ClassCastException rather than returning null.
      id = R.id.view_button;
      ImageView viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // Only reached after all thirteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemClientBinding((LinearLayout) rootView, avatarImageView, chatBadge,
          chatBadgeCountTextview, chatButton, chatButtonContainer, checkInDayView,
          checkInDaysTextView, notificationsBadge, notificationsButton, separatorView, topUserView,
          userNameTextView, viewButton);
    }
    // getResourceName returns the full package:type/entry name, for example
    // com.valterel.kahunas:id/chat_badge, which makes the failing ID readable in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
