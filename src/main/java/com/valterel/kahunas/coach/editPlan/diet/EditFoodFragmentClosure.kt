/*
 * A single shared function object that inflates FragmentEditFoodBinding from an inflater, an
 * optional parent and an attach flag.
 */
package com.valterel.kahunas.coach.editPlan.diet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valterel.kahunas.databinding.FragmentEditFoodBinding

internal object EditFoodFragmentClosure :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentEditFoodBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentEditFoodBinding {
        return FragmentEditFoodBinding.inflate(inflater, parent, attachToParent)
    }
}
