package com.syvonia.sharenow.log;

/**
 * A backed-up contact's date (start date as stored); type is its label ("Birthday" ...).
 */
public class Event {
    private String type;
    private String date;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
