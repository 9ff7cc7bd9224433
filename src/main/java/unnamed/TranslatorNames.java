/*
 * Display names of translation services as string constants. GOOGLE and YOUR_TRANSLATION are set
 * apart from the five services that have API interfaces here.
 */
package unnamed;

public class TranslatorNames
{
    public static final String MICROSOFT = "Microsoft Translator";
    public static final String BAIDU = "Baidu Translate";
    public static final String GLOSBE = "Glosbe Dictionary";
    public static final String NAVER = "Naver Papago";
    public static final String YANDEX = "Yandex Translate";

    public static final String GOOGLE = "Google Translate";
    public static final String YOUR_TRANSLATION = "Your translation";
}
