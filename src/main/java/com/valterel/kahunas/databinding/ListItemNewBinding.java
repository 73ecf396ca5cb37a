/*
 * Wraps the list item layout. Its LinearLayout root holds a title, created-on and exercises title
 * and value text views, an ImageButton and a nested container. inflate builds it from
 * R.layout.list_item_new, and bind resolves each child by id into public fields. Unlike the other
 * views, listItemContainer is not looked up; it is the root itself, so getRoot() and
 * listItemContainer return the same object. bind returns only when all seven looked-up views
 * exist.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * A view binding class used to inflate and hold references to the new list item layout.
 */
public final class ListItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton circuitActionButton;

  @NonNull
  public final LinearLayout container1;

  /**
   * Same object as rootView, taken in bind by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout listItemContainer;

  @NonNull
  public final TextView listItemCreatedOnTitle;

  @NonNull
  public final TextView listItemCreatedOnValue;

  @NonNull
  public final TextView listItemExercisesTitle;

  @NonNull
  public final TextView listItemExercisesValue;

  @NonNull
  public final TextView listItemTitle;

  /**
   * Receives the root twice, as rootView and as listItemContainer; bind calls this only after
   * every other argument is found non-null.
   */
  private ListItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton circuitActionButton, @NonNull LinearLayout container1,
      @NonNull LinearLayout listItemContainer, @NonNull TextView listItemCreatedOnTitle,
      @NonNull TextView listItemCreatedOnValue, @NonNull TextView listItemExercisesTitle,
      @NonNull TextView listItemExercisesValue, @NonNull TextView listItemTitle) {
    this.rootView = rootView;
    this.circuitActionButton = circuitActionButton;
    this.container1 = container1;
    this.listItemContainer = listItemContainer;
    this.listItemCreatedOnTitle = listItemCreatedOnTitle;
    this.listItemCreatedOnValue = listItemCreatedOnValue;
    this.listItemExercisesTitle = listItemExercisesTitle;
    this.listItemExercisesValue = listItemExercisesValue;
    this.listItemTitle = listItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching happens below only when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.circuit_action_button;
      ImageButton circuitActionButton = ViewBindings.findChildViewById(rootView, id);
      if (circuitActionButton == null) {
        break missingId;
      }

      // container_1 is a nested LinearLayout; a view with this id of any other class throws
      // ClassCastException at this assignment.
      id = R.id.container_1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      // No lookup or null check here: the container is the root itself, cast directly, and a root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout listItemContainer = (LinearLayout) rootView;

      id = R.id.list_item_created_on_title;
      TextView listItemCreatedOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemCreatedOnTitle == null) {
        break missingId;
      }

      id = R.id.list_item_created_on_value;
      TextView listItemCreatedOnValue = ViewBindings.findChildViewById(rootView, id);
      if (listItemCreatedOnValue == null) {
        break missingId;
      }

      id = R.id.list_item_exercises_title;
      TextView listItemExercisesTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemExercisesTitle == null) {
        break missingId;
      }

      id = R.id.list_item_exercises_value;
      TextView listItemExercisesValue = ViewBindings.findChildViewById(rootView, id);
      if (listItemExercisesValue == null) {
        break missingId;
      }

      id = R.id.list_item_title;
      TextView listItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemTitle == null) {
        break missingId;
      }

      // The root is cast again for rootView; with all seven lookups done, both root arguments are
      // the same LinearLayout.
      return new ListItemNewBinding((LinearLayout) rootView, circuitActionButton, container1,
          listItemContainer, listItemCreatedOnTitle, listItemCreatedOnValue, listItemExercisesTitle,
          listItemExercisesValue, listItemTitle);
    }
    // id names the first lookup that failed. For example, if only list_item_title is missing, all
    // six earlier lookups pass and id is list_item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
