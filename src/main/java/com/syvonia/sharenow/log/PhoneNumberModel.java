package com.syvonia.sharenow.log;

/**
 * One number of a backed-up contact. phoneType is the type's label ("Mobile", "Home", "Work" ...),
 * which PhoneBookUtils maps back to a type constant; any other text is restored as a custom label.
 */
public class PhoneNumberModel {
    private String phoneLabel;
    private String phoneNumber;
    private String phoneType;

    public String getPhoneLabel() {
        return phoneLabel;
    }

    public void setPhoneLabel(String phoneLabel) {
        this.phoneLabel = phoneLabel;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }
}
