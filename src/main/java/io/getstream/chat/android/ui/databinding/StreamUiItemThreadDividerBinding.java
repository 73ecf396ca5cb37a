/*
 * Holds a layout whose root TextView is also the single exposed view, so bind casts the root
 * instead of searching for children.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;

public final class StreamUiItemThreadDividerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView threadSeparatorLabel;

  private StreamUiItemThreadDividerBinding(@NonNull TextView rootView,
      @NonNull TextView threadSeparatorLabel) {
    this.rootView = rootView;
    this.threadSeparatorLabel = threadSeparatorLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiItemThreadDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiItemThreadDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does no attaching; with attachToParent true the root is added explicitly, so
    // parent must not be null then.
    View root = inflater.inflate(R.layout.stream_ui_item_thread_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiItemThreadDividerBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with a named NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here: the root is the label, and a root that is not a TextView makes
    // this cast throw.
    TextView threadSeparatorLabel = (TextView) rootView;

    // threadSeparatorLabel and getRoot refer to the same TextView.
    return new StreamUiItemThreadDividerBinding((TextView) rootView, threadSeparatorLabel);
  }
}
