package com.lorrafen.consent2.agreement.gdpr.vendorlist

import android.os.Parcel
import android.os.Parcelable

/**
 * A purpose, feature or stack of the global vendor list, with the texts the ad preferences show.
 * Parcelable, so that the purpose details page gets it in its arguments.
 */
data class PurposeData(
    val id: Int,
    val title: String,
    val description: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PurposeData> {
        override fun createFromParcel(parcel: Parcel): PurposeData =
            PurposeData(parcel.readInt(), parcel.readString().orEmpty(), parcel.readString().orEmpty())

        override fun newArray(size: Int): Array<PurposeData?> = arrayOfNulls(size)
    }
}
