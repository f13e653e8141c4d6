package com.syvonia.sharenow.log;

/**
 * A backed-up contact's relation; type is its label ("Brother", "Manager" ...).
 */
public class Relationship {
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
