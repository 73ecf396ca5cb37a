/*
 * Wraps the table_column_header_data layout, exposing its RelativeLayout root and the
 * tv_column_text TextView. inflate creates the views and delegates to bind, which requires the
 * child to exist and otherwise fails with a NullPointerException carrying that id's resource name.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class TableColumnHeaderDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvColumnText;

  private TableColumnHeaderDataBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvColumnText) {
    this.rootView = rootView;
    this.tvColumnText = tvColumnText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableColumnHeaderDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableColumnHeaderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached so it takes the parent's layout params; it is
    // then attached by hand only when asked. A null parent combined with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.table_column_header_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableColumnHeaderDataBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, and the code after the block reports the id
    // that is still held in id.
    missingId: {
      id = R.id.tv_column_text;
      TextView tvColumnText = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a RelativeLayout.
      return new TableColumnHeaderDataBinding((RelativeLayout) rootView, tvColumnText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
