/*
 * Robolectric test of the language picker opened from home. It covers filtering the list, choosing
 * a source and a target, reordering the recent-languages row, and the chosen pair reaching home
 * after Done. filter sets the search field and looks up the ListView again, pick filters down to
 * one name and clicks the first entry, and recentNames reads the recent adapter's data in order.
 * select must be set before any helper runs.
 */
package com.dorbemex.best;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorbemex.best.Activity.ActivityHome;
import com.dorbemex.best.Activity.ActivitySelectLang;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.RecentLanguage;
import unnamed.RecentLanguageAdapter;

@RunWith(RobolectricTestRunner.class)
public class SelectLangTest {
    private ActivitySelectLang select;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    private void filter(String query) {
        ((EditText) select.findViewById(R.id.fromText)).setText(query);
        list = select.findViewById(R.id.listLangue);
    }

    private void pick(String name) {
        filter(name);
        // Clicks position 0 with no view, so the name must filter the list down to that language
        // first; idling the looper lets the choice take effect.
        list.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> recentNames() {
        List<String> names = new ArrayList<>();
        for (Object language : ((RecentLanguageAdapter) ((RecyclerView) select.findViewById(R.id.lisRecent)).getAdapter()).getData()) {
            names.add(((RecentLanguage) language).getName());
        }
        return names;
    }

    @Test
    public void picksFilterAndRecentRowReachHome() {
        ActivityController<ActivityHome> homeController = Robolectric.buildActivity(ActivityHome.class).setup();
        ActivityHome home = homeController.get();
        home.findViewById(R.id.txtLangeFrom).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        select = Robolectric.buildActivity(ActivitySelectLang.class, intent).setup().get();

        filter("FR");
        // FR leaves exactly one entry, zzz leaves none, and an empty query restores the whole
        // language list.
        assertEquals(1, list.getCount());
        filter("zzz");
        assertEquals(0, list.getCount());
        filter("");
        assertEquals(AppController.getInstance().getLanguageList().size(), list.getCount());

        // French is picked on the source side; on the target side Spanish and then German are
        // picked, and the later pick replaces the earlier one.
        select.findViewById(R.id.relativeFromLang).performClick();
        pick("French");
        select.findViewById(R.id.relativeToLang).performClick();
        pick("Spanish");
        pick("German");
        assertEquals("German", ((TextView) select.findViewById(R.id.txtTo)).getText().toString());
        // The recent list is newest first, with one entry per pick.
        assertEquals(List.of("German", "Spanish", "French"), recentNames());

        RecyclerView recent = select.findViewById(R.id.lisRecent);
        // Layout binds the recent row's holders; tapping the flag at position 1, Spanish, moves it
        // to the front and makes it the target.
        recent.measure(1000, 200);
        recent.layout(0, 0, 1000, 200);
        recent.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.flag).performClick();
        assertEquals(List.of("Spanish", "German", "French"), recentNames());

        // Done finishes the picker, and home shows the pair after a pause and resume: French to
        // Spanish, with source code fr.
        select.findViewById(R.id.btnDone).performClick();
        assertTrue(select.isFinishing());
        homeController.pause().resume();
        assertEquals("French", ((TextView) home.findViewById(R.id.txtLangeFrom)).getText().toString());
        assertEquals("Spanish", ((TextView) home.findViewById(R.id.txtLangeto)).getText().toString());
        assertEquals("fr", home.fromLangCode);
    }
}
