/*
 * Gson model for the server reply: a list of app entries under DATA and a text under MESSAGE.
 */
package com.galvimex.textmessages.sms_fb.m_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Mapp {
    /**
     * data stays null when the reply has no DATA key, so callers of getData must handle null.
     */
    @SerializedName("DATA")
    @Expose
    private List<MappData> data = null;
    @SerializedName("MESSAGE")
    @Expose
    private String message;

    public List<MappData> getData() {
        return data;
    }
    public String getMessage() {
        return message;
    }
    public void setData(List<MappData> data) {
        this.data = data;
    }
    public void setMessage(String message) {
        this.message = message;
    }

}
