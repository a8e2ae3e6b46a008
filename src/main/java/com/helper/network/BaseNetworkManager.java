/*
 * Turns a JSON answer into a typed object with the shared Gson and reports to a callback on the
 * calling thread. It can also fill a list's file url prefix from the answer. The simple overload
 * reads the "data" key and drops the two prefixes.
 */
package com.helper.network;

import android.text.TextUtils;

import com.helper.model.base.BaseModel;
import com.helper.util.GsonParser;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Parses the content servers' answers: {"data": [...], "image_path": "...", "pdf_path": "..."}.
 * The names of the two url prefix keys are set by the app.
 */
public class BaseNetworkManager {

    /**
     * Static and shared by every parse, so changing them affects all later calls.
     */
    public static String keyImagePath = "image_path";
    public static String keyPdfPath = "pdf_path";

    public interface ParserConfigData<T> {
        void onSuccess(T response, String imageBaseUrl, String urlBase);

        void onFailure(Exception e);
    }

    public interface ParserConfigDataSimple<T> {
        void onSuccess(T response);

        void onFailure(Exception e);
    }

    public static <T> void parseConfigData(String response, String key, Type type, ParserConfigData<T> callback) {
        try {
            JSONObject json = new JSONObject(response);
            // optString gives "" for a missing key, and Gson turns that into null, so a missing
            // key ends in "No data".
            T data = GsonParser.getGson().fromJson(json.optString(key), type);
            if (data == null) {
                callback.onFailure(new Exception("No data"));
                return;
            }
            // A missing prefix key gives an empty string. An exception thrown by onSuccess is
            // caught below and is also reported to onFailure.
            callback.onSuccess(data, json.optString(keyImagePath), json.optString(keyPdfPath));
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }

    public static <T> void parseConfigData(String response, Type type, final ParserConfigDataSimple<T> callback) {
        parseConfigData(response, "data", type, new ParserConfigData<T>() {
            @Override
            public void onSuccess(T data, String imageBaseUrl, String urlBase) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(Exception e) {
                callback.onFailure(e);
            }
        });
    }

    public static void addBaseUrlOnList(List<? extends BaseModel> list, String imageBaseUrl, String urlBase) {
        // Only items whose getPdfPath is empty get urlBase; BaseModel's own setPdfPath does
        // nothing, so this takes effect only for subclasses that override both methods.
        for (BaseModel item : list) {
            if (TextUtils.isEmpty(item.getPdfPath()))
                item.setPdfPath(urlBase);
        }
    }
}
