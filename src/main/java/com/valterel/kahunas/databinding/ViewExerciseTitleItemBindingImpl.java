/*
 * Binds one exercise-title record to a layout that has a FrameLayout root and a single TextView.
 * The setter stores the record, sets a dirty bit and asks for a rebind. executeBindings then takes
 * and clears the bits under the object lock and copies the record's title into the TextView. A
 * setter call and a full invalidation both lead to the same text update.
 */
package com.valterel.kahunas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.BR;
import com.valterel.kahunas.workout.newFrags.viewWorkoutDay.model.ExerciseViewHolderData;

public class ViewExerciseTitleItemBindingImpl extends ViewExerciseTitleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewExerciseTitleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array: index 0 is the FrameLayout root and index 1 is the
        // title TextView. Both lookup tables are null because no view is found by id and no layout
        // is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewExerciseTitleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the TextView is written once even if no record is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x2 is the full-invalidate bit. A pending 0x1 is
                // not lost in effect, because executeBindings tests both bits together with the
                // mask 0x3.
                mDirtyFlags = 0x2L;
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
        if (BR.exerciseTitle == variableId) {
            setExerciseTitle((ExerciseViewHolderData.Title) variable);
        }
        else {
            // Any id other than exerciseTitle returns false, so the caller can tell the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExerciseTitle(@Nullable ExerciseViewHolderData.Title ExerciseTitle) {
        // The field is written before the bit is set, so a pass that sees 0x1 also reads the new
        // record.
        this.mExerciseTitle = ExerciseTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.exerciseTitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and reset happen under the lock. A setter racing with this pass either
            // lands in the snapshot or leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String exerciseTitleTitle = null;
        com.valterel.kahunas.workout.newFrags.viewWorkoutDay.model.ExerciseViewHolderData.Title exerciseTitle = mExerciseTitle;

        // Example: after construction the flags are 0x2, and a setter makes them 0x3. Here 0x3 &
        // 0x3 is non-zero, so getTitle is read and the text is set. A null record skips the read,
        // and null is passed as the text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (exerciseTitle != null) {
                    // read exerciseTitle.title
                    exerciseTitleTitle = exerciseTitle.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, exerciseTitleTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exerciseTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
