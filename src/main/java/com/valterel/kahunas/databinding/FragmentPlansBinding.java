/*
 * Binds the plans layout, whose only required child is a RecyclerView of sections: inflate creates
 * the tree, and bind looks the list up by id and throws if it is absent.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentPlansBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView sectionsRecycler;

  private FragmentPlansBinding(
      LinearLayout rootView,
      RecyclerView sectionsRecycler) {
    this.rootView = rootView;
    this.sectionsRecycler = sectionsRecycler;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPlansBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPlansBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets it shape the layout params without adding root. The
    // manual addView then attaches only on request, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPlansBinding bind(
      View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.sections_recycler;
      RecyclerView sectionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sectionsRecycler == null) {
        break missingId;
      }

      return new FragmentPlansBinding((LinearLayout) rootView, sectionsRecycler);
    }
    // Reached only by break. id still holds the lookup that failed, which here is always
    // sections_recycler, and the message carries its full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
