/*
 * Pairs a timezone with its name, both nullable and both required at construction.
 */
package com.valterel.kahunas.supportingFiles.model

data class KIOTimezone (
    var timezone: String?,
    var name: String?)
