/*
 * Gson model for one app entry in the DATA list, mapping snake_case JSON keys to fields with plain
 * getters and setters. appScreenshot is read from JSON but has no accessors, so toString is the
 * only place it appears.
 */
package com.galvimex.textmessages.sms_fb.m_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MappData {
    /**
     * Boxed Integer, so a missing or null id stays null instead of becoming 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("app_name")
    @Expose
    private String appName;
    @SerializedName("app_description")
    @Expose
    private String appDescription;
    @SerializedName("app_link")
    @Expose
    private String appLink;
    @SerializedName("app_icon")
    @Expose
    private String appIcon;

    @SerializedName("app_banner")
    @Expose
    private String appBanner;

    public String getAppBanner() {
        return appBanner;
    }

    public void setAppBanner(String appBanner) {
        this.appBanner = appBanner;
    }
     /**
      * Declared after the banner accessors but mapped like the other fields; Gson binds fields
      * regardless of their order in the class.
      */
     @SerializedName("app_screenshot")
    @Expose
    private String appScreenshot;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    @Override
    public String toString() {
        // Each field goes on its own line behind a dashed label, starting with a leading newline;
        // null fields print as the text null.
        return "\n"+ "---id---"+ id+ "\n"+ "---appName----"+  appName+ "\n"+ "---appDescription----"+ appDescription +"\n"+
                "---appLink----"+  appLink+ "\n"+ "------appIcon---"+ appIcon +"\n"+
                "-----appBanner----"+ appBanner + "\n"+ "----appScreenshot-----"+ appScreenshot;
    }
}
