/*
 * Implements the day item binding. It maps the inflated views into an array and keeps one dirty
 * bit per input. On each pass it copies the log's day and day label into the two text views. A
 * setter or invalidateAll sets a bit and requests a rebind. executeBindings later reads and clears
 * the bits under the same lock, and writes to the views only when the 0x3 mask matches.
 */
package com.valterel.kahunas.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.BR;
import com.valterel.kahunas.R;
import com.valterel.kahunas.dtos.dailyhabit.DailyHabitLog;

public class CheckinDayItemBindingImpl extends CheckinDayItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the tick icon is found by id, at slot 3 of the four-slot array. mapBindings fills slots
    // 0 to 2 from its walk of the view tree.
    sViewsWithIds.put(R.id.tickMarkIcon, 3);
  }

  /**
   * Bit 0x1 marks the log as changed and 0x2 marks a full invalidation. Starting at all ones keeps
   * the binding dirty until the first pass.
   */
  private long mDirtyFlags = -1L;

  public CheckinDayItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CheckinDayItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        );
    this.container.setTag(null);
    this.dayDateTv.setTag(null);
    this.dayNameTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any pending 0x1 is replaced. 0x2 alone still passes the 0x3
      // test and rewrites both texts.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.checkinData == variableId) {
      setCheckinData((com.valterel.kahunas.dtos.dailyhabit.DailyHabitLog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCheckinData(@Nullable DailyHabitLog CheckinData) {
    this.mCheckinData = CheckinData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.checkinData);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking the snapshot and resetting under the lock means a setter that runs during the pass
      // sets its bit again for the next rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String checkinDataDay = null;
    java.lang.String checkinDataDayLabel = null;
    com.valterel.kahunas.dtos.dailyhabit.DailyHabitLog checkinData = mCheckinData;

    // Example: after setCheckinData alone, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so the
    // getters run. With a null log, both strings stay null and the texts are cleared.
    if ((dirtyFlags & 0x3L) != 0) {



        if (checkinData != null) {
          // read checkinData.day
          checkinDataDay = checkinData.getDay();
          // read checkinData.dayLabel
          checkinDataDayLabel = checkinData.getDayLabel();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayDateTv, checkinDataDay);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayNameTv, checkinDataDayLabel);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (local field count 0), so a field change never triggers a
    // rebind.
    return false;
  }
  /* flag mapping
      flag 0 (0x1L): checkinData
    flag mapping end*/
}
