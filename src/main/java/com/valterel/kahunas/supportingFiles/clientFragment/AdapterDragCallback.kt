/*
 * Every argument is nullable, so implementers must handle a move reported without positions or
 * type.
 */
package com.valterel.kahunas.supportingFiles.clientFragment

/** An exercise adapter reports a finished move to the screen that owns the lists. */
interface AdapterDragCallback {
    fun onDragDone(mainPosition: Int?, mainType: Int?, fromPos: Int?, toPos: Int?, isSuperOrCircuit: Boolean?)
}
