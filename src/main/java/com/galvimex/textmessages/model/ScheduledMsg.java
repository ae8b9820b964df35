/*
 * Describes an SMS set to go out later: target number, text, send time and a caller-chosen id,
 * with getters and setters.
 */
package com.galvimex.textmessages.model;

public class ScheduledMsg {
    String phonenumber, message;
    /**
     * Boxed Long, so time may be null; getTime can return null and unboxing that would throw.
     */
    Long time;
    /**
     * Not set by the constructor; stays 0 until setCursorIDMsg is called.
     */
    private int cursorIDMsg;
    /**
     * Supplied by whoever creates the message; nothing here checks that it is unique.
     */
    private int generatecustomid;

    public ScheduledMsg(String phonenumber, String message, Long time, int generatecustomid) {
        this.phonenumber = phonenumber;
        this.message = message;
        this.time = time;
        this.generatecustomid = generatecustomid;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public int getCursorIDMsg() {
        return cursorIDMsg;
    }

    public void setCursorIDMsg(int cursorIDMsg) {
        this.cursorIDMsg = cursorIDMsg;
    }

    public int getGeneratecustomid() {
        return generatecustomid;
    }

    public void setGeneratecustomid(int generatecustomid) {
        this.generatecustomid = generatecustomid;
    }
}
