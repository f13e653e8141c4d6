package com.syvonia.sharenow.history.model;

/**
 * One dated history folder ("Fast Share/<name>" or "Fast Share/Backup/<name>") in the history lists.
 * A Java bean because the Kotlin screens call both setId/setChecked and the id/name/checked
 * properties.
 */
public class HistoryModel {
    private long id;
    private String name;
    private boolean checked;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
