package com.helper.util;

import com.google.gson.f;
import com.google.gson.g;
import com.google.gson.reflect.TypeToken;

public class GsonParser {

    private static f gson = new f();

    public static f getGson() {
        if (gson == null) gson = new f();
        return gson;
    }

    public static <T> String toJson(Object response, TypeToken<T> type) {
        String responseStr = "";
        try {
            responseStr = new g().a().b().c().a(response, type.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseStr;
    }

    public static <T> T fromJson(String stringParser, TypeToken<T> type) {
        try {
            return new g().a().b().c().a(stringParser, type.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> String toJsonAll(Object response, TypeToken<T> type) {
        String responseStr = "";
        try {
            responseStr = new f().a(response, type.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseStr;
    }

    public static <T> T fromJsonAll(String stringParser, TypeToken<T> type) {
        try {
            return new f().a(stringParser, type.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
