/*
 * Binds the fragment_view_workout_template layout, rooted at a LinearLayout, to typed fields for
 * warmup, workout, cooldown, volume and tag lists, their titles, a notes button, an expandable
 * instructions text and an included header. inflate builds the tree and hands it to bind, which
 * resolves fourteen ids in a fixed order and stops at the first absent one. The header slot is
 * found as a plain View and wrapped by HeaderViewTitleBinding before the remaining lookups run.
 * Only when every lookup succeeds does the private constructor run, so all fields of an instance
 * are non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.blogc.android.views.ExpandableTextView;

import com.valterel.kahunas.R;

public final class FragmentViewWorkoutTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cooldownRecyclerView;

  @NonNull
  public final TextView cooldownTitle;

  /**
   * Holds the header's own binding rather than the raw View found under header_view.
   */
  @NonNull
  public final HeaderViewTitleBinding headerView;

  @NonNull
  public final ImageButton notesBtn;

  @NonNull
  public final LinearLayout templateInstrcutionsContainer;

  /**
   * Typed as the ExpandableTextView widget from the at.blogc library, so the view under
   * template_instructions_textview must be that class or an assignment here fails when bind runs.
   */
  @NonNull
  public final ExpandableTextView templateInstructionsTextview;

  @NonNull
  public final RecyclerView templateTagsRecyclerview;

  @NonNull
  public final LinearLayout templateTagsRecyclerviewContainer;

  @NonNull
  public final TextView totalVolumeTitle;

  @NonNull
  public final RecyclerView volumeRecyclerView;

  @NonNull
  public final RecyclerView warmupRecyclerView;

  @NonNull
  public final TextView warmupTitle;

  @NonNull
  public final RecyclerView workoutRecyclerView;

  @NonNull
  public final TextView workoutTitle;

  /**
   * Five RecyclerView and four TextView parameters share types, so an argument swapped between two
   * of them still compiles but wires the wrong list or title.
   */
  private FragmentViewWorkoutTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cooldownRecyclerView, @NonNull TextView cooldownTitle,
      @NonNull HeaderViewTitleBinding headerView, @NonNull ImageButton notesBtn,
      @NonNull LinearLayout templateInstrcutionsContainer,
      @NonNull ExpandableTextView templateInstructionsTextview,
      @NonNull RecyclerView templateTagsRecyclerview,
      @NonNull LinearLayout templateTagsRecyclerviewContainer, @NonNull TextView totalVolumeTitle,
      @NonNull RecyclerView volumeRecyclerView, @NonNull RecyclerView warmupRecyclerView,
      @NonNull TextView warmupTitle, @NonNull RecyclerView workoutRecyclerView,
      @NonNull TextView workoutTitle) {
    this.rootView = rootView;
    this.cooldownRecyclerView = cooldownRecyclerView;
    this.cooldownTitle = cooldownTitle;
    this.headerView = headerView;
    this.notesBtn = notesBtn;
    this.templateInstrcutionsContainer = templateInstrcutionsContainer;
    this.templateInstructionsTextview = templateInstructionsTextview;
    this.templateTagsRecyclerview = templateTagsRecyclerview;
    this.templateTagsRecyclerviewContainer = templateTagsRecyclerviewContainer;
    this.totalVolumeTitle = totalVolumeTitle;
    this.volumeRecyclerView = volumeRecyclerView;
    this.warmupRecyclerView = warmupRecyclerView;
    this.warmupTitle = warmupTitle;
    this.workoutRecyclerView = workoutRecyclerView;
    this.workoutTitle = workoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewWorkoutTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewWorkoutTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent relies on a non-null parent both for layout
    // params here and for addView below.
    View root = inflater.inflate(R.layout.fragment_view_workout_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and direct binding share the same checks, so a missing id fails identically on
    // either path.
    return bind(root);
  }

  @NonNull
  public static FragmentViewWorkoutTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so breaking out leaves it on the failing view, and a full
    // set returns before the throw is reached.
    missingId: {
      id = R.id.cooldown_recycler_view;
      RecyclerView cooldownRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cooldownRecyclerView == null) {
        break missingId;
      }

      id = R.id.cooldown_title;
      TextView cooldownTitle = ViewBindings.findChildViewById(rootView, id);
      if (cooldownTitle == null) {
        break missingId;
      }

      id = R.id.header_view;
      // A plain View is enough here because the nested binding below is what the field stores.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Runs before notes_btn and the later lookups, so anything thrown by the header's bind stops
      // the whole method at this point.
      HeaderViewTitleBinding binding_headerView = HeaderViewTitleBinding.bind(headerView);

      id = R.id.notes_btn;
      ImageButton notesBtn = ViewBindings.findChildViewById(rootView, id);
      if (notesBtn == null) {
        break missingId;
      }

      id = R.id.template_instrcutions_container;
      LinearLayout templateInstrcutionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (templateInstrcutionsContainer == null) {
        break missingId;
      }

      id = R.id.template_instructions_textview;
      // The generic lookup takes its type from this variable, so the view found under this id is
      // treated as an ExpandableTextView.
      ExpandableTextView templateInstructionsTextview = ViewBindings.findChildViewById(rootView, id);
      if (templateInstructionsTextview == null) {
        break missingId;
      }

      id = R.id.template_tags_recyclerview;
      RecyclerView templateTagsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (templateTagsRecyclerview == null) {
        break missingId;
      }

      id = R.id.template_tags_recyclerview_container;
      LinearLayout templateTagsRecyclerviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (templateTagsRecyclerviewContainer == null) {
        break missingId;
      }

      id = R.id.total_volume_title;
      TextView totalVolumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalVolumeTitle == null) {
        break missingId;
      }

      id = R.id.volume_recycler_view;
      RecyclerView volumeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (volumeRecyclerView == null) {
        break missingId;
      }

      id = R.id.warmup_recycler_view;
      RecyclerView warmupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (warmupRecyclerView == null) {
        break missingId;
      }

      id = R.id.warmup_title;
      TextView warmupTitle = ViewBindings.findChildViewById(rootView, id);
      if (warmupTitle == null) {
        break missingId;
      }

      id = R.id.workout_recycler_view;
      RecyclerView workoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (workoutRecyclerView == null) {
        break missingId;
      }

      id = R.id.workout_title;
      TextView workoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; a different root type throws
      // ClassCastException after all lookups passed.
      return new FragmentViewWorkoutTemplateBinding((LinearLayout) rootView, cooldownRecyclerView,
          cooldownTitle, binding_headerView, notesBtn, templateInstrcutionsContainer,
          templateInstructionsTextview, templateTagsRecyclerview,
          templateTagsRecyclerviewContainer, totalVolumeTitle, volumeRecyclerView,
          warmupRecyclerView, warmupTitle, workoutRecyclerView, workoutTitle);
    }
    // Converts the failed id into its full resource name, so a missing warmup_title is reported by
    // name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
