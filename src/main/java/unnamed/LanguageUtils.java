package unnamed;

public class LanguageUtils {
    public static final String AUTO_DETECT = "auto";

    /**
     * True for the code that asks the translator to detect the source language.
     */
    public static boolean isAutoDetect(String code) {
        return AUTO_DETECT.equals(code);
    }
}
