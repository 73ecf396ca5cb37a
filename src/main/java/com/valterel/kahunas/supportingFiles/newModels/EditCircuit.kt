/*
 * Wraps a single optional circuit, serialized under the field name circuit.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class EditCircuit(
    val circuit: Circuit? = null
)
