/*
 * Both error-logging methods have empty bodies, so calls print nothing.
 */
package letest.ncertbooks.utils;

public final class Logger {
    public static void e(String errorMessage) {
    }

    public static void e(String tag, String errorMessage) {
    }
}
