/*
 * Holds typed references to the four text views of the item_logged_set layout under a LinearLayout
 * root. Instances come from inflate, which inflates the layout and calls bind, or from bind on a
 * view already inflated from that layout. bind either returns a binding with every view set or
 * throws on the first id it cannot find.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemLoggedSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView repsTextView;

  @NonNull
  public final TextView setTextView;

  @NonNull
  public final TextView weightTextView;

  @NonNull
  public final TextView weightUnitTextView;

  /**
   * Called only from bind once all four lookups have succeeded; three of the four TextView
   * parameters sit next to each other, so the argument order in bind must match this list.
   */
  private ItemLoggedSetBinding(@NonNull LinearLayout rootView, @NonNull TextView repsTextView,
      @NonNull TextView setTextView, @NonNull TextView weightTextView,
      @NonNull TextView weightUnitTextView) {
    this.rootView = rootView;
    this.repsTextView = repsTextView;
    this.setTextView = setTextView;
    this.weightTextView = weightTextView;
    this.weightUnitTextView = weightUnitTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoggedSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoggedSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout's own root is returned; a true attachToParent needs a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.item_logged_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoggedSetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // A null lookup breaks out with id left on the failing view; the lookups follow alphabetical
    // id order, so reps_text_view is reported first when several views are missing.
    missingId: {
      id = R.id.reps_text_view;
      TextView repsTextView = ViewBindings.findChildViewById(rootView, id);
      if (repsTextView == null) {
        break missingId;
      }

      id = R.id.set_text_view;
      TextView setTextView = ViewBindings.findChildViewById(rootView, id);
      if (setTextView == null) {
        break missingId;
      }

      id = R.id.weight_text_view;
      TextView weightTextView = ViewBindings.findChildViewById(rootView, id);
      if (weightTextView == null) {
        break missingId;
      }

      id = R.id.weight_unit_text_view;
      TextView weightUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (weightUnitTextView == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind was given a root of another
      // class.
      return new ItemLoggedSetBinding((LinearLayout) rootView, repsTextView, setTextView,
          weightTextView, weightUnitTextView);
    }
    // Resolves the id to its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
