/*
 * Wraps a layout whose root is a FrameLayout and exposes no child views, so binding needs only the
 * root itself.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valterel.kahunas.R;

public final class ItemChatImageAttachmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemChatImageAttachmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatImageAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatImageAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_image_attachment, parent, false);
    // attachToParent true with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatImageAttachmentBinding bind(@NonNull View rootView) {
    // The only check bind makes; with no children to find, any non-null root passes it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException rather than
    // NullPointerException.
    return new ItemChatImageAttachmentBinding((FrameLayout) rootView);
  }
}
