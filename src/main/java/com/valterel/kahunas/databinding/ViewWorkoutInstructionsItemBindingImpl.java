/*
 * Binds an Instructions record to a LinearLayout that holds a description TextView and a title
 * TextView. Setting the record sets a dirty bit and requests a rebind. executeBindings snapshots
 * and clears the bits under the object lock, then writes the record's data into the description
 * view. The title view is located by id only and gets no bound value.
 */
package com.valterel.kahunas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.BR;
import com.valterel.kahunas.R;
import com.valterel.kahunas.workout.newFrags.viewWorkoutDay.model.ExerciseViewHolderData;

public class ViewWorkoutInstructionsItemBindingImpl extends ViewWorkoutInstructionsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title has an id but no binding expression, so mapBindings finds it by id and stores
        // it at index 2 instead of reading a binding tag.
        sViewsWithIds.put(R.id.workout_instructions_title, 2);
    }

    public ViewWorkoutInstructionsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the container (also the root), 1 is the description and
        // 2 is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewWorkoutInstructionsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.workoutInstructionsContainer.setTag(null);
        // Only the two tagged views have markers to clear; the title was found by its id.
        this.workoutInstructionsDescription.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so the description is written even if no record is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. executeBindings tests it together with the
                // record bit through the mask 0x3.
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
        if (BR.instructions == variableId) {
            setInstructions((ExerciseViewHolderData.Instructions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInstructions(@Nullable ExerciseViewHolderData.Instructions Instructions) {
        // The record is stored before its bit is raised, so any pass that sees 0x1 reads this
        // value.
        this.mInstructions = Instructions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.instructions);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the lock keeps a concurrent setter's bit for the following
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String instructionsData = null;
        com.valterel.kahunas.workout.newFrags.viewWorkoutDay.model.ExerciseViewHolderData.Instructions instructions = mInstructions;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record, instructionsData stays null and null is still passed as the
                // description text below.
                if (instructions != null) {
                    // read instructions.data
                    instructionsData = instructions.getData();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the description is bound; the title keeps whatever text the layout gives it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workoutInstructionsDescription, instructionsData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): instructions
        flag 1 (0x2L): null
    flag mapping end*/
}
