/*
 * Wraps one page of circuits with pagination data and the total record count.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class CircuitsList(
    val circuit: List<Circuit>? = null,
    val pagination: KIOPaginationNew? = null,
    val total_records: Int? = null
)
