/*
 * Carries one conversation entry: last message body, phone number, name, read flag and date as
 * strings, thread and record ids, type, photo, draft text and archive, block and pin flags, with
 * getters and setters. It is Serializable so the notification receivers can read it back from an
 * intent extra under newMessage. A two-argument constructor builds a header entry holding only a
 * name, with isHeader set.
 */
package com.galvimex.textmessages.model;

import java.io.Serializable;

/**
 * Every field is a String, int or boolean, so default Java serialization covers it; a field of a
 * non-serializable type would make putting this model in an intent fail.
 */
public class SMSmsgModel implements Serializable {

    private int cursorID;
    private String lastMessagebody;
    private String phonenumber;
    private String personname;
    /**
     * Read state and date are held as strings rather than boolean and long.
     */
    private String msgread, msgdate;
    private String threadId;
    private String condetailsid;
    private String id;
    private int type;
    /**
     * These defaults apply when the eleven-argument or header constructor is used, since neither
     * sets them.
     */
    private boolean isArchived = false;
    private boolean isBlocked = false;
    /**
     * Only the two-argument header constructor sets this; the others leave it false.
     */
    private boolean isHeader;
    /**
     * Start as empty strings rather than null, but a constructor may overwrite them with null.
     */
    private String photo ="";
    private String draftMsg = "";
    private boolean isPinned = false;

    /**
     * Short constructor: archive, block and pin stay false, draftMsg stays an empty string and
     * isHeader stays false.
     */
    public SMSmsgModel(int cursorID, String lastMessagebody, String phonenumber, String personname, String msgread,
                       String msgdate, String threadId,
                       String condetailsid, String id, int type,String photo) {
        this.cursorID = cursorID;
        this.lastMessagebody = lastMessagebody;
        this.phonenumber = phonenumber;
        this.personname = personname;
        this.msgread = msgread;
        this.msgdate = msgdate;
        this.threadId = threadId;
        this.condetailsid = condetailsid;
        this.id = id;
        this.type = type;
        this.photo = photo;
    }

    /**
     * Full constructor: sets every field except isHeader.
     */
    public SMSmsgModel(int cursorID, String lastMessagebody, String phonenumber, String personname, String msgread,
                       String msgdate, String threadId,
                       String condetailsid, String id, int type, boolean isArchived, boolean isBlocked,
                       String photo, String draftMsg, boolean isPinned) {
        this.cursorID = cursorID;
        this.lastMessagebody = lastMessagebody;
        this.phonenumber = phonenumber;
        this.personname = personname;
        this.msgread = msgread;
        this.msgdate = msgdate;
        this.threadId = threadId;
        this.condetailsid = condetailsid;
        this.id = id;
        this.type = type;
        this.isArchived = isArchived;
        this.isBlocked = isBlocked;
        this.photo = photo;
        this.draftMsg = draftMsg;
        this.isPinned = isPinned;
    }

    /**
     * Header entry: all other fields keep their defaults, so threadId and phonenumber are null and
     * photo and draftMsg are empty strings.
     */
    public SMSmsgModel(String personname, boolean isHeader) {
        this.personname = personname;
        this.isHeader = isHeader;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public boolean isArchived() {
        return isArchived;
    }

    public void setArchived(boolean archived) {
        isArchived = archived;
    }

    /**
     * Null for header entries; the notification receivers then fall back to notification id 0.
     */
    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public String getLastMessagebody() {
        return lastMessagebody;
    }

    public void setLastMessagebody(String lastMessagebody) {
        this.lastMessagebody = lastMessagebody;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getPersonname() {
        return personname;
    }

    public void setPersonname(String personname) {
        this.personname = personname;
    }

    public String getMsgread() {
        return msgread;
    }

    public void setMsgread(String msgread) {
        this.msgread = msgread;
    }

    public String getMsgdate() {
        return msgdate;
    }

    public void setMsgdate(String msgdate) {
        this.msgdate = msgdate;
    }

    public String getCondetailsid() {
        return condetailsid;
    }

    public void setCondetailsid(String condetailsid) {
        this.condetailsid = condetailsid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    public void setBlocked(boolean blocked) {
        isBlocked = blocked;
    }

    public int getCursorID() {
        return cursorID;
    }

    public void setCursorID(int cursorID) {
        this.cursorID = cursorID;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getDraftMsg() {
        return draftMsg;
    }

    public boolean isPinned() {
        return isPinned;
    }

    public void setDraftMsg(String draftMsg) {
        this.draftMsg = draftMsg;
    }

    public void setPinned(boolean pinned) {
        isPinned = pinned;
    }
}
