/*
 * Supplies a singleton function object that builds the update-food screen's view binding from an
 * inflater, an optional parent and an attach flag.
 */
package com.valterel.kahunas.diet.updateFood

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valterel.kahunas.databinding.FragmentUpdateFoodBinding

internal object UpdateFoodFragmentClosure :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentUpdateFoodBinding> {
    /**
     * Forwards all three arguments unchanged to the binding's generated inflate method.
     */
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) =
        FragmentUpdateFoodBinding.inflate(inflater, container, attachToParent)
}
