/*
 * Declares the binding for the view_volume_item layout. It exposes a tag TextView and a background
 * ImageView as fields, plus one bindable VolumeTag record. The static inflate and bind methods
 * supply the default DataBindingComponent when none is given. They pass the layout id to
 * ViewDataBinding, which resolves the concrete subclass that implements the setter.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.R;
import com.valterel.kahunas.workout.newFrags.viewWorkoutDay.model.ExerciseViewHolderData;

public abstract class ViewVolumeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tagTextview;

  @NonNull
  public final ImageView volumeBg;

  /**
   * Holds the record last passed to setVolumeTagData; it is null until a setter runs.
   */
  @Bindable
  protected ExerciseViewHolderData.VolumeTag mVolumeTagData;

  /**
   * The view references arrive already resolved by the concrete subclass. _localFieldCount is the
   * number of observable fields the base class will track.
   */
  protected ViewVolumeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tagTextview, ImageView volumeBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagTextview = tagTextview;
    this.volumeBg = volumeBg;
  }

  /**
   * Implemented by the concrete binding, which stores the record, marks it dirty and requests a
   * rebind.
   */
  public abstract void setVolumeTagData(@Nullable ExerciseViewHolderData.VolumeTag volumeTagData);

  @Nullable
  public ExerciseViewHolderData.VolumeTag getVolumeTagData() {
    return mVolumeTagData;
  }

  @NonNull
  public static ViewVolumeItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent only supplies layout parameters for the inflated root
    // and does not receive it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewVolumeItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewVolumeItemBinding>inflateInternal(inflater, R.layout.view_volume_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVolumeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewVolumeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is never attached, and its layout_ attributes have
    // no parent to resolve against.
    return ViewDataBinding.<ViewVolumeItemBinding>inflateInternal(inflater, R.layout.view_volume_item, null, false, component);
  }

  public static ViewVolumeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ViewVolumeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated view_volume_item layout, since the cast assumes the
    // library returns this binding type for that layout id.
    return (ViewVolumeItemBinding)bind(component, view, R.layout.view_volume_item);
  }
}
