/*
 * Wraps the add-group-channel layout, a ConstraintLayout holding an AddChannelView, a separator
 * and a toolbar, in one object with a field per view. inflate reads the layout and passes the root
 * to bind, which finds the three views and throws if any one is missing.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.valterel.kahunas.chat.newChat.feature.groupchat.views.AddChannelView;

public final class FragmentAddGroupChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddChannelView addChannelView;

  @NonNull
  public final View separator;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAddGroupChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddChannelView addChannelView, @NonNull View separator, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addChannelView = addChannelView;
    this.separator = separator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddGroupChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddGroupChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself; when attachToParent is
    // true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_add_group_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddGroupChannelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so when the block is left early it names the view that was not
    // found; for example, it is R.id.separator if separator is missing, and the toolbar lookup is
    // never reached.
    missingId: {
      id = R.id.addChannelView;
      AddChannelView addChannelView = ViewBindings.findChildViewById(rootView, id);
      if (addChannelView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentAddGroupChannelBinding((ConstraintLayout) rootView, addChannelView,
          separator, toolbar);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
