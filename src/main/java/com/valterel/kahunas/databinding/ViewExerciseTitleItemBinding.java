/*
 * Declares the binding type for the exercise title row, exposing its single TextView and a
 * bindable Title holder. Static inflate and bind factories create or attach an instance for
 * R.layout.view_exercise_title_item, through DataBindingUtil's default component or an explicit
 * one. The abstract setter leaves it to a concrete subclass how the title reaches titleTv.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.R;

public abstract class ViewExerciseTitleItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView titleTv;
    // variables
    @Bindable
    protected com.valterel.kahunas.workout.newFrags.viewWorkoutDay.model.ExerciseViewHolderData.Title mExerciseTitle;

    /**
     * The view is handed in by a subclass constructor, which resolves it from the inflated layout
     * before calling this.
     */
    protected ViewExerciseTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
    }
    /**
     * Whether setting the title marks the binding dirty and updates titleTv depends on the
     * implementing subclass.
     */
    public abstract void setExerciseTitle(@Nullable com.valterel.kahunas.workout.newFrags.viewWorkoutDay.model.ExerciseViewHolderData.Title ExerciseTitle);

    @Nullable
    public com.valterel.kahunas.workout.newFrags.viewWorkoutDay.model.ExerciseViewHolderData.Title getExerciseTitle() {
        return mExerciseTitle;
    }

    /**
     * Uses the default component. With attachToRoot true, the view is added to root as part of
     * inflation.
     */
    @NonNull
    public static ViewExerciseTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewExerciseTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewExerciseTitleItemBinding>inflateInternal(inflater, R.layout.view_exercise_title_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewExerciseTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewExerciseTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent means no layout params from a container are applied, and the view stays
        // detached.
        return ViewDataBinding.<ViewExerciseTitleItemBinding>inflateInternal(inflater, R.layout.view_exercise_title_item, null, false, component);
    }
    /**
     * For a view already inflated from view_exercise_title_item, this uses the default component.
     */
    public static ViewExerciseTitleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewExerciseTitleItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails at the cast if the view was inflated from a different layout, because bind then
        // returns that layout's binding type.
        return (ViewExerciseTitleItemBinding)bind(component, view, R.layout.view_exercise_title_item);
    }
}
