/*
 * Robolectric tests for the history screen, reached from home after three typed translations made
 * with TranslateTest.translate. openHistory follows the intent the home screen started and sets
 * the history and list fields, which every other helper needs. shown lays the list out and returns
 * the adapter's source texts in order, tick lays out and ticks one row's checkbox, and confirm
 * presses the latest alert's positive button and then drains the main looper.
 */
package com.dorbemex.best;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorbemex.best.Activity.ActivityHistory;
import com.dorbemex.best.Activity.ActivityHome;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.HistoryAdapter;
import unnamed.HistoryModel;
import unnamed.RealmManager;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private ActivityHistory history;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    private static ActivityHome homeWithThreeTranslations() throws Exception {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        // translate waits until home shows each expected translation, so all three are finished
        // before history opens.
        TranslateTest.translate(home, "hello", "hola");
        TranslateTest.translate(home, "The house is big", "La casa es grande");
        TranslateTest.translate(home, "good morning", "buenos días");
        return home;
    }

    private void openHistory(ActivityHome home) {
        home.findViewById(R.id.btnRecent).performClick();
        // The history screen is built from the intent the Recent button actually started, not from
        // a hand-made one.
        history = Robolectric.buildActivity(ActivityHistory.class, shadowOf(home).getNextStartedActivity()).setup().get();
        list = history.findViewById(R.id.historyRecyclerView);
    }

    private List<String> shown() {
        // Measuring and laying out at 1000 by 2000 makes the RecyclerView bind holders, which the
        // row taps and tick rely on; the returned texts come from the adapter's data, not from the
        // views.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        List<String> texts = new ArrayList<>();
        for (HistoryModel item : ((HistoryAdapter) list.getAdapter()).getData()) {
            texts.add(item.getFromText());
        }
        return texts;
    }

    private void tap(int id) {
        history.findViewById(id).performClick();
    }

    private void tick(int position) {
        // Called for its layout side effect, so that the holder at position exists.
        shown();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkSelect).performClick();
    }

    private void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so work queued by the confirmation runs before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsFavouritesCopiesDeletesAndClears() throws Exception {
        ActivityHome home = homeWithThreeTranslations();
        // Marks the latest translation, good morning, as favourite before history opens.
        home.findViewById(R.id.btnFavourite).performClick();
        openHistory(home);
        // Newest first: the reverse of the order the texts were translated.
        assertEquals(List.of("good morning", "The house is big", "hello"), shown());

        // Tapping row 1 opens the bottom sheet; Copy puts that row's translation on the clipboard.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(history.findViewById(R.id.bottom_sheet));
        TestSupport.waitFor(() -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED);
        tap(R.id.btnCopy);
        ClipboardManager clipboard = (ClipboardManager) history.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("La casa es grande", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Row 2 is hello, the oldest; confirming the delete leaves two rows.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        tap(R.id.btnDelete);
        confirm();
        assertEquals(List.of("good morning", "The house is big"), shown());

        // The favourite tab lists only good morning. Clearing it empties the view and shows the
        // empty marker, yet Realm still holds both rows.
        tap(R.id.relativeFavorite);
        assertEquals(List.of("good morning"), shown());
        tap(R.id.btnClearAll);
        confirm();
        assertEquals(List.of(), shown());
        assertEquals(View.VISIBLE, history.findViewById(R.id.lineEmty).getVisibility());
        assertEquals(2, RealmManager.getInstance(history).findAll(HistoryModel.class).size());

        // On the full history, Edit shows the selection bar, and Select all followed by Delete
        // selected removes every row from the list.
        tap(R.id.relativeHistory);
        tap(R.id.btnEdit);
        assertEquals(View.VISIBLE, history.findViewById(R.id.containerEdit).getVisibility());
        tap(R.id.btnSellectAll);
        tap(R.id.btnDeleteSelect);
        confirm();
        assertEquals(List.of(), shown());
        assertEquals(View.VISIBLE, history.findViewById(R.id.lineEmty).getVisibility());
    }

    @Test
    public void failedDeleteAndEndedSelectionsLeaveLaterDeletesRight() throws Exception {
        openHistory(homeWithThreeTranslations());

        // Delete tapped twice on one row: the second confirmation finds the row gone.
        shown();
        // Row 2 is hello.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        tap(R.id.btnDelete);
        // Two dialogs are opened for one row: the first is confirmed directly and the second
        // through confirm after the row is gone, and the list still loses only hello.
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        tap(R.id.btnDelete);
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        confirm();
        assertEquals(List.of("good morning", "The house is big"), shown());

        // A row ticked before Done is no longer selected in the next edit.
        tap(R.id.btnEdit);
        // good morning is ticked, then Done and Edit start a new session in which only position 1,
        // The house is big, is ticked and deleted.
        tick(0);
        tap(R.id.btnEdit);
        tap(R.id.btnEdit);
        tick(1);
        tap(R.id.btnDeleteSelect);
        confirm();
        assertEquals(List.of("good morning"), shown());

        // Deleted rows are no longer selected either.
        tick(0);
        tap(R.id.btnDeleteSelect);
        confirm();
        assertEquals(List.of(), shown());
    }
}
