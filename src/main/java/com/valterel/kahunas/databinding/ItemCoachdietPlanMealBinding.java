/*
 * Holds the seventeen views of the item_coachdiet_plan_meal layout under a LinearLayout root: a
 * completed icon, a horizontal scroll view with its ConstraintLayout parent and FlexboxLayout
 * content, and text views for date, day, calories and nutrient values such as fiber, sugar, salt
 * and the fat types. The inflate overloads inflate the layout and pass its root to bind, which
 * resolves each view by ID in field order and throws for the first one absent. The holder only
 * stores references and sets no text or visibility itself.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemCoachdietPlanMealBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView completedIcon;

  @NonNull
  public final HorizontalScrollView itemScrollview;

  @NonNull
  public final FlexboxLayout scrollviewFlexbox;

  @NonNull
  public final ConstraintLayout scrollviewParent;

  @NonNull
  public final TextView tvFiber;

  @NonNull
  public final TextView tvMonounsaturated;

  @NonNull
  public final TextView tvPolyols;

  @NonNull
  public final TextView tvPolyunsaturated;

  @NonNull
  public final TextView tvSalt;

  @NonNull
  public final TextView tvSaturated;

  @NonNull
  public final TextView tvSugar;

  @NonNull
  public final TextView tvcarbs;

  @NonNull
  public final TextView tvdate;

  @NonNull
  public final TextView tvday;

  @NonNull
  public final TextView tvfat;

  @NonNull
  public final TextView tvkcal;

  @NonNull
  public final TextView tvprotein;

  private ItemCoachdietPlanMealBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView completedIcon, @NonNull HorizontalScrollView itemScrollview,
      @NonNull FlexboxLayout scrollviewFlexbox, @NonNull ConstraintLayout scrollviewParent,
      @NonNull TextView tvFiber, @NonNull TextView tvMonounsaturated, @NonNull TextView tvPolyols,
      @NonNull TextView tvPolyunsaturated, @NonNull TextView tvSalt, @NonNull TextView tvSaturated,
      @NonNull TextView tvSugar, @NonNull TextView tvcarbs, @NonNull TextView tvdate,
      @NonNull TextView tvday, @NonNull TextView tvfat, @NonNull TextView tvkcal,
      @NonNull TextView tvprotein) {
    this.rootView = rootView;
    this.completedIcon = completedIcon;
    this.itemScrollview = itemScrollview;
    this.scrollviewFlexbox = scrollviewFlexbox;
    this.scrollviewParent = scrollviewParent;
    this.tvFiber = tvFiber;
    this.tvMonounsaturated = tvMonounsaturated;
    this.tvPolyols = tvPolyols;
    this.tvPolyunsaturated = tvPolyunsaturated;
    this.tvSalt = tvSalt;
    this.tvSaturated = tvSaturated;
    this.tvSugar = tvSugar;
    this.tvcarbs = tvcarbs;
    this.tvdate = tvdate;
    this.tvday = tvday;
    this.tvfat = tvfat;
    this.tvkcal = tvkcal;
    this.tvprotein = tvprotein;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoachdietPlanMealBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers with no container: with no parent the root's layout attributes are not
    // turned into layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoachdietPlanMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since false is passed, the parent only supplies layout params here; attachment is handled by
    // the check below, and a true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_coachdiet_plan_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoachdietPlanMealBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // A null from any lookup breaks out of this block; id then still holds the ID that failed, and
    // control reaches the throw instead of the constructor.
    missingId: {
      id = R.id.completed_icon;
      ImageView completedIcon = ViewBindings.findChildViewById(rootView, id);
      if (completedIcon == null) {
        break missingId;
      }

      id = R.id.item_scrollview;
      HorizontalScrollView itemScrollview = ViewBindings.findChildViewById(rootView, id);
      if (itemScrollview == null) {
        break missingId;
      }

      id = R.id.scrollview_flexbox;
      // FlexboxLayout comes from the flexbox library; because findChildViewById returns a generic
      // type, a view of another class with this ID fails here with ClassCastException instead of
      // yielding null.
      FlexboxLayout scrollviewFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewFlexbox == null) {
        break missingId;
      }

      // scrollviewParent is searched from rootView rather than from itemScrollview, so it only has
      // to be a descendant of the root, wherever it sits in the tree.
      id = R.id.scrollview_parent;
      ConstraintLayout scrollviewParent = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewParent == null) {
        break missingId;
      }

      id = R.id.tv_fiber;
      TextView tvFiber = ViewBindings.findChildViewById(rootView, id);
      if (tvFiber == null) {
        break missingId;
      }

      id = R.id.tv_monounsaturated;
      TextView tvMonounsaturated = ViewBindings.findChildViewById(rootView, id);
      if (tvMonounsaturated == null) {
        break missingId;
      }

      id = R.id.tv_polyols;
      TextView tvPolyols = ViewBindings.findChildViewById(rootView, id);
      if (tvPolyols == null) {
        break missingId;
      }

      id = R.id.tv_polyunsaturated;
      TextView tvPolyunsaturated = ViewBindings.findChildViewById(rootView, id);
      if (tvPolyunsaturated == null) {
        break missingId;
      }

      id = R.id.tv_salt;
      TextView tvSalt = ViewBindings.findChildViewById(rootView, id);
      if (tvSalt == null) {
        break missingId;
      }

      id = R.id.tv_saturated;
      TextView tvSaturated = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturated == null) {
        break missingId;
      }

      // For example, if tv_sugar is missing, the ten lookups before it succeed, id is set to
      // R.id.tv_sugar, the null check breaks out, and the exception names that ID; tvcarbs and the
      // later IDs are not checked.
      id = R.id.tv_sugar;
      TextView tvSugar = ViewBindings.findChildViewById(rootView, id);
      if (tvSugar == null) {
        break missingId;
      }

      id = R.id.tvcarbs;
      TextView tvcarbs = ViewBindings.findChildViewById(rootView, id);
      if (tvcarbs == null) {
        break missingId;
      }

      id = R.id.tvdate;
      TextView tvdate = ViewBindings.findChildViewById(rootView, id);
      if (tvdate == null) {
        break missingId;
      }

      id = R.id.tvday;
      TextView tvday = ViewBindings.findChildViewById(rootView, id);
      if (tvday == null) {
        break missingId;
      }

      id = R.id.tvfat;
      TextView tvfat = ViewBindings.findChildViewById(rootView, id);
      if (tvfat == null) {
        break missingId;
      }

      id = R.id.tvkcal;
      TextView tvkcal = ViewBindings.findChildViewById(rootView, id);
      if (tvkcal == null) {
        break missingId;
      }

      id = R.id.tvprotein;
      TextView tvprotein = ViewBindings.findChildViewById(rootView, id);
      if (tvprotein == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups return non-null; the LinearLayout cast throws
      // ClassCastException if the root passed to bind is of another type.
      return new ItemCoachdietPlanMealBinding((LinearLayout) rootView, completedIcon, itemScrollview,
          scrollviewFlexbox, scrollviewParent, tvFiber, tvMonounsaturated, tvPolyols,
          tvPolyunsaturated, tvSalt, tvSaturated, tvSugar, tvcarbs, tvdate, tvday, tvfat, tvkcal,
          tvprotein);
    }
    // getResourceName yields a package:type/entry string such as com.valterel.kahunas:id/tv_sugar,
    // which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning a partial holder, so every @NonNull
    // field of a constructed binding is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
