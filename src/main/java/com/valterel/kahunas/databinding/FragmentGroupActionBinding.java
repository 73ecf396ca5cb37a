/*
 * Gives typed access to nine child views of the fragment_group_action layout, under a
 * ConstraintLayout root: a Toolbar, a CardView, image views, image buttons, text views, an inner
 * ConstraintLayout and a RecyclerView. inflate builds the tree from the layout resource and
 * forwards its root to bind, and bind can also wrap a tree made elsewhere. bind resolves each id
 * in a fixed order and stops at the first absent one with a NullPointerException naming it. When
 * every id resolves, the views are stored in final fields and the root is cast to
 * ConstraintLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentGroupActionBinding implements ViewBinding {
  /**
   * Top-level view; bind requires the view it gets to be a ConstraintLayout, and casts it only
   * after all nine lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addNewMembersTextview;

  @NonNull
  public final CardView groupIconCardview;

  /**
   * An ImageButton, distinct from groupIconImageview; each is looked up under its own id.
   */
  @NonNull
  public final ImageButton groupIconEditBtn;

  @NonNull
  public final ImageView groupIconImageview;

  @NonNull
  public final ImageButton groupNameEditBtn;

  @NonNull
  public final TextView groupNameTextview;

  /**
   * A ConstraintLayout inside the root. It is reached only by its own id lookup, and is never
   * confused with the root, which is taken from the argument to bind.
   */
  @NonNull
  public final ConstraintLayout imageNameContainer;

  @NonNull
  public final RecyclerView membersRecyclerView;

  /**
   * The appcompat Toolbar class, so the view under the toolbar id must be that type or a subclass
   * of it.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after confirming that all nine lookups returned a view.
   */
  private FragmentGroupActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addNewMembersTextview, @NonNull CardView groupIconCardview,
      @NonNull ImageButton groupIconEditBtn, @NonNull ImageView groupIconImageview,
      @NonNull ImageButton groupNameEditBtn, @NonNull TextView groupNameTextview,
      @NonNull ConstraintLayout imageNameContainer, @NonNull RecyclerView membersRecyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addNewMembersTextview = addNewMembersTextview;
    this.groupIconCardview = groupIconCardview;
    this.groupIconEditBtn = groupIconEditBtn;
    this.groupIconImageview = groupIconImageview;
    this.groupNameEditBtn = groupNameEditBtn;
    this.groupNameTextview = groupNameTextview;
    this.imageNameContainer = imageNameContainer;
    this.membersRecyclerView = membersRecyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than as a plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout parameters.
   */
  @NonNull
  public static FragmentGroupActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout parameters; the false flag defers attaching to addView
    // below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_group_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupActionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The first missing id wins. For example, with add_new_members_textview and
    // group_icon_cardview present but group_icon_edit_btn absent, the third check breaks out, and
    // the exception names group_icon_edit_btn.
    missingId: {
      id = R.id.add_new_members_textview;
      TextView addNewMembersTextview = ViewBindings.findChildViewById(rootView, id);
      if (addNewMembersTextview == null) {
        break missingId;
      }

      id = R.id.group_icon_cardview;
      CardView groupIconCardview = ViewBindings.findChildViewById(rootView, id);
      if (groupIconCardview == null) {
        break missingId;
      }

      id = R.id.group_icon_edit_btn;
      ImageButton groupIconEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupIconEditBtn == null) {
        break missingId;
      }

      id = R.id.group_icon_imageview;
      ImageView groupIconImageview = ViewBindings.findChildViewById(rootView, id);
      if (groupIconImageview == null) {
        break missingId;
      }

      id = R.id.group_name_edit_btn;
      ImageButton groupNameEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupNameEditBtn == null) {
        break missingId;
      }

      id = R.id.group_name_textview;
      TextView groupNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (groupNameTextview == null) {
        break missingId;
      }

      id = R.id.image_name_container;
      ConstraintLayout imageNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageNameContainer == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the others in this layout, and the field takes
      // exactly the same name.
      id = R.id.membersRecyclerView;
      RecyclerView membersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (membersRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All nine views are non-null at this point, and the cast to ConstraintLayout throws if the
      // bound root is some other type.
      return new FragmentGroupActionBinding((ConstraintLayout) rootView, addNewMembersTextview,
          groupIconCardview, groupIconEditBtn, groupIconImageview, groupNameEditBtn,
          groupNameTextview, imageNameContainer, membersRecyclerView, toolbar);
    }
    // id keeps the value set by the step that broke out, so the message names the exact view that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
