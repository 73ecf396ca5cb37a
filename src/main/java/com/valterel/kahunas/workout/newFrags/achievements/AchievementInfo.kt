/*
 * Carries the display strings for one achievement so it can be passed between components as a
 * Parcelable or a Serializable. writeToParcel writes six strings in field order. The Parcel
 * constructor, called through CREATOR, reads them back in that same order to rebuild the object.
 */
package com.valterel.kahunas.workout.newFrags.achievements

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class AchievementInfo(
    var title: String? = null,
    var oldData: String? = null,
    var weightUnit: String? = null,
    var newData: String? = null,
    var difference: String? = null,
    var achievementType: String? = null
) : Parcelable, Serializable {

    /**
     * The read order must match the write order in writeToParcel exactly, or values end up in the
     * wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(oldData)
        parcel.writeString(weightUnit)
        parcel.writeString(newData)
        parcel.writeString(difference)
        parcel.writeString(achievementType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a Parcelable's creator through a static field named CREATOR, and naming the
     * companion object this way provides that field.
     */
    companion object CREATOR : Parcelable.Creator<AchievementInfo> {
        override fun createFromParcel(parcel: Parcel): AchievementInfo {
            return AchievementInfo(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, ready for the framework to
         * fill in.
         */
        override fun newArray(size: Int): Array<AchievementInfo?> {
            return arrayOfNulls(size)
        }
    }
}
