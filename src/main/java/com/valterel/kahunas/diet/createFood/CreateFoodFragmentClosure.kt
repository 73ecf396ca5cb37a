/*
 * Wraps the generated binding's static inflate as a function value, so code expecting an
 * (inflater, parent, attach) function can build the create-food screen's binding.
 */
package com.valterel.kahunas.diet.createFood

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valterel.kahunas.databinding.FragmentCreateFoodBinding

internal object CreateFoodFragmentClosure : (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreateFoodBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentCreateFoodBinding = FragmentCreateFoodBinding.inflate(inflater, parent, attachToParent)
}
