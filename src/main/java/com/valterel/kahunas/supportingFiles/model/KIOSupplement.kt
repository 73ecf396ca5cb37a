/*
 * Models one supplement and turns it into a map keyed by field name.
 */
package com.valterel.kahunas.supportingFiles.model

data class KIOSupplement (
    var name: String? = null,
    var dosage: String? = null,
    var link: String? = null,
    var timings: String? = null
) {

    /**
     * Builds a new map in which all four keys are always present, and a null field becomes an
     * empty string, so no value is null.
     */
    fun getDict(): HashMap<String, Any> =
        hashMapOf(
            "name" to (name ?: ""),
            "dosage" to (dosage ?: ""),
            "link" to (link ?: ""),
            "timings" to (timings ?: "")
        )
}
