/*
 * Holds direct references to the views of the item_exercise_container_new layout, so callers reach
 * them without repeated id lookups. An instance comes either from inflate, which builds the layout
 * and then binds it, or from bind on a view already inflated from that layout; both paths end in
 * bind. bind looks up all twenty-four child ids in a fixed order and passes them to the private
 * constructor. Because bind refuses to build the object when any id is absent, every public field
 * is non-null, and since all fields are final, the binding always points at the same views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.blogc.android.views.ExpandableTextView;

import com.valterel.kahunas.R;

public final class ItemExerciseContainerNewBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot; its type is ConstraintLayout
   * because bind casts the view it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView circuitCheckmarkRecyclerview;

  @NonNull
  public final ImageButton circuitMenuBtn;

  @NonNull
  public final LinearLayout circuitSetBottomContainer;

  @NonNull
  public final TextView circuitSetName;

  @NonNull
  public final ImageButton circuitSetNotesBtn;

  @NonNull
  public final LinearLayout circuitSetNotesContainer;

  /**
   * Declared as the library's ExpandableTextView, so the layout must use that class (or a
   * subclass) for this id, otherwise the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final ExpandableTextView circuitSetNotesTextview;

  @NonNull
  public final LinearLayout circuitSetPropertiesContainer;

  @NonNull
  public final LinearLayout circuitSetRestContainer;

  @NonNull
  public final TextView circuitSetRestValue;

  @NonNull
  public final LinearLayout circuitSetRoundsContainer;

  @NonNull
  public final TextView circuitSetRoundsValue;

  @NonNull
  public final ConstraintLayout circuitSetTitle;

  @NonNull
  public final TextView circuitSetTitleTextview;

  @NonNull
  public final ConstraintLayout circuitSetTopContainer;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageButton containerDragHandle;

  @NonNull
  public final RecyclerView exerciseRecyclerview;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast; the same holds
   * for supersetCircuitSpacer.
   */
  @NonNull
  public final View othersSpacer;

  @NonNull
  public final TextView roundsTitle;

  @NonNull
  public final LinearLayout spacers;

  @NonNull
  public final View supersetCircuitSpacer;

  @NonNull
  public final ConstraintLayout supersetTitle;

  @NonNull
  public final TextView supersetTitleTextview;

  /**
   * Private, so bind is the only way to build an instance; the parameter order must match both the
   * field order here and the argument order of the call in bind, since many neighbours share a
   * type and a swap would still compile.
   */
  private ItemExerciseContainerNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView circuitCheckmarkRecyclerview, @NonNull ImageButton circuitMenuBtn,
      @NonNull LinearLayout circuitSetBottomContainer, @NonNull TextView circuitSetName,
      @NonNull ImageButton circuitSetNotesBtn, @NonNull LinearLayout circuitSetNotesContainer,
      @NonNull ExpandableTextView circuitSetNotesTextview,
      @NonNull LinearLayout circuitSetPropertiesContainer,
      @NonNull LinearLayout circuitSetRestContainer, @NonNull TextView circuitSetRestValue,
      @NonNull LinearLayout circuitSetRoundsContainer, @NonNull TextView circuitSetRoundsValue,
      @NonNull ConstraintLayout circuitSetTitle, @NonNull TextView circuitSetTitleTextview,
      @NonNull ConstraintLayout circuitSetTopContainer, @NonNull LinearLayout container,
      @NonNull ImageButton containerDragHandle, @NonNull RecyclerView exerciseRecyclerview,
      @NonNull View othersSpacer, @NonNull TextView roundsTitle, @NonNull LinearLayout spacers,
      @NonNull View supersetCircuitSpacer, @NonNull ConstraintLayout supersetTitle,
      @NonNull TextView supersetTitleTextview) {
    this.rootView = rootView;
    this.circuitCheckmarkRecyclerview = circuitCheckmarkRecyclerview;
    this.circuitMenuBtn = circuitMenuBtn;
    this.circuitSetBottomContainer = circuitSetBottomContainer;
    this.circuitSetName = circuitSetName;
    this.circuitSetNotesBtn = circuitSetNotesBtn;
    this.circuitSetNotesContainer = circuitSetNotesContainer;
    this.circuitSetNotesTextview = circuitSetNotesTextview;
    this.circuitSetPropertiesContainer = circuitSetPropertiesContainer;
    this.circuitSetRestContainer = circuitSetRestContainer;
    this.circuitSetRestValue = circuitSetRestValue;
    this.circuitSetRoundsContainer = circuitSetRoundsContainer;
    this.circuitSetRoundsValue = circuitSetRoundsValue;
    this.circuitSetTitle = circuitSetTitle;
    this.circuitSetTitleTextview = circuitSetTitleTextview;
    this.circuitSetTopContainer = circuitSetTopContainer;
    this.container = container;
    this.containerDragHandle = containerDragHandle;
    this.exerciseRecyclerview = exerciseRecyclerview;
    this.othersSpacer = othersSpacer;
    this.roundsTitle = roundsTitle;
    this.spacers = spacers;
    this.supersetCircuitSpacer = supersetCircuitSpacer;
    this.supersetTitle = supersetTitle;
    this.supersetTitleTextview = supersetTitleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, not a copy or a new inflation.
    return rootView;
  }

  @NonNull
  public static ItemExerciseContainerNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's layout_
    // attributes are not applied until the view is added to a parent elsewhere.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, parent is dereferenced below.
   */
  @NonNull
  public static ItemExerciseContainerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies matching LayoutParams; attaching is done
    // separately so bind is given that root.
    View root = inflater.inflate(R.layout.item_exercise_container_new, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this call throws NullPointerException.
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup in bind leaves the new root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemExerciseContainerNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming exactly the view that
    // failed; lookups after it are skipped, so only the first missing view in this order is
    // reported, e.g. a layout lacking both circuit_menu_btn and container reports only
    // circuit_menu_btn.
    missingId: {
      id = R.id.circuit_checkmark_recyclerview;
      // The result type is inferred from the local variable, so the assignment itself checks the
      // found view's class against the declared field type.
      RecyclerView circuitCheckmarkRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (circuitCheckmarkRecyclerview == null) {
        break missingId;
      }

      id = R.id.circuit_menu_btn;
      ImageButton circuitMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (circuitMenuBtn == null) {
        break missingId;
      }

      id = R.id.circuit_set_bottom_container;
      LinearLayout circuitSetBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (circuitSetBottomContainer == null) {
        break missingId;
      }

      id = R.id.circuit_set_name;
      TextView circuitSetName = ViewBindings.findChildViewById(rootView, id);
      if (circuitSetName == null) {
        break missingId;
      }

      id = R.id.circuit_set_notes_btn;
      ImageButton circuitSetNotesBtn = ViewBindings.findChildViewById(rootView, id);
      if (circuitSetNotesBtn == null) {
        break missingId;
      }

      id = R.id.circuit_set_notes_container;
      LinearLayout circuitSetNotesContainer = ViewBindings.findChildViewById(rootView, id);
      if (circuitSetNotesContainer == null) {
        break missingId;
      }

      id = R.id.circuit_set_notes_textview;
      ExpandableTextView circuitSetNotesTextview = ViewBindings.findChildViewById(rootView, id);
      if (circuitSetNotesTextview == null) {
        break missingId;
      }

      id = R.id.circuit_set_properties_container;
      LinearLayout circuitSetPropertiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (circuitSetPropertiesContainer == null) {
        break missingId;
      }

      id = R.id.circuit_set_rest_container;
      LinearLayout circuitSetRestContainer = ViewBindings.findChildViewById(rootView, id);
      if (circuitSetRestContainer == null) {
        break missingId;
      }

      id = R.id.circuit_set_rest_value;
      TextView circuitSetRestValue = ViewBindings.findChildViewById(rootView, id);
      if (circuitSetRestValue == null) {
        break missingId;
      }

      id = R.id.circuit_set_rounds_container;
      LinearLayout circuitSetRoundsContainer = ViewBindings.findChildViewById(rootView, id);
      if (circuitSetRoundsContainer == null) {
        break missingId;
      }

      id = R.id.circuit_set_rounds_value;
      TextView circuitSetRoundsValue = ViewBindings.findChildViewById(rootView, id);
      if (circuitSetRoundsValue == null) {
        break missingId;
      }

      id = R.id.circuit_set_title;
      ConstraintLayout circuitSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (circuitSetTitle == null) {
        break missingId;
      }

      id = R.id.circuit_set_title_textview;
      TextView circuitSetTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (circuitSetTitleTextview == null) {
        break missingId;
      }

      id = R.id.circuit_set_top_container;
      ConstraintLayout circuitSetTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (circuitSetTopContainer == null) {
        break missingId;
      }

      // The id named container is looked up like any other child; it is not the root, which bind
      // receives directly.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_drag_handle;
      ImageButton containerDragHandle = ViewBindings.findChildViewById(rootView, id);
      if (containerDragHandle == null) {
        break missingId;
      }

      id = R.id.exercise_recyclerview;
      RecyclerView exerciseRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (exerciseRecyclerview == null) {
        break missingId;
      }

      id = R.id.others_spacer;
      View othersSpacer = ViewBindings.findChildViewById(rootView, id);
      if (othersSpacer == null) {
        break missingId;
      }

      id = R.id.rounds_title;
      TextView roundsTitle = ViewBindings.findChildViewById(rootView, id);
      if (roundsTitle == null) {
        break missingId;
      }

      id = R.id.spacers;
      LinearLayout spacers = ViewBindings.findChildViewById(rootView, id);
      if (spacers == null) {
        break missingId;
      }

      id = R.id.superset_circuit_spacer;
      View supersetCircuitSpacer = ViewBindings.findChildViewById(rootView, id);
      if (supersetCircuitSpacer == null) {
        break missingId;
      }

      id = R.id.superset_title;
      ConstraintLayout supersetTitle = ViewBindings.findChildViewById(rootView, id);
      if (supersetTitle == null) {
        break missingId;
      }

      id = R.id.superset_title_textview;
      TextView supersetTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (supersetTitleTextview == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null, which is what makes the
      // @NonNull fields hold.
      return new ItemExerciseContainerNewBinding((ConstraintLayout) rootView,
          circuitCheckmarkRecyclerview, circuitMenuBtn, circuitSetBottomContainer, circuitSetName,
          circuitSetNotesBtn, circuitSetNotesContainer, circuitSetNotesTextview,
          circuitSetPropertiesContainer, circuitSetRestContainer, circuitSetRestValue,
          circuitSetRoundsContainer, circuitSetRoundsValue, circuitSetTitle, circuitSetTitleTextview,
          circuitSetTopContainer, container, containerDragHandle, exerciseRecyclerview,
          othersSpacer, roundsTitle, spacers, supersetCircuitSpacer, supersetTitle,
          supersetTitleTextview);
    }
    // getResourceName yields the package:type/entry form, so a missing container view gives a
    // message ending in ":id/container"; it throws Resources.NotFoundException instead if the id
    // is not in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here makes a layout that lacks a required view fail at bind time
    // instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
