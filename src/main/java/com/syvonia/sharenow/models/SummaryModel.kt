/*
 * Parcelable summary of a transfer or backup selection: a backup flag, item counts and byte sizes
 * for music, images, videos, files, apps and contacts, plus an estimate string defaulting to "0B".
 */
package com.syvonia.sharenow.models

import android.os.Parcel
import android.os.Parcelable

data class SummaryModel(
    val isBackupType: Boolean = false,
    val musicCount: Int = 0,
    val imageCount: Int = 0,
    val videoCount: Int = 0,
    val fileCount: Int = 0,
    val appCount: Int = 0,
    val contactCount: Int = 0,

    val musicSize: Long = 0L,
    val imageSize: Long = 0L,
    val videoSize: Long = 0L,
    val fileSize: Long = 0L,
    val appSize: Long = 0L,
    val contactSize: Long = 0L,
    val estimateTime: String = ("0B")
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel has no boolean field here, so the flag is written as 1 or 0 and read back as != 0.
     * Field order must match createFromParcel exactly: flag, six int counts, six long sizes, then
     * the string. Inserting or reordering one field shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isBackupType) 1 else 0)

        parcel.writeInt(musicCount)
        parcel.writeInt(imageCount)
        parcel.writeInt(videoCount)
        parcel.writeInt(fileCount)
        parcel.writeInt(appCount)
        parcel.writeInt(contactCount)
        parcel.writeLong(musicSize)
        parcel.writeLong(imageSize)
        parcel.writeLong(videoSize)
        parcel.writeLong(fileSize)
        parcel.writeLong(appSize)
        parcel.writeLong(contactSize)
        parcel.writeString(estimateTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SummaryModel> = object : Parcelable.Creator<SummaryModel> {
            override fun createFromParcel(parcel: Parcel): SummaryModel {
                // Arguments are positional and follow the write order. The last read uses !!
                // because estimateTime is non-null, and writeToParcel always writes a real string
                // for it.
                return SummaryModel(
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SummaryModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
