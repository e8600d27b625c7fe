/*
 * Describes an available app version with a version string, a download address, an isFocusUpdate
 * flag, a title and a description.
 */
package com.dalsatro.bean;

public class VersionBean {

    /**
     * Kept as text, so versions compare as strings unless they are parsed: "1.10" sorts before
     * "1.9".
     */
    private String version;
    private String url;
    /**
     * The accessors isIsFocusUpdate and setIsFocusUpdate make the bean property isFocusUpdate, and
     * it reads false when unset.
     */
    private boolean isFocusUpdate;
    private String title;
    private String description;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isIsFocusUpdate() {
        return isFocusUpdate;
    }

    public void setIsFocusUpdate(boolean isFocusUpdate) {
        this.isFocusUpdate = isFocusUpdate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
