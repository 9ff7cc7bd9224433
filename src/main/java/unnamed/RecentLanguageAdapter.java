/*
 * Lists recently used languages from a live Realm collection in a RecyclerView. Each row shows a
 * flag and name, with a border drawable that marks the currently selected language code. Tapping a
 * flag deletes that entry from Realm and tells the hosting ActivitySelectLang to apply the
 * language. The adapter must therefore be built with that activity as its context and with the
 * Realm that holds the collection.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorbemex.best.Activity.ActivitySelectLang;
import com.dorbemex.best.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecentLanguageAdapter extends RealmRecyclerViewAdapter {

    /**
     * Compared with each item's code during bind; it must not be null, because equals is called on
     * it.
     */
    String currentLangCode = "";
    private Realm realm;
    private Context context;

    public List<RecentLanguage> items = new ArrayList<>();

    public RecentLanguageAdapter(Context context, @NonNull OrderedRealmCollection<RecentLanguage> data, String currentLangCode, Realm realm) {
        // The true argument turns on automatic updates when the Realm collection changes; the
        // false argument leaves off updates for changes inside items.
        super(data, true, false);
        this.context = context;
        this.currentLangCode = currentLangCode;
        this.realm = realm;
    }

    public RecentLanguageAdapter.RecentLanguageViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lang_recent, viewGroup, false);
        return new RecentLanguageViewHolder(v);
    }

    public void bindHolder(@NonNull RecentLanguageAdapter.RecentLanguageViewHolder holder, int position) {
        // getItem returns the item at this position in the live collection; it is cast because the
        // adapter is not generic.
        RecentLanguage item = (RecentLanguage) getItem(position);
        holder.bind(context, item, position, currentLangCode);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast works because onCreateViewHolder always builds a RecentLanguageViewHolder.
        bindHolder((RecentLanguageViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Deletes inside its own write transaction; calling it while a transaction is already open on
     * this Realm throws.
     */
    public void deleteItem(int position) {
        realm.beginTransaction();
        RecentLanguage item = (RecentLanguage) getItem(position);
        item.deleteFromRealm();
        realm.commitTransaction();
        notifyDataSetChanged();
    }


    public class RecentLanguageViewHolder extends RecyclerView.ViewHolder {
        CircleImageView flagImage;
        TextView nameText;
        RelativeLayout borderLayout;
        /**
         * Set on each bind, so a click uses the position from the last time this holder was bound.
         */
        int position;

        public RecentLanguageViewHolder(View itemView) {
            super(itemView);
            flagImage = itemView.findViewById(R.id.flag);
            nameText = itemView.findViewById(R.id.nameLang);
            borderLayout = itemView.findViewById(R.id.relativeBorder);
        }


        public void bind(Context context, RecentLanguage item, int pos, String currentCode) {
            position = pos;
            // Shows one border drawable when the item's code equals the current code and the other
            // one for every other row.
            borderLayout.setBackgroundDrawable(currentCode.equals(item.getCode()) ? context.getResources().getDrawable(R.drawable.xxmawhfffx) : context.getResources().getDrawable(R.drawable.qdmhesqsxww));
            Drawable flagFrom = FlagUtils.getFlagDrawable(context, item.getCode());
            flagImage.setImageDrawable(flagFrom);
            nameText.setText(item.getName());
            flagImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Name and code are read before the delete, because a RealmObject removed from
                    // Realm can no longer be read.
                    String name = item.getName();
                    String code = item.getCode();
                    deleteItem(position);
                    // The context must be an ActivitySelectLang, or the cast throws
                    // ClassCastException when the flag is clicked.
                    notifyDataSetChanged();
                    ((ActivitySelectLang) context).applyLanguage(name, code);
                }
            });
        }

    }

}
