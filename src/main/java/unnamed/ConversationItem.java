/*
 * Holds one conversation row: source and translated text, language codes and name, a row type and
 * an id; every field is public and is set only by the constructor.
 */
package unnamed;

public class ConversationItem {
    public String fromLangCode;
    public String fromLangName;
    public String fromText;
    public String toText;
    /**
     * ConversationAdapter uses the "from" layout only for value 1; any other value gives the "to"
     * layout.
     */
    public int type;
    public String toLangCode;
    public long id;

    public ConversationItem(String fromLangCode, String fromLangName, String fromText, String toText, int type, String toLangCode, long id) {
        this.fromLangCode = fromLangCode;
        this.fromLangName = fromLangName;
        this.fromText = fromText;
        this.toText = toText;
        this.type = type;
        this.toLangCode = toLangCode;
        this.id = id;
    }
}
