/*
 * Maps an emergency message payload through Gson @SerializedName keys. It carries message texts in
 * English and a regional language, display and status flags, the page name, and two nested blocks:
 * an alert popup and a refresh interval. Flags such as IsDisplay and the popup's ispopuprequired
 * are strings, not booleans, so callers decide which text counts as on. Both nested types are
 * non-static inner classes, so their instances belong to an enclosing EmergencyMessageInfo.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class EmergencyMessageInfo {
    @SerializedName("Id")
    public String Id;
    @SerializedName("MessageInEnglish")
    public String MessageInEnglish;
    @SerializedName("MessageInRegional")
    public String MessageInRegional;
    @SerializedName("IsDisplay")
    public String IsDisplay;
    @SerializedName("status")
    public String status;
    @SerializedName("PageName")
    public String PageName;
    @SerializedName("AlertPopUp")
    public AlertPopup AlertPopUp;
    /**
     * The JSON key is the capitalised RefreshInterval while the field is lower camel case. The
     * annotation, not the field name, decides which key fills it.
     */
    @SerializedName("RefreshInterval")
    public RefreshInterval refreshInterval;


    public AlertPopup getAlertPopUp() {
        return AlertPopUp;
    }

    public String getId() {
        return Id;
    }

    public String getIsDisplay() {
        return IsDisplay;
    }

    public String getMessageInEnglish() {
        return MessageInEnglish;
    }

    public String getMessageInRegional() {
        return MessageInRegional;
    }

    public String getPageName() {
        return PageName;
    }

    public RefreshInterval getRefreshInterval() {
        return refreshInterval;
    }

    public String getStatus() {
        return status;
    }

    /**
     * frequency is an int, so when nothing sets it, it stays at 0. Callers that use it as an
     * interval have to handle that value.
     */
    public class RefreshInterval {
        @SerializedName("status")
        public String status;
        @SerializedName("frequency")
        public int frequency;
        @SerializedName("modulename")
        public String moduleName;

        public int getFrequency() {
            return frequency;
        }

        public String getModuleName() {
            return moduleName;
        }

        public String getStatus() {
            return status;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Every popup field is a String, including the three is...required flags, and each has only a
     * getter. Values are therefore set only by Gson or by direct assignment to the public fields.
     */
    public class AlertPopup {
        @SerializedName("title")
        public String title;
        @SerializedName("link")
        public String link;
        @SerializedName("ispopuprequired")
        public String ispopuprequired;
        @SerializedName("isactionrequired")
        public String isactionrequired;
        @SerializedName("actiontext")
        public String actiontext;
        @SerializedName("message")
        public String message;
        @SerializedName("isdismissrequired")
        public String isdismissrequired;
        @SerializedName("status")
        public String status;
        @SerializedName("modulename")
        public String modulename;

        public String getActiontext() {
            return actiontext;
        }

        public String getIsactionrequired() {
            return isactionrequired;
        }

        public String getIsdismissrequired() {
            return isdismissrequired;
        }

        public String getIspopuprequired() {
            return ispopuprequired;
        }

        public String getLink() {
            return link;
        }

        public String getMessage() {
            return message;
        }

        public String getModulename() {
            return modulename;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * setId is the only setter on the outer class. The other top-level fields have only getters
     * but are still public.
     */
    public void setId(String id) {
        Id = id;
    }
}
