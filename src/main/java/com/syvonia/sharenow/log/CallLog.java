package com.syvonia.sharenow.log;

/**
 * One call-log row of a backup. All values are kept as the provider's strings: callType and duration
 * are numbers, date is epoch milliseconds.
 */
public class CallLog {
    private String number;
    private String callType;
    private String duration;
    private String date;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
