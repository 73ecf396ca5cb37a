/*
 * Gives typed access to a layout with a ConstraintLayout root holding dateVote, name and
 * userAvatarView. Each inflate overload inflates the layout and hands the root to bind, which
 * checks the three children by ID in that order. The holder is built only when all three are
 * found; otherwise a NullPointerException names the first missing one.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

public final class StreamUiItemResultUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dateVote;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final UserAvatarView userAvatarView;

  /**
   * Private, so every instance comes through bind after its null checks.
   */
  private StreamUiItemResultUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dateVote, @NonNull AppCompatTextView name,
      @NonNull UserAvatarView userAvatarView) {
    this.rootView = rootView;
    this.dateVote = dateVote;
    this.name = name;
    this.userAvatarView = userAvatarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiItemResultUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiItemResultUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.stream_ui_item_result_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiItemResultUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first failure. If dateVote is found and name is not, id is R.id.name and
    // userAvatarView is never searched.
    missingId: {
      id = R.id.dateVote;
      AppCompatTextView dateVote = ViewBindings.findChildViewById(rootView, id);
      if (dateVote == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.userAvatarView;
      UserAvatarView userAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      return new StreamUiItemResultUserBinding((ConstraintLayout) rootView, dateVote, name,
          userAvatarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
