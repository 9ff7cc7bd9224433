/*
 * Runs a two-way spoken conversation translator. Each of two mic buttons starts the system speech
 * recognizer in one of the two chosen languages. The recognized phrase becomes a
 * TranslatePresenter task, and when that task finishes the result is saved to Realm, added to an
 * in-memory conversation list shown in a RecyclerView, and read aloud by the other language's
 * text-to-speech engine. Fields carry state between the callbacks: isFromVoice picks the
 * direction, isEditingItem with position sends a finished task into an existing row, and inputText
 * and translatedText pass text from the recognizer through the task to the finish callback. A
 * row's popup menu can re-translate edited text, drop the row, or flip its favorite flag in Realm.
 */
package com.dorbemex.best.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorbemex.best.R;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.AdBanner;
import unnamed.AdLifecycle;
import unnamed.ConversationAdapter;
import unnamed.ConversationItem;
import unnamed.HistoryModel;
import unnamed.ItemPopupMenu;
import unnamed.KeyboardHelper;
import unnamed.LanguagePrefs;
import unnamed.PopupMenuItem;
import unnamed.RealmManager;
import unnamed.TranslatePresenter;

public class ActivitySpeedTranslate extends AppCompatActivity implements View.OnClickListener {

    private String TAG = "ActivitySpeedTranslate";
    public String fromLangCode = "";
    public String toLangCode = "";
    public String fromLangName;
    public String toLangName;
    /**
     * True when the first-language mic was tapped. It decides the source and target languages,
     * which engine speaks the result, and the stored row type: 1 for this side, 2 for the other.
     */
    public Boolean isFromVoice = false;
    /**
     * Set by showEditDialog and cleared by each mic tap. While it is true, a finished task
     * rewrites historyItems at position instead of adding a row.
     */
    public Boolean isEditingItem = false;
    private String inputText = "";
    private String translatedText = "";
    private String editedText = "";
    public TextToSpeech fromTts;
    public TextToSpeech toTts;
    /**
     * Creation timestamp of the last saved HistoryModel or of the last tapped row. It is the row's
     * id and the key toggleFavorite uses to find the Realm record.
     */
    private long selectedTimeStamp = 0;
    /**
     * Index of the last tapped row, read by the edit, delete and re-translation paths.
     */
    private int position = 0;
    /**
     * Lets onFirstResume run only on the first onResume of this instance.
     */
    private Boolean isFirstResume = true;
    private LanguagePrefs languagePrefs;
    private TranslatePresenter translatorPresenter;
    private RecyclerView historyRecycler;
    private ConversationAdapter historyAdapter;
    private ArrayList<ConversationItem> historyItems;
    private ItemPopupMenu itemPopupMenu;
    private Dialog editDialog;
    private EditText editText;
    private TextView editCancelButton;
    private TextView editOkButton;
    private LinearLayout emptyLayout;
    TextView fromLangLabel, toLangLabel;
    private ImageView fromVoiceButton, toVoiceButton;

    public ProgressDialog progressDialog;
    private static final int STATE_IDLE = 1;
    private static final int STATE_LISTENING = 2;
    private static final int STATE_DONE = 3;
    private ImageView backButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech_translate);


        progressDialog = new ProgressDialog(this);

        // The finish callback reads inputText and translatedText. inputText is set before the task
        // is queued, and translatedText is set in the onTaskResult of requestTranslation.
        translatorPresenter = new TranslatePresenter(this, new TranslatePresenter.TaskCallback() {
            @Override
            public void onTaskStarted() {
                progressDialog.show();
            }

            @Override
            public void onTaskFinished() {
                progressDialog.hide();

                // Editing updates the row in memory only and saves no new Realm record. The engine
                // follows the row's type: type 1 speaks with toTts, any other type with fromTts.
                if (isEditingItem) {
                    historyItems.get(position).fromText = inputText;
                    historyItems.get(position).toText = translatedText;
                    speak(historyItems.get(position).type != 1, translatedText);
                } else {
                    // saveHistory runs before the item is built so that selectedTimeStamp already
                    // holds the new record's timestamp, which becomes the item's id. For example,
                    // on the first mic with codes en and fr, the item gets en, the first name,
                    // type 1 and fr as its other code.
                    saveHistory(inputText, translatedText);
                    ConversationItem newItem = new ConversationItem(
                            isFromVoice ? fromLangCode : toLangCode,
                            isFromVoice ? fromLangName : toLangName,
                            inputText,
                            translatedText,
                            isFromVoice ? 1 : 2,
                            isFromVoice ? toLangCode : fromLangCode,
                            selectedTimeStamp);
                    historyItems.add(newItem);
                    // The translation is spoken in the target language: after the first mic that
                    // is the second engine, otherwise the first.
                    if (isFromVoice) {
                        speak(false, translatedText);
                    } else {
                        speak(true, translatedText);
                    }
                }
                // Both branches end by rebuilding the list, so an edited row and a new row both
                // show at once.
                refreshHistoryList();
            }
        });
        translatorPresenter.onCreate(savedInstanceState);

        languagePrefs = new LanguagePrefs();


        initViews();
    }

    /**
     * Binds the views and sends every button tap to onClick. historyItems starts empty on each
     * creation, so the list shows only this session's exchanges even though saved records stay in
     * Realm.
     */
    public void initViews() {
        backButton = findViewById(R.id.btnBack);
        fromLangLabel = findViewById(R.id.nameFromVoid);
        toLangLabel = findViewById(R.id.nameFromTo);

        emptyLayout = findViewById(R.id.RelateEmty);
        historyRecycler = findViewById(R.id.ListRecyclerView);
        fromVoiceButton = findViewById(R.id.realtiveVoidFrom);
        toVoiceButton = findViewById(R.id.realtiveVoidTo);

        historyItems = new ArrayList<>();
        editDialog = new Dialog(this);

        fromVoiceButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        toVoiceButton.setOnClickListener(this);
        fromLangLabel.setOnClickListener(this);
        toLangLabel.setOnClickListener(this);
        RelativeLayout adViewBanner = findViewById(R.id.adViewBanner);
        // Loads a banner into its container. Its pause, resume and destroy calls are made from the
        // matching lifecycle methods below.
        AdBanner.showBanner(this, adViewBanner);

    }

    @Override
    public void onClick(View view) {
        // Both language labels open the same selection screen. The new choice is picked up when
        // this activity resumes, through refreshLanguages.
        switch (view.getId()) {
            case R.id.btnBack:
                this.onBackPressed();
                break;

            case R.id.nameFromVoid:
                startActivity(new Intent(this, ActivitySelectLang.class));
                break;
            case R.id.nameFromTo:
                startActivity(new Intent(this, ActivitySelectLang.class));
                break;
            case R.id.realtiveVoidFrom:
                // Each mic sets the direction and ends any edit, so its result becomes a new row
                // rather than overwriting the last tapped one.
                isFromVoice = true;
                isEditingItem = false;
                startVoiceInput();
                break;
            case R.id.realtiveVoidTo:
                isFromVoice = false;
                isEditingItem = false;
                startVoiceInput();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the language screen reloads the codes,
        // rebuilds the engines and updates the labels.
        refreshLanguages();
        if (isFirstResume) {
            onFirstResume();
            isFirstResume = false;
        }
        AdLifecycle.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        AdLifecycle.pause();
    }

    @Override
    public void onDestroy() {
        // Ads and speech engines are released before the activity itself is torn down.
        AdLifecycle.destroy();
        // initTts always creates both engines together, so a non-null fromTts means toTts was set
        // in the same call.
        if (fromTts != null) {
            fromTts.shutdown();
            toTts.shutdown();
        }
        super.onDestroy();
    }

    public void onFirstResume() {


    }

    /**
     * Asks the recognizer for free-form speech in the tapped side's language code under request
     * code 100. The recognized text comes back in onActivityResult.
     */
    private void startVoiceInput() {
        try {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, isFromVoice ? fromLangCode : toLangCode);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Hi speak something");
            startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException a) {
            // No speech recognizer available: open the Google app's store page
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.google.android.googlequicksearchbox")));
            } catch (android.content.ActivityNotFoundException anfe) {
                // Used when no app handles the market scheme: the same store page opens as a web
                // URL instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.google.android.googlequicksearchbox")));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 100 and 123 go through the same steps: take the top result, rebuild the
        // engines, then translate.
        switch (requestCode) {
            case 100: {
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // The first entry of EXTRA_RESULTS is the recognizer's best match.
                    inputText = result.get(0);
                    // The engines are rebuilt before the translation is queued, so speech uses the
                    // language codes that are current at this moment.
                    initTts();
                    startTranslation();
                }
                break;
            }
            case 123: {
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    inputText = result.get(0);
                    initTts();
                    startTranslation();
                }
                break;
            }
        }
    }

    /**
     * Order matters here: names and codes are loaded first, because the engine init listeners and
     * the labels both read them.
     */
    private void refreshLanguages() {

        loadLanguageNames();
        initTts();
        updateLanguageLabels();

    }

    private void loadLanguageNames() {

        fromLangName = languagePrefs.getInstance().getFromLangName(getString(R.string.ppzmvug));
        toLangName = languagePrefs.getInstance().getToLangName(getString(R.string.mdnoccwl));
        fromLangCode = languagePrefs.getInstance().getFromLangCode(getString(R.string.avpqqwsx));
        toLangCode = languagePrefs.getInstance().getToLangCode(getString(R.string.wjnghcsdg));

    }

    private void updateLanguageLabels() {

        fromLangLabel.setText(fromLangName);
        toLangLabel.setText(toLangName);

    }

    private void initTts() {
        // Both engines are rebuilt so they pick up the current language codes; setLanguage happens
        // later, in the init listeners. The previous engines are shut down first.
        if (fromTts != null) {
            fromTts.shutdown();
            toTts.shutdown();
        }
        fromTts = new TextToSpeech(getApplicationContext(), new FromLangInitListener());
        toTts = new TextToSpeech(getApplicationContext(), new ToLangInitListener());
    }

    /**
     * Runs once the first engine is ready, which can be after initTts has returned. It reads
     * fromLangCode at that moment and falls back to Locale.UK when the language data is missing,
     * the language is unsupported, or setLanguage throws.
     */
    class FromLangInitListener implements TextToSpeech.OnInitListener {

        @Override
        public void onInit(int status) {
            if (status == TextToSpeech.SUCCESS) {
                try {
                    int res = fromTts.setLanguage(new Locale(fromLangCode));
                    if (res == TextToSpeech.LANG_MISSING_DATA || res == TextToSpeech.LANG_NOT_SUPPORTED) {
                        fromTts.setLanguage(Locale.UK);
                    }
                } catch (Exception e) {
                    fromTts.setLanguage(Locale.UK);
                }
            }
        }
    }

    /**
     * Mirrors the first listener for the second engine, using toLangCode with the same fallback to
     * Locale.UK.
     */
    class ToLangInitListener implements TextToSpeech.OnInitListener {

        @Override
        public void onInit(int status) {
            if (status == TextToSpeech.SUCCESS) {
                try {
                    int res = toTts.setLanguage(new Locale(toLangCode));
                    if (res == TextToSpeech.LANG_MISSING_DATA || res == TextToSpeech.LANG_NOT_SUPPORTED) {
                        toTts.setLanguage(Locale.UK);
                    }
                } catch (Exception e) {
                    toTts.setLanguage(Locale.UK);
                }
            }
        }
    }

    /**
     * Says nothing when both sides share a language code. An empty or null text is replaced by a
     * side-specific string resource, and QUEUE_FLUSH stops whatever that engine is still saying.
     */
    private void speak(boolean isFrom, String text) {
        if (fromLangCode.equals(toLangCode)) return;
        if (text == null || "".equals(text)) {
            if (isFrom) {
                text = getString(R.string.pmnhopz);
            } else {
                text = getString(R.string.uzhmpv);
            }
        }
        if (isFrom) {
            fromTts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        } else {
            toTts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    /**
     * Sets the waiting message on the shared progress dialog and shows it. hideProgress dismisses
     * the same dialog.
     */
    private void showProgress() {
        progressDialog.setMessage(getString(R.string.duppbryq));
        progressDialog.show();
    }

    private void hideProgress() {
        progressDialog.dismiss();
    }

    /**
     * Stores one HistoryModel holding both languages and both texts. Its creation timestamp is
     * kept in selectedTimeStamp so the new conversation row can use it as its id.
     */
    private void saveHistory(String inputText, String translatedText) {
        Realm realm = RealmManager.getInstance(this).getRealm();
        HistoryModel historyModel = new HistoryModel(fromLangCode, fromLangName, inputText, toLangCode, toLangName, translatedText);
        selectedTimeStamp = historyModel.getCreateAtTimeStamp();
        // Realm only accepts copyToRealm inside a write transaction, hence the begin and commit
        // around it.
        realm.beginTransaction();
        realm.copyToRealm(historyModel);
        realm.commitTransaction();
    }

    /**
     * The text is trimmed only for the emptiness check; the untrimmed text is what gets
     * translated. Input made only of spaces shows a toast and queues nothing.
     */
    private void startTranslation() {
        if (!TextUtils.isEmpty(inputText.trim())) {
            Log.d(TAG, "onClick:from_lang_code ------  " + fromLangCode + "-" + toLangCode);
            requestTranslation();

        } else {
            Toast.makeText(this, "Please enter text first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Creates a new adapter and layout manager on each call. It shows the empty placeholder when
     * there are no rows and scrolls to the newest row, the last index.
     */
    public void refreshHistoryList() {
        emptyLayout.setVisibility(historyItems.size() > 0 ? View.GONE : View.VISIBLE);
        historyAdapter = new ConversationAdapter(this, historyItems);
        historyRecycler.setAdapter(historyAdapter);
        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        historyRecycler.scrollToPosition(historyItems.size() - 1);
    }

    /**
     * Replays a row's translation with the same engine choice as the editing branch: type 1 rows
     * use toTts, other rows use fromTts.
     */
    public void speakItem(ConversationItem conversationItem) {
        speak(conversationItem.type != 1, conversationItem.toText);
    }

    /**
     * The row id is a creation timestamp and is used to find the stored record. That record's
     * favorite flag picks the menu's star icon, and the saved position tells the menu actions
     * which row to use.
     */
    public void onHistoryItemClick(View v, int pos) {
        selectedTimeStamp = historyItems.get(pos).id;
        HistoryModel historyModel = RealmManager.getInstance(this).getRealm().where(HistoryModel.class).equalTo("createAtTimeStamp", selectedTimeStamp).findFirst();
        position = pos;
        showItemMenu(historyModel.isFavories());
        itemPopupMenu.show(v);
    }

    /**
     * Builds a new horizontal menu on each tap. The ids 1, 2 and 3 set on the items are the ones
     * the click listener switches on for edit, delete and favorite.
     */
    public void showItemMenu(Boolean isFavories) {
        ItemPopupMenu.setBackgroundColor(Color.BLACK);
        ItemPopupMenu.setHighlightColor(Color.WHITE);
        PopupMenuItem menuItemEdit = new PopupMenuItem(1, R.drawable.euoghakfdmtur);
        PopupMenuItem menuItemDelete = new PopupMenuItem(2, R.drawable.wqfjcvwvoizdzncdt);
        PopupMenuItem menuItemFavorite = new PopupMenuItem(3, isFavories ? R.drawable.kdjsuybxeaheopoghmt : R.drawable.msxrrilqyyxs);
        itemPopupMenu = new ItemPopupMenu(this, LinearLayout.HORIZONTAL);
        itemPopupMenu.setTextColor(R.color.jitxbb);
        itemPopupMenu.setIconColor(R.color.jitxbb);
        itemPopupMenu.addItem(menuItemEdit);
        itemPopupMenu.addItem(menuItemDelete);
        itemPopupMenu.addItem(menuItemFavorite);
        itemPopupMenu.setOnItemClickListener(new ItemPopupMenu.OnItemClickListener() {
            @Override
            public void onItemClick(PopupMenuItem item) {
                switch (item.getId()) {
                    case 1:
                        showEditDialog();
                        break;
                    case 2:
                        showDeleteDialog();
                        break;
                    case 3:
                        toggleFavorite();
                        break;
                }
            }
        });
    }

    /**
     * isEditingItem is set before the dialog opens, so the task started by OK rewrites the row at
     * position instead of adding one. The field starts with the row's original input text.
     */
    public void showEditDialog() {
        isEditingItem = true;
        editDialog.setContentView(R.layout.dialog_edittext);

        editText = editDialog.findViewById(R.id.fromText);
        editCancelButton = editDialog.findViewById(R.id.btn_cancel);
        editOkButton = editDialog.findViewById(R.id.btn_ok);

        editText.setText(historyItems.get(position).fromText);

        editCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardHelper.hideKeyboard(ActivitySpeedTranslate.this);
                editDialog.dismiss();
            }
        });
        editOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or space-only text leaves the dialog open and starts no task. Otherwise
                // the edited text replaces inputText and is translated again.
                if (!editText.getText().toString().trim().equals("")) {
                    editedText = editText.getText().toString();
                    KeyboardHelper.hideKeyboard(ActivitySpeedTranslate.this);
                    inputText = editedText;
                    requestTranslation();
                    editDialog.dismiss();
                }
            }
        });
        // The dialog cannot be cancelled, so only its two buttons close it.
        editDialog.setCancelable(false);
        editDialog.show();
    }

    /**
     * Confirming removes the row at position from the in-memory list and redraws it. The stored
     * Realm record is not touched here.
     */
    public void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Would you like to delete item ?")
                .setTitle(R.string.bmbapyaif)
                .setPositiveButton(R.string.jatoerjsh, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        historyItems.remove(position);
                        refreshHistoryList();
                    }
                })
                .setNegativeButton(R.string.rjijfo, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Finds the record by the timestamp of the last tapped row and flips its favorite flag. A
     * change to a Realm-managed object must happen inside a write transaction.
     */
    private void toggleFavorite() {
        HistoryModel historyModel = RealmManager.getInstance(this).getRealm().where(HistoryModel.class).equalTo("createAtTimeStamp", selectedTimeStamp).findFirst();
        Realm realm = RealmManager.getInstance(this).getRealm();
        realm.beginTransaction();
        historyModel.setFavories(!historyModel.isFavories());
        realm.commitTransaction();
    }

    /**
     * Queues a task whose doWork sets the languages, translator and text on the presenter, and
     * whose onTaskResult stores the outcome in translatedText for the finish callback.
     */
    private void requestTranslation() {
        translatorPresenter.addTask(new TranslatePresenter.TaskListener() {

            @Override
            public void doWork() {
                // When both sides share a code, no languages or text are set on the presenter.
                if (fromLangCode.equals(toLangCode)) {
                    speak(isFromVoice, translatedText);
                    return;
                }
                if (isEditingItem) {
                    // While editing, the languages come from the stored item, not the current
                    // selection, so a re-translation keeps the item's original pair. The item keeps
                    // its target as a code, which is turned into the name setTargetLanguage takes.
                    translatorPresenter.setSourceLanguage(historyItems.get(position).fromLangName);
                    translatorPresenter.setTargetLanguage(translatorPresenter.getTranslateApplication().getLanguage(historyItems.get(position).toLangCode));
                    translatorPresenter.setTranslator("Yandex Translate");
                    translatorPresenter.setInputText(inputText);
                } else {
                    // Direction follows the mic that was tapped. With the first language English
                    // and the second French, the first mic sends English to French and the second
                    // mic sends French to English.
                    translatorPresenter.setSourceLanguage(isFromVoice ? fromLangName : toLangName);
                    translatorPresenter.setTargetLanguage(isFromVoice ? toLangName : fromLangName);
                    translatorPresenter.setTranslator("Yandex Translate");
                    translatorPresenter.setInputText(inputText);
                }
            }

            @Override
            public void onTaskResult(String result) {
                // On null, translatedText is cleared, so no earlier translation is stored or spoken
                // for this text.
                if (result == null) {
                    Toast.makeText(ActivitySpeedTranslate.this, R.string.brxmomplq, Toast.LENGTH_SHORT).show();
                    translatedText = "";
                } else {
                    translatedText = result;
                }
            }
        }, 120 * 1000);
    }
}
