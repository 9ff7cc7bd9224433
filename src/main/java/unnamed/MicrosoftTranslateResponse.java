/*
 * Response holding a list of translations, each with text and a target code.
 */
package unnamed;

import java.util.List;

public class MicrosoftTranslateResponse
{
    List<TranslationItem> translations;

    class TranslationItem
    {
        String text;
        String to;

        public String getText()
        {
            return text;
        }

        public String getTo()
        {
            return to;
        }
    }

    /**
     * Takes the first translation's text, or the empty string rather than null when the list is
     * missing or empty.
     */
    public String getFirstText()
    {
        if (translations != null && translations.size() > 0)
        {
            return translations.get(0).getText();
        }
        return "";
    }
}
