/*
 * Gives typed access to the upgrade-complete dialog's recycler list, close image and continue
 * button. inflate builds fragment_upgrade_complete_dialog and hands the root to bind. bind looks
 * up the three children in a fixed order and builds the object only when all are present;
 * otherwise it throws with the first missing id.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valterel.kahunas.R;

/**
 * Binding for fragment_upgrade_complete_dialog: the list of what the upgrade brings and its buttons.
 */
public final class FragmentUpgradeCompleteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list is exposed as a plain RecyclerView; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageView upgradeCompleteCloseBtn;

  @NonNull
  public final Button upgradeCompleteContinueBtn;

  private FragmentUpgradeCompleteDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerview, @NonNull ImageView upgradeCompleteCloseBtn, @NonNull Button upgradeCompleteContinueBtn) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.upgradeCompleteCloseBtn = upgradeCompleteCloseBtn;
    this.upgradeCompleteContinueBtn = upgradeCompleteContinueBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpgradeCompleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpgradeCompleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView below, so a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_upgrade_complete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpgradeCompleteDialogBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      // The order recyclerview, close button, continue button decides which id the error names
      // when several are missing.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.upgrade_complete_close_btn;
      ImageView upgradeCompleteCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (upgradeCompleteCloseBtn == null) {
        break missingId;
      }

      id = R.id.upgrade_complete_continue_btn;
      Button upgradeCompleteContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (upgradeCompleteContinueBtn == null) {
        break missingId;
      }

      // The cast requires the dialog's root to be a LinearLayout.
      return new FragmentUpgradeCompleteDialogBinding((LinearLayout) rootView, recyclerview, upgradeCompleteCloseBtn, upgradeCompleteContinueBtn);
    }
    // getResourceName turns the failing id into its full resource name for the message. For
    // example, when only the continue button is absent, the message ends with the
    // upgrade_complete_continue_btn name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
