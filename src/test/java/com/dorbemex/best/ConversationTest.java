/*
 * Robolectric tests for the two-sided conversation screen, driven as a user would drive it. Speech
 * is simulated by answering the recognizer request, and each result is checked in the list, the
 * speech engines and the Realm store. launch finds the screen through the package's launcher
 * entries, say taps a voice button and feeds back one recognized phrase, row waits until a list
 * position is bound, and menu opens a row's popup and taps one entry. Each test calls
 * TestSupport.reset first, so it starts with fresh singletons.
 */
package com.dorbemex.best;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorbemex.best.Activity.ActivitySelectLang;
import com.dorbemex.best.Activity.ActivitySpeedTranslate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.HistoryModel;
import unnamed.RealmManager;

@RunWith(RobolectricTestRunner.class)
public class ConversationTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * Starts the conversation screen from its own launcher entry.
     */
    private static ActivitySpeedTranslate launch() {
        // Queries the manifest for this package's launcher activities, so the test fails if the
        // conversation screen loses its own launcher entry.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.dorbemex.best");
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            if (info.activityInfo.name.equals(ActivitySpeedTranslate.class.getName())) {
                Intent launch = new Intent(main).setClassName(info.activityInfo.packageName, info.activityInfo.name);
                return Robolectric.buildActivity(ActivitySpeedTranslate.class, launch).setup().get();
            }
        }
        // Reached only when no launcher activity has the screen's class name.
        throw new AssertionError("no launcher entry");
    }

    /**
     * Taps a voice button and answers the recognizer request with what the person said.
     */
    private static void say(ActivitySpeedTranslate activity, int button, String words) {
        activity.findViewById(button).performClick();
        // The button must have started speech recognition with request code 100; the answer below
        // is delivered under that same request intent.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
        assertEquals(100, request.requestCode);
        // The result is a one-element EXTRA_RESULTS list, as a recognizer returning a single match
        // would send.
        Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList(words)));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
    }

    private static View row(RecyclerView list, int position) throws Exception {
        // List updates arrive after background work, so this keeps running the main looper until
        // the adapter has bound a holder at that position, failing after 30 seconds.
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Taps a row and then the menu entry at index (0 edit, 1 delete, 2 favourite).
     */
    private static void menu(RecyclerView list, int position, int index) throws Exception {
        row(list, position).findViewById(R.id.relativeText).performClick();
        // The popup is taken as the application's most recent PopupWindow, so index selects a
        // child of its content view in layout order.
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.getChildAt(index).performClick();
    }

    @Test
    public void bothSidesTranslateAndRowsCanBeEditedDeletedAndMarked() throws Exception {
        ActivitySpeedTranslate activity = launch();
        assertEquals("English", ((TextView) activity.findViewById(R.id.nameFromVoid)).getText().toString());
        activity.findViewById(R.id.nameFromTo).performClick();
        // Tapping the language name only launches the language picker; the test does not go into
        // it.
        assertEquals(ActivitySelectLang.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        RecyclerView list = activity.findViewById(R.id.ListRecyclerView);

        // Kept so the engines in use before the first result can be checked for shutdown
        // afterwards.
        TextToSpeech from = activity.fromTts;
        TextToSpeech to = activity.toTts;
        say(activity, R.id.realtiveVoidFrom, "hello");
        // The result builds the engines anew and shuts the earlier ones down.
        assertTrue(shadowOf(from).isShutdown());
        assertTrue(shadowOf(to).isShutdown());
        View first = row(list, 0);
        assertEquals("hello", text(first, R.id.fromText));
        // Left-side speech goes from English to Spanish, and the translation is spoken by the
        // right-side engine.
        assertEquals("hola", text(first, R.id.toText));
        assertEquals("hola", shadowOf(activity.toTts).getLastSpokenText());

        // Right-side speech is translated the other way, Spanish to English, and spoken by the
        // left-side engine.
        say(activity, R.id.realtiveVoidTo, "gracias");
        View second = row(list, 1);
        assertEquals("gracias", text(second, R.id.fromText));
        assertEquals("thank you", text(second, R.id.toText));
        assertEquals("thank you", shadowOf(activity.fromTts).getLastSpokenText());
        // Each turn is stored as its own history row.
        assertEquals(2, RealmManager.getInstance(activity).findAll(HistoryModel.class).size());

        // Cleared first, so the assertion below proves the row's speak button spoke again and is
        // not just seeing the earlier result.
        shadowOf(activity.toTts).clearLastSpokenText();
        row(list, 0).findViewById(R.id.btnVoid).performClick();
        assertEquals("hola", shadowOf(activity.toTts).getLastSpokenText());

        // Entry 0 opens the edit dialog; a new source text is translated again and replaces row 0
        // in place, so the count stays at two.
        menu(list, 0, 0);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.fromText)).setText("good morning");
        edit.findViewById(R.id.btn_ok).performClick();
        // Reads the holder again on each poll, because the row is rebound with the new text
        // asynchronously.
        TestSupport.waitFor(() -> "good morning".equals(text(list.findViewHolderForAdapterPosition(0).itemView, R.id.fromText)));
        assertEquals("buenos días", text(row(list, 0), R.id.toText));
        assertEquals(2, list.getAdapter().getItemCount());

        // Entry 2 marks row 0 as favourite; in the store, the row whose source text is hello is
        // the only one marked, and the gracias row is not.
        menu(list, 0, 2);
        List<HistoryModel> saved = RealmManager.getInstance(activity).findAll(HistoryModel.class);
        for (HistoryModel model : saved) {
            assertEquals(model.getFromText().equals("hello"), model.isFavories());
        }

        // Entry 1 on row 1 asks for confirmation; the positive button deletes it, leaving the
        // edited row alone at position 0.
        menu(list, 1, 1);
        AlertDialog delete = (AlertDialog) ShadowDialog.getLatestDialog();
        delete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("good morning", text(row(list, 0), R.id.fromText));
    }

    @Test
    public void blankRecognitionSendsNothing() throws Exception {
        ActivitySpeedTranslate activity = launch();
        // A single space counts as blank: a toast is shown and nothing is translated.
        say(activity, R.id.realtiveVoidFrom, " ");
        assertEquals("Please enter text first", ShadowToast.getTextOfLatestToast());
        TestSupport.waitFor(() -> true);
        // The list never received an adapter, and Realm holds no rows, so the blank result reached
        // neither.
        assertNull(((RecyclerView) activity.findViewById(R.id.ListRecyclerView)).getAdapter());
        assertEquals(0, RealmManager.getInstance(activity).findAll(HistoryModel.class).size());
    }
}
