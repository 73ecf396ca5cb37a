/*
 * Gives typed access to the vault_view_fragment layout, a LinearLayout root holding all the
 * screen's views. Its controls include add-file, add-folder and clear-search ImageButtons, a
 * search EditText, an ExoPlayer PlayerControlView inside its own LinearLayout container, and a
 * JcPlayerView. It also holds a not-found TextView, a RecyclerView, a NestedScrollView, a
 * SwipeRefreshLayout and an included header. inflate builds the tree and hands it to bind. bind
 * checks all twelve children in order and wraps the header in a HeaderViewBinding. The first
 * missing id stops the work and is reported in a NullPointerException.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.example.jean.jcplayer.view.JcPlayerView;
import com.google.android.exoplayer2.ui.PlayerControlView;

public final class VaultViewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton addFileButton;

  @NonNull
  public final ImageButton addFolderButton;

  @NonNull
  public final ImageButton clearSearchButton;

  /**
   * The PlayerControlView and the JcPlayerView below are separate views, each with its own field
   * and lookup, so the layout must contain both.
   */
  @NonNull
  public final PlayerControlView exoPlayer;

  @NonNull
  public final LinearLayout exoPlayerContainer;

  /**
   * Holds the included header's binding, so its children are reached through this object instead
   * of a plain View.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final JcPlayerView jcplayer;

  @NonNull
  public final TextView notFoundView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private VaultViewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton addFileButton, @NonNull ImageButton addFolderButton,
      @NonNull ImageButton clearSearchButton, @NonNull PlayerControlView exoPlayer,
      @NonNull LinearLayout exoPlayerContainer, @NonNull HeaderViewBinding headerView,
      @NonNull JcPlayerView jcplayer, @NonNull TextView notFoundView,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull EditText searchEditText, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.addFileButton = addFileButton;
    this.addFolderButton = addFolderButton;
    this.clearSearchButton = clearSearchButton;
    this.exoPlayer = exoPlayer;
    this.exoPlayerContainer = exoPlayerContainer;
    this.headerView = headerView;
    this.jcplayer = jcplayer;
    this.notFoundView = notFoundView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.searchEditText = searchEditText;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaultViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaultViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so it picks up the parent's layout params; it is attached
    // explicitly only when attachToParent is true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.vault_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaultViewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in the order written and stop at the first miss. Example: if
    // scroll_view and search_edit_text are both absent, the exception names scroll_view, because
    // the lookup never reaches search_edit_text.
    missingId: {
      id = R.id.add_file_button;
      ImageButton addFileButton = ViewBindings.findChildViewById(rootView, id);
      if (addFileButton == null) {
        break missingId;
      }

      id = R.id.add_folder_button;
      ImageButton addFolderButton = ViewBindings.findChildViewById(rootView, id);
      if (addFolderButton == null) {
        break missingId;
      }

      id = R.id.clear_search_button;
      ImageButton clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      // The generic lookup returns the type of the variable it is assigned to, so a view with this
      // id that is not a PlayerControlView fails with ClassCastException here rather than
      // returning null.
      id = R.id.exo_player;
      PlayerControlView exoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayer == null) {
        break missingId;
      }

      id = R.id.exo_player_container;
      LinearLayout exoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerContainer == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header root is wrapped with HeaderViewBinding.bind before the remaining lookups
      // continue.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.jcplayer;
      JcPlayerView jcplayer = ViewBindings.findChildViewById(rootView, id);
      if (jcplayer == null) {
        break missingId;
      }

      id = R.id.not_found_view;
      TextView notFoundView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout; the argument
      // order must match the constructor's parameter list, which the header's binding also
      // follows.
      return new VaultViewFragmentBinding((LinearLayout) rootView, addFileButton, addFolderButton,
          clearSearchButton, exoPlayer, exoPlayerContainer, binding_headerView, jcplayer,
          notFoundView, recyclerView, scrollView, searchEditText, swipeRefreshLayout);
    }
    // Turns the integer id left by the failed lookup into its resource name, so the message names
    // the view and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
