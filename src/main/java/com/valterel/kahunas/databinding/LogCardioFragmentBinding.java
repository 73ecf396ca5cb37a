/*
 * Binds the views of the cardio logging layout to typed final fields, so callers avoid repeated
 * lookups. Either inflate method inflates R.layout.log_cardio_fragment and hands the root to bind.
 * bind looks up each required child by ID in a fixed order and, only when every lookup succeeds,
 * passes them all to the private constructor. The header is wrapped in its own HeaderViewBinding
 * rather than kept as a raw view. If any lookup fails, bind throws a NullPointerException naming
 * the first missing ID, so no partly filled binding is ever returned.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.valterel.kahunas.uiUtils.segmentedbutton.SegmentedButton;

/**
 * Instances are immutable holders: every field is final and set once in the constructor, and every
 * view field except rootView is public so a fragment can read it directly.
 */
public final class LogCardioFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is the
   * top-level view, cast from the View given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText caloriesInputText;

  @NonNull
  public final LinearLayout caloriesView;

  /**
   * Holds a nested binding for the header rather than a view; its own children are resolved by
   * HeaderViewBinding.bind, called from this class's bind.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final EditText hiitActiveHeartRateInputText;

  @NonNull
  public final LinearLayout hiitActiveHeartRateView;

  @NonNull
  public final EditText hiitActiveMinutesInputText;

  @NonNull
  public final EditText hiitActiveSecInputText;

  @NonNull
  public final LinearLayout hiitActiveTimeView;

  @NonNull
  public final EditText hiitHeartRateInputText;

  @NonNull
  public final LinearLayout hiitHeartRateView;

  @NonNull
  public final EditText hiitRestMinutesInputText;

  @NonNull
  public final EditText hiitRestSecInputText;

  @NonNull
  public final LinearLayout hiitRestTimeView;

  @NonNull
  public final EditText hiitRoundsInputText;

  @NonNull
  public final LinearLayout hiitRoundsView;

  @NonNull
  public final LinearLayout hiitView;

  @NonNull
  public final EditText lissHeartRateInputText;

  @NonNull
  public final LinearLayout lissHeartRateView;

  @NonNull
  public final EditText lissMinutesInputText;

  @NonNull
  public final LinearLayout lissTimeView;

  @NonNull
  public final LinearLayout logCardioDateContainer;

  @NonNull
  public final EditText logCardioDateInputText;

  @NonNull
  public final LinearLayout logCardioDateView;

  @NonNull
  public final LinearLayout logCardioTimeContainer;

  @NonNull
  public final EditText logCardioTimeInputText;

  @NonNull
  public final EditText nameInputText;

  @NonNull
  public final LinearLayout nameView;

  @NonNull
  public final EditText notesInputText;

  @NonNull
  public final LinearLayout notesView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final LinearLayout steadyView;

  @NonNull
  public final Button submitButton;

  /**
   * A custom SegmentedButton from the app's uiUtils package, found by ID like the platform
   * widgets; bind only checks that it exists and does not configure it.
   */
  @NonNull
  public final SegmentedButton typeSegmentControl;

  /**
   * Declared as a FrameLayout, so the view with ID unit_separator must be that type; a different
   * widget there fails with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final FrameLayout unitSeparator;

  @NonNull
  public final TextView unitTextView;

  /**
   * Private so that instances come only from bind, which ensures every argument is non-null before
   * this runs; the argument order must match the call in bind exactly, because many neighbouring
   * parameters share a type and a swap would still compile.
   */
  private LogCardioFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText caloriesInputText, @NonNull LinearLayout caloriesView,
      @NonNull HeaderViewBinding headerView, @NonNull EditText hiitActiveHeartRateInputText,
      @NonNull LinearLayout hiitActiveHeartRateView, @NonNull EditText hiitActiveMinutesInputText,
      @NonNull EditText hiitActiveSecInputText, @NonNull LinearLayout hiitActiveTimeView,
      @NonNull EditText hiitHeartRateInputText, @NonNull LinearLayout hiitHeartRateView,
      @NonNull EditText hiitRestMinutesInputText, @NonNull EditText hiitRestSecInputText,
      @NonNull LinearLayout hiitRestTimeView, @NonNull EditText hiitRoundsInputText,
      @NonNull LinearLayout hiitRoundsView, @NonNull LinearLayout hiitView,
      @NonNull EditText lissHeartRateInputText, @NonNull LinearLayout lissHeartRateView,
      @NonNull EditText lissMinutesInputText, @NonNull LinearLayout lissTimeView,
      @NonNull LinearLayout logCardioDateContainer, @NonNull EditText logCardioDateInputText,
      @NonNull LinearLayout logCardioDateView, @NonNull LinearLayout logCardioTimeContainer,
      @NonNull EditText logCardioTimeInputText, @NonNull EditText nameInputText,
      @NonNull LinearLayout nameView, @NonNull EditText notesInputText,
      @NonNull LinearLayout notesView, @NonNull ProgressBar progressView,
      @NonNull LinearLayout steadyView, @NonNull Button submitButton,
      @NonNull SegmentedButton typeSegmentControl, @NonNull FrameLayout unitSeparator,
      @NonNull TextView unitTextView) {
    this.rootView = rootView;
    this.caloriesInputText = caloriesInputText;
    this.caloriesView = caloriesView;
    this.headerView = headerView;
    this.hiitActiveHeartRateInputText = hiitActiveHeartRateInputText;
    this.hiitActiveHeartRateView = hiitActiveHeartRateView;
    this.hiitActiveMinutesInputText = hiitActiveMinutesInputText;
    this.hiitActiveSecInputText = hiitActiveSecInputText;
    this.hiitActiveTimeView = hiitActiveTimeView;
    this.hiitHeartRateInputText = hiitHeartRateInputText;
    this.hiitHeartRateView = hiitHeartRateView;
    this.hiitRestMinutesInputText = hiitRestMinutesInputText;
    this.hiitRestSecInputText = hiitRestSecInputText;
    this.hiitRestTimeView = hiitRestTimeView;
    this.hiitRoundsInputText = hiitRoundsInputText;
    this.hiitRoundsView = hiitRoundsView;
    this.hiitView = hiitView;
    this.lissHeartRateInputText = lissHeartRateInputText;
    this.lissHeartRateView = lissHeartRateView;
    this.lissMinutesInputText = lissMinutesInputText;
    this.lissTimeView = lissTimeView;
    this.logCardioDateContainer = logCardioDateContainer;
    this.logCardioDateInputText = logCardioDateInputText;
    this.logCardioDateView = logCardioDateView;
    this.logCardioTimeContainer = logCardioTimeContainer;
    this.logCardioTimeInputText = logCardioTimeInputText;
    this.nameInputText = nameInputText;
    this.nameView = nameView;
    this.notesInputText = notesInputText;
    this.notesView = notesView;
    this.progressView = progressView;
    this.steadyView = steadyView;
    this.submitButton = submitButton;
    this.typeSegmentControl = typeSegmentControl;
    this.unitSeparator = unitSeparator;
    this.unitTextView = unitTextView;
  }

  /**
   * Returns the LinearLayout passed to bind, which is the view callers attach or display; repeated
   * calls return the same instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout params from a parent and is not
   * attached anywhere, so the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static LogCardioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced to add the root, so a parent must be
   * supplied in that case; with false, parent only shapes the layout params and the root stays
   * detached.
   */
  @NonNull
  public static LogCardioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent's type, while the explicit addView below decides attachment; the root is
    // therefore already attached, if requested, before bind runs.
    View root = inflater.inflate(R.layout.log_cardio_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated view, not just one from inflate, as long as it is a LinearLayout
   * containing every required ID. Lookups run top to bottom, so when several views are missing the
   * message names the one checked first, e.g. calories_input_text before progress_view.
   */
  @NonNull
  public static LogCardioFragmentBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so on any break out of this labeled block it still
    // holds the ID that failed, and the code after the block can name it.
    missingId: {
      id = R.id.calories_input_text;
      // findChildViewById searches the descendants of rootView for the ID and returns null when
      // none matches; null is the only failure this method checks for.
      EditText caloriesInputText = ViewBindings.findChildViewById(rootView, id);
      if (caloriesInputText == null) {
        break missingId;
      }

      id = R.id.calories_view;
      LinearLayout caloriesView = ViewBindings.findChildViewById(rootView, id);
      if (caloriesView == null) {
        break missingId;
      }

      id = R.id.header_view;
      // Fetched as a plain View and wrapped below, because callers reach the header's children
      // through HeaderViewBinding rather than through this class.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Any exception from HeaderViewBinding.bind passes straight out of this method and bypasses
      // the missingId report below.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.hiit_active_heart_rate_input_text;
      EditText hiitActiveHeartRateInputText = ViewBindings.findChildViewById(rootView, id);
      if (hiitActiveHeartRateInputText == null) {
        break missingId;
      }

      id = R.id.hiit_active_heart_rate_view;
      LinearLayout hiitActiveHeartRateView = ViewBindings.findChildViewById(rootView, id);
      if (hiitActiveHeartRateView == null) {
        break missingId;
      }

      id = R.id.hiit_active_minutes_input_text;
      EditText hiitActiveMinutesInputText = ViewBindings.findChildViewById(rootView, id);
      if (hiitActiveMinutesInputText == null) {
        break missingId;
      }

      id = R.id.hiit_active_sec_input_text;
      EditText hiitActiveSecInputText = ViewBindings.findChildViewById(rootView, id);
      if (hiitActiveSecInputText == null) {
        break missingId;
      }

      id = R.id.hiit_active_time_view;
      LinearLayout hiitActiveTimeView = ViewBindings.findChildViewById(rootView, id);
      if (hiitActiveTimeView == null) {
        break missingId;
      }

      id = R.id.hiit_heart_rate_input_text;
      EditText hiitHeartRateInputText = ViewBindings.findChildViewById(rootView, id);
      if (hiitHeartRateInputText == null) {
        break missingId;
      }

      id = R.id.hiit_heart_rate_view;
      LinearLayout hiitHeartRateView = ViewBindings.findChildViewById(rootView, id);
      if (hiitHeartRateView == null) {
        break missingId;
      }

      id = R.id.hiit_rest_minutes_input_text;
      EditText hiitRestMinutesInputText = ViewBindings.findChildViewById(rootView, id);
      if (hiitRestMinutesInputText == null) {
        break missingId;
      }

      id = R.id.hiit_rest_sec_input_text;
      EditText hiitRestSecInputText = ViewBindings.findChildViewById(rootView, id);
      if (hiitRestSecInputText == null) {
        break missingId;
      }

      id = R.id.hiit_rest_time_view;
      LinearLayout hiitRestTimeView = ViewBindings.findChildViewById(rootView, id);
      if (hiitRestTimeView == null) {
        break missingId;
      }

      id = R.id.hiit_rounds_input_text;
      EditText hiitRoundsInputText = ViewBindings.findChildViewById(rootView, id);
      if (hiitRoundsInputText == null) {
        break missingId;
      }

      id = R.id.hiit_rounds_view;
      LinearLayout hiitRoundsView = ViewBindings.findChildViewById(rootView, id);
      if (hiitRoundsView == null) {
        break missingId;
      }

      id = R.id.hiit_view;
      LinearLayout hiitView = ViewBindings.findChildViewById(rootView, id);
      if (hiitView == null) {
        break missingId;
      }

      id = R.id.liss_heart_rate_input_text;
      EditText lissHeartRateInputText = ViewBindings.findChildViewById(rootView, id);
      if (lissHeartRateInputText == null) {
        break missingId;
      }

      id = R.id.liss_heart_rate_view;
      LinearLayout lissHeartRateView = ViewBindings.findChildViewById(rootView, id);
      if (lissHeartRateView == null) {
        break missingId;
      }

      id = R.id.liss_minutes_input_text;
      EditText lissMinutesInputText = ViewBindings.findChildViewById(rootView, id);
      if (lissMinutesInputText == null) {
        break missingId;
      }

      id = R.id.liss_time_view;
      LinearLayout lissTimeView = ViewBindings.findChildViewById(rootView, id);
      if (lissTimeView == null) {
        break missingId;
      }

      id = R.id.log_cardio_date_container;
      LinearLayout logCardioDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (logCardioDateContainer == null) {
        break missingId;
      }

      id = R.id.log_cardio_date_input_text;
      EditText logCardioDateInputText = ViewBindings.findChildViewById(rootView, id);
      if (logCardioDateInputText == null) {
        break missingId;
      }

      id = R.id.log_cardio_date_view;
      LinearLayout logCardioDateView = ViewBindings.findChildViewById(rootView, id);
      if (logCardioDateView == null) {
        break missingId;
      }

      id = R.id.log_cardio_time_container;
      LinearLayout logCardioTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (logCardioTimeContainer == null) {
        break missingId;
      }

      id = R.id.log_cardio_time_input_text;
      EditText logCardioTimeInputText = ViewBindings.findChildViewById(rootView, id);
      if (logCardioTimeInputText == null) {
        break missingId;
      }

      id = R.id.name_input_text;
      EditText nameInputText = ViewBindings.findChildViewById(rootView, id);
      if (nameInputText == null) {
        break missingId;
      }

      id = R.id.name_view;
      LinearLayout nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.notes_input_text;
      EditText notesInputText = ViewBindings.findChildViewById(rootView, id);
      if (notesInputText == null) {
        break missingId;
      }

      id = R.id.notes_view;
      LinearLayout notesView = ViewBindings.findChildViewById(rootView, id);
      if (notesView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.steady_view;
      LinearLayout steadyView = ViewBindings.findChildViewById(rootView, id);
      if (steadyView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.type_segment_control;
      SegmentedButton typeSegmentControl = ViewBindings.findChildViewById(rootView, id);
      if (typeSegmentControl == null) {
        break missingId;
      }

      id = R.id.unit_separator;
      FrameLayout unitSeparator = ViewBindings.findChildViewById(rootView, id);
      if (unitSeparator == null) {
        break missingId;
      }

      id = R.id.unit_text_view;
      TextView unitTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitTextView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast assumes the root is a LinearLayout;
      // passing another view type to bind fails here with a ClassCastException even if all the
      // children were found.
      return new LogCardioFragmentBinding((LinearLayout) rootView, caloriesInputText, caloriesView,
          binding_headerView, hiitActiveHeartRateInputText, hiitActiveHeartRateView,
          hiitActiveMinutesInputText, hiitActiveSecInputText, hiitActiveTimeView,
          hiitHeartRateInputText, hiitHeartRateView, hiitRestMinutesInputText, hiitRestSecInputText,
          hiitRestTimeView, hiitRoundsInputText, hiitRoundsView, hiitView, lissHeartRateInputText,
          lissHeartRateView, lissMinutesInputText, lissTimeView, logCardioDateContainer,
          logCardioDateInputText, logCardioDateView, logCardioTimeContainer, logCardioTimeInputText,
          nameInputText, nameView, notesInputText, notesView, progressView, steadyView,
          submitButton, typeSegmentControl, unitSeparator, unitTextView);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/entry, so a missing
    // submit_button produces a message ending in :id/submit_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces the problem at bind time, instead of leaving a null in a field
    // declared non-null for later code to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
