/*
 * Shows stored HistoryModel rows in a RecyclerView and keeps them in step with the Realm
 * collection it was given. Selection lives in AppController's shared selectedItems, not in the
 * adapter: ticking a box adds its item and unticking removes it. editMode and allSelected only
 * change how rows are drawn when they are bound. A tap on a row hands its item to the activity's
 * showItemSheet.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorbemex.best.Activity.ActivityHistory;
import com.dorbemex.best.AppController;
import com.dorbemex.best.R;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;

/**
 * Rows of saved translations. A tap opens the item sheet; in edit mode each row has a box that
 * ticks it into AppController's selectedItems, and every box starts ticked when allSelected is set.
 */
public class HistoryAdapter extends RealmRecyclerViewAdapter<HistoryModel, HistoryAdapter.HistoryViewHolder> {

    /**
     * Read only in onBindViewHolder, so rows already on screen keep their old look until they are
     * bound again.
     */
    public boolean editMode = false;
    /**
     * Only ticks the boxes. It puts nothing into selectedItems, so an item shown ticked this way
     * is not selected until its box is unticked and ticked again.
     */
    public boolean allSelected = false;
    private final ActivityHistory activity;

    /**
     * The rows follow data as the store changes; config and realm are the screen's own.
     */
    public HistoryAdapter(ActivityHistory activity, OrderedRealmCollection<HistoryModel> data, HistoryConfig config, Realm realm) {
        // autoUpdate is on and updateOnModification is off. Inserts and deletions refresh the
        // list, but edits to the fields of an existing row do not redraw it.
        super(data, true, false);
        this.activity = activity;
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        HistoryModel item = getItem(position);
        holder.langsText.setText(item.getFromLangText() + " -> " + item.getToLangText());
        holder.fromText.setText(item.getFromText());
        holder.toText.setText(item.getToText());
        holder.selectBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Set on every bind because holders are recycled; otherwise a reused box would keep the
        // tick of the row it showed before.
        holder.selectBox.setChecked(allSelected || AppController.getInstance().selectedItems.contains(item));
        // The click has already toggled the box, so isChecked gives the new state. The lambda
        // holds this bind's item, and the next bind replaces it.
        holder.selectBox.setOnClickListener(v -> {
            if (holder.selectBox.isChecked()) {
                AppController.getInstance().selectedItems.add(item);
            } else {
                AppController.getInstance().selectedItems.remove(item);
            }
        });
        holder.itemView.setOnClickListener(v -> activity.showItemSheet(item));
    }

    /**
     * Looks up the four views once for each inflated row, so binding does no findViewById.
     */
    static class HistoryViewHolder extends RecyclerView.ViewHolder {
        final CheckBox selectBox;
        final TextView langsText;
        final TextView fromText;
        final TextView toText;

        HistoryViewHolder(View itemView) {
            super(itemView);
            selectBox = itemView.findViewById(R.id.checkSelect);
            langsText = itemView.findViewById(R.id.txtLangs);
            fromText = itemView.findViewById(R.id.txtFrom);
            toText = itemView.findViewById(R.id.txtTo);
        }
    }
}
