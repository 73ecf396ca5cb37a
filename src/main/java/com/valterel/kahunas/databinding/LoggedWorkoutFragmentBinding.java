/*
 * Holds typed references to the views of the logged_workout_fragment layout, whose root is a
 * LinearLayout. Both inflate overloads inflate without attaching, add the root to the parent only
 * when asked, and hand the root to bind. bind looks up each required child by id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. The header is wrapped in
 * its own HeaderViewBinding instead of being kept as a bare view.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class LoggedWorkoutFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout difficultyLevelContainer;

  @NonNull
  public final ImageView difficultyLevelImage;

  @NonNull
  public final TextView difficultyLevelText;

  /**
   * This is a nested binding built from the header view, so its inner views are reached through
   * it.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView totalTimeText;

  @NonNull
  public final TextView totalVolumeText;

  private LoggedWorkoutFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout difficultyLevelContainer, @NonNull ImageView difficultyLevelImage,
      @NonNull TextView difficultyLevelText, @NonNull HeaderViewBinding headerView,
      @NonNull RecyclerView recyclerView, @NonNull TextView totalTimeText,
      @NonNull TextView totalVolumeText) {
    this.rootView = rootView;
    this.difficultyLevelContainer = difficultyLevelContainer;
    this.difficultyLevelImage = difficultyLevelImage;
    this.difficultyLevelText = difficultyLevelText;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.totalTimeText = totalTimeText;
    this.totalVolumeText = totalVolumeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoggedWorkoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the inflated root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoggedWorkoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand means bind always receives the inflated root
    // itself, because an attaching inflate would return the parent instead. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.logged_workout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoggedWorkoutFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id holding
    // the view that was missing, and the code after the block reports it.
    missingId: {
      id = R.id.difficulty_level_container;
      LinearLayout difficultyLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (difficultyLevelContainer == null) {
        break missingId;
      }

      id = R.id.difficulty_level_image;
      ImageView difficultyLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (difficultyLevelImage == null) {
        break missingId;
      }

      id = R.id.difficulty_level_text;
      TextView difficultyLevelText = ViewBindings.findChildViewById(rootView, id);
      if (difficultyLevelText == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header's own binding is built right away, so a view missing inside the header throws
      // from HeaderViewBinding.bind before the remaining lookups run.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.total_time_text;
      TextView totalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeText == null) {
        break missingId;
      }

      id = R.id.total_volume_text;
      TextView totalVolumeText = ViewBindings.findChildViewById(rootView, id);
      if (totalVolumeText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LoggedWorkoutFragmentBinding((LinearLayout) rootView, difficultyLevelContainer,
          difficultyLevelImage, difficultyLevelText, binding_headerView, recyclerView,
          totalTimeText, totalVolumeText);
    }
    // The numeric id is turned into its full resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
