package com.syvonia.sharenow.log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One contact of a contact backup, as PhoneBookUtils inserts it. The name and numbers sit in
 * contactModel; the other fields are the contact's extra data rows. Gson writes the field names as
 * the file's keys.
 */
public class Contact {
    /**
     * The device's contact _ID. A long, like the picker's ContactHolder.id, so the clone screen's
     * filter (a set of those boxed ids) finds it.
     */
    public long id;
    private String accountName;
    private String accountType;
    private ContactModel contactModel;
    private String note;
    private String nickname;
    private String phoneticName;
    private Organization organization;
    private ArrayList<Email> emails;
    private ArrayList<IM> ims;
    private ArrayList<String> websites;
    private ArrayList<Event> events;
    private ArrayList<Relationship> relationships;
    private ArrayList<Address> addresses;
    /** Group titles as keys; PhoneBookUtils writes each key as a group membership. */
    private HashMap<String, String> groups = new HashMap<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public ContactModel getContactModel() {
        return contactModel;
    }

    public void setContactModel(ContactModel contactModel) {
        this.contactModel = contactModel;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoneticName() {
        return phoneticName;
    }

    public void setPhoneticName(String phoneticName) {
        this.phoneticName = phoneticName;
    }

    public Organization getOrganization() {
        return organization;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public ArrayList<Email> getEmails() {
        return emails;
    }

    public void setEmails(ArrayList<Email> emails) {
        this.emails = emails;
    }

    public ArrayList<IM> getIms() {
        return ims;
    }

    public void setIms(ArrayList<IM> ims) {
        this.ims = ims;
    }

    public ArrayList<String> getWebsites() {
        return websites;
    }

    public void setWebsites(ArrayList<String> websites) {
        this.websites = websites;
    }

    public ArrayList<Event> getEvents() {
        return events;
    }

    public void setEvents(ArrayList<Event> events) {
        this.events = events;
    }

    public ArrayList<Relationship> getRelationships() {
        return relationships;
    }

    public void setRelationships(ArrayList<Relationship> relationships) {
        this.relationships = relationships;
    }

    public ArrayList<Address> getAddresses() {
        return addresses;
    }

    public void setAddresses(ArrayList<Address> addresses) {
        this.addresses = addresses;
    }

    public HashMap<String, String> getGroups() {
        return groups;
    }

    public void setGroups(HashMap<String, String> groups) {
        this.groups = groups;
    }
}
