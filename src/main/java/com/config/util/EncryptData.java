/*
 * Base64-encodes and decodes strings with Android's Base64 class, using UTF-8 and Base64.DEFAULT
 * unless an overload supplies other values. Every overload funnels into the three-argument form.
 */
package com.config.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class EncryptData {
    public static String encode(String data) {
        return encode(data, "UTF-8", Base64.DEFAULT);
    }

    public static String encode(String data, int base64Option) {
        return encode(data, "UTF-8", base64Option);
    }

    /**
     * A null input returns null. On any exception the input is returned unchanged, so failure is
     * not signalled to the caller.
     */
    public static String encode(String data, String charset, int base64Option) {
        if (data == null) {
            return data;
        }
        try {
            // Base64.DEFAULT inserts line breaks into long output, and passing Base64.NO_WRAP
            // through the int overload gives one line.
            return Base64.encodeToString(data.getBytes(charset), base64Option);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public static String decode(String data) {
        return decode(data, "UTF-8", Base64.DEFAULT);
    }

    public static String decode(String data, int base64Option) {
        return decode(data, "UTF-8", base64Option);
    }

    public static String decode(String data, String charset, int base64Option) {
        if (data == null) {
            return data;
        }
        try {
            // Input that is not valid Base64 throws IllegalArgumentException, so the method
            // returns the original string as is.
            byte[] bytes = Base64.decode(data, base64Option);
            return new String(bytes, charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
