package com.syvonia.sharenow.log;

/**
 * A backed-up contact's e-mail address; type is its label ("Home", "Work" ...).
 */
public class Email {
    private String type;
    private String email;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
