/*
 * Wraps the binding's inflate call in a singleton function object of type (LayoutInflater,
 * ViewGroup?, Boolean) -> binding, so code that expects such a function can build this fragment's
 * view.
 */
package com.valterel.kahunas.checkIn.viewDailyCheckIns.weight

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valterel.kahunas.databinding.ViewDailyWeightFragmentBinding

// Reference to ViewDailyWeightFragmentBinding.inflate used to create the fragment's binding
internal object ViewDailyWeightFragmentClosure : Function3<LayoutInflater, ViewGroup?, Boolean, ViewDailyWeightFragmentBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewDailyWeightFragmentBinding {
        // The arguments pass through unchanged; attachToParent true adds the inflated root to
        // parent at once.
        return ViewDailyWeightFragmentBinding.inflate(inflater , parent , attachToParent)
    }
}
