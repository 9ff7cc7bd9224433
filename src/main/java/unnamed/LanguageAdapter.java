/*
 * A plain ArrayAdapter puts each item's toString into the row. getView lets that happen and then
 * replaces the text with the language's name.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dorbemex.best.Models.YandexLanguageModel;

import java.util.List;

/**
 * Rows of language names; the row layout is a TextView.
 */
public class LanguageAdapter extends ArrayAdapter<YandexLanguageModel> {

    public LanguageAdapter(Context context, int resource, List<YandexLanguageModel> languages) {
        super(context, resource, languages);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // super inflates or reuses the row. The cast requires the layout's root view to be a
        // TextView.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }
}
