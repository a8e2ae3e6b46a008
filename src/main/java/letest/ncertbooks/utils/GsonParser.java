package letest.ncertbooks.utils;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

/**
 * Main Google Gson Parser class
 */
public class GsonParser {

    /**
     * Method to Convert an Object into a Json String.
     *
     * @param object - passing the object to convert.
     * @return - String
     */
    public static <T> String toJson(Object object, TypeToken<T> typeToken) {
        String jsonUpdatePojo = "";
        try {
            jsonUpdatePojo = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeNulls().create().toJson(object, typeToken.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonUpdatePojo;
    }

    /**
     * Method to Convert Json String to Object.
     * @param typeToken - passing the Type to convert.
     * @param json - String
     * @param <T> - Object pojo class
     * @return - object
     */

    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        T pojoObject;
        try {
            if (TextUtils.isEmpty(json))
                return null;
            pojoObject = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeNulls().create().fromJson(json, typeToken.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return pojoObject;
    }
}
