/*
 * Supplies the concrete diet plan binding: it locates the layout's views through a fixed
 * id-to-slot table, hands them to the parent constructor, and re-applies the adapter to the
 * nutrients RecyclerView whenever that adapter changes. Pending work is kept in a single
 * dirty-flag word guarded by the instance lock. setAdapter and invalidateAll set bits and request
 * a rebind, and executeBindings later consumes those bits and updates the view. Only the adapter
 * variable is bound, so executeBindings touches just one view.
 */
package com.valterel.kahunas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valterel.kahunas.BR;
import com.valterel.kahunas.R;

public class FragmentDietPlanBindingImpl extends FragmentDietPlanBinding {

  /**
   * No included layouts are declared, so the header is found as an ordinary view through
   * sViewsWithIds and wrapped in its own binding in the constructor.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the array built by mapBindings; slots 0 and 1 are missing
   * because the root container and the nutrients RecyclerView are found through the tags that the
   * constructor later clears.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.header_view, 2);
    sViewsWithIds.put(R.id.prev_date_button, 3);
    sViewsWithIds.put(R.id.prev_month_image, 4);
    sViewsWithIds.put(R.id.date_text_view, 5);
    sViewsWithIds.put(R.id.next_date_button, 6);
    sViewsWithIds.put(R.id.next_month_image, 7);
    sViewsWithIds.put(R.id.days_text_view, 8);
    sViewsWithIds.put(R.id.page_indicator, 9);
    sViewsWithIds.put(R.id.diet_meals_recycler, 10);
    sViewsWithIds.put(R.id.day_options_view, 11);
    sViewsWithIds.put(R.id.tv_add_meal, 12);
    sViewsWithIds.put(R.id.day_notes_button, 13);
    sViewsWithIds.put(R.id.complete_day_button, 14);
  }
  /**
   * Bit 0x1 marks a changed adapter and bit 0x2 marks a full invalidation; the word starts with
   * every bit set, and the constructor's invalidateAll replaces that with 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentDietPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 15-slot array, one slot for each index from 0 to 14 used by the table
    // and the constructor; a slot stays null when its view is not found.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentDietPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because no observable fields are tracked, which is why
    // onFieldChange always returns false; the header slot is wrapped in a binding only when its
    // view was found.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[14]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , bindings[2] != null ? com.valterel.kahunas.databinding.HeaderViewBinding.bind((android.view.View) bindings[2]) : null
        , (androidx.cardview.widget.CardView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator) bindings[9]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[12]
        );
    // Clears the tags that were used to locate these two views, so they are not left on the views
    // after lookup.
    this.dietPlanParentContainer.setTag(null);
    this.nutrientsDetailsRecyclerview.setTag(null);
    // Tags the root with this binding so a later lookup of the binding for the same view returns
    // this instance.
    setRootTag(root);
    // Marks everything dirty and schedules the first executeBindings, so the adapter is applied
    // once even while it is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone still makes
        // executeBindings apply the adapter, because its test mask 0x3 covers both bits.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work is judged only from this binding's own dirty word.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Returns false for any id other than BR.adapter so callers can tell the variable is not part of
   * this layout; under BR.adapter, a value that is not a GeneralAdapter fails the cast.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.adapter == variableId) {
      setAdapter((com.valterel.kahunas.base.common.adapter.GeneralAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdapter(@Nullable com.valterel.kahunas.base.common.adapter.GeneralAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged lets observers of BR.adapter react, and requestRebind schedules
    // executeBindings instead of running it right away.
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The dirty word is copied and cleared under the lock, so a change that arrives while the
    // views are updated sets fresh bits and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.valterel.kahunas.base.common.adapter.GeneralAdapter mAdapter = this.mAdapter;
    // Example: after only setAdapter, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so the adapter
    // is rebound; with dirtyFlags 0 nothing is done.
    if ((dirtyFlags & 0x3L) != 0) {
      // The other arguments are fixed at false, null and false, so only the adapter differs from
      // one pass to the next.
      com.valterel.kahunas.extensions.HorizontalRecyclerViewBindingKt.bindHorizontalRecyclerViewAdapterWithSnapHelper(this.nutrientsDetailsRecyclerview, false, mAdapter, null, false);
    }
  }

}
