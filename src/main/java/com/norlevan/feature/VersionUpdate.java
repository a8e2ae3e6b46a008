package com.norlevan.feature;

import com.norlevan.interfaces.VersionCallback;
import com.norlevan.utility.Version;

/**
 * Compares the app's version code with the remote one: a newer latest version offers the update,
 * and an app below the minimum version is held to it.
 */
public class VersionUpdate {

    private int currentVersion;
    private Version version;
    private String notificationType;
    private VersionCallback listener;

    public static VersionUpdate newInstance(int currentVersion, Version version) {
        VersionUpdate instance = new VersionUpdate();
        instance.currentVersion = currentVersion;
        instance.version = version;
        return instance;
    }

    public VersionUpdate setNotificationType(String notificationType) {
        this.notificationType = notificationType;
        return this;
    }

    public VersionUpdate setListener(VersionCallback listener) {
        this.listener = listener;
        return this;
    }

    public void init() {
        if (listener != null && version != null && version.getLatestVersionCode() > currentVersion)
            listener.showVersionDialog(version.getMinimumVersion() > currentVersion, version.getUiModel());
    }
}
