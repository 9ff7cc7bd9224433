/*
 * Static logging facade whose methods pass their message, arguments and throwable straight to the
 * LogDelegate method of the same name; nothing is stored here.
 */
package unnamed;

public class Logger2 {
    public static void init() {

    }

    /**
     * Message and args reach LogDelegate untouched, so any formatting of args into the message
     * happens there.
     */
    public static void d(String message, Object... args) {
        LogDelegate.d(message, args);
    }

    public static void verbose(Throwable t, String message, Object... args) {
        LogDelegate.verbose(t, message, args);
    }


    public static void i(String message, Object... args) {
        LogDelegate.i(message, args);
    }

    public static void d(Throwable t, String message, Object... args) {
        LogDelegate.d(t, message, args);
    }


    public static void w(String message, Object... args) {
        LogDelegate.w(message, args);
    }

    public static void e(Throwable t, String message, Object... args) {
        LogDelegate.e(t, message, args);
    }

    public static void e(String message, Object... args) {
        LogDelegate.e(message, args);
    }

    public static void fatal(Throwable t, String message, Object... args) {
        LogDelegate.fatal(t, message, args);
    }
}
