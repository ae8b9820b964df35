/*
 * Records a starred message by its phone number, thread id and message id, with getters and
 * setters.
 */
package com.galvimex.textmessages.model;

public class StarredMsg {
    /**
     * Not set by either constructor; only setCursorIDMsg assigns it.
     */
    private int cursorIDMsg;

    /**
     * Package-private fields, so classes in the model package can set them directly.
     */
    String smsPhonenumber,smsThreadid;

    long messageid;

    /**
     * Leaves every field null or 0, for code that fills the object through its setters.
     */
    public StarredMsg() {
    }

    public StarredMsg(String smsPhonenumber,String smsThreadid, long messageid){
        this.messageid=messageid;
       this.smsPhonenumber=smsPhonenumber;
       this.smsThreadid=smsThreadid;
    }

    public int getCursorIDMsg() {
        return cursorIDMsg;
    }

    public void setCursorIDMsg(int cursorIDMsg) {
        this.cursorIDMsg = cursorIDMsg;
    }

    public String getSmsPhonenumber() {
        return smsPhonenumber;
    }

    public void setSmsPhonenumber(String smsPhonenumber) {
        this.smsPhonenumber = smsPhonenumber;
    }

    public long getMessageid() {
        return messageid;
    }

    public void setMessageid(long messageid) {
        this.messageid = messageid;
    }

    public String getSmsThreadid() {
        return smsThreadid;
    }

    public void setSmsThreadid(String smsThreadid) {
        this.smsThreadid = smsThreadid;
    }
}
