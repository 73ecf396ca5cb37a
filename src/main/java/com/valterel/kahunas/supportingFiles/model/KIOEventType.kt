/*
 * Holds an event type's title and color, both optional and null by default.
 */
package com.valterel.kahunas.supportingFiles.model

data class KIOEventType (
        var title: String? = null,
        var color: String? = null
)
