/*
 * Carries an access token and its lifetime in seconds, and can pass between Android components as
 * a Parcel. The time field starts as the construction moment until setTime swaps in the expiry.
 * Parcel writing and reading use one field order, so the stored time survives the round trip.
 */
package com.valterel.kahunas.dtos.login

import android.os.Parcel
import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import java.util.Date

@Keep
data class AccessToken(val accessToken: String, val expiryTime: Long, var time: Date = Date()) : Parcelable {
    // Sets the expiry moment: now plus expiryTime seconds.
    fun setTime() {
        val date = Date()
        // Date.time is in milliseconds, so an expiryTime of 3600 adds 3,600,000.
        date.time += expiryTime * 1000
        this.time = date
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeLong(expiryTime)
        parcel.writeSerializable(time)
    }

    companion object CREATOR : Parcelable.Creator<AccessToken> {
        override fun createFromParcel(parcel: Parcel): AccessToken {
            return AccessToken(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readSerializable() as Date
            )
        }

        override fun newArray(size: Int): Array<AccessToken?> {
            return arrayOfNulls(size)
        }
    }
}
