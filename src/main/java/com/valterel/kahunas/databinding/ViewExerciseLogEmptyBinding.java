/*
 * Declares the binding type for the empty exercise-log layout and carries one bindable variable, a
 * LAST_UI_LOGGED_WORKOUT value. Static inflate and bind factories create or attach an instance for
 * R.layout.view_exercise_log_empty, either through DataBindingUtil's default component or through
 * one passed in explicitly. Subclasses supply the setter.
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
import com.valterel.kahunas.workout.newFrags.viewWorkoutDay.model.ExerciseViewHolderData;

public abstract class ViewExerciseLogEmptyBinding extends ViewDataBinding {

    /**
     * This field is only set by the concrete subclass's setter and only read by the getter below.
     */
    @Bindable
    protected ExerciseViewHolderData.LAST_UI_LOGGED_WORKOUT mNoneLogEmpty;

    protected ViewExerciseLogEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The concrete subclass decides whether setting this value also triggers a rebind.
     */
    public abstract void setNoneLogEmpty(@Nullable ExerciseViewHolderData.LAST_UI_LOGGED_WORKOUT NoneLogEmpty);

    @Nullable
    public ExerciseViewHolderData.LAST_UI_LOGGED_WORKOUT getNoneLogEmpty() {
        return mNoneLogEmpty;
    }

    @NonNull
    public static ViewExerciseLogEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so the result matches the deprecated overload
        // called with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewExerciseLogEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewExerciseLogEmptyBinding>inflateInternal(inflater, R.layout.view_exercise_log_empty, root, attachToRoot, component);
    }

    @NonNull
    public static ViewExerciseLogEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewExerciseLogEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attachToRoot false yields a detached view that the caller
        // must add to a container.
        return ViewDataBinding.<ViewExerciseLogEmptyBinding>inflateInternal(inflater, R.layout.view_exercise_log_empty, null, false, component);
    }

    /**
     * Attaches to a view already inflated from this layout, using the default component.
     */
    public static ViewExerciseLogEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewExerciseLogEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from view_exercise_log_empty. Otherwise
        // the returned binding is of another type and the cast fails.
        return (ViewExerciseLogEmptyBinding)bind(component, view, R.layout.view_exercise_log_empty);
    }
}
