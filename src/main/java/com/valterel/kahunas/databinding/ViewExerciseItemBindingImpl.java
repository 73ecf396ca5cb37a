/*
 * Binds one exercise row of a workout-day list to its views, taking an Exercise holder and copying
 * its text, colours, border type and circuit details onto a fixed set of views. The constructors
 * resolve every view into a 58-slot array and hand the named ones to the base class.
 * setExerciseData or invalidateAll mark the binding dirty and request a rebind. executeBindings
 * then reads the holder once, following the chain holder, then data, then circuit detail and
 * stopping at the first null. It applies every value through TextViewBindingAdapter and the
 * ViewWorkoutUiExtensionKt helpers. The dirty flags are shared state and are only read or written
 * under a lock on this.
 */
package com.valterel.kahunas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.BR;
import com.valterel.kahunas.R;

public class ViewExerciseItemBindingImpl extends ViewExerciseItemBinding  {

    /**
     * No included layouts exist, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry only an id and no binding expression are given fixed slots 37 to 57,
        // after the expression-bound slots 0 to 36.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.exerciseContainer lands in slot 37, which the private constructor
        // casts to ConstraintLayout and passes to the base class as its fourteenth view.
        sViewsWithIds.put(R.id.exerciseContainer, 37);
        sViewsWithIds.put(R.id.circuit_set_notes_btn, 38);
        sViewsWithIds.put(R.id.new_video_button_exerciseConatiner, 39);
        sViewsWithIds.put(R.id.new_video_button, 40);
        sViewsWithIds.put(R.id.new_video_play_button, 41);
        sViewsWithIds.put(R.id.right_exerciseConatiner, 42);
        sViewsWithIds.put(R.id.exercise_properties_exerciseConatiner, 43);
        sViewsWithIds.put(R.id.additional_views_box, 44);
        sViewsWithIds.put(R.id.sets_text_view_title, 45);
        sViewsWithIds.put(R.id.reps_text_view_title, 46);
        sViewsWithIds.put(R.id.rest_text_view_title, 47);
        sViewsWithIds.put(R.id.rir_text_view_title, 48);
        sViewsWithIds.put(R.id.rpe_text_view_title, 49);
        sViewsWithIds.put(R.id.intensity_text_view_title, 50);
        sViewsWithIds.put(R.id.kcal_text_view_title, 51);
        sViewsWithIds.put(R.id.tempo_text_view_title, 52);
        sViewsWithIds.put(R.id.heart_rate_text_view_title, 53);
        sViewsWithIds.put(R.id.distance_text_view_title, 54);
        sViewsWithIds.put(R.id.distance_unit_text_view_title, 55);
        sViewsWithIds.put(R.id.notes_view, 56);
        sViewsWithIds.put(R.id.notes_btn, 57);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root (slot 0) and slot 36 are kept as private fields here instead of being passed to the
     * base class; slot 36 is the view that receives handleExerciseDivider.
     */
    @NonNull
    private final android.view.View mboundView36;

    /**
     * mapBindings walks the inflated tree and fills an array of 58 entries, one per slot 0 to 57,
     * using sViewsWithIds for the id-only views.
     */
    public ViewExerciseItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type in that slot, and the argument order must match the base
     * class constructor, or a ClassCastException is thrown or a field points at the wrong view.
     */
    private ViewExerciseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[44]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageButton) bindings[38]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.LinearLayout) bindings[30]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (com.valterel.kahunas.supportingFiles.SquareLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[53]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[50]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[51]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageButton) bindings[57]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[46]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[47]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[48]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[49]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[52]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find it by slot,
        // so later code can use the tag freely.
        this.circuitSetName.setTag(null);
        this.circuitSetNotesTextview.setTag(null);
        this.circuitSetTitleTextview.setTag(null);
        this.circuitTagContainer.setTag(null);
        this.distanceTextViewSecondNew.setTag(null);
        this.distanceViewNew.setTag(null);
        this.empty.setTag(null);
        this.exerciseAlphaTag.setTag(null);
        this.exerciseAlphaTagExerciseConatiner.setTag(null);
        this.exerciseNameTextView.setTag(null);
        this.exerciseSetsViewNew.setTag(null);
        this.heartRateTextViewSecondNew.setTag(null);
        this.heartRateViewNew.setTag(null);
        this.intensityTextViewSecondNew.setTag(null);
        this.intensityViewNew.setTag(null);
        this.itemBg.setTag(null);
        this.kcalTextViewSecondNew.setTag(null);
        this.kcalViewNew.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView36 = (android.view.View) bindings[36];
        this.mboundView36.setTag(null);
        this.newVideoThumbnail.setTag(null);
        this.notesTextViewMinline.setTag(null);
        this.repsTextViewSecondNew.setTag(null);
        this.repsViewNew.setTag(null);
        this.restTextViewSecondNew.setTag(null);
        this.restViewNew.setTag(null);
        this.rirTextViewSecondNew.setTag(null);
        this.rirViewNew.setTag(null);
        this.roundTv.setTag(null);
        this.rpeTextViewSecondNew.setTag(null);
        this.rpeViewNew.setTag(null);
        this.setsTextViewSecondNew.setTag(null);
        this.tempoTextViewSecondNew.setTag(null);
        this.tempoViewNew.setTag(null);
        this.timeBetweenCircuitTv.setTag(null);
        this.timeTextViewSecondNew.setTag(null);
        this.timeViewNew.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so the views are filled with the initial,
        // all-null values even before any exercise is set.
        invalidateAll();
    }

    /**
     * Bit 0x2 is the invalidate-all bit, and bit 0x1 belongs to exerciseData. executeBindings
     * tests the mask 0x3, so either bit leads to a full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing clears any earlier bit, but 0x2 alone still passes
                // the 0x3 test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * The field starts as all ones, and every set or invalidate call adds bits, so this reports
     * true from construction until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This is the generic entry point used with BR ids. It returns true only for BR.exerciseData
     * and false for any other id, and in that case the binding is left untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.exerciseData == variableId) {
            // A value that is not an Exercise (and not null) throws ClassCastException here.
            setExerciseData((com.valterel.kahunas.workout.newFrags.viewWorkoutDay.model.ExerciseViewHolderData.Exercise) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted. The next pass then sets every text to null and hands null values to each
     * helper.
     */
    public void setExerciseData(@Nullable com.valterel.kahunas.workout.newFrags.viewWorkoutDay.model.ExerciseViewHolderData.Exercise ExerciseData) {
        this.mExerciseData = ExerciseData;
        synchronized(this) {
            // OR-ing keeps an invalidate-all bit that is already pending. For example, 0x2 | 0x1
            // gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on the binding itself that the exerciseData property changed, before
        // the views are rebound.
        notifyPropertyChanged(BR.exerciseData);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields are registered (local field count 0), so nothing
     * can report a change here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The same pass fills every view from the current holder. It runs whenever bit 0x1 or 0x2 is
     * set, and nothing is bound partially.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset while the lock is held. A setExerciseData call made
        // during binding therefore sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so a concurrent setter cannot change the holder partway through
        // a pass.
        com.valterel.kahunas.workout.newFrags.viewWorkoutDay.model.ExerciseViewHolderData.Exercise exerciseData = mExerciseData;
        java.lang.Integer exerciseDataDataRestPeriod = null;
        android.content.res.ColorStateList exerciseDataColorStateListWithAlpha = null;
        java.lang.String exerciseDataDataDistanceData = null;
        java.lang.String exerciseDataDataThumbnailLink = null;
        java.lang.String exerciseDataDataCircuitDetailTitle = null;
        com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise exerciseDataData = null;
        java.lang.String exerciseDataDataRir = null;
        boolean exerciseDataNotesExpanded = false;
        java.lang.String exerciseDataDataTempo = null;
        com.valterel.kahunas.supportingFiles.newModels.CircuitDetail exerciseDataDataCircuitDetail = null;
        android.content.res.ColorStateList exerciseDataColorStateList = null;
        java.lang.String exerciseDataDataReps = null;
        java.lang.String exerciseDataDataKcal = null;
        java.lang.String exerciseDataItemTag = null;
        java.lang.String exerciseDataDataSetForView = null;
        boolean exerciseDataCircuitNotesExpanded = false;
        java.lang.String exerciseDataDataExerciseName = null;
        java.lang.String exerciseDataDataHeartRateData = null;
        java.lang.String exerciseDataDataNotesGetNotes = null;
        java.lang.String exerciseDataDataIntensity = null;
        java.lang.String exerciseDataDataRpeRating = null;
        java.lang.String exerciseDataDataRounds = null;
        java.lang.String exerciseDataDataRestForView = null;
        java.lang.String exerciseDataDataCircuitDetailNotes = null;
        java.lang.String exerciseDataDataTimePeriodForView = null;
        com.valterel.kahunas.workout.common.BorderCategory exerciseDataBorderType = null;

        // For example, 0x1 from setExerciseData gives 0x1 & 0x3 = 1, so the reads run. The initial
        // all-ones value also passes, since its 0x3 bits are set.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null holder leaves every local at null or false. Booleans default to notes
                // collapsed.
                if (exerciseData != null) {
                    // read exerciseData.data
                    exerciseDataData = exerciseData.getData();
                    // read exerciseData.itemTag
                    exerciseDataItemTag = exerciseData.getItemTag();
                    // read exerciseData.colorStateListWithAlpha
                    exerciseDataColorStateListWithAlpha = exerciseData.getColorStateListWithAlpha();
                    // read exerciseData.colorStateList
                    exerciseDataColorStateList = exerciseData.getColorStateList();
                    // read exerciseData.borderType
                    exerciseDataBorderType = exerciseData.getBorderType();
                    // read exerciseData.notesExpanded
                    exerciseDataNotesExpanded = exerciseData.getNotesExpanded();
                    // read exerciseData.circuitNotesExpanded
                    exerciseDataCircuitNotesExpanded = exerciseData.getCircuitNotesExpanded();
                }


                // exerciseDataData stays null when the holder is null or its data is null. Either
                // way, all the exercise fields below stay null.
                if (exerciseDataData != null) {
                    // read exerciseData.data.distanceDataForView
                    exerciseDataDataDistanceData = exerciseDataData.getDistanceDataForView();
                    // read exerciseData.data.thumbnailLinkForView
                    exerciseDataDataThumbnailLink = exerciseDataData.getThumbnailLinkForView();
                    // read exerciseData.data.circuit_detail
                    exerciseDataDataCircuitDetail = exerciseDataData.getCircuit_detail();
                    // read exerciseData.data.exercise_name
                    exerciseDataDataExerciseName = exerciseDataData.getExercise_name();
                    // read exerciseData.data.setForView
                    exerciseDataDataSetForView = exerciseDataData.getSetForView();
                    // read exerciseData.data.kcal
                    exerciseDataDataKcal = exerciseDataData.getKcal();
                    // read exerciseData.data.heartRateDataForView
                    exerciseDataDataHeartRateData = exerciseDataData.getHeartRateDataForView();
                    // read exerciseData.data.reps
                    exerciseDataDataReps = exerciseDataData.getReps();
                    // read exerciseData.data.intensity
                    exerciseDataDataIntensity = exerciseDataData.getIntensity();
                    // read exerciseData.data.rir
                    exerciseDataDataRir = exerciseDataData.getRir();
                    // read exerciseData.data.tempo
                    exerciseDataDataTempo = exerciseDataData.getTempo();
                    // read exerciseData.data.restForView
                    exerciseDataDataRestForView = exerciseDataData.getRestForView();
                    // read exerciseData.data.rpe_rating
                    exerciseDataDataRpeRating = exerciseDataData.getRpe_rating();
                    // read exerciseData.data.notes
                    exerciseDataDataNotesGetNotes = exerciseDataData.getNotes();
                    // read exerciseData.data.timePeriodForView
                    exerciseDataDataTimePeriodForView = exerciseDataData.getTimePeriodForView();
                }


                // Only exercises that carry a circuit detail get a title, rounds, rest period and
                // notes. For any other exercise these stay null, and the circuit helpers receive
                // null.
                if (exerciseDataDataCircuitDetail != null) {
                    // read exerciseData.data.circuit_detail.rest_period
                    exerciseDataDataRestPeriod = exerciseDataDataCircuitDetail.getRest_period();
                    // read exerciseData.data.circuit_detail.title
                    exerciseDataDataCircuitDetailTitle = exerciseDataDataCircuitDetail.getTitle();
                    // read exerciseData.data.circuit_detail.rounds
                    exerciseDataDataRounds = exerciseDataDataCircuitDetail.getRounds();
                    // read exerciseData.data.circuit_detail.notes
                    exerciseDataDataCircuitDetailNotes = exerciseDataDataCircuitDetail.getNotes();
                }
        }
        // This test is the same as the read block above, so values are only applied after they
        // have been read in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.circuitSetName, exerciseDataDataCircuitDetailTitle);
            // Text-bearing property boxes and circuit labels get the alpha-adjusted colour list.
            // The circuit title and the tag container get the plain list.
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.applyThemeColor(this.circuitSetName, exerciseDataColorStateListWithAlpha);
            // Circuit notes are shown through the same notesBtn and notesView that the exercise
            // notes call uses later in this pass.
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.handleNotesVisibility(this.circuitSetNotesTextview, exerciseDataDataCircuitDetailNotes, this.notesBtn, this.notesView, exerciseDataCircuitNotesExpanded);
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.handleExerciseTypeText(this.circuitSetTitleTextview, exerciseDataBorderType);
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.applyThemeColor(this.circuitSetTitleTextview, exerciseDataColorStateList);
            // The whole holder, possibly null, is passed, so the helper decides visibility of the
            // circuit tag area from any of its fields.
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.handleCircuitExtraDataVisibility(this.circuitTagContainer, exerciseData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceTextViewSecondNew, exerciseDataDataDistanceData);
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.applyThemeColor(this.distanceViewNew, exerciseDataColorStateListWithAlpha);
            // Each property row pairs a setText on its value TextView with a visibility call on
            // its container that gets the same string. Tempo, reps, rest, RIR, RPE, intensity,
            // kcal, heart rate and time follow this pattern.
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.handleViewVisibility(this.distanceViewNew, exerciseDataDataDistanceData);
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.handleSpaceVisibility(this.empty, exerciseDataBorderType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exerciseAlphaTag, exerciseDataItemTag);
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.applyThemeColor(this.exerciseAlphaTagExerciseConatiner, exerciseDataColorStateList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exerciseNameTextView, exerciseDataDataExerciseName);
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.applyThemeColor(this.exerciseSetsViewNew, exerciseDataColorStateListWithAlpha);
            // The sets row shows its text through setsTextViewSecondNew further down, but its
            // visibility is driven here on the container from the same setForView string.
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.handleViewVisibility(this.exerciseSetsViewNew, exerciseDataDataSetForView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heartRateTextViewSecondNew, exerciseDataDataHeartRateData);
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.applyThemeColor(this.heartRateViewNew, exerciseDataColorStateListWithAlpha);
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.handleViewVisibility(this.heartRateViewNew, exerciseDataDataHeartRateData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.intensityTextViewSecondNew, exerciseDataDataIntensity);
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.applyThemeColor(this.intensityViewNew, exerciseDataColorStateListWithAlpha);
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.handleViewVisibility(this.intensityViewNew, exerciseDataDataIntensity);
            // The card background gets both the border category and the plain colour list.
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.handleExerciseBorder(this.itemBg, exerciseDataBorderType, exerciseDataColorStateList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kcalTextViewSecondNew, exerciseDataDataKcal);
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.applyThemeColor(this.kcalViewNew, exerciseDataColorStateListWithAlpha);
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.handleViewVisibility(this.kcalViewNew, exerciseDataDataKcal);
            // The divider in slot 36 is styled only from the border category.
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.handleExerciseDivider(this.mboundView36, exerciseDataBorderType);
            // The play button is passed with the thumbnail link, so the helper can act on both
            // views together.
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.setThumbnailUrl(this.newVideoThumbnail, exerciseDataDataThumbnailLink, this.newVideoPlayButton);
            // This second call uses the same notesBtn and notesView as the circuit-notes call
            // above and runs after it.
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.handleNotesVisibility(this.notesTextViewMinline, exerciseDataDataNotesGetNotes, this.notesBtn, this.notesView, exerciseDataNotesExpanded);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repsTextViewSecondNew, exerciseDataDataReps);
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.applyThemeColor(this.repsViewNew, exerciseDataColorStateListWithAlpha);
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.handleViewVisibility(this.repsViewNew, exerciseDataDataReps);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.restTextViewSecondNew, exerciseDataDataRestForView);
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.applyThemeColor(this.restViewNew, exerciseDataColorStateListWithAlpha);
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.handleViewVisibility(this.restViewNew, exerciseDataDataRestForView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rirTextViewSecondNew, exerciseDataDataRir);
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.applyThemeColor(this.rirViewNew, exerciseDataColorStateListWithAlpha);
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.handleViewVisibility(this.rirViewNew, exerciseDataDataRir);
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.applyThemeColor(this.roundTv, exerciseDataColorStateListWithAlpha);
            // Rounds arrive as a string from the circuit detail and are formatted by the helper
            // rather than set directly.
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.circuitRoundsText(this.roundTv, exerciseDataDataRounds);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rpeTextViewSecondNew, exerciseDataDataRpeRating);
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.applyThemeColor(this.rpeViewNew, exerciseDataColorStateListWithAlpha);
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.handleViewVisibility(this.rpeViewNew, exerciseDataDataRpeRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setsTextViewSecondNew, exerciseDataDataSetForView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tempoTextViewSecondNew, exerciseDataDataTempo);
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.applyThemeColor(this.tempoViewNew, exerciseDataColorStateListWithAlpha);
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.handleViewVisibility(this.tempoViewNew, exerciseDataDataTempo);
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.applyThemeColor(this.timeBetweenCircuitTv, exerciseDataColorStateListWithAlpha);
            // The rest period is a boxed Integer that is null whenever there is no circuit detail,
            // so the helper must accept null.
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.circuitRestTimeText(this.timeBetweenCircuitTv, exerciseDataDataRestPeriod);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTextViewSecondNew, exerciseDataDataTimePeriodForView);
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.applyThemeColor(this.timeViewNew, exerciseDataColorStateListWithAlpha);
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.handleViewVisibility(this.timeViewNew, exerciseDataDataTimePeriodForView);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
