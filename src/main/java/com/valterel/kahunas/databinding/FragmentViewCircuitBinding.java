/*
 * Binds the circuit screen layout: a title, rounds and rest labels, an expandable instructions
 * block, an exercises list, a tags list in its own container, a notes button and an included
 * circuit header. Callers use inflate or pass an existing root to bind. bind checks the ten
 * children in a fixed order and wraps header_view in HeaderViewTitleCircuitBinding. It throws on
 * the first child that is absent, so the holder exists only when the whole layout matches. The
 * fields are final and are set once in the private constructor.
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

public final class FragmentViewCircuitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout circuitInstrcutionsContainer;

  /**
   * Instructions text from the at.blogc ExpandableTextView library, so it is typed as that class,
   * not a plain TextView.
   */
  @NonNull
  public final ExpandableTextView circuitInstructionsTextview;

  @NonNull
  public final TextView circuitRestTextview;

  @NonNull
  public final TextView circuitRoundsTextview;

  @NonNull
  public final TextView circuitTitle;

  /**
   * List of the circuit's exercises; this class only exposes it and sets no adapter.
   */
  @NonNull
  public final RecyclerView exercisesRecyclerview;

  /**
   * The included header is exposed as its own binding, not as a raw View.
   */
  @NonNull
  public final HeaderViewTitleCircuitBinding headerView;

  @NonNull
  public final ImageButton notesBtn;

  /**
   * Tags list; its surrounding tagsRecyclerviewContainer is bound as a separate field.
   */
  @NonNull
  public final RecyclerView tagsRecyclerview;

  @NonNull
  public final LinearLayout tagsRecyclerviewContainer;

  private FragmentViewCircuitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout circuitInstrcutionsContainer,
      @NonNull ExpandableTextView circuitInstructionsTextview,
      @NonNull TextView circuitRestTextview, @NonNull TextView circuitRoundsTextview,
      @NonNull TextView circuitTitle, @NonNull RecyclerView exercisesRecyclerview,
      @NonNull HeaderViewTitleCircuitBinding headerView, @NonNull ImageButton notesBtn,
      @NonNull RecyclerView tagsRecyclerview, @NonNull LinearLayout tagsRecyclerviewContainer) {
    this.rootView = rootView;
    this.circuitInstrcutionsContainer = circuitInstrcutionsContainer;
    this.circuitInstructionsTextview = circuitInstructionsTextview;
    this.circuitRestTextview = circuitRestTextview;
    this.circuitRoundsTextview = circuitRoundsTextview;
    this.circuitTitle = circuitTitle;
    this.exercisesRecyclerview = exercisesRecyclerview;
    this.headerView = headerView;
    this.notesBtn = notesBtn;
    this.tagsRecyclerview = tagsRecyclerview;
    this.tagsRecyclerviewContainer = tagsRecyclerviewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewCircuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewCircuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent only supplies layout params; when
    // attachToParent is true, addView attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_circuit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewCircuitBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below either succeeds or breaks here with id set to the failing ID, so the order
    // of the lookups decides which name the error reports.
    missingId: {
      id = R.id.circuit_instrcutions_container;
      LinearLayout circuitInstrcutionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (circuitInstrcutionsContainer == null) {
        break missingId;
      }

      id = R.id.circuit_instructions_textview;
      // findChildViewById returns the view already typed, so a view with this ID that is not an
      // ExpandableTextView fails on assignment rather than returning null.
      ExpandableTextView circuitInstructionsTextview = ViewBindings.findChildViewById(rootView, id);
      if (circuitInstructionsTextview == null) {
        break missingId;
      }

      id = R.id.circuit_rest_textview;
      TextView circuitRestTextview = ViewBindings.findChildViewById(rootView, id);
      if (circuitRestTextview == null) {
        break missingId;
      }

      id = R.id.circuit_rounds_textview;
      TextView circuitRoundsTextview = ViewBindings.findChildViewById(rootView, id);
      if (circuitRoundsTextview == null) {
        break missingId;
      }

      id = R.id.circuit_title;
      TextView circuitTitle = ViewBindings.findChildViewById(rootView, id);
      if (circuitTitle == null) {
        break missingId;
      }

      id = R.id.exercises_recyclerview;
      RecyclerView exercisesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (exercisesRecyclerview == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Nested bind for the circuit header runs here, so a view missing inside it throws before
      // notes_btn and the tag views are checked.
      HeaderViewTitleCircuitBinding binding_headerView = HeaderViewTitleCircuitBinding.bind(headerView);

      id = R.id.notes_btn;
      ImageButton notesBtn = ViewBindings.findChildViewById(rootView, id);
      if (notesBtn == null) {
        break missingId;
      }

      id = R.id.tags_recyclerview;
      RecyclerView tagsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecyclerview == null) {
        break missingId;
      }

      id = R.id.tags_recyclerview_container;
      LinearLayout tagsRecyclerviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecyclerviewContainer == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the arguments follow the constructor's
      // parameter order.
      return new FragmentViewCircuitBinding((LinearLayout) rootView, circuitInstrcutionsContainer,
          circuitInstructionsTextview, circuitRestTextview, circuitRoundsTextview, circuitTitle,
          exercisesRecyclerview, binding_headerView, notesBtn, tagsRecyclerview,
          tagsRecyclerviewContainer);
    }
    // Example: with notes_btn absent, id is R.id.notes_btn and the message ends in
    // com.valterel.kahunas:id/notes_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
