/*
 * Carries one message with a long id, a type string, an address, a picture reference, an alert
 * line and body content. Every field is passive and stays null or 0 until it is set.
 */
package com.dalsatro.bean;

public class UnReadMessageData {

    private long id;
    /**
     * Free text; nothing here limits it to known values, so code that branches on it must handle
     * unexpected strings.
     */
    private String msgType;
    private String url;
    private String headPic;
    private String alert;
    private String content;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
