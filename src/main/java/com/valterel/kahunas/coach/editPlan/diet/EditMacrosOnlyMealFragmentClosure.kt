/*
 * Same pattern for EditMacrosOnlyMealFragmentBinding: a singleton function value that forwards the
 * inflater, optional parent and attach flag straight to the generated inflate method.
 */
package com.valterel.kahunas.coach.editPlan.diet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valterel.kahunas.databinding.EditMacrosOnlyMealFragmentBinding

internal object EditMacrosOnlyMealFragmentClosure : (LayoutInflater, ViewGroup?, Boolean) -> EditMacrosOnlyMealFragmentBinding {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): EditMacrosOnlyMealFragmentBinding {
        return EditMacrosOnlyMealFragmentBinding.inflate(inflater, group, attachToParent)
    }
}
