/*
 * Response holding a result code, the lang pair and a list of translated strings; getText returns
 * the list as is, possibly null.
 */
package unnamed;

import java.util.List;

public class YandexTranslateResponse
{
    int code;
    String lang;
    List<String> text;

    public int getCode()
    {
        return code;
    }

    public String getLang()
    {
        return lang;
    }

    public List<String> getText()
    {
        return text;
    }
}
