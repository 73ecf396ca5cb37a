/*
 * Holds typed references to the views of the rename_group_dialog layout: a title, an EditText and
 * cancel and save buttons under a ConstraintLayout root. inflate inflates the layout unattached,
 * adds it to the parent on request, and passes the root to bind. bind finds each child by id in
 * the order cancel, edit text, save, title, and builds the binding only if none is missing. A
 * missing view causes a NullPointerException naming its resource id, and no binding is returned.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class RenameGroupDialogBinding implements ViewBinding {
  /**
   * Taken from the view passed to bind by a cast, so a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button renameGroupCancelBtn;

  /**
   * Typed as EditText, so the layout's field with this id must be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText renameGroupEdittext;

  @NonNull
  public final Button renameGroupSaveBtn;

  @NonNull
  public final TextView renameGroupTitle;

  private RenameGroupDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button renameGroupCancelBtn, @NonNull EditText renameGroupEdittext,
      @NonNull Button renameGroupSaveBtn, @NonNull TextView renameGroupTitle) {
    this.rootView = rootView;
    this.renameGroupCancelBtn = renameGroupCancelBtn;
    this.renameGroupEdittext = renameGroupEdittext;
    this.renameGroupSaveBtn = renameGroupSaveBtn;
    this.renameGroupTitle = renameGroupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenameGroupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenameGroupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand, because inflating attached would
    // return the parent and bind would then look up ids in the wrong view.
    View root = inflater.inflate(R.layout.rename_group_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenameGroupDialogBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the failure message can name it.
    int id;
    // Each failed lookup breaks out to the throw; for example, if the save button and the title
    // are both missing, only rename_group_save_btn is reported, since lookups stop at the first
    // miss.
    missingId: {
      id = R.id.rename_group_cancel_btn;
      Button renameGroupCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (renameGroupCancelBtn == null) {
        break missingId;
      }

      id = R.id.rename_group_edittext;
      EditText renameGroupEdittext = ViewBindings.findChildViewById(rootView, id);
      if (renameGroupEdittext == null) {
        break missingId;
      }

      id = R.id.rename_group_save_btn;
      Button renameGroupSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (renameGroupSaveBtn == null) {
        break missingId;
      }

      id = R.id.rename_group_title;
      TextView renameGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (renameGroupTitle == null) {
        break missingId;
      }

      return new RenameGroupDialogBinding((ConstraintLayout) rootView, renameGroupCancelBtn,
          renameGroupEdittext, renameGroupSaveBtn, renameGroupTitle);
    }
    // Maps the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
