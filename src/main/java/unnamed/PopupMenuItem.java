package unnamed;

/**
 * An entry of ItemPopupMenu: the id its listener gets back and its icon.
 */
public class PopupMenuItem {
    private final int id;
    private final int iconRes;

    public PopupMenuItem(int id, int iconRes) {
        this.id = id;
        this.iconRes = iconRes;
    }

    public int getId() {
        return id;
    }

    public int getIconRes() {
        return iconRes;
    }
}
