/*
 * Shared constants: an hour-precision date pattern and two fetch status strings.
 */
package com.norlevan.utility;

class Const {
    static final String DEFAULT_DATE_FORMAT = "yyyyMMddHH";
    public static final String FAILURE = "failure";
    public static final String SUCCESS = "success";
}
