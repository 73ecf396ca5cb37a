package com.valterel.kahunas.coach.editPlan.newFrags.createEditTemplate.createTemplate

/**
 * A circuit added to a template's workout list: the circuit being added and the id of the wrapper
 * that groups its exercises in the list.
 */
data class CircuitItem(val circuit: Any, val wrapperId: Int) {
    /** Positions of the circuit's exercises the coach took out again. */
    var removedItemsList: ArrayList<Int> = arrayListOf()
}
