/*
 * Carries seven optional micro-nutrient amounts and lets Android pass them between components as a
 * Parcel. writeToParcel stores each field in declaration order as an int presence flag (0 for
 * null, 1 otherwise), followed by the float only when present. CREATOR.createFromParcel reads the
 * same flag-then-value pairs in the same order, so the two sides must change together.
 */
package com.valterel.kahunas.dtos.nutrition

import android.os.Parcel
import android.os.Parcelable

data class KIOMicroNutrientData (
    var fiber: Float? = null,
    var sugar: Float? = null,
    var polyols: Float? = null,
    var salt: Float? = null,
    var polyUnsaturated: Float? = null,
    var monoUnsaturated: Float? = null,
    var saturatedFat: Float? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KIOMicroNutrientData> = object : Parcelable.Creator<KIOMicroNutrientData> {
            // Named arguments are evaluated in written order, so the reads follow the write order;
            // for example, a null fiber gives flag 0 and no float, so the next readInt is sugar's
            // flag.
            override fun createFromParcel(parcel: Parcel): KIOMicroNutrientData {
                return KIOMicroNutrientData(
                    fiber = if (parcel.readInt() == 0) null else parcel.readFloat(),
                    sugar = if (parcel.readInt() == 0) null else parcel.readFloat(),
                    polyols = if (parcel.readInt() == 0) null else parcel.readFloat(),
                    salt = if (parcel.readInt() == 0) null else parcel.readFloat(),
                    polyUnsaturated = if (parcel.readInt() == 0) null else parcel.readFloat(),
                    monoUnsaturated = if (parcel.readInt() == 0) null else parcel.readFloat(),
                    saturatedFat = if (parcel.readInt() == 0) null else parcel.readFloat()
                )
            }

            // Used when Android builds arrays of this type; every slot starts out null.
            override fun newArray(size: Int): Array<KIOMicroNutrientData?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Sets every field to zero except sugar, which keeps its null default and so is written
         * with flag 0.
         */
        fun withDefaults() =
            KIOMicroNutrientData(
                fiber = 0.0f,
                polyols = 0.0f,
                salt = 0.0f,
                polyUnsaturated = 0.0f,
                monoUnsaturated = 0.0f,
                saturatedFat = 0.0f
            )
    }

    /**
     * No file descriptors are written, so there are no content flags to report.
     */
    override fun describeContents(): Int = 0

    /**
     * The flags argument is not used. Each !! follows a null check on the same var, which Kotlin
     * requires because the properties are mutable.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        if (fiber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(fiber!!)
        }
        if (sugar == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(sugar!!)
        }
        if (polyols == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(polyols!!)
        }
        if (salt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(salt!!)
        }
        if (polyUnsaturated == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(polyUnsaturated!!)
        }
        if (monoUnsaturated == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(monoUnsaturated!!)
        }
        if (saturatedFat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(saturatedFat!!)
        }
    }
}
