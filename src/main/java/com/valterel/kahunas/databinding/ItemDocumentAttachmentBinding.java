/*
 * Wraps an inflated document-attachment row and exposes its date text, delete button, title text
 * and type icon. inflate inflates the layout, attaches it to the parent when asked, and passes the
 * root to bind. bind looks up each required child by id and returns a holder of final references,
 * or throws naming the first view it could not find.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * A view binding class for the layout file 'item_document_attachment.xml'.
 */
public final class ItemDocumentAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fileCreatedDate;

  @NonNull
  public final ImageButton fileDeleteBtn;

  @NonNull
  public final TextView fileTitle;

  @NonNull
  public final ImageView fileTypeIcon;

  /**
   * Private, so instances come only from bind, and every field is non-null.
   */
  private ItemDocumentAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fileCreatedDate, @NonNull ImageButton fileDeleteBtn,
      @NonNull TextView fileTitle, @NonNull ImageView fileTypeIcon) {
    this.rootView = rootView;
    this.fileCreatedDate = fileCreatedDate;
    this.fileDeleteBtn = fileDeleteBtn;
    this.fileTitle = fileTitle;
    this.fileTypeIcon = fileTypeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not applied
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand. This way bind always receives the
    // layout's own root rather than the parent, which inflate would return if attachToParent were
    // true.
    View root = inflater.inflate(R.layout.item_document_attachment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so breaking out leaves id naming the view
    // that was missing.
    missingId: {
      id = R.id.file_created_date;
      TextView fileCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (fileCreatedDate == null) {
        break missingId;
      }

      id = R.id.file_delete_btn;
      ImageButton fileDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (fileDeleteBtn == null) {
        break missingId;
      }

      id = R.id.file_title;
      TextView fileTitle = ViewBindings.findChildViewById(rootView, id);
      if (fileTitle == null) {
        break missingId;
      }

      id = R.id.file_type_icon;
      ImageView fileTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeIcon == null) {
        break missingId;
      }

      // Casts the root, so a layout whose root is not a ConstraintLayout throws ClassCastException
      // here.
      return new ItemDocumentAttachmentBinding((ConstraintLayout) rootView, fileCreatedDate,
          fileDeleteBtn, fileTitle, fileTypeIcon);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
