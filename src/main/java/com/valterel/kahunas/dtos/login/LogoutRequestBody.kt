/*
 * Holds the device label, device key, push key and app version, and can be written to and rebuilt
 * from a Parcel.
 */
package com.valterel.kahunas.dtos.login

import android.os.Parcel
import android.os.Parcelable

data class LogoutRequestBody(
    val userDevice: String = "android",
    val userDeviceKey: String,
    val appPushKey: String,
    val appVersion: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * userDevice goes first, matching the positional order in which createFromParcel reads the
     * strings back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userDevice)
        parcel.writeString(userDeviceKey)
        parcel.writeString(appPushKey)
        parcel.writeString(appVersion)
    }

    companion object CREATOR : Parcelable.Creator<LogoutRequestBody> {
        override fun createFromParcel(parcel: Parcel): LogoutRequestBody {
            // The four arguments are positional, so the first fills userDevice despite its
            // default; any null string in the parcel throws.
            return LogoutRequestBody(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LogoutRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
