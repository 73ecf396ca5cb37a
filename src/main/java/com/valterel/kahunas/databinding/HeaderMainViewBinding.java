/*
 * Gives typed access to the views of the header_main_view layout, so callers use fields instead of
 * repeated id lookups. Both inflate overloads inflate that layout and hand its root to bind. A
 * caller that already has the root can call bind directly. bind finds each required child by id
 * beneath the root and throws if one is absent, so any instance it returns has every field set.
 * The included list-edit-mode header comes back as its own ListEditModeHeaderViewBinding, built
 * from the child view found under the include's id.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * Instances come only from bind, since the constructor is private; the fields are final, so a
 * binding points at the same views for its whole life.
 */
public final class HeaderMainViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included header: bind finds the include's root view by id and passes it to
   * ListEditModeHeaderViewBinding.bind, which resolves that layout's own children.
   */
  @NonNull
  public final ListEditModeHeaderViewBinding listEditModeHeaderViewIncluded;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final CardView messagesBadge;

  @NonNull
  public final ImageButton messagesButton;

  @NonNull
  public final CardView notificationsBadge;

  @NonNull
  public final ImageButton notificationsButton;

  @NonNull
  public final ImageButton profileButton;

  @NonNull
  public final Button profileButtonArea;

  @NonNull
  public final CardView profileCardView;

  private HeaderMainViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListEditModeHeaderViewBinding listEditModeHeaderViewIncluded,
      @NonNull ImageView logoImageView, @NonNull CardView messagesBadge,
      @NonNull ImageButton messagesButton, @NonNull CardView notificationsBadge,
      @NonNull ImageButton notificationsButton, @NonNull ImageButton profileButton,
      @NonNull Button profileButtonArea, @NonNull CardView profileCardView) {
    this.rootView = rootView;
    this.listEditModeHeaderViewIncluded = listEditModeHeaderViewIncluded;
    this.logoImageView = logoImageView;
    this.messagesBadge = messagesBadge;
    this.messagesButton = messagesButton;
    this.notificationsBadge = notificationsBadge;
    this.notificationsButton = notificationsButton;
    this.profileButton = profileButton;
    this.profileButtonArea = profileButtonArea;
    this.profileCardView = profileCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build layout params
    // from, so the caller must supply params when it adds the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true; the parent only shapes
    // the root's layout params, and the addView below does the attaching. Passing true with a null
    // parent makes that addView throw NullPointerException.
    View root = inflater.inflate(R.layout.header_main_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMainViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this fixed order, so when several views are absent the exception names only
    // the earliest one; the return at the end of the block is the only normal exit.
    missingId: {
      id = R.id.list_edit_mode_header_view_included;
      View listEditModeHeaderViewIncluded = ViewBindings.findChildViewById(rootView, id);
      if (listEditModeHeaderViewIncluded == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups and throws its own exception if the
      // included layout lacks one of its views.
      ListEditModeHeaderViewBinding binding_listEditModeHeaderViewIncluded = ListEditModeHeaderViewBinding.bind(listEditModeHeaderViewIncluded);

      id = R.id.logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.messages_badge;
      CardView messagesBadge = ViewBindings.findChildViewById(rootView, id);
      if (messagesBadge == null) {
        break missingId;
      }

      id = R.id.messages_button;
      ImageButton messagesButton = ViewBindings.findChildViewById(rootView, id);
      if (messagesButton == null) {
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

      id = R.id.profile_button;
      ImageButton profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.profile_button_area;
      Button profileButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (profileButtonArea == null) {
        break missingId;
      }

      id = R.id.profile_card_view;
      CardView profileCardView = ViewBindings.findChildViewById(rootView, id);
      if (profileCardView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it is reached
      // only after every lookup has passed.
      return new HeaderMainViewBinding((ConstraintLayout) rootView, binding_listEditModeHeaderViewIncluded,
          logoImageView, messagesBadge, messagesButton, notificationsBadge, notificationsButton,
          profileButton, profileButtonArea, profileCardView);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into the resource's full name, so a missing messages badge gives a message ending in a name
    // that contains messages_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
