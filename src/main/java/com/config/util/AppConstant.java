/*
 * Holds deprecated shared keys and user-facing messages for older callers.
 */
package com.config.util;

@Deprecated
public interface AppConstant {

    String DATA = "data";

    String TITLE = "Title";

    String MSG_ERROR = "Error, please try later.";

    String APP_UPDATE = ".app_update";
    String MSG_UPDATE = "Please update your App for the new feature.";
    String TYPE = "type";
}
