/*
 * Binds fragment_loged_workout. It resolves the included header into a nested
 * HeaderViewTitleBinding and the other twelve views into final fields. The inflate overloads
 * create the tree and call bind, which looks up each ID in field order, from header_view down to
 * notes_text. It builds the binding only when all are present. A missing view stops bind with an
 * exception naming the first absent ID, so callers never receive a binding with null members.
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

/**
 * View binding for one logged workout: its sections, volume, time, difficulty and notes.
 */
public final class FragmentLogedWorkoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the view under header_view; the header's children are reached
   * through it.
   */
  @NonNull
  public final HeaderViewTitleBinding headerView;

  /**
   * Each section has a title and a recycler bound under separate IDs, and bind requires both.
   */
  @NonNull
  public final TextView warmupTitle;

  @NonNull
  public final RecyclerView warmupRecycler;

  @NonNull
  public final TextView workoutTitle;

  @NonNull
  public final RecyclerView workoutRecycler;

  @NonNull
  public final TextView cooldownTitle;

  @NonNull
  public final RecyclerView cooldownRecycler;

  @NonNull
  public final TextView totalVolume;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView difficultyLevelImage;

  /**
   * notesContainer and notesText are separate required views, and bind fails if either is absent.
   */
  @NonNull
  public final LinearLayout notesContainer;

  @NonNull
  public final TextView notesText;

  /**
   * Private, with positional arguments in field order; only bind calls it.
   */
  private FragmentLogedWorkoutBinding(@NonNull LinearLayout rootView, @NonNull HeaderViewTitleBinding headerView, @NonNull TextView warmupTitle, @NonNull RecyclerView warmupRecycler, @NonNull TextView workoutTitle, @NonNull RecyclerView workoutRecycler, @NonNull TextView cooldownTitle, @NonNull RecyclerView cooldownRecycler, @NonNull TextView totalVolume, @NonNull TextView time, @NonNull ImageView difficultyLevelImage, @NonNull LinearLayout notesContainer, @NonNull TextView notesText) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.warmupTitle = warmupTitle;
    this.warmupRecycler = warmupRecycler;
    this.workoutTitle = workoutTitle;
    this.workoutRecycler = workoutRecycler;
    this.cooldownTitle = cooldownTitle;
    this.cooldownRecycler = cooldownRecycler;
    this.totalVolume = totalVolume;
    this.time = time;
    this.difficultyLevelImage = difficultyLevelImage;
    this.notesContainer = notesContainer;
    this.notesText = notesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogedWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogedWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false so inflate returns the layout's own root, which bind then validates.
    View root = inflater.inflate(R.layout.fragment_loged_workout, parent, false);
    // Manual attach, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogedWorkoutBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so a break leaves it naming the failing one.
    int id;
    missingId: {
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Any exception from the nested bind escapes here, before warmup_title and the later views
      // are checked.
      HeaderViewTitleBinding binding_headerView = HeaderViewTitleBinding.bind(headerView);

      // Sections are checked in the order warmup, workout, cooldown, with each title before its
      // recycler. If warmup_recycler and cooldown_title are both missing, the error names
      // warmup_recycler.
      id = R.id.warmup_title;
      TextView warmupTitle = ViewBindings.findChildViewById(rootView, id);
      if (warmupTitle == null) {
        break missingId;
      }

      id = R.id.warmup_recycler;
      RecyclerView warmupRecycler = ViewBindings.findChildViewById(rootView, id);
      if (warmupRecycler == null) {
        break missingId;
      }

      id = R.id.workout_title;
      TextView workoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutTitle == null) {
        break missingId;
      }

      id = R.id.workout_recycler;
      RecyclerView workoutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (workoutRecycler == null) {
        break missingId;
      }

      id = R.id.cooldown_title;
      TextView cooldownTitle = ViewBindings.findChildViewById(rootView, id);
      if (cooldownTitle == null) {
        break missingId;
      }

      id = R.id.cooldown_recycler;
      RecyclerView cooldownRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cooldownRecycler == null) {
        break missingId;
      }

      id = R.id.total_volume;
      TextView totalVolume = ViewBindings.findChildViewById(rootView, id);
      if (totalVolume == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The view must be an ImageView or a subclass. Another view type with this ID fails with
      // ClassCastException on assignment.
      id = R.id.difficulty_level_image;
      ImageView difficultyLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (difficultyLevelImage == null) {
        break missingId;
      }

      id = R.id.notes_container;
      LinearLayout notesContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesContainer == null) {
        break missingId;
      }

      id = R.id.notes_text;
      TextView notesText = ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }

      // Reached only after the nested bind and all twelve lookups succeed. The root must be a
      // LinearLayout, or this cast throws.
      return new FragmentLogedWorkoutBinding((LinearLayout) rootView, binding_headerView, warmupTitle, warmupRecycler, workoutTitle, workoutRecycler, cooldownTitle, cooldownRecycler, totalVolume, time, difficultyLevelImage, notesContainer, notesText);
    }
    // Names the failing ID. For example, the message ends in id/notes_text when only the notes
    // text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
