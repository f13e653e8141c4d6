package com.syvonia.sharenow.log;

/**
 * A backed-up contact's messaging handle; type is the protocol's name ("Skype", "QQ" ...).
 */
public class IM {
    private String type;
    private String name;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
