/*
 * Holds check-in reply arguments and writes them into a Parcel. The creator must read fields back
 * in exactly the order writeToParcel writes them.
 */
package com.valterel.kahunas.chat.newChat.data

import android.os.Parcel
import android.os.Parcelable

data class CheckInReplyParams(
    var isQna: Boolean? = false,
    var currentCheckInUUID: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable flag: a presence marker, then the value
        val qna = isQna
        if (qna == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (qna) 1 else 0)
        }
        parcel.writeString(currentCheckInUUID)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckInReplyParams> {
            // Reads the presence marker first. A 0 gives null; otherwise the next int gives true
            // when non-zero, so ints 1 then 0 give false.
            override fun createFromParcel(parcel: Parcel) =
                CheckInReplyParams(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()
                )

            // Returns a slot array for the Parcelable framework, filled with nulls.
            override fun newArray(size: Int): Array<CheckInReplyParams?> = arrayOfNulls(size)
        }
    }
}
