/*
 * Turns the generated binding's static inflate into a three-argument function object, so it can be
 * passed wherever an (inflater, parent, attach) factory returning FragmentSearchFoodBinding is
 * expected.
 */
package com.valterel.kahunas.diet.search

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valterel.kahunas.databinding.FragmentSearchFoodBinding

internal object SearchFoodFragmentClosure : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSearchFoodBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSearchFoodBinding {
        return FragmentSearchFoodBinding.inflate(inflater, parent, attachToParent)
    }
}
