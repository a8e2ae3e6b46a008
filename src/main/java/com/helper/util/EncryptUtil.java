/*
 * Converts strings to and from Base64 text with android.util.Base64. The shorter overloads pass
 * UTF-8 and, unless a flag is given, Base64.DEFAULT to the three-argument encode or decode, which
 * hold all the conversion logic.
 */
package com.helper.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class EncryptUtil {
    public static String encode(String url) {
        return encode(url, "UTF-8", Base64.DEFAULT);
    }

    public static String encode(String url, int flag) {
        return encode(url, "UTF-8", flag);
    }

    public static String encode(String url, String charset, int flag) {
        // Falls back to the input when the charset is unsupported
        String encodedUrl = url;
        try {
            // Encode string
            byte[] urlBytes = url.getBytes(charset);
            // The flag picks padding, line wrapping and alphabet; with DEFAULT, long output is
            // split into lines and ends with a newline.
            encodedUrl = Base64.encodeToString(urlBytes, flag);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodedUrl;
    }

    public static String decode(String encodedUrl) {
        return decode(encodedUrl, "UTF-8", Base64.DEFAULT);
    }

    public static String decode(String encodedUrl, int flag) {
        return decode(encodedUrl, "UTF-8", flag);
    }

    public static String decode(String encodedUrl, String charset, int flag) {
        // Falls back to the input when the charset is unsupported
        String decodedUrl = encodedUrl;
        try {
            // Malformed Base64 throws IllegalArgumentException, which is not caught here, so only
            // a charset error falls back to the input.
            byte[] decodedBytes = Base64.decode(encodedUrl, flag);
            decodedUrl = new String(decodedBytes, charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decodedUrl;
    }

}
