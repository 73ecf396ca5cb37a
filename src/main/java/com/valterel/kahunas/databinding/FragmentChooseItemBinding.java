/*
 * Binds fragment_choose_item and gives typed access to its title, close button, search field and
 * recycler. The inflate overloads create the view tree and pass its root to bind. bind resolves
 * the four IDs in a fixed order and constructs the binding only after all are found. The first
 * missing ID ends bind with an exception carrying that ID's resource name.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * Binds fragment_choose_item: a searchable list to pick one client or workout plan from.
 */
public final class FragmentChooseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so it is reachable only from bind once every view is found; no field is ever null.
   */
  private FragmentChooseItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView,
      @NonNull ImageButton closeButton, @NonNull EditText searchEditText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.closeButton = closeButton;
    this.searchEditText = searchEditText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, while passing parent
    // still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.fragment_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseItemBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error path can name it.
    int id;
    missingId: {
      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The view must be an EditText or a subclass. A plain TextView with this ID would fail on
      // assignment with ClassCastException.
      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Example: if the layout lacks recycler_view, the first three lookups succeed, the fourth
      // breaks out, and this return is skipped.
      return new FragmentChooseItemBinding((LinearLayout) rootView, titleTextView, closeButton,
          searchEditText, recyclerView);
    }
    // Turns the remembered ID into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
