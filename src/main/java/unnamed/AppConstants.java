/*
 * Public static constants: integer codes and one string key whose value equals its own name;
 * nothing in this class uses them.
 */
package unnamed;

public class AppConstants
{
    public static final int CODE_BASE = 100;
    public static final int CODE_OK = 200;
    public static final int CODE_CREATED = 201;
    public static final int CODE_MULTIPLE = 300;
    public static final int CODE_MOVED = 301;
    public static final int CODE_BAD_REQUEST = 400;

    public static final String KEY_BASE_MODEL = "KEY_BASE_MODEL";
}
