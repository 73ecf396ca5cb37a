/*
 * Wraps the generated binding's inflate call as a function object, so it can be passed wherever a
 * (LayoutInflater, ViewGroup?, Boolean) -> binding function is expected.
 */
package com.valterel.kahunas.coach.editPlan.diet

import android.view.LayoutInflater
import android.view.ViewGroup

import com.valterel.kahunas.databinding.EditDietDayFragmentBinding

// Reference to EditDietDayFragmentBinding.inflate used to create the fragment's binding
internal object EditDietDayFragmentClosure : (LayoutInflater, ViewGroup?, Boolean) -> EditDietDayFragmentBinding {
    /**
     * Passes all three arguments through unchanged.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EditDietDayFragmentBinding =
        EditDietDayFragmentBinding.inflate(inflater, parent, attachToParent)
}
