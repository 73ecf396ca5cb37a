/*
 * Holds typed references to the views of the playback_control layout: text for time and speed,
 * transport buttons and a DefaultTimeBar. Both inflate overloads end in bind, which looks up each
 * required child by id in a fixed order. It builds the binding only when every lookup succeeds,
 * and otherwise throws NullPointerException naming the first missing id. getRoot returns the
 * LinearLayout that bind cast from the view it was given.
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
import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class PlaybackControlBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, so binding a view whose root is not a LinearLayout fails
   * with ClassCastException at the constructor call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoFfwd;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton exoRew;

  @NonNull
  public final TextView exoSpeed;

  private PlaybackControlBinding(@NonNull LinearLayout rootView, @NonNull TextView exoDuration,
      @NonNull ImageButton exoFfwd, @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageButton exoRew, @NonNull TextView exoSpeed) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.exoSpeed = exoSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand, because inflating with attach
    // true would return the parent rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.playback_control, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackControlBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup so the code after the block can report which view was
    // missing.
    int id;
    // Any break skips the constructor and falls through to the throw below, so a return happens
    // only when all eight views are found.
    missingId: {
      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageButton exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      // The play and pause ids come from the ExoPlayer UI library's resource class, not the app's,
      // so the layout must use those library ids for the two buttons.
      id = com.google.android.exoplayer2.ui.R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageButton exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.exo_speed;
      TextView exoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (exoSpeed == null) {
        break missingId;
      }

      return new PlaybackControlBinding((LinearLayout) rootView, exoDuration, exoFfwd, exoPause,
          exoPlay, exoPosition, exoProgress, exoRew, exoSpeed);
    }
    // Converts the numeric id into its full resource name for the message, so a missing speed view
    // reports the exo_speed entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
