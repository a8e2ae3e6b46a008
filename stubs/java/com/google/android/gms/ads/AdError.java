/*
 * Stand-in (no ad network here): the error type that FullScreenContentCallback hands on.
 * The served play-services-ads 19.0.1 lacks it.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
