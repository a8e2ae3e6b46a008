/*
 * Serializes and parses JSON with Gson against a TypeToken, so generic types such as lists keep
 * their type arguments. The plain pair writes nulls and includes only @Expose fields, while the
 * All pair uses a default Gson. All four catch any exception, print it and return an empty string
 * or null.
 */
package com.helper.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

public class GsonParser {

    private static Gson gson = new Gson();

    /**
     * Recreates the shared instance if it has been set to null.
     */
    public static Gson getGson() {
        if (gson == null) gson = new Gson();
        return gson;
    }

    public static <T> String toJson(Object response, TypeToken<T> type) {
        String responseStr = "";
        try {
            // A new Gson is built on each call; fields without @Expose are skipped and null fields
            // are written as JSON null.
            responseStr = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeNulls().create().toJson(response, type.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseStr;
    }

    public static <T> T fromJson(String stringParser, TypeToken<T> type) {
        try {
            // Null is returned both on a parse failure and for the JSON literal null, so callers
            // cannot tell them apart.
            return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeNulls().create().fromJson(stringParser, type.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> String toJsonAll(Object response, TypeToken<T> type) {
        String responseStr = "";
        try {
            // The default Gson writes every non-transient, non-static field whatever its @Expose
            // annotation, and leaves out null fields.
            responseStr = new Gson().toJson(response, type.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseStr;
    }

    public static <T> T fromJsonAll(String stringParser, TypeToken<T> type) {
        try {
            return new Gson().fromJson(stringParser, type.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
