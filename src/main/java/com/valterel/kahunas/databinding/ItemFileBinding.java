/*
 * Binds the file item layout, exposing a delete button, an attached-document container with an
 * icon and a title, and the root ConstraintLayout itself under the name itemFileParentContainer.
 * bind looks up four children by id inside the root and throws, naming the first that is absent.
 * The fifth reference is not looked up but is the root cast, so it can never be the missing one. A
 * binding therefore needs only the four ids present and a ConstraintLayout root.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final LinearLayout docAttachedView;

  @NonNull
  public final ImageView docIcon;

  @NonNull
  public final TextView docTitle;

  /**
   * Always the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout itemFileParentContainer;

  /**
   * Private; bind supplies every argument after its checks.
   */
  private ItemFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton deleteButton,
      @NonNull LinearLayout docAttachedView, @NonNull ImageView docIcon, @NonNull TextView docTitle,
      @NonNull ConstraintLayout itemFileParentContainer) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.docAttachedView = docAttachedView;
    this.docIcon = docIcon;
    this.docTitle = docTitle;
    this.itemFileParentContainer = itemFileParentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed for layout parameters only; attaching is done below so the inflater returns
    // this layout's root.
    View root = inflater.inflate(R.layout.item_file, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out here with id on that child; the return inside is the only normal
    // exit.
    missingId: {
      id = R.id.delete_button;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.doc_attached_view;
      LinearLayout docAttachedView = ViewBindings.findChildViewById(rootView, id);
      if (docAttachedView == null) {
        break missingId;
      }

      id = R.id.doc_icon;
      ImageView docIcon = ViewBindings.findChildViewById(rootView, id);
      if (docIcon == null) {
        break missingId;
      }

      id = R.id.doc_title;
      TextView docTitle = ViewBindings.findChildViewById(rootView, id);
      if (docTitle == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it adds no failure case and is
      // identical to rootView.
      ConstraintLayout itemFileParentContainer = (ConstraintLayout) rootView;

      return new ItemFileBinding((ConstraintLayout) rootView, deleteButton, docAttachedView,
          docIcon, docTitle, itemFileParentContainer);
    }
    // Reports only the first missing id in lookup order; for example, the message ends in
    // id/doc_icon when delete_button and doc_attached_view are present but doc_icon is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
