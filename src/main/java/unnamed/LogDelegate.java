/*
 * Sends each message to android.util.Log under one tag, at the level the method name gives.
 * String.format runs only when args are given. With no args, "100% done" passes through unchanged.
 * With args, ("%d items", 3) becomes "3 items".
 */
package unnamed;

import android.util.Log;

/**
 * Writes Logger2's messages to android.util.Log; args fill the message's format specifiers.
 */
public class LogDelegate {
    private static final String TAG = "TranslateAIO";

    /**
     * Skipping format without args keeps a bare % in a message from being read as a format
     * specifier.
     */
    private static String format(String message, Object... args) {
        return args.length == 0 ? message : String.format(message, args);
    }

    public static void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void d(Throwable t, String message, Object... args) {
        Log.d(TAG, format(message, args), t);
    }

    public static void verbose(Throwable t, String message, Object... args) {
        Log.v(TAG, format(message, args), t);
    }

    public static void i(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void w(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    public static void e(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    public static void e(Throwable t, String message, Object... args) {
        Log.e(TAG, format(message, args), t);
    }

    /**
     * Logs at the "what a terrible failure" level with the throwable attached.
     */
    public static void fatal(Throwable t, String message, Object... args) {
        Log.wtf(TAG, format(message, args), t);
    }
}
