/*
 * Carries micronutrient amounts as nullable strings with a unit, and is Parcelable so it can be
 * passed between Android components; a companion factory fills most fields with zero.
 */
package com.valterel.kahunas.supportingFiles.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Micronutrients(var fiber:String ?=null,
                     var monounsaturated:String ?=null,
                     var polyols:String? =null,
                     var polyunsaturated: String? =null,
                     var salt: String? = null,
                     var saturated_fat: String? = null,
                     var sugar: String? =null,
                     var unit: String? = null) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Sets six fields to "0" but leaves sugar and unit null, so those stay unset until
         * assigned, for example through setUnitValue.
         */
        fun withDefaults(): Micronutrients {

            return Micronutrients(
                fiber = "0",
                monounsaturated = "0",
                polyols = "0",
                polyunsaturated = "0",
                salt = "0",
                saturated_fat = "0"
            )
        }
    }

    fun setUnitValue(value: String?) {
        unit = value
    }

}
