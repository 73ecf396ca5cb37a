/*
 * Holds an optional, mutable list of KIODietFood entries, null by default.
 */
package com.valterel.kahunas.supportingFiles.model

data class KIOMealFood(
        var food: ArrayList<KIODietFood>? = null)
