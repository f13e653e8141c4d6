package com.syvonia.sharenow.log;

import java.util.ArrayList;

/**
 * The content of a backup file (Contact_backup.json, Call_<date>.json, Sms_<date>.json), written and
 * read with Gson: the field names are the file's keys. Every list starts empty, so a file that holds
 * only one kind still reports size 0 for the others.
 */
public class Backup {
    private ArrayList<Contact> contacts = new ArrayList<>();
    private ArrayList<CallLog> callLogs = new ArrayList<>();
    private ArrayList<Sms> messages = new ArrayList<>();
    /** Kept for the file format; nothing in the app writes a dictionary. */
    private ArrayList<String> dictionary = new ArrayList<>();

    public ArrayList<Contact> getContacts() {
        return contacts;
    }

    public void setContacts(ArrayList<Contact> contacts) {
        this.contacts = contacts;
    }

    public ArrayList<CallLog> getCallLogs() {
        return callLogs;
    }

    public void setCallLogs(ArrayList<CallLog> callLogs) {
        this.callLogs = callLogs;
    }

    public ArrayList<Sms> getMessages() {
        return messages;
    }

    public void setMessages(ArrayList<Sms> messages) {
        this.messages = messages;
    }

    public ArrayList<String> getDictionary() {
        return dictionary;
    }
}
