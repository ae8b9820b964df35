/*
 * Holds one SMS message: its cursor id, thread id, message id, address, date, body, type, status
 * and the starred and added flags, with plain getters and setters. Three constructors fill
 * different subsets, and any field a constructor skips keeps its Java default of 0, false or null.
 */
package com.galvimex.textmessages.model;

public class MessageEach {
    private int cursorIDMsg;
    private String address;
    private boolean isAdded;
    private long date;
    private String body;
    private int messageType;

    /**
     * Status holds whatever int the caller passes; nothing here checks its range.
     */
    private int status;

    private boolean starred;

    /**
     * The thread id is kept as a String, unlike the long message id and the int cursor id.
     */
    private String threadid;
    private long messageId;

    /**
     * Full constructor: sets every field, including isAdded.
     */
    public MessageEach(int cursorIDMsg,String threadid,long messageId, String address, long date, String body, int messageType,
                       int status,boolean isAdded,boolean isStarred) {
        this.cursorIDMsg=cursorIDMsg;
        this.threadid=threadid;
        this.messageId=messageId;
        this.address = address;
        this.date = date;
        this.body = body;
        this.messageType = messageType;
        this.isAdded = isAdded;
        this.status=status;
        this.starred=isStarred;

    }

    /**
     * Same as the full constructor but takes no isAdded, so that flag stays false.
     */
    public MessageEach(int cursorIDMsg,String threadid,long messageId, String address, long date, String body, int messageType,int status, boolean isStarred) {
        this.cursorIDMsg=cursorIDMsg;
        this.threadid=threadid;
        this.messageId=messageId;
        this.address = address;
        this.date = date;
        this.body = body;
        this.messageType = messageType;
        this.status=status;
        this.starred=isStarred;

    }

    /**
     * Short form: thread id stays null, message id and status stay 0, and starred and added stay
     * false.
     */
    public MessageEach(int cursorIDMsg, String address, long date, String body, int messageType) {
        this.cursorIDMsg=cursorIDMsg;
        this.address = address;
        this.date = date;
        this.body = body;
        this.messageType = messageType;

    }

    // Getters and setters
    public String getAddress() {
        return address;
    }

    public boolean isStarred() {
        return starred;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }

    public boolean isAdded() {
        return isAdded;
    }

    /**
     * The setter is named setAdded while the field and getter use isAdded.
     */
    public void setAdded(boolean added) {
        isAdded = added;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getCursorIDMsg() {
        return cursorIDMsg;
    }

    public void setCursorIDMsg(int cursorIDMsg) {
        this.cursorIDMsg = cursorIDMsg;
    }

    public String getThreadid() {
        return threadid;
    }

    public void setThreadid(String threadid) {
        this.threadid = threadid;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
