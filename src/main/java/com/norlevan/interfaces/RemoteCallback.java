/*
 * Receives a remote config result: a status message with parsed model, or error text.
 */
package com.norlevan.interfaces;

import com.norlevan.utility.RemoteModel;

public interface RemoteCallback {
    void onComplete(String message, RemoteModel model);
    void onError(String errorMessage);
}
