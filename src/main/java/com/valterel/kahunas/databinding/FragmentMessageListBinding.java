/*
 * Binds fragment_message_list and exposes three Stream chat UI views: the channel header, the
 * message list and the composer. inflate creates the tree and calls bind. bind looks up the
 * header, then the list, then the composer, and throws naming the first missing ID. Only when all
 * three exist does it build the binding, whose fields then stay fixed.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valterel.kahunas.R;
import io.getstream.chat.android.ui.feature.messages.composer.MessageComposerView;
import io.getstream.chat.android.ui.feature.messages.header.MessageListHeaderView;
import io.getstream.chat.android.ui.feature.messages.list.MessageListView;

/**
 * Binding for fragment_message_list: the Stream header, message list and composer of one channel.
 */
public final class FragmentMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared first but looked up last, because field order and lookup order are independent.
   */
  @NonNull
  public final MessageComposerView messageComposerView;

  @NonNull
  public final MessageListHeaderView messageListHeaderView;

  @NonNull
  public final MessageListView messageListView;

  /**
   * Argument order is composer, header, list, unlike the lookup order in bind. Any change must
   * keep the call in bind aligned with this signature.
   */
  private FragmentMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull MessageComposerView messageComposerView,
      @NonNull MessageListHeaderView messageListHeaderView,
      @NonNull MessageListView messageListView) {
    this.rootView = rootView;
    this.messageComposerView = messageComposerView;
    this.messageListHeaderView = messageListHeaderView;
    this.messageListView = messageListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view as the layout root for bind to search.
    View root = inflater.inflate(R.layout.fragment_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both header and composer are missing, the error names
      // message_list_header_view.
      id = R.id.message_list_header_view;
      MessageListHeaderView messageListHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (messageListHeaderView == null) {
        break missingId;
      }

      id = R.id.message_list_view;
      // Each assignment casts to the declared Stream type. A view of another class under this ID
      // throws ClassCastException rather than breaking to the error path.
      MessageListView messageListView = ViewBindings.findChildViewById(rootView, id);
      if (messageListView == null) {
        break missingId;
      }

      id = R.id.message_composer_view;
      MessageComposerView messageComposerView = ViewBindings.findChildViewById(rootView, id);
      if (messageComposerView == null) {
        break missingId;
      }

      // Arguments are reordered to match the constructor: composer first, then header and list.
      return new FragmentMessageListBinding((LinearLayout) rootView, messageComposerView,
          messageListHeaderView, messageListView);
    }
    // Resolves the ID left in id by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
