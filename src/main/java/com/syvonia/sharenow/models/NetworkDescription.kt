/*
 * Parcelable Wi-Fi network description whose identity comes from the BSSID, with the SSID used
 * only when the BSSID is null, so the password never affects equality or hashing.
 */
package com.syvonia.sharenow.models

import android.os.Parcel
import android.os.Parcelable
import androidx.core.util.ObjectsCompat

class NetworkDescription(var ssid: String?, var bssid: String?, var password: String?) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Non-null BSSIDs must match exactly; when both are null the SSIDs decide, so ("A", null)
     * equals ("A", null), but ("A", null) never equals ("A", "x").
     */
    override fun equals(other: Any?): Boolean {
        return if (other is NetworkDescription) {
            bssid == other.bssid && (bssid != null || ssid == other.ssid)
        } else super.equals(other)
    }

    /**
     * Hashes the same key that equals compares, so equal objects always share a hash code.
     */
    override fun hashCode(): Int {
        return ObjectsCompat.hashCode(bssid ?: ssid)
    }

    /**
     * Write order must match the read order in the Parcel constructor: ssid, bssid, password.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ssid)
        parcel.writeString(bssid)
        parcel.writeString(password)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NetworkDescription> {
        override fun createFromParcel(parcel: Parcel): NetworkDescription {
            return NetworkDescription(parcel)
        }

        override fun newArray(size: Int): Array<NetworkDescription?> {
            return arrayOfNulls(size)
        }
    }

}
