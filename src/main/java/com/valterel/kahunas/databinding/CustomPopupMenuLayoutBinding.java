/*
 * Binds the custom_popup_menu_layout layout: a LinearLayout root holding a required RecyclerView
 * with ID custom_list_rv. inflate builds the layout and passes its root to bind. bind finds the
 * list and throws a NullPointerException naming the ID when it is absent. Otherwise it keeps both
 * views in final fields.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class CustomPopupMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child exposed. Nothing shown inside the list is referenced by this binding.
   */
  @NonNull
  public final RecyclerView customListRv;

  private CustomPopupMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView customListRv) {
    this.rootView = rootView;
    this.customListRv = customListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPopupMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPopupMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_popup_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPopupMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_list_rv;
      // Searched among rootView's descendants. A null result leaves the block with id set for the
      // message below.
      RecyclerView customListRv = ViewBindings.findChildViewById(rootView, id);
      if (customListRv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new CustomPopupMenuLayoutBinding((LinearLayout) rootView, customListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
