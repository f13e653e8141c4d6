/*
 * A plain bean pairing a contact's company name with a job title; either string may stay null,
 * since each is set on its own.
 */
package com.syvonia.sharenow.log;

/**
 * A backed-up contact's company (organization) and job title.
 */
public class Organization {
    private String organization;
    private String title;

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
