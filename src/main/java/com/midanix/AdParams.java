/*
 * Holds the context and ad unit id that NativeAdLoader reads before loading a native ad.
 */
package com.midanix;

import android.content.Context;

public class AdParams {

    private Context context;
    private String adUnitId;

    public Context getContext() {
        return context;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
