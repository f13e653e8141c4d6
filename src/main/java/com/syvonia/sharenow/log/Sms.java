/*
 * Holds one SMS message of a backup as seven plain string fields, each with a getter and a setter.
 * Nothing is converted or checked, so date, dateSend, type and read keep exactly the text they
 * were set from, and any field stays null until it is set. The service_center name is used as is
 * in its accessors.
 */
package com.syvonia.sharenow.log;

/**
 * One message of a backup, with the SMS provider's columns as strings (type "1" is inbox).
 */
public class Sms {
    private String address;
    private String date;
    private String dateSend;
    private String type;
    private String body;
    private String read;
    private String service_center;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDateSend() {
        return dateSend;
    }

    public void setDateSend(String dateSend) {
        this.dateSend = dateSend;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public String getService_center() {
        return service_center;
    }

    public void setService_center(String service_center) {
        this.service_center = service_center;
    }
}
