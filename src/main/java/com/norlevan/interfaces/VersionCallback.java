/*
 * Lets a caller request a version dialog built from given UI data.
 */
package com.norlevan.interfaces;

import com.norlevan.utility.UIModel;

public interface VersionCallback {
    void showVersionDialog(Boolean restrictToUpdate, UIModel uiData);
}
