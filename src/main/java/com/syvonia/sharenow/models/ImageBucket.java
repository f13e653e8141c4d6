/*
 * Describes one image bucket (id, name, modification time and thumbnail Uri) along with a
 * selection flag, and can pass through a Parcel for use in Intents or Bundles. Writing and reading
 * must use the same field order.
 */
package com.syvonia.sharenow.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class ImageBucket implements Parcelable {

    private long id;

    private String name;

    private long dateModified;

    private Uri thumbnailUri;

    private boolean isSelected;

    public ImageBucket(long id, String name, long dateModified, Uri thumbnailUri){
        this.id = id;
        this.name = name;
        this.dateModified = dateModified;
        this.thumbnailUri = thumbnailUri;
        // A new bucket always starts unselected; only setSelected or a parcel with a stored true
        // value changes that.
        this.isSelected = false;
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them: long, String, long, Uri,
     * byte. Changing one side without the other would shift every field after it.
     */
    protected ImageBucket(Parcel in) {
        id = in.readLong();
        name = in.readString();
        dateModified = in.readLong();
        thumbnailUri = in.readParcelable(Uri.class.getClassLoader());
        // The flag is stored as one byte, where any non-zero value means selected.
        isSelected = in.readByte() != 0;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getDateModified() {
        return dateModified;
    }

    public Uri getThumbnailUri() {
        return thumbnailUri;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Android uses this to rebuild buckets, and arrays of them, from a Parcel.
     */
    public static final Creator<ImageBucket> CREATOR = new Creator<ImageBucket>() {
        @Override
        public ImageBucket createFromParcel(Parcel in) {
            return new ImageBucket(in);
        }

        @Override
        public ImageBucket[] newArray(int size) {
            return new ImageBucket[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the bucket holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeLong(dateModified);
        dest.writeParcelable(thumbnailUri, flags);
        // Parcel has no boolean write here, so the flag is sent as 1 or 0.
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
