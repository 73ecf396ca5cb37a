/*
 * Holds the views of an inflated item_supplement row under a LinearLayout root: dosage, name and
 * timing texts plus a link icon. The inflate overloads create the row and delegate to bind. bind
 * finds the four views by id in a fixed order and throws on the first one it cannot find, so a
 * binding always has every field non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valterel.kahunas.R;

/**
 * Binding for item_supplement: one supplement with its dosage and timing.
 */
public final class ItemSupplementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dosageText;

  @NonNull
  public final ImageView linkIcon;

  @NonNull
  public final TextView supplementNameText;

  @NonNull
  public final TextView whenToTakeText;

  private ItemSupplementBinding(@NonNull LinearLayout rootView, @NonNull TextView dosageText, @NonNull ImageView linkIcon, @NonNull TextView supplementNameText, @NonNull TextView whenToTakeText) {
    this.rootView = rootView;
    this.dosageText = dosageText;
    this.linkIcon = linkIcon;
    this.supplementNameText = supplementNameText;
    this.whenToTakeText = whenToTakeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupplementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row stays detached and its root layout params from the XML are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupplementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the row directly, so bind receives the row itself. When
    // attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_supplement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupplementBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    // Each failed lookup breaks out with id already pointing at the view it was looking for.
    missingId: {
      id = R.id.dosage_text;
      TextView dosageText = ViewBindings.findChildViewById(rootView, id);
      if (dosageText == null) {
        break missingId;
      }

      id = R.id.link_icon;
      ImageView linkIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkIcon == null) {
        break missingId;
      }

      id = R.id.supplement_name_text;
      TextView supplementNameText = ViewBindings.findChildViewById(rootView, id);
      if (supplementNameText == null) {
        break missingId;
      }

      id = R.id.when_to_take_text;
      TextView whenToTakeText = ViewBindings.findChildViewById(rootView, id);
      if (whenToTakeText == null) {
        break missingId;
      }

      // All four lookups succeeded. The root must be a LinearLayout for this cast to hold.
      return new ItemSupplementBinding((LinearLayout) rootView, dosageText, linkIcon, supplementNameText, whenToTakeText);
    }
    // For example, a layout without link_icon fails after dosage_text is found, and the message
    // names link_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
