/*
 * Holds login credentials, a device key, a timezone and a device label, and can pass between
 * Android components as a Parcel.
 */
package com.valterel.kahunas.dtos.login

import android.os.Parcel
import android.os.Parcelable

data class LoginParams(
    val email: String,
    val password: String,
    val user_device_key: String,
    val timezone: String,
    val user_device: String = "android"
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * All five strings are written in constructor order; createFromParcel reads them back by
     * position, so both lists must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(user_device_key)
        parcel.writeString(timezone)
        parcel.writeString(user_device)
    }

    companion object CREATOR : Parcelable.Creator<LoginParams> {
        override fun createFromParcel(parcel: Parcel): LoginParams {
            // Each read is forced non-null, so a null string in the parcel throws here.
            return LoginParams(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LoginParams?> {
            return arrayOfNulls(size)
        }
    }

}
