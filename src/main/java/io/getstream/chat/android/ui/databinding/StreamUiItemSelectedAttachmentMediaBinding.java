/*
 * Gives typed access to a selected media attachment item: a ConstraintLayout root with an
 * ImageButton, a Material ShapeableImageView and a TextView. The inflate overloads inflate the
 * layout and pass the root to bind. bind finds btnClose, ivMedia and tvError by ID in that order
 * and builds the holder, or throws for the first missing one.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import io.getstream.chat.android.ui.R;

public final class StreamUiItemSelectedAttachmentMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ShapeableImageView ivMedia;

  @NonNull
  public final TextView tvError;

  private StreamUiItemSelectedAttachmentMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull ShapeableImageView ivMedia,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivMedia = ivMedia;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiItemSelectedAttachmentMediaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiItemSelectedAttachmentMediaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, which needs a non-null parent when the flag
    // is true.
    View root = inflater.inflate(R.layout.stream_ui_item_selected_attachment_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiItemSelectedAttachmentMediaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When ivMedia is missing, id already equals R.id.ivMedia at the break, so that name goes into
    // the message and tvError is never searched.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivMedia;
      ShapeableImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Only reached with all three views found; the root must be a ConstraintLayout or the cast
      // throws.
      return new StreamUiItemSelectedAttachmentMediaBinding((ConstraintLayout) rootView, btnClose,
          ivMedia, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
