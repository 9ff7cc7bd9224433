/*
 * Shows a translated conversation in a RecyclerView, with one row per ConversationItem.
 * getItemViewType picks between two row layouts from the item's type field, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder fills the texts through the inner holder. The
 * holder's click handlers call back into the hosting ActivitySpeedTranslate, so the adapter must
 * be built with that activity as its context.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorbemex.best.Activity.ActivitySpeedTranslate;
import com.dorbemex.best.R;

import java.util.List;

public class ConversationAdapter extends RecyclerView.Adapter {
    /**
     * Holds the caller's list itself, so changes to that list show up only after the caller
     * notifies the adapter.
     */
    private List<ConversationItem> items;
    public Context mContext;
    private static final int VIEW_TYPE_FROM = 1;
    private static final int VIEW_TYPE_TO = 2;

    public ConversationAdapter(Context mContext, List<ConversationItem> items) {
        this.mContext = mContext;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Only type 1 gives the "from" layout; any other value (0, 2, -1) gives the "to" layout.
        if (this.items.get(position).type == 1) {
            return VIEW_TYPE_FROM;
        } else {
            return VIEW_TYPE_TO;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the custom layout
        if (viewType == VIEW_TYPE_FROM) {
            View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_from, parent, false);
            return new ConversationViewHolder(contactView);
        } else if (viewType == VIEW_TYPE_TO) {
            View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_to, parent, false);
            return new ConversationViewHolder(contactView);
        }
        // getItemViewType only ever returns 1 or 2, so this line runs only for some other view
        // type.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder can be cast because onCreateViewHolder builds a ConversationViewHolder for
        // both view types.
        ConversationItem item = this.items.get(position);
        ((ConversationViewHolder) holder).bind(item, isSameSenderAsPrevious(position), position);
    }

    /**
     * Compares the fromLangCode of this item with the one before it; for codes [en, en, vi] it
     * returns false at 0, true at 1 and false at 2.
     */
    public boolean isSameSenderAsPrevious(int position) {
        if (this.items.size() < 2) {
            return false;
        } else if (items == null) {
            return false;
        } else if (position <= 0) {
            return false;
        } else {
            ConversationItem currentItem = this.items.get(position);
            ConversationItem preItem = this.items.get(position - 1);
            if (preItem.fromLangCode.equals(currentItem.fromLangCode)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows and never calls bind.
        return items == null ? 0 : items.size();
    }

    /**
     * An inner (non-static) class, so its click handlers can reach the adapter's mContext.
     */
    class ConversationViewHolder extends RecyclerView.ViewHolder {

        TextView fromTextView, toTextView;
        ImageView voiceButton;
        RelativeLayout textLayout;

        ConversationViewHolder(View contactView) {
            super(contactView);
            fromTextView = contactView.findViewById(R.id.fromText);
            toTextView = contactView.findViewById(R.id.toText);
            voiceButton = contactView.findViewById(R.id.btnVoid);
            textLayout = contactView.findViewById(R.id.relativeText);
        }

        void bind(ConversationItem item, Boolean isSame, int position) {
            toTextView.setText(item.toText);
            fromTextView.setText(item.fromText);
            // Clicking casts the context to ActivitySpeedTranslate; any other context type throws
            // ClassCastException at click time.
            voiceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ActivitySpeedTranslate) mContext).speakItem(item);
                }
            });
            // The position is the one captured when the row was bound; if rows are added or
            // removed without a rebind, it can point at a different item.
            textLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ActivitySpeedTranslate) mContext).onHistoryItemClick(v, position);
                }
            });
        }
    }

}
