/*
 * Holds typed references to the check-in container layout: an avatar image, a chat button, a
 * user-name label in a top user row, an included title header and a ViewPager2. Both inflate
 * overloads end in bind, and callers can also pass an existing root to bind directly. bind looks
 * up each child by ID and wraps the included header in its own binding. It builds the final holder
 * only once every view is found, and getRoot hands back the LinearLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valterel.kahunas.R;

public final class FragmentViewCheckInContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final ImageButton chatButton;

  @NonNull
  public final HeaderViewTitleBinding headerView;

  @NonNull
  public final LinearLayout topUserView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentViewCheckInContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarImageView, @NonNull ImageButton chatButton,
      @NonNull HeaderViewTitleBinding headerView, @NonNull LinearLayout topUserView,
      @NonNull TextView userNameTextView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.chatButton = chatButton;
    this.headerView = headerView;
    this.topUserView = topUserView;
    this.userNameTextView = userNameTextView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewCheckInContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewCheckInContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // always done by addView below. If attachToParent is true while parent is null, that addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_view_check_in_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewCheckInContainerBinding bind(@NonNull View rootView) {
    // Holds the ID currently being checked; a failed lookup breaks out with it still set, so the
    // error names the first missing view in this order.
    int id;
    missingId: {
      id = R.id.avatar_image_view;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.chat_button;
      ImageButton chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The nested bind runs at once, so a view missing inside the header throws there before the
      // IDs below are checked.
      HeaderViewTitleBinding binding_headerView = HeaderViewTitleBinding.bind(headerView);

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

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentViewCheckInContainerBinding((LinearLayout) rootView, avatarImageView,
          chatButton, binding_headerView, topUserView, userNameTextView, viewPager);
    }
    // getResourceName gives the package-qualified name, so a missing chat button yields "Missing
    // required view with ID: com.valterel.kahunas:id/chat_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
