/*
 * Fills one exercise row from the swapExercise variable. The constructor maps six views: the root,
 * three bound views and two unbound ones. It then sets the invalidate-all flag. setSwapExercise
 * stores the value, sets its flag and schedules a rebind. executeBindings takes and clears the
 * flags under the lock and rewrites the name, the tag text and the thumbnail whenever either flag
 * was set. hasPendingBindings reports whether any flag is still waiting.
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
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise;
import com.valterel.kahunas.workout.swapExercise.SwapExerciseViewHolderData;

/**
 * Writes the exercise name, its tags joined by ", ", and its thumbnail whenever swapExercise
 * changes.
 */
public class ItemSwapExerciseBindingImpl extends ItemSwapExerciseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two views without binding expressions are mapped by id. Slots 1 to 3 are found
        // by mapBindings through the view tags that the constructor clears afterwards.
        sViewsWithIds.put(R.id.new_video_button, 4);
        sViewsWithIds.put(R.id.new_video_play_button, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSwapExerciseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 covers the root at slot 0 plus five views at slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSwapExerciseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        // The tags used to locate the bound views are no longer needed once the views are in their
        // fields, so they are cleared.
        this.exerciseImage.setTag(null);
        this.exerciseName.setTag(null);
        this.exerciseTags.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Together with the variable bit 0x1 it forms the
                // 0x3 mask tested in executeBindings.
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
        // Any other id returns false so the caller knows the variable does not belong to this
        // layout. A value of the wrong type throws ClassCastException.
        if (BR.swapExercise == variableId) {
            setSwapExercise((SwapExerciseViewHolderData.Exercise) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSwapExercise(@Nullable SwapExerciseViewHolderData.Exercise SwapExercise) {
        this.mSwapExercise = SwapExercise;
        synchronized(this) {
            // Or-ing in the bit keeps 0x2 intact if an invalidateAll is still waiting to be
            // executed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.swapExercise);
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
            // Copying and clearing under the lock means a setter that runs during the rewrite sets
            // a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SwapExerciseViewHolderData.Exercise swapExercise = mSwapExercise;
        KIOExercise exercise = null;
        // For example, after only setSwapExercise the flags are 0x1, and 0x1 & 0x3 is non-zero, so
        // all three views are rewritten. A second run with flags at 0 skips them.
        if ((dirtyFlags & 0x3L) != 0) {
            if (swapExercise != null) {
                exercise = swapExercise.getData();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exerciseName, exercise != null ? exercise.getTitle() : null);
            // A null exercise or a null tag list writes null text. Tags "Legs" and "Push" become
            // "Legs, Push".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exerciseTags,
                    exercise != null && exercise.getTags() != null ? android.text.TextUtils.join(", ", exercise.getTags()) : null);
            // The image view, the thumbnail link or null, and the play-button view are all passed
            // to setThumbnailUrl together.
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.setThumbnailUrl(this.exerciseImage,
                    exercise != null ? exercise.getThumbnailLinkForView() : null, this.newVideoPlayButton);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): swapExercise
        flag 1 (0x2L): null
    flag mapping end*/
}
