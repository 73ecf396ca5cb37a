/*
 * Looks up and holds the views of the coach_diet_bottomsheet layout, implementing ViewBinding
 * without any data-binding variables. inflate builds the layout and passes its root to bind. bind
 * uses the root ConstraintLayout itself as bottomSheet, then finds six more views by id, checking
 * each one in turn. The first lookup that returns null stops the search and throws a
 * NullPointerException naming that resource. A binding is therefore built only when all six views
 * are present.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

@SuppressWarnings("unchecked")
public final class CoachDietBottomsheetBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns the same object stored in
   * bottomSheet.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final RecyclerView dietMealsRecycler;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView imgclose;

  @NonNull
  public final TextView notesTextView;

  @NonNull
  public final LinearLayout titlesContainer;

  @NonNull
  public final TextView tvdate;

  private CoachDietBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull RecyclerView dietMealsRecycler,
      @NonNull RelativeLayout header, @NonNull ImageView imgclose,
      @NonNull TextView notesTextView, @NonNull LinearLayout titlesContainer,
      @NonNull TextView tvdate) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.dietMealsRecycler = dietMealsRecycler;
    this.header = header;
    this.imgclose = imgclose;
    this.notesTextView = notesTextView;
    this.titlesContainer = titlesContainer;
    this.tvdate = tvdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachDietBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not create layout parameters for the layout's root,
    // so the caller sets them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachDietBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than the
    // parent, which bind needs; addView attaches it afterwards, and a true attachToParent with a
    // null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.coach_diet_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachDietBottomsheetBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and reports the id it was looking for.
    int id;
    missingId: {
      // The root is itself the bottom_sheet view, so it needs no lookup and is never reported
      // missing; a root that is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      // id is set before each lookup so that after a break it still holds the failing id; for
      // example, a layout without header leaves R.id.header in id.
      id = R.id.diet_meals_recycler;
      RecyclerView dietMealsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dietMealsRecycler == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgclose;
      ImageView imgclose = ViewBindings.findChildViewById(rootView, id);
      if (imgclose == null) {
        break missingId;
      }

      id = R.id.notes_text_view;
      TextView notesTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesTextView == null) {
        break missingId;
      }

      id = R.id.titles_container;
      LinearLayout titlesContainer = ViewBindings.findChildViewById(rootView, id);
      if (titlesContainer == null) {
        break missingId;
      }

      id = R.id.tvdate;
      TextView tvdate = ViewBindings.findChildViewById(rootView, id);
      if (tvdate == null) {
        break missingId;
      }

      // Reached only after all six lookups have returned non-null views.
      return new CoachDietBottomsheetBinding((ConstraintLayout) rootView, bottomSheet,
          dietMealsRecycler, header, imgclose, notesTextView, titlesContainer, tvdate);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
