/*
 * Exposes the generated binding's inflate method as a singleton function object, so it can be
 * passed wherever an inflater-parent-attach factory returning that binding is expected.
 */
package com.valterel.kahunas.coach.editPlan.diet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valterel.kahunas.databinding.EditFullMealFragmentBinding

internal object EditFullMealFragmentClosure : (LayoutInflater, ViewGroup?, Boolean) -> EditFullMealFragmentBinding {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): EditFullMealFragmentBinding {
        return EditFullMealFragmentBinding.inflate(inflater, group, attachToParent)
    }
}
