/*
 * A plain mutable bean that keeps each part of one address as its own string. No setter checks its
 * value, so any part may stay null when the source row lacked it.
 */
package com.syvonia.sharenow.log;

/**
 * A backed-up contact's postal address; type is its label ("Home", "Work", "Other").
 */
public class Address {
    private String type;
    private String street;
    private String poBox;
    private String neighborhood;
    private String city;
    private String state;
    /**
     * Kept as a string, so leading zeros and letters in postal codes are not lost.
     */
    private String zipCode;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getPoBox() {
        return poBox;
    }

    public void setPoBox(String poBox) {
        this.poBox = poBox;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
