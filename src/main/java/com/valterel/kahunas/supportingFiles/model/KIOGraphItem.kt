package com.valterel.kahunas.supportingFiles.model

/**
 * Graph Item Model
 */
data class KIOGraphItem(
    var name: String? = null,
    var type: String? = null,
    var order: Int? = null,
)
