/*
 * Web page addresses for the translators. Those containing %1$s and %2$s are String.format
 * templates taking the source code first and the target code second, so NAVER_URL fills sk, then
 * tk.
 */
package unnamed;

public class TranslatorUrls
{
    public static final String GOOGLE_URL = "https://translate.google.com/#view=home&op=translate&sl=%1$s&tl=%2$s";
    public static final String BAIDU_URL = "https://fanyi.baidu.com/#%1$s/%2$s";
    public static final String BING_URL = "https://www.bing.com/translator/?from=%1$s&to=%2$s";
    public static final String NAVER_URL = "https://papago.naver.com/?sk=%1$s&tk=%2$s";
    public static final String GLOSBE_URL = "https://glosbe.com";
    public static final String YANDEX_URL = "https://translate.yandex.net";
}
