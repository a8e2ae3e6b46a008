/*
 * Mutable holder of a UIModel, two ints named minimumVersion and latestVersionCode, and a
 * notificationType string. The ints default to 0 and the references to null until they are set. No
 * method here compares the two numbers or checks which one is larger.
 */
package com.norlevan.utility;

public class Version {

    private UIModel uiModel;
    private int minimumVersion, latestVersionCode;
    private String notificationType;

    public UIModel getUiModel() {
        return uiModel;
    }

    public void setUiModel(UIModel uiModel) {
        this.uiModel = uiModel;
    }

    public int getMinimumVersion() {
        return minimumVersion;
    }

    public void setMinimumVersion(int minimumVersion) {
        this.minimumVersion = minimumVersion;
    }

    public int getLatestVersionCode() {
        return latestVersionCode;
    }

    public void setLatestVersionCode(int latestVersionCode) {
        this.latestVersionCode = latestVersionCode;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }
}
