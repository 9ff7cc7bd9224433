package unnamed;

public class ConversationItem {
    public String fromLangCode;
    public String toLangCode;
    public String fromText;
    public String toText;
    /**
     * ConversationAdapter draws type 1 with the item_from layout and any other value with item_to.
     */
    public int type;
    public String subText;
    public long id;

    public ConversationItem(String fromLangCode, String toLangCode, String fromText, String toText, int type, String subText, long id) {
        this.fromLangCode = fromLangCode;
        this.toLangCode = toLangCode;
        this.fromText = fromText;
        this.toText = toText;
        this.type = type;
        this.subText = subText;
        this.id = id;
    }
}
