/*
 * Carries the arguments for opening a message list, including optional check-in reply details.
 * writeToParcel writes them field by field, and the creator reads them back in the identical
 * order, so adding or moving a field means changing both sides together.
 */
package com.valterel.kahunas.chat.newChat.data

import android.os.Parcel
import android.os.Parcelable

data class MessageListParams(
    var cid: String,
    val userUuid: String?,
    val shallUseBackStack: Boolean = false,
    val isCheckInReply: Boolean = false,
    val replyCheckInDate: String? = null,
    val replyCheckInMessage: String? = null,
    val replyCheckInMessageType: String? = null,
    val replyCheckInMessageId: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cid)
        parcel.writeString(userUuid)
        // Booleans travel as ints, 1 for true and 0 for false, and read back with any non-zero
        // value meaning true.
        parcel.writeInt(if (shallUseBackStack) 1 else 0)
        parcel.writeInt(if (isCheckInReply) 1 else 0)
        parcel.writeString(replyCheckInDate)
        parcel.writeString(replyCheckInMessage)
        parcel.writeString(replyCheckInMessageType)
        parcel.writeString(replyCheckInMessageId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageListParams> {
            // Because cid is non-null in the constructor, the first string written is never null,
            // which the !! on read relies on.
            override fun createFromParcel(parcel: Parcel) = MessageListParams(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<MessageListParams?> = arrayOfNulls(size)
        }
    }

}
