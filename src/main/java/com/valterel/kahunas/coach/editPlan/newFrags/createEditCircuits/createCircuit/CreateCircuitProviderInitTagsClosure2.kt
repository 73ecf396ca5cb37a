/*
 * Singleton function object that takes a nullable tag and ignores it.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditCircuits.createCircuit

/** No-op tag callback. */
internal object CreateCircuitProviderInitTagsClosure2 : (String?) -> Unit {
    override fun invoke(tag: String?) = Unit
}
