/*
 * Pairs a feature's description text with whether it is enabled.
 */
package com.valterel.kahunas.supportingFiles.model

data class FeatureDetails(
    val description: String,
    val enabled: Boolean
)
