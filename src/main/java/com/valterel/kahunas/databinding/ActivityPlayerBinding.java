/*
 * Holds the player screen's close button and three playback views, found once under a FrameLayout
 * root. inflate builds the layout and passes it to bind, and bind can also wrap a root inflated
 * elsewhere. All four views are required; the first one absent aborts bind with an exception
 * naming it.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.valterel.kahunas.R;
import com.valterel.kahunas.uiUtils.player.PlayerSurface;

/**
 * Binding for activity_player: one surface per video kind (ExoPlayer, YouTube, Vimeo page) and the close button.
 */
public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final PlayerSurface playerView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private ActivityPlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeBtn, @NonNull PlayerSurface playerView, @NonNull WebView webView, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.playerView = playerView;
    this.webView = webView;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters here. Attaching is done separately, so
    // the inflater returns the layout's own root, which bind casts to FrameLayout.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      // Lookups run in declaration order: close button, player, web view, then YouTube view. id
      // always holds the one being tried, so a missing web view reports web_view even though two
      // earlier views were found.
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.player_view;
      // The lookup returns a generic type, so a view of another class under player_view fails with
      // ClassCastException at this assignment rather than as a missing view.
      PlayerSurface playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      return new ActivityPlayerBinding((FrameLayout) rootView, closeBtn, playerView, webView, youtubePlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
