/*
 * Holds the three EditText fields of create_exercise_type_distance, which sit under a LinearLayout
 * root. inflate creates the layout detached, attaches it to the parent only on request, and then
 * hands the root to bind. bind looks the fields up in a fixed order: distance, RPE, then unit. It
 * stops at the first one that is missing. The exception names only that id, so if both RPE and
 * unit are absent, only RPE is reported.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

@SuppressWarnings("unchecked")
public final class CreateExerciseTypeDistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ceDistanceDistanceEdittext;

  @NonNull
  public final EditText ceDistanceRpeEdittext;

  @NonNull
  public final EditText ceDistanceUnitEdittext;

  private CreateExerciseTypeDistanceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText ceDistanceDistanceEdittext, @NonNull EditText ceDistanceRpeEdittext,
      @NonNull EditText ceDistanceUnitEdittext) {
    this.rootView = rootView;
    this.ceDistanceDistanceEdittext = ceDistanceDistanceEdittext;
    this.ceDistanceRpeEdittext = ceDistanceRpeEdittext;
    this.ceDistanceUnitEdittext = ceDistanceUnitEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateExerciseTypeDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not created here, so the caller must
    // provide them when placing the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateExerciseTypeDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; passing attachToParent
    // true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.create_exercise_type_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateExerciseTypeDistanceBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and reports the id it was looking for.
    int id;
    missingId: {
      // Writing id inside the argument keeps it equal to the view being looked up when a break
      // occurs.
      EditText ceDistanceDistanceEdittext = ViewBindings.findChildViewById(rootView, id = R.id.ce_distance_distance_edittext);
      if (ceDistanceDistanceEdittext == null) {
        break missingId;
      }

      EditText ceDistanceRpeEdittext = ViewBindings.findChildViewById(rootView, id = R.id.ce_distance_rpe_edittext);
      if (ceDistanceRpeEdittext == null) {
        break missingId;
      }

      EditText ceDistanceUnitEdittext = ViewBindings.findChildViewById(rootView, id = R.id.ce_distance_unit_edittext);
      if (ceDistanceUnitEdittext == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new CreateExerciseTypeDistanceBinding((LinearLayout) rootView,
          ceDistanceDistanceEdittext, ceDistanceRpeEdittext, ceDistanceUnitEdittext);
    }
    // The numeric id becomes its package:type/name string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
