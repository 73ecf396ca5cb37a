/*
 * Gives typed access to a dialog layout whose FrameLayout root holds five included sub-layouts,
 * each exposed as its own binding object. inflate builds the tree from the layout resource and
 * passes its root to bind. bind finds each included view by id and immediately wraps it with the
 * matching binding's bind method. It takes flRoot from the root itself, and throws a
 * NullPointerException naming the first id it cannot find. The returned object therefore reaches
 * each sub-layout's children through the nested binding stored in the matching field.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentGoogleHealthConnectionDialogLayoutBinding implements ViewBinding {
  /**
   * Root of the layout, and the same object as flRoot; both are cast from the view passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DialogGoogleHealthConnectionSuccessLayoutBinding connectionSuccessLayout;

  /**
   * Set by casting the root itself rather than by an id lookup, so it can never be reported
   * missing.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final DialogGoogleHealthNoDeviceFoundLayoutBinding noDeviceFoundLayout;

  @NonNull
  public final DialogGoogleHealthConnectLayoutBinding openLayout;

  @NonNull
  public final DialogGoogleHealthPermissionNotReceivedLayoutBinding permissionsNotReceived;

  @NonNull
  public final DialogGoogleHealthSyncronizeDataLayoutBinding syncronizeDataLayout;

  /**
   * Receives the five nested bindings and the root twice, once as rootView and once as flRoot;
   * only bind calls this.
   */
  private FragmentGoogleHealthConnectionDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull DialogGoogleHealthConnectionSuccessLayoutBinding connectionSuccessLayout,
      @NonNull FrameLayout flRoot,
      @NonNull DialogGoogleHealthNoDeviceFoundLayoutBinding noDeviceFoundLayout,
      @NonNull DialogGoogleHealthConnectLayoutBinding openLayout,
      @NonNull DialogGoogleHealthPermissionNotReceivedLayoutBinding permissionsNotReceived,
      @NonNull DialogGoogleHealthSyncronizeDataLayoutBinding syncronizeDataLayout) {
    this.rootView = rootView;
    this.connectionSuccessLayout = connectionSuccessLayout;
    this.flRoot = flRoot;
    this.noDeviceFoundLayout = noDeviceFoundLayout;
    this.openLayout = openLayout;
    this.permissionsNotReceived = permissionsNotReceived;
    this.syncronizeDataLayout = syncronizeDataLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoogleHealthConnectionDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater create layout parameters for it; the false flag leaves
   * attaching to the explicit addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentGoogleHealthConnectionDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_google_health_connection_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoogleHealthConnectionDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in this order. If connectionSuccessLayout is found but noDeviceFoundLayout is
    // not, id stays at noDeviceFoundLayout, the remaining sub-layouts are never searched, and the
    // message names it.
    missingId: {
      id = R.id.connectionSuccessLayout;
      View connectionSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectionSuccessLayout == null) {
        break missingId;
      }
      // Each included view is wrapped as soon as it is found, so the stored field is a binding
      // whose children are reachable by name, not a bare View.
      DialogGoogleHealthConnectionSuccessLayoutBinding binding_connectionSuccessLayout = DialogGoogleHealthConnectionSuccessLayoutBinding.bind(connectionSuccessLayout);

      // The cast fails with ClassCastException if the root passed in is not a FrameLayout; this
      // happens before any later lookup.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.noDeviceFoundLayout;
      View noDeviceFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceFoundLayout == null) {
        break missingId;
      }
      DialogGoogleHealthNoDeviceFoundLayoutBinding binding_noDeviceFoundLayout = DialogGoogleHealthNoDeviceFoundLayoutBinding.bind(noDeviceFoundLayout);

      id = R.id.openLayout;
      View openLayout = ViewBindings.findChildViewById(rootView, id);
      if (openLayout == null) {
        break missingId;
      }
      DialogGoogleHealthConnectLayoutBinding binding_openLayout = DialogGoogleHealthConnectLayoutBinding.bind(openLayout);

      id = R.id.permissionsNotReceived;
      View permissionsNotReceived = ViewBindings.findChildViewById(rootView, id);
      if (permissionsNotReceived == null) {
        break missingId;
      }
      DialogGoogleHealthPermissionNotReceivedLayoutBinding binding_permissionsNotReceived = DialogGoogleHealthPermissionNotReceivedLayoutBinding.bind(permissionsNotReceived);

      id = R.id.syncronizeDataLayout;
      View syncronizeDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (syncronizeDataLayout == null) {
        break missingId;
      }
      DialogGoogleHealthSyncronizeDataLayoutBinding binding_syncronizeDataLayout = DialogGoogleHealthSyncronizeDataLayoutBinding.bind(syncronizeDataLayout);

      // The second cast of the same root yields the rootView field, so rootView and flRoot refer
      // to the same FrameLayout.
      return new FragmentGoogleHealthConnectionDialogLayoutBinding((FrameLayout) rootView,
          binding_connectionSuccessLayout, flRoot, binding_noDeviceFoundLayout, binding_openLayout,
          binding_permissionsNotReceived, binding_syncronizeDataLayout);
    }
    // Converts the numeric id kept by the failed step into its package:type/entry name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
