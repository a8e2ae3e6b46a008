/*
 * Converts a StatsModel to and from JSON with Gson, keeping only fields marked with the Expose
 * annotation and writing null fields out explicitly. The typed pair passes a TypeToken to the
 * generic pair, which builds a new Gson on every call and catches every exception instead of
 * throwing.
 */
package com.config.statistics.json;

import com.config.statistics.model.StatsModel;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

public class StatsSerializer {

    public static String toJson(StatsModel statsModel) {
        return toJsonGeneric(statsModel, new TypeToken<StatsModel>() {});
    }

    public static StatsModel fromJson(String json) {
        return fromJsonGeneric(json, new TypeToken<StatsModel>() {});
    }

    public static <T> String toJsonGeneric(Object obj, TypeToken<T> typeToken) {
        String gsonString = "";
        try {
            gsonString = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeNulls().create().toJson(obj, typeToken.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays the empty string when serialization threw, so callers cannot tell a failure from
        // an object that produced no output.
        return gsonString;
    }

    public static <T> T fromJsonGeneric(String json, TypeToken<T> typeToken) {
        try {
            return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeNulls().create().fromJson(json, typeToken.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when parsing threw, so callers must expect null for malformed JSON.
        return null;
    }
}
