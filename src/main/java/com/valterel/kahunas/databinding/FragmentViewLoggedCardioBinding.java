/*
 * Holds typed references to the views of the fragment_view_logged_cardio layout, so calling code
 * can fill them without repeated ID lookups. Both inflate overloads build the view tree from the
 * layout resource and pass its root to bind. bind resolves each child by ID in a fixed order and
 * either builds an instance or throws, naming the first ID it could not find. The constructor is
 * private, so every instance comes out of bind with all references set. The header section is
 * wrapped in its own HeaderViewBinding, and the root LinearLayout also serves as the list field.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot; all fields are final
 * and set once, so an instance stays tied to the single view tree it was bound to.
 */
public final class FragmentViewLoggedCardioBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; the public list field refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caloriesText;

  @NonNull
  public final LinearLayout caloriesView;

  /**
   * Wraps the header's views in their own binding; reach them through this object rather than
   * searching the root again.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  /**
   * The HIIT fields form parallel sets for active, rest and total time, each split into a minutes
   * value, a minutes unit label, a seconds value and a seconds unit label; the active and rest
   * heart-rate fields and the rounds field stand alone.
   */
  @NonNull
  public final TextView hiitActiveHeartRateText;

  @NonNull
  public final TextView hiitActiveTimeMinText;

  @NonNull
  public final TextView hiitActiveTimeMinUnitText;

  @NonNull
  public final TextView hiitActiveTimeSecText;

  @NonNull
  public final TextView hiitActiveTimeSecUnitText;

  @NonNull
  public final TextView hiitRestHeartRateText;

  @NonNull
  public final TextView hiitRestTimeMinText;

  @NonNull
  public final TextView hiitRestTimeMinUnitText;

  @NonNull
  public final TextView hiitRestTimeSecText;

  @NonNull
  public final TextView hiitRestTimeSecUnitText;

  @NonNull
  public final TextView hiitRoundsText;

  @NonNull
  public final TextView hiitTotalTimeMinText;

  @NonNull
  public final TextView hiitTotalTimeMinUnitText;

  @NonNull
  public final TextView hiitTotalTimeSecText;

  @NonNull
  public final TextView hiitTotalTimeSecUnitText;

  @NonNull
  public final LinearLayout hiitView;

  @NonNull
  public final TextView lissHeartRateText;

  @NonNull
  public final LinearLayout lissHeartRateView;

  @NonNull
  public final TextView lissTimeText;

  @NonNull
  public final LinearLayout lissView;

  /**
   * Same object as rootView, obtained by a cast in bind instead of a lookup, so changes made
   * through either reference act on one view.
   */
  @NonNull
  public final LinearLayout list;

  @NonNull
  public final TextView notesTextView;

  @NonNull
  public final LinearLayout notesView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final LinearLayout timeView;

  @NonNull
  public final TextView typeTextView;

  private FragmentViewLoggedCardioBinding(@NonNull LinearLayout rootView,
      @NonNull TextView caloriesText, @NonNull LinearLayout caloriesView,
      @NonNull HeaderViewBinding headerView, @NonNull TextView hiitActiveHeartRateText,
      @NonNull TextView hiitActiveTimeMinText, @NonNull TextView hiitActiveTimeMinUnitText,
      @NonNull TextView hiitActiveTimeSecText, @NonNull TextView hiitActiveTimeSecUnitText,
      @NonNull TextView hiitRestHeartRateText, @NonNull TextView hiitRestTimeMinText,
      @NonNull TextView hiitRestTimeMinUnitText, @NonNull TextView hiitRestTimeSecText,
      @NonNull TextView hiitRestTimeSecUnitText, @NonNull TextView hiitRoundsText,
      @NonNull TextView hiitTotalTimeMinText, @NonNull TextView hiitTotalTimeMinUnitText,
      @NonNull TextView hiitTotalTimeSecText, @NonNull TextView hiitTotalTimeSecUnitText,
      @NonNull LinearLayout hiitView, @NonNull TextView lissHeartRateText,
      @NonNull LinearLayout lissHeartRateView, @NonNull TextView lissTimeText,
      @NonNull LinearLayout lissView, @NonNull LinearLayout list, @NonNull TextView notesTextView,
      @NonNull LinearLayout notesView, @NonNull ProgressBar progressBar,
      @NonNull TextView timeTextView, @NonNull LinearLayout timeView,
      @NonNull TextView typeTextView) {
    this.rootView = rootView;
    this.caloriesText = caloriesText;
    this.caloriesView = caloriesView;
    this.headerView = headerView;
    this.hiitActiveHeartRateText = hiitActiveHeartRateText;
    this.hiitActiveTimeMinText = hiitActiveTimeMinText;
    this.hiitActiveTimeMinUnitText = hiitActiveTimeMinUnitText;
    this.hiitActiveTimeSecText = hiitActiveTimeSecText;
    this.hiitActiveTimeSecUnitText = hiitActiveTimeSecUnitText;
    this.hiitRestHeartRateText = hiitRestHeartRateText;
    this.hiitRestTimeMinText = hiitRestTimeMinText;
    this.hiitRestTimeMinUnitText = hiitRestTimeMinUnitText;
    this.hiitRestTimeSecText = hiitRestTimeSecText;
    this.hiitRestTimeSecUnitText = hiitRestTimeSecUnitText;
    this.hiitRoundsText = hiitRoundsText;
    this.hiitTotalTimeMinText = hiitTotalTimeMinText;
    this.hiitTotalTimeMinUnitText = hiitTotalTimeMinUnitText;
    this.hiitTotalTimeSecText = hiitTotalTimeSecText;
    this.hiitTotalTimeSecUnitText = hiitTotalTimeSecUnitText;
    this.hiitView = hiitView;
    this.lissHeartRateText = lissHeartRateText;
    this.lissHeartRateView = lissHeartRateView;
    this.lissTimeText = lissTimeText;
    this.lissView = lissView;
    this.list = list;
    this.notesTextView = notesTextView;
    this.notesView = notesView;
    this.progressBar = progressBar;
    this.timeTextView = timeTextView;
    this.timeView = timeView;
    this.typeTextView = typeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout so callers need no cast.
    return rootView;
  }

  /**
   * Passes no parent, so layout_ attributes on the layout's root element are not applied; use the
   * three-argument form when the eventual container is known.
   */
  @NonNull
  public static FragmentViewLoggedCardioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and no parent, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static FragmentViewLoggedCardioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater returns the
    // parent instead of the layout's root, and bind needs the root; parent is still passed so the
    // root's layout parameters are generated for it.
    View root = inflater.inflate(R.layout.fragment_view_logged_cardio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup must succeed or the method throws; there is no partial binding. Example: if the
   * layout lacks hiit_view, the eighteen lookups before it succeed, the null check there leaves
   * the block with id set to R.id.hiit_view, and the exception message ends with that ID's
   * resource name. If rootView is not a ViewGroup, the first lookup already returns null, so
   * calories_text is the ID reported.
   */
  @NonNull
  public static FragmentViewLoggedCardioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks to the single throw after this block, carrying the failing ID in
    // id; the only normal exit is the return at the block's end.
    missingId: {
      id = R.id.calories_text;
      TextView caloriesText = ViewBindings.findChildViewById(rootView, id);
      if (caloriesText == null) {
        break missingId;
      }

      id = R.id.calories_view;
      LinearLayout caloriesView = ViewBindings.findChildViewById(rootView, id);
      if (caloriesView == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Runs before the lookups that follow it; anything HeaderViewBinding.bind throws leaves this
      // method directly instead of going through the missingId path.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.hiit_active_heart_rate_text;
      TextView hiitActiveHeartRateText = ViewBindings.findChildViewById(rootView, id);
      if (hiitActiveHeartRateText == null) {
        break missingId;
      }

      id = R.id.hiit_active_time_min_text;
      TextView hiitActiveTimeMinText = ViewBindings.findChildViewById(rootView, id);
      if (hiitActiveTimeMinText == null) {
        break missingId;
      }

      id = R.id.hiit_active_time_min_unit_text;
      TextView hiitActiveTimeMinUnitText = ViewBindings.findChildViewById(rootView, id);
      if (hiitActiveTimeMinUnitText == null) {
        break missingId;
      }

      id = R.id.hiit_active_time_sec_text;
      TextView hiitActiveTimeSecText = ViewBindings.findChildViewById(rootView, id);
      if (hiitActiveTimeSecText == null) {
        break missingId;
      }

      id = R.id.hiit_active_time_sec_unit_text;
      TextView hiitActiveTimeSecUnitText = ViewBindings.findChildViewById(rootView, id);
      if (hiitActiveTimeSecUnitText == null) {
        break missingId;
      }

      id = R.id.hiit_rest_heart_rate_text;
      TextView hiitRestHeartRateText = ViewBindings.findChildViewById(rootView, id);
      if (hiitRestHeartRateText == null) {
        break missingId;
      }

      id = R.id.hiit_rest_time_min_text;
      TextView hiitRestTimeMinText = ViewBindings.findChildViewById(rootView, id);
      if (hiitRestTimeMinText == null) {
        break missingId;
      }

      id = R.id.hiit_rest_time_min_unit_text;
      TextView hiitRestTimeMinUnitText = ViewBindings.findChildViewById(rootView, id);
      if (hiitRestTimeMinUnitText == null) {
        break missingId;
      }

      id = R.id.hiit_rest_time_sec_text;
      TextView hiitRestTimeSecText = ViewBindings.findChildViewById(rootView, id);
      if (hiitRestTimeSecText == null) {
        break missingId;
      }

      id = R.id.hiit_rest_time_sec_unit_text;
      TextView hiitRestTimeSecUnitText = ViewBindings.findChildViewById(rootView, id);
      if (hiitRestTimeSecUnitText == null) {
        break missingId;
      }

      id = R.id.hiit_rounds_text;
      TextView hiitRoundsText = ViewBindings.findChildViewById(rootView, id);
      if (hiitRoundsText == null) {
        break missingId;
      }

      id = R.id.hiit_total_time_min_text;
      TextView hiitTotalTimeMinText = ViewBindings.findChildViewById(rootView, id);
      if (hiitTotalTimeMinText == null) {
        break missingId;
      }

      id = R.id.hiit_total_time_min_unit_text;
      TextView hiitTotalTimeMinUnitText = ViewBindings.findChildViewById(rootView, id);
      if (hiitTotalTimeMinUnitText == null) {
        break missingId;
      }

      id = R.id.hiit_total_time_sec_text;
      TextView hiitTotalTimeSecText = ViewBindings.findChildViewById(rootView, id);
      if (hiitTotalTimeSecText == null) {
        break missingId;
      }

      id = R.id.hiit_total_time_sec_unit_text;
      TextView hiitTotalTimeSecUnitText = ViewBindings.findChildViewById(rootView, id);
      if (hiitTotalTimeSecUnitText == null) {
        break missingId;
      }

      id = R.id.hiit_view;
      LinearLayout hiitView = ViewBindings.findChildViewById(rootView, id);
      if (hiitView == null) {
        break missingId;
      }

      id = R.id.liss_heart_rate_text;
      TextView lissHeartRateText = ViewBindings.findChildViewById(rootView, id);
      if (lissHeartRateText == null) {
        break missingId;
      }

      id = R.id.liss_heart_rate_view;
      LinearLayout lissHeartRateView = ViewBindings.findChildViewById(rootView, id);
      if (lissHeartRateView == null) {
        break missingId;
      }

      id = R.id.liss_time_text;
      TextView lissTimeText = ViewBindings.findChildViewById(rootView, id);
      if (lissTimeText == null) {
        break missingId;
      }

      id = R.id.liss_view;
      LinearLayout lissView = ViewBindings.findChildViewById(rootView, id);
      if (lissView == null) {
        break missingId;
      }

      // list is the root itself, and findChildViewById searches only below the root, so it is
      // taken by a cast rather than a lookup. The cast comes before the last six checks, so a root
      // that is not a LinearLayout fails here with ClassCastException once the earlier lookups
      // pass.
      LinearLayout list = (LinearLayout) rootView;

      id = R.id.notes_text_view;
      TextView notesTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesTextView == null) {
        break missingId;
      }

      id = R.id.notes_view;
      LinearLayout notesView = ViewBindings.findChildViewById(rootView, id);
      if (notesView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.time_view;
      LinearLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.type_text_view;
      TextView typeTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeTextView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as list, and the argument order must
      // match the constructor's parameter order exactly.
      return new FragmentViewLoggedCardioBinding((LinearLayout) rootView, caloriesText, caloriesView,
          binding_headerView, hiitActiveHeartRateText, hiitActiveTimeMinText,
          hiitActiveTimeMinUnitText, hiitActiveTimeSecText, hiitActiveTimeSecUnitText,
          hiitRestHeartRateText, hiitRestTimeMinText, hiitRestTimeMinUnitText, hiitRestTimeSecText,
          hiitRestTimeSecUnitText, hiitRoundsText, hiitTotalTimeMinText, hiitTotalTimeMinUnitText,
          hiitTotalTimeSecText, hiitTotalTimeSecUnitText, hiitView, lissHeartRateText,
          lissHeartRateView, lissTimeText, lissView, list, notesTextView, notesView, progressBar,
          timeTextView, timeView, typeTextView);
    }
    // Turns the numeric ID left in id by the failed check into its full resource name, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time as one exception naming the first missing view, instead of
    // as a later null dereference in calling code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
