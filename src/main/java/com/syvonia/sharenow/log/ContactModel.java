package com.syvonia.sharenow.log;

import java.util.ArrayList;

/**
 * The name and numbers of a backed-up contact (not models.ContactModel, which wraps a backup file
 * for sending). date is the contact's last-update time in milliseconds; displayPhoto is a Uri
 * string; rawContactId and lookup are filled in after a restore.
 */
public class ContactModel {
    private int id;
    private String displayName;
    private long date;
    private String mimtype;
    private ArrayList<PhoneNumberModel> phoneNumberList = new ArrayList<>();
    private String displayPhoto;
    private int rawContactId;
    private String lookup;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getMimtype() {
        return mimtype;
    }

    public void setMimtype(String mimtype) {
        this.mimtype = mimtype;
    }

    public ArrayList<PhoneNumberModel> getPhoneNumberList() {
        return phoneNumberList;
    }

    public void setPhoneNumberList(ArrayList<PhoneNumberModel> phoneNumberList) {
        this.phoneNumberList = phoneNumberList;
    }

    public String getDisplayPhoto() {
        return displayPhoto;
    }

    public void setDisplayPhoto(String displayPhoto) {
        this.displayPhoto = displayPhoto;
    }

    public int getRawContactId() {
        return rawContactId;
    }

    public void setRawContactId(int rawContactId) {
        this.rawContactId = rawContactId;
    }

    public String getLookup() {
        return lookup;
    }

    public void setLookup(String lookup) {
        this.lookup = lookup;
    }
}
