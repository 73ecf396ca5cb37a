/*
 * Holds typed references to a ConstraintLayout root and twelve views beneath it: a RecyclerView,
 * three LinearLayouts, a nested ConstraintLayout, an ImageView and six TextViews. The inflate
 * overloads create the tree and hand its root to bind, and callers with an existing tree may call
 * bind directly. bind looks up all twelve ids in a fixed order against rootView, breaks out at the
 * first absent one and throws a NullPointerException naming it; the private constructor runs only
 * after every lookup succeeds, so no public field of a returned binding is null. The binding only
 * holds references and sets no adapter, text or listener on the views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemCheckInFieldBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView attachmentsRecycler;

  @NonNull
  public final TextView checkInDate;

  @NonNull
  public final LinearLayout checkInDateContainer;

  @NonNull
  public final ImageView checkInDateDot;

  @NonNull
  public final TextView checkInDay;

  @NonNull
  public final ConstraintLayout checkInDetails;

  @NonNull
  public final TextView checkInName;

  @NonNull
  public final TextView checkInTitle;

  @NonNull
  public final LinearLayout checkinFieldsContainer;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView valueTextView;

  /**
   * Private, so an instance only comes from bind, after all twelve views were found.
   */
  private ItemCheckInFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attachmentsRecycler, @NonNull TextView checkInDate,
      @NonNull LinearLayout checkInDateContainer, @NonNull ImageView checkInDateDot,
      @NonNull TextView checkInDay, @NonNull ConstraintLayout checkInDetails,
      @NonNull TextView checkInName, @NonNull TextView checkInTitle,
      @NonNull LinearLayout checkinFieldsContainer, @NonNull LinearLayout mainContainer,
      @NonNull TextView titleTextView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.attachmentsRecycler = attachmentsRecycler;
    this.checkInDate = checkInDate;
    this.checkInDateContainer = checkInDateContainer;
    this.checkInDateDot = checkInDateDot;
    this.checkInDay = checkInDay;
    this.checkInDetails = checkInDetails;
    this.checkInName = checkInName;
    this.checkInTitle = checkInTitle;
    this.checkinFieldsContainer = checkinFieldsContainer;
    this.mainContainer = mainContainer;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckInFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root then has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckInFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own root for bind; parent only lends layout
    // params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_check_in_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckInFieldBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, which decides the reported id: with check_in_day and
      // main_container both absent, the message names check_in_day.
      id = R.id.attachments_recycler;
      RecyclerView attachmentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRecycler == null) {
        break missingId;
      }

      id = R.id.check_in_date;
      TextView checkInDate = ViewBindings.findChildViewById(rootView, id);
      if (checkInDate == null) {
        break missingId;
      }

      id = R.id.check_in_date_container;
      LinearLayout checkInDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkInDateContainer == null) {
        break missingId;
      }

      id = R.id.check_in_date_dot;
      ImageView checkInDateDot = ViewBindings.findChildViewById(rootView, id);
      if (checkInDateDot == null) {
        break missingId;
      }

      id = R.id.check_in_day;
      TextView checkInDay = ViewBindings.findChildViewById(rootView, id);
      if (checkInDay == null) {
        break missingId;
      }

      id = R.id.check_in_details;
      // Each container, like this one, is found through rootView and never used as the base for
      // its own children, so the lookups do not depend on how the views are nested.
      ConstraintLayout checkInDetails = ViewBindings.findChildViewById(rootView, id);
      if (checkInDetails == null) {
        break missingId;
      }

      id = R.id.check_in_name;
      TextView checkInName = ViewBindings.findChildViewById(rootView, id);
      if (checkInName == null) {
        break missingId;
      }

      id = R.id.check_in_title;
      TextView checkInTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkInTitle == null) {
        break missingId;
      }

      id = R.id.checkin_fields_container;
      LinearLayout checkinFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkinFieldsContainer == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all twelve lookups, so a wrong root type
      // shows up as ClassCastException only when every child exists.
      return new ItemCheckInFieldBinding((ConstraintLayout) rootView, attachmentsRecycler,
          checkInDate, checkInDateContainer, checkInDateDot, checkInDay, checkInDetails,
          checkInName, checkInTitle, checkinFieldsContainer, mainContainer, titleTextView,
          valueTextView);
    }
    // getResourceName turns the int id into package:id/name form, which is what the exception text
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
