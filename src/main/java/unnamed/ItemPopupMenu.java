/*
 * Builds a fresh PopupWindow on every show, holding one LinearLayout of 56dp square icons, one per
 * item in the order they were added. The background and highlight colours are static, so they
 * apply to every menu. The icon colour, items and listener belong to each instance. Tapping an
 * icon dismisses the popup and then passes its PopupMenuItem to the listener. The static colours,
 * icon colour and listener should all be set before show.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup row (LinearLayout.HORIZONTAL) or column of icon items shown next to an anchor view. A tap on an item closes the popup and reports the item.
 */
public class ItemPopupMenu {
    /**
     * Shared by every instance; show reads both at the moment it runs.
     */
    private static int backgroundColor;
    private static int highlightColor;

    private final Context context;
    private final int orientation;
    private final List<PopupMenuItem> items = new ArrayList<>();
    /**
     * A colour resource id, resolved through ContextCompat only when show runs.
     */
    private int iconColorRes;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(PopupMenuItem item);
    }

    /**
     * orientation takes LinearLayout.HORIZONTAL or LinearLayout.VERTICAL and is passed straight to
     * the layout.
     */
    public ItemPopupMenu(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;
    }

    public static void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    /**
     * The background of the item under the finger.
     */
    public static void setHighlightColor(int color) {
        highlightColor = color;
    }

    /**
     * The items have icons only, so there is no text to colour.
     */
    public void setTextColor(int colorRes) {
    }

    /**
     * Frames each icon in this colour.
     */
    public void setIconColor(int colorRes) {
        iconColorRes = colorRes;
    }

    public void addItem(PopupMenuItem item) {
        items.add(item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(orientation);
        layout.setBackgroundColor(backgroundColor);
        PopupWindow popup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Converts dp to pixels. At density 2, the padding becomes 16px and each item 112px
        // square.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (8 * density);
        for (PopupMenuItem item : items) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(item.getIconRes());
            icon.setPadding(padding, padding, padding, padding);
            // A StateListDrawable uses the first state set that matches. The pressed entry must
            // come before the empty set, which matches every state and would otherwise hide the
            // highlight.
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(highlightColor));
            background.addState(new int[]{}, new ColorDrawable(ContextCompat.getColor(context, iconColorRes)));
            icon.setBackground(background);
            icon.setOnClickListener(v -> {
                popup.dismiss();
                listener.onItemClick(item);
            });
            layout.addView(icon, new LinearLayout.LayoutParams((int) (56 * density), (int) (56 * density)));
        }
        // Opens just below the anchor, with their left edges aligned.
        popup.showAsDropDown(anchor);
    }
}
