/*
 * Wraps the bottom dialog content layout. inflate builds the view tree from
 * R.layout.layout_bottomdialog_content and hands its root to bind, which looks up nine child views
 * by id and stores them in public final fields next to the root. bind also works on a tree
 * inflated elsewhere, as long as its root is a RelativeLayout holding every required id. A binding
 * is only returned fully populated: the first missing view aborts it with an exception that names
 * that id.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.valterel.kahunas.base.common.ui.AutoResizeTextView;

/**
 * A view binding class used to inflate and hold references to the bottom dialog content layout.
 */
public final class LayoutBottomdialogContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, not a child found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonContainer;

  /**
   * Typed as AutoResizeTextView, so in bind a view with this id but of another class fails the
   * assignment with a ClassCastException.
   */
  @NonNull
  public final AutoResizeTextView buttonNegative;

  @NonNull
  public final AutoResizeTextView buttonPositive;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final AppCompatTextView dialogMessage;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final FrameLayout mainDialogContainer;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final RelativeLayout textContainer;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup has returned a non-null view.
   */
  private LayoutBottomdialogContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonContainer, @NonNull AutoResizeTextView buttonNegative,
      @NonNull AutoResizeTextView buttonPositive, @NonNull ImageView dialogIcon,
      @NonNull AppCompatTextView dialogMessage, @NonNull AppCompatTextView dialogTitle,
      @NonNull FrameLayout mainDialogContainer, @NonNull LinearLayout messageContainer,
      @NonNull RelativeLayout textContainer) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.dialogIcon = dialogIcon;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.mainDialogContainer = mainDialogContainer;
    this.messageContainer = messageContainer;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomdialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root is inflated without a parent to resolve its layout
    // parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomdialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it. Attaching is done
    // separately below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottomdialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomdialogContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block and skips the return, so control reaches the
    // exception only when a view is missing.
    missingId: {
      id = R.id.buttonContainer;
      RelativeLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.buttonNegative;
      AutoResizeTextView buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.buttonPositive;
      AutoResizeTextView buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.dialogIcon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialogMessage;
      AppCompatTextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.mainDialogContainer;
      FrameLayout mainDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainDialogContainer == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.textContainer;
      RelativeLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout; any other root type throws
      // ClassCastException here even if all nine children were found.
      return new LayoutBottomdialogContentBinding((RelativeLayout) rootView, buttonContainer,
          buttonNegative, buttonPositive, dialogIcon, dialogMessage, dialogTitle,
          mainDialogContainer, messageContainer, textContainer);
    }
    // id still holds the first failing lookup. For example, if dialogIcon is absent, the three
    // earlier lookups succeeded and the message names the dialogIcon resource, even when later
    // views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
