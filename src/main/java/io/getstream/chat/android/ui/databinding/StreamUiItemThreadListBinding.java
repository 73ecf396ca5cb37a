/*
 * Gives typed access to a thread list item: a ConstraintLayout root holding a MessagePreviewView,
 * an ImageView and three TextViews. Both inflate overloads inflate the layout and pass the root to
 * bind, which finds the five children by ID in a fixed order. It builds the holder only when every
 * lookup succeeds; otherwise it throws with the name of the first missing view. The holder keeps
 * only these references.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.messages.preview.internal.MessagePreviewView;

public final class StreamUiItemThreadListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MessagePreviewView latestReplyMessageView;

  @NonNull
  public final TextView replyToTextView;

  @NonNull
  public final ImageView threadImage;

  @NonNull
  public final TextView threadTitleTextView;

  @NonNull
  public final TextView unreadCountBadge;

  /**
   * Private, so each instance comes from bind after all five views were found.
   */
  private StreamUiItemThreadListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MessagePreviewView latestReplyMessageView, @NonNull TextView replyToTextView,
      @NonNull ImageView threadImage, @NonNull TextView threadTitleTextView,
      @NonNull TextView unreadCountBadge) {
    this.rootView = rootView;
    this.latestReplyMessageView = latestReplyMessageView;
    this.replyToTextView = replyToTextView;
    this.threadImage = threadImage;
    this.threadTitleTextView = threadTitleTextView;
    this.unreadCountBadge = unreadCountBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiItemThreadListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiItemThreadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only sets layout params. Attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stream_ui_item_thread_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiItemThreadListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before every search, so it names the failed view at the break. If
    // latestReplyMessageView and replyToTextView are found but threadImage is not, the message
    // names R.id.threadImage and the last two lookups are skipped.
    missingId: {
      id = R.id.latestReplyMessageView;
      MessagePreviewView latestReplyMessageView = ViewBindings.findChildViewById(rootView, id);
      if (latestReplyMessageView == null) {
        break missingId;
      }

      id = R.id.replyToTextView;
      TextView replyToTextView = ViewBindings.findChildViewById(rootView, id);
      if (replyToTextView == null) {
        break missingId;
      }

      id = R.id.threadImage;
      ImageView threadImage = ViewBindings.findChildViewById(rootView, id);
      if (threadImage == null) {
        break missingId;
      }

      id = R.id.threadTitleTextView;
      TextView threadTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (threadTitleTextView == null) {
        break missingId;
      }

      id = R.id.unreadCountBadge;
      TextView unreadCountBadge = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountBadge == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new StreamUiItemThreadListBinding((ConstraintLayout) rootView,
          latestReplyMessageView, replyToTextView, threadImage, threadTitleTextView,
          unreadCountBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
