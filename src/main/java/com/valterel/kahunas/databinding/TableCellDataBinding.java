/*
 * Holds typed references to the table_cell_data layout: a RelativeLayout root and its
 * tv_random_data_cell TextView. inflate builds the view tree and passes it to bind, which finds
 * the child and wraps both views in an instance, or throws a NullPointerException that names the
 * missing id.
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

public final class TableCellDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvRandomDataCell;

  private TableCellDataBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvRandomDataCell) {
    this.rootView = rootView;
    this.tvRandomDataCell = tvRandomDataCell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableCellDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableCellDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false, so the parent only supplies layout params; it is
    // added to the parent explicitly below. With a null parent, attachToParent must stay false, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.table_cell_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableCellDataBinding bind(@NonNull View rootView) {
    int id;
    // Inside the labeled block, a failed lookup breaks out with id still holding the id that was
    // not found; the code after the block turns that id into a resource name for the error
    // message.
    missingId: {
      id = R.id.tv_random_data_cell;
      TextView tvRandomDataCell = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomDataCell == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new TableCellDataBinding((RelativeLayout) rootView, tvRandomDataCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
