/*
 * Holds six views of the item_conversation layout, whose root is a ConstraintLayout: the avatar
 * card and image, the user name, message and time texts, and an unread marker. inflate delegates
 * to bind, which finds each view by ID in field order and returns a complete holder or throws
 * naming the first missing ID.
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

public final class ItemConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView avatarCard;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final View unreadView;

  @NonNull
  public final TextView userNameTextView;

  private ItemConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView avatarCard, @NonNull ImageView avatarImageView,
      @NonNull TextView messageTextView, @NonNull TextView timeTextView, @NonNull View unreadView,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.avatarCard = avatarCard;
    this.avatarImageView = avatarImageView;
    this.messageTextView = messageTextView;
    this.timeTextView = timeTextView;
    this.unreadView = unreadView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the parent only shapes layout params; attachment
    // happens below when attachToParent is true, and it fails in addView if parent is null.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Any null lookup breaks to the code after this block with id left on the failing resource.
    missingId: {
      id = R.id.avatar_card;
      CardView avatarCard = ViewBindings.findChildViewById(rootView, id);
      if (avatarCard == null) {
        break missingId;
      }

      // avatar_image_view is searched from rootView, not from avatarCard, so it passes as long as
      // it lies anywhere under the root.
      id = R.id.avatar_image_view;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.unread_view;
      // unreadView is typed as plain View, so this lookup accepts any view class carrying the ID.
      View unreadView = ViewBindings.findChildViewById(rootView, id);
      if (unreadView == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemConversationBinding((ConstraintLayout) rootView, avatarCard, avatarImageView,
          messageTextView, timeTextView, unreadView, userNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
