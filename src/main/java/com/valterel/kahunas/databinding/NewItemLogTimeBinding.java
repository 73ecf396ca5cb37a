/*
 * Holds typed references to the eighteen views of the new_item_log_time layout, whose root is a
 * LinearLayout. inflate builds the view tree from the layout and passes its root to bind, which
 * can also take a root inflated elsewhere. bind looks up every id in a fixed order, throws on the
 * first one absent, and otherwise gives all views to the private constructor. Heart rate, reps,
 * rpe and time each have an EditText, a ConstraintLayout and a LinearLayout; heart rate, reps and
 * rpe add a TextView.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class NewItemLogTimeBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind fills it by casting the passed root to
   * LinearLayout, unlike the ConstraintLayout root of the sets-and-reps binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout timeBackgroundView;

  /**
   * A ConstraintLayout rather than a Button, so click handling attaches to this container.
   */
  @NonNull
  public final ConstraintLayout timeCompleteButton;

  @NonNull
  public final ImageView timeCompleteCheckmark;

  @NonNull
  public final EditText timeHeartrateEditText;

  /**
   * The EditTextView fields are ConstraintLayouts, not text views, whatever their names suggest.
   */
  @NonNull
  public final ConstraintLayout timeHeartrateEditTextView;

  @NonNull
  public final TextView timeHeartrateTextview;

  /**
   * The plain View field for each metric is a LinearLayout, the same type as the root.
   */
  @NonNull
  public final LinearLayout timeHeartrateView;

  @NonNull
  public final EditText timeRepsEditText;

  @NonNull
  public final ConstraintLayout timeRepsEditTextView;

  @NonNull
  public final TextView timeRepsTextview;

  @NonNull
  public final LinearLayout timeRepsView;

  @NonNull
  public final EditText timeRpeEditText;

  @NonNull
  public final ConstraintLayout timeRpeEditTextView;

  @NonNull
  public final TextView timeRpeTextview;

  @NonNull
  public final LinearLayout timeRpeView;

  /**
   * Time has no TextView of its own, unlike heart rate, reps and rpe.
   */
  @NonNull
  public final EditText timeTimeEditText;

  @NonNull
  public final ConstraintLayout timeTimeEditTextView;

  @NonNull
  public final LinearLayout timeTimeView;

  /**
   * Private so instances come only from bind, which has checked every argument for null first.
   */
  private NewItemLogTimeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout timeBackgroundView, @NonNull ConstraintLayout timeCompleteButton,
      @NonNull ImageView timeCompleteCheckmark, @NonNull EditText timeHeartrateEditText,
      @NonNull ConstraintLayout timeHeartrateEditTextView,
      @NonNull TextView timeHeartrateTextview, @NonNull LinearLayout timeHeartrateView,
      @NonNull EditText timeRepsEditText, @NonNull ConstraintLayout timeRepsEditTextView,
      @NonNull TextView timeRepsTextview, @NonNull LinearLayout timeRepsView,
      @NonNull EditText timeRpeEditText, @NonNull ConstraintLayout timeRpeEditTextView,
      @NonNull TextView timeRpeTextview, @NonNull LinearLayout timeRpeView,
      @NonNull EditText timeTimeEditText, @NonNull ConstraintLayout timeTimeEditTextView,
      @NonNull LinearLayout timeTimeView) {
    this.rootView = rootView;
    this.timeBackgroundView = timeBackgroundView;
    this.timeCompleteButton = timeCompleteButton;
    this.timeCompleteCheckmark = timeCompleteCheckmark;
    this.timeHeartrateEditText = timeHeartrateEditText;
    this.timeHeartrateEditTextView = timeHeartrateEditTextView;
    this.timeHeartrateTextview = timeHeartrateTextview;
    this.timeHeartrateView = timeHeartrateView;
    this.timeRepsEditText = timeRepsEditText;
    this.timeRepsEditTextView = timeRepsEditTextView;
    this.timeRepsTextview = timeRepsTextview;
    this.timeRepsView = timeRepsView;
    this.timeRpeEditText = timeRpeEditText;
    this.timeRpeEditTextView = timeRpeEditTextView;
    this.timeRpeTextview = timeRpeTextview;
    this.timeRpeView = timeRpeView;
    this.timeTimeEditText = timeTimeEditText;
    this.timeTimeEditTextView = timeTimeEditTextView;
    this.timeTimeView = timeTimeView;
  }

  /**
   * Returns the root as a LinearLayout so callers can use its methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater ignores the root's layout_ attributes; the caller adds the
   * returned view to a hierarchy itself.
   */
  @NonNull
  public static NewItemLogTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at parent.addView.
   */
  @NonNull
  public static NewItemLogTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false so the call returns
    // the layout's root, which bind needs, and attachment happens below.
    View root = inflater.inflate(R.layout.new_item_log_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate ends in bind, so a missing id fails here as well.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing all eighteen ids below it; a wrong root type with
   * every id present fails at the cast with ClassCastException.
   */
  @NonNull
  public static NewItemLogTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if time_rpe_view is missing, the fourteen lookups before it succeed, id equals
    // R.id.time_rpe_view at the break, and time_time_edit_text and the ids after it are never
    // checked.
    missingId: {
      // Assigning id before each lookup keeps it naming the failing view at every break.
      id = R.id.time_background_view;
      FrameLayout timeBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (timeBackgroundView == null) {
        break missingId;
      }

      id = R.id.time_complete_button;
      ConstraintLayout timeCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (timeCompleteButton == null) {
        break missingId;
      }

      id = R.id.time_complete_checkmark;
      ImageView timeCompleteCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (timeCompleteCheckmark == null) {
        break missingId;
      }

      id = R.id.time_heartrate_edit_text;
      EditText timeHeartrateEditText = ViewBindings.findChildViewById(rootView, id);
      if (timeHeartrateEditText == null) {
        break missingId;
      }

      id = R.id.time_heartrate_edit_text_view;
      ConstraintLayout timeHeartrateEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeHeartrateEditTextView == null) {
        break missingId;
      }

      id = R.id.time_heartrate_textview;
      TextView timeHeartrateTextview = ViewBindings.findChildViewById(rootView, id);
      if (timeHeartrateTextview == null) {
        break missingId;
      }

      id = R.id.time_heartrate_view;
      LinearLayout timeHeartrateView = ViewBindings.findChildViewById(rootView, id);
      if (timeHeartrateView == null) {
        break missingId;
      }

      id = R.id.time_reps_edit_text;
      EditText timeRepsEditText = ViewBindings.findChildViewById(rootView, id);
      if (timeRepsEditText == null) {
        break missingId;
      }

      id = R.id.time_reps_edit_text_view;
      ConstraintLayout timeRepsEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeRepsEditTextView == null) {
        break missingId;
      }

      id = R.id.time_reps_textview;
      TextView timeRepsTextview = ViewBindings.findChildViewById(rootView, id);
      if (timeRepsTextview == null) {
        break missingId;
      }

      id = R.id.time_reps_view;
      LinearLayout timeRepsView = ViewBindings.findChildViewById(rootView, id);
      if (timeRepsView == null) {
        break missingId;
      }

      id = R.id.time_rpe_edit_text;
      EditText timeRpeEditText = ViewBindings.findChildViewById(rootView, id);
      if (timeRpeEditText == null) {
        break missingId;
      }

      id = R.id.time_rpe_edit_text_view;
      ConstraintLayout timeRpeEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeRpeEditTextView == null) {
        break missingId;
      }

      id = R.id.time_rpe_textview;
      TextView timeRpeTextview = ViewBindings.findChildViewById(rootView, id);
      if (timeRpeTextview == null) {
        break missingId;
      }

      id = R.id.time_rpe_view;
      LinearLayout timeRpeView = ViewBindings.findChildViewById(rootView, id);
      if (timeRpeView == null) {
        break missingId;
      }

      id = R.id.time_time_edit_text;
      EditText timeTimeEditText = ViewBindings.findChildViewById(rootView, id);
      if (timeTimeEditText == null) {
        break missingId;
      }

      id = R.id.time_time_edit_text_view;
      ConstraintLayout timeTimeEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTimeEditTextView == null) {
        break missingId;
      }

      id = R.id.time_time_view;
      LinearLayout timeTimeView = ViewBindings.findChildViewById(rootView, id);
      if (timeTimeView == null) {
        break missingId;
      }

      // Reached only once all eighteen views are non-null.
      return new NewItemLogTimeBinding((LinearLayout) rootView, timeBackgroundView,
          timeCompleteButton, timeCompleteCheckmark, timeHeartrateEditText,
          timeHeartrateEditTextView, timeHeartrateTextview, timeHeartrateView, timeRepsEditText,
          timeRepsEditTextView, timeRepsTextview, timeRepsView, timeRpeEditText,
          timeRpeEditTextView, timeRpeTextview, timeRpeView, timeTimeEditText,
          timeTimeEditTextView, timeTimeView);
    }
    // getResourceName converts the int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, never as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
