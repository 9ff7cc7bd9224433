/*
 * Robolectric tests of typed translation on the home screen and what follows from it: the Spanish
 * result, its speech, history in the Realm store and the Room database, the result buttons, the
 * asset language maps and the text input screen. type opens the input screen from home, enters
 * text and presses translate, and passes a result back only if the input screen finishes.
 * translate then waits until home shows the expected text. HistoryTest reuses translate to build
 * its rows, and setUp gives each test a fresh home after TestSupport.reset.
 */
package com.dorbemex.best;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbemex.best.Activity.ActivityHome;
import com.dorbemex.best.Activity.ActivityInputText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BaseDao;
import unnamed.HistoryDao;
import unnamed.HistoryModel;
import unnamed.HistoryModelFactory;
import unnamed.ModelHelper;
import unnamed.RealmManager;

@RunWith(RobolectricTestRunner.class)
public class TranslateTest {
    private ActivityHome home;
    private TextView target;

    @Before
    public void setUp() throws Exception {
        // reset must run before the home activity is built.
        TestSupport.reset();
        home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        target = home.findViewById(R.id.txtTo);
    }

    /**
     * Types text on the input screen and returns it to home, as a user does.
     */
    static ActivityInputText type(ActivityHome home, String text) {
        home.findViewById(R.id.txtFrom).performClick();
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        ActivityInputText input = Robolectric.buildActivity(ActivityInputText.class, request.intent).setup().get();
        ((EditText) input.findViewById(R.id.fromText)).setText(text);
        input.findViewById(R.id.btnTranslate).performClick();
        // Empty text keeps the input screen open, so a result is delivered only when it actually
        // finishes; otherwise home receives nothing.
        if (input.isFinishing()) {
            shadowOf(home).receiveResult(request.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        }
        return input;
    }

    static void translate(ActivityHome home, String text, String expected) throws Exception {
        TextView target = home.findViewById(R.id.txtTo);
        type(home, text);
        // The translation arrives asynchronously, so waitFor drives the main looper for up to 30
        // seconds until it is shown.
        TestSupport.waitFor(() -> expected.equals(target.getText().toString()));
    }

    @Test
    public void typedTextComesBackInSpanishSavedAndSpoken() throws Exception {
        translate(home, "hello", "hola");
        // The new translation is spoken by the target engine.
        assertEquals("hola", shadowOf(home.targetTts).getLastSpokenText());
        translate(home, "The house is big", "La casa es grande");
        assertEquals("The house is big", ((TextView) home.findViewById(R.id.txtFrom)).getText().toString());
        // Once text has been translated, both speak labels become visible.
        assertEquals(View.VISIBLE, home.findViewById(R.id.txtSpeakFrom).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.txtSpeakTo).getVisibility());
        // Each translation adds a Realm row at once, while Room is written in the background, so
        // its count is awaited.
        assertEquals(2, RealmManager.getInstance(home).findAll(HistoryModel.class).size());
        TestSupport.waitFor(() -> TestSupport.roomHistory().size() == 2);
    }

    @Test
    public void roomKeepsOneRowPerTextAndPair() throws Exception {
        translate(home, "hello", "hola");
        translate(home, "The house is big", "La casa es grande");
        // hello is translated twice, so Realm keeps all four translations while Room keeps three,
        // one for each text and language pair.
        translate(home, "hello", "hola");
        translate(home, "good morning", "buenos días");
        // The repository's tasks run in order, so once the last text is stored the repeat was seen.
        TestSupport.waitFor(() -> TestSupport.roomHistory().get(0).getSourceText().equals("good morning"));
        assertEquals(3, TestSupport.roomHistory().size());
        assertEquals(4, RealmManager.getInstance(home).findAll(HistoryModel.class).size());
    }

    @Test
    public void roomTakesAndDropsRowsThroughTheBaseDao() throws Exception {
        // The DAO is looked up by the HistoryDao class's simple name and used directly; its writes
        // go through offMain just like the reads.
        BaseDao dao = AppController.getInstance().getDatabase().createDao(HistoryDao.class.getSimpleName());
        TestSupport.offMain(() -> {
            dao.insert(ModelHelper.create(new HistoryModelFactory("en", "hello", "es", "hola", 1L)));
            return null;
        });
        assertEquals("hola", TestSupport.roomHistory().get(0).getTargetText());
        TestSupport.offMain(() -> {
            // Deleting the same row read back from Room removes it, leaving the table empty.
            dao.delete(TestSupport.roomHistory().get(0));
            return null;
        });
        assertTrue(TestSupport.roomHistory().isEmpty());
    }

    @Test
    public void blankTextFinishesWithNothingShownOrSaved() throws Exception {
        // Unlike empty text, spaces let the input screen finish; the wait ends once the latest
        // dialog exists and is no longer showing, after which nothing is displayed or stored.
        type(home, "   ");
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", target.getText().toString());
        assertEquals(0, RealmManager.getInstance(home).findAll(HistoryModel.class).size());
    }

    @Test
    public void languageMapsComeFromTheAssets() {
        AppController app = AppController.getInstance();
        // The maps convert names to codes and codes back to names; Baidu has its own code, fra for
        // French.
        assertEquals("es", app.getCountryName("Spanish"));
        assertEquals("French", app.getLanguage("fr"));
        assertEquals("fra", app.getBaiduName("French"));
        // Every listed name must survive name to code to name, which fails if two names share one
        // code.
        for (String name : app.getLanguageList()) {
            assertEquals(name, app.getLanguage(app.getCountryName(name)));
        }
    }

    @Test
    public void resultActionsDoWhatTheirButtonsSay() throws Exception {
        translate(home, "hello", "hola");

        // Speaking the source side uses the source engine with the original text.
        home.findViewById(R.id.btnSpeakFrom).performClick();
        assertEquals("hello", shadowOf(home.sourceTts).getLastSpokenText());

        // Copy and Share both carry the translation, not the source.
        home.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hola", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        home.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // Share starts a chooser whose EXTRA_INTENT holds the actual share intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("hola", share.getStringExtra(Intent.EXTRA_TEXT));

        ImageView favourite = home.findViewById(R.id.btnFavourite);
        // Favourite marks the only Realm row and changes the button image; a second tap unmarks
        // it.
        favourite.performClick();
        assertTrue(((HistoryModel) RealmManager.getInstance(home).findAll(HistoryModel.class).get(0)).isFavories());
        assertEquals(R.drawable.kdjsuybxeaheopoghmt, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        favourite.performClick();
        assertFalse(((HistoryModel) RealmManager.getInstance(home).findAll(HistoryModel.class).get(0)).isFavories());

        // Swap exchanges the language names, so the next translation runs from Spanish to English.
        home.findViewById(R.id.btnSwap).performClick();
        assertEquals("Spanish", ((TextView) home.findViewById(R.id.txtLangeFrom)).getText().toString());
        assertEquals("English", ((TextView) home.findViewById(R.id.txtLangeto)).getText().toString());
        translate(home, "gracias", "thank you");
    }

    @Test
    public void inputScreenKeepsEmptyTextClearsAndGoesBackWithNothing() {
        // Empty text leaves the input screen open. Clear empties the field, and Back returns
        // RESULT_CANCELED with a result intent that lacks the text extra.
        ActivityInputText input = type(home, "");
        assertFalse(input.isFinishing());
        EditText field = input.findViewById(R.id.fromText);
        field.setText("hello");
        input.findViewById(R.id.btnClearText).performClick();
        assertEquals("", field.getText().toString());
        input.findViewById(R.id.btnBack).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(input).getResultCode());
        assertNull(shadowOf(input).getResultIntent().getStringExtra("ResultsInputText"));
    }
}
