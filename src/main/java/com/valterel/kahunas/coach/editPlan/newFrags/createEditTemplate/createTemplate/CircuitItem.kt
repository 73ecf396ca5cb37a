/*
 * Models circuits while a template is built: AddingCircuit gathers the picks, and CircuitItem
 * copies them with the id of their list wrapper so the builder can be cleared and reused.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditTemplate.createTemplate

import com.valterel.kahunas.supportingFiles.newModels.KIOExercise

/**
 * A circuit added to a template's workout list: the circuit being added and the id of the wrapper
 * that groups its exercises in the list.
 */
data class CircuitItem(val circuit: AddingCircuit, val wrapperId: Int) {
    /** The circuit's exercises when the item was made; the caller clears [AddingCircuit.items] after. */
    val items: List<AddingCircuitExercise> = circuit.items.toList()

    /** Positions of the circuit's exercises the coach took out again. */
    var removedItemsList: ArrayList<Int> = arrayListOf()
}

/** The circuit being put together for the template: the picked exercises and those taken out. */
class AddingCircuit {
    val items: ArrayList<AddingCircuitExercise> = arrayListOf()
    val removedItemsList: ArrayList<Int> = arrayListOf()
}

/** One picked exercise of [AddingCircuit], with the template section it goes to. */
data class AddingCircuitExercise(val exercise: KIOExercise?, val addedexerciseSection: String?) {
    /**
     * Starts false for every pick; as a body property it is left out of equals, hashCode, copy and
     * toString.
     */
    var addInCircuit: Boolean = false
}
