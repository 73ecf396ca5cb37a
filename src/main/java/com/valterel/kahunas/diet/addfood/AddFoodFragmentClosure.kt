/*
 * Wraps the generated binding's static inflate as a function value, so code expecting an
 * (inflater, parent, attach) function can build the add-food screen's binding.
 */
package com.valterel.kahunas.diet.addfood

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valterel.kahunas.databinding.FragmentAddFoodBinding

internal object AddFoodFragmentClosure : (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddFoodBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentAddFoodBinding = FragmentAddFoodBinding.inflate(inflater, parent, attachToParent)
}
