/*
 * Main translation screen: text arrives from typed input returned by ActivityInputText, from
 * speech heard while the bottom sheet is expanded, or from text found in a cropped camera image,
 * and each path ends in translate. translate shows the source text, then requestTranslation queues
 * a task on TranslatePresenter. Its onTaskResult stores the answer in translatedText, and the
 * presenter's onTaskFinished callback displays it, saves a history record and speaks it. Language
 * codes and names come from LanguagePrefs and are reloaded on every onResume, which also rebuilds
 * both speech engines. saveTimeStamp ties the last saved history record to the favourite button.
 */
package com.dorbemex.best.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.dorbemex.best.R;
import com.skyfishjy.library.RippleBackground;
import com.theartofdev.edmodo.cropper.CropImage;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AdBanner;
import unnamed.AdManager;
import unnamed.AdLifecycle;
import unnamed.HistoryModel;
import unnamed.KeyboardHelper;
import unnamed.LanguagePrefs;
import unnamed.RealmManager;
import unnamed.SpeechResultsListener;
import unnamed.TranslatePresenter;

public class ActivityHome extends AppCompatActivity {

    /**
     * Marks results from ActivityInputText in onActivityResult; it must differ from
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, which routes camera results to the other branch.
     */
    private static final int INPUT_TEXT_REQUEST_CODE = 10001;

    TextView fromLangLabel;
    TextView toLangLabel;
    TextView fromLangView;
    TextView toLangView;
    TextView fromTextView;
    TextView toTextView;
    TextView startRecordText;
    /**
     * Shows the source language name inside the bottom sheet, because speech is recognized in that
     * language.
     */
    public TextView bottomSheetLangText;
    RippleBackground rippleBackground;
    private BottomSheetBehavior bottomSheetBehavior;

    private TranslatePresenter translator;

    private ProgressDialog progressDialog;

    /**
     * sourceTts speaks the source pane and targetTts the target pane; initTts creates them
     * together, so a null check on sourceTts in initTts and onDestroy stands for both.
     */
    public TextToSpeech sourceTts;
    public TextToSpeech targetTts;

    // Buttons for control
    private ImageView speakFromButton;
    private ImageView speakToButton;
    private ImageView favouriteButton;
    private ImageView shareButton;
    private ImageView copyButton;

    // Linear control line
    private LinearLayout controlLine;

    private LanguagePrefs prefsHelper;

    public String fromLangName;
    public String toLangName;

    // initial value for language
    public String toLangCode = "";
    /**
     * Empty until loadLanguagePrefs runs from onResume; speakText, translate, startListening and
     * the engine init listeners all read these current values.
     */
    public String fromLangCode = "";

    private RecognitionProgressView recognitionView;
    private SpeechRecognizer speechRecognizer;

    /**
     * Creation timestamp of the record last written by saveHistory, used by toggleFavourite as its
     * lookup key; it stays 0 until the first save.
     */
    private long saveTimeStamp = 0;

    /**
     * Written by onTaskResult and read by onTaskFinished; an empty value means there is nothing to
     * display, save or speak.
     */
    String translatedText = "";

    private void showProgress() {
        progressDialog.setMessage("Waiting....");
        progressDialog.show();
    }

    private void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_home);

        // This instance only receives the swapped pair in swapLanguages; reads go through
        // LanguagePrefs.getInstance().
        prefsHelper = new LanguagePrefs();

        progressDialog = new ProgressDialog(this);

        //show ad banner
        RelativeLayout adBanner = findViewById(R.id.adViewBanner);
        AdBanner.showBanner(this, adBanner);

        // Setup TextView Language from
        fromLangLabel = findViewById(R.id.txtLangeFrom);
        toLangLabel = findViewById(R.id.txtLangeto);
        bottomSheetLangText = findViewById(R.id.bottomsheetLang);

        // Setup TextView Language side view
        fromLangView = findViewById(R.id.langeFrom);
        toLangView = findViewById(R.id.langeTo);

        // Setup Textview Text from
        fromTextView = findViewById(R.id.txtFrom);
        toTextView = findViewById(R.id.txtTo);
        // start speak
        startRecordText = findViewById(R.id.txtStartRecord);

        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        rippleBackground = findViewById(R.id.content);

        controlLine = findViewById(R.id.linecontroler);

        //button speak
        speakFromButton = findViewById(R.id.btnSpeakFrom);
        speakToButton = findViewById(R.id.btnSpeakTo);
        favouriteButton = findViewById(R.id.btnFavourite);
        shareButton = findViewById(R.id.btnShare);
        copyButton = findViewById(R.id.btnCopy);

        setupSpeechView();

        // Both labels open the same selection screen; the new choice is applied on return, when
        // onResume calls refreshLanguages.
        fromLangLabel.setOnClickListener(view -> startActivity(new Intent(ActivityHome.this, ActivitySelectLang.class)));
        toLangLabel.setOnClickListener(view -> startActivity(new Intent(ActivityHome.this, ActivitySelectLang.class)));

        // A RECORD_AUDIO grant expands the bottom sheet, and the sheet callback then starts
        // listening.
        findViewById(R.id.btnMic).setOnClickListener(v -> checkRecordPermission());
        shareButton.setOnClickListener(view -> shareText());

        // Each speak button reads its pane at click time; an empty pane makes speakText fall back
        // to a prompt string.
        speakFromButton.setOnClickListener(view -> speakText(true,fromTextView.getText().toString()));

        speakToButton.setOnClickListener(view -> speakText(false,toTextView.getText().toString()));

        favouriteButton.setOnClickListener(view -> toggleFavourite());

        findViewById(R.id.btnRecent).setOnClickListener(view -> startActivity(new Intent(ActivityHome.this, ActivityHistory.class)));

        // Typed text comes back through onActivityResult under INPUT_TEXT_REQUEST_CODE.
        fromTextView.setOnClickListener(v -> {
            Intent intent = new Intent(ActivityHome.this, ActivityInputText.class);
            startActivityForResult(intent, INPUT_TEXT_REQUEST_CODE);
        });

        // Collapses the sheet and translates whatever onSpeechResults wrote into startRecordText;
        // an empty label means nothing was heard, so nothing is sent.
        findViewById(R.id.btnStartVoice).setOnClickListener(view -> {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            if (!startRecordText.getText().equals("")) {
                   translate(startRecordText.getText().toString());
            }
        });


        copyButton.setOnClickListener(view -> copyResult());

        findViewById(R.id.btnSwap).setOnClickListener(view -> swapLanguages());

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Expanding clears the old speech text and starts listening at once, then again
                // after 1000 ms posted on recognitionView. Collapsing stops only the ripple, not
                // the recognizer.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    startRecordText.setText("");
                    startListening();
                    recognitionView.postDelayed(new Runnable() {
                        public void run() {
                            startListening();
                        }
                    }, 1000);
                    rippleBackground.startRippleAnimation();
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    rippleBackground.stopRippleAnimation();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // onTaskStarted and onTaskFinished bracket each queued task with the progress dialog.
        // onTaskFinished depends on onTaskResult having set translatedText first.
        translator = new TranslatePresenter(this, new TranslatePresenter.TaskCallback() {
            @Override
            public void onTaskStarted() {
                showProgress();
            }

            @Override
            public void onTaskFinished() {

                hideProgress();
                // A null result leaves translatedText empty, so the controls stay hidden and no
                // record is saved. Otherwise saveHistory runs before speakText, which sets
                // saveTimeStamp for the favourite button.
                if (!translatedText.equals("")){
                    setTranslationControlsVisible(true);
                    toTextView.setText(translatedText);
                    saveHistory(fromTextView.getText().toString(),translatedText);
                    speakText(false,translatedText);
                }
            }
        });

        // Passes the saved state to the presenter so it can restore its own state.
        translator.onCreate(savedInstanceState);

        findViewById(R.id.btnCamera).setOnClickListener(v -> openCamera());

    }


    /**
     * Runs on-device text recognition on the cropped image. Blocks are joined in SparseArray
     * order, each followed by a newline. For example, blocks "Hello" and "World" give
     * "Hello\nWorld\n". A recognizer that is not operational only shows a toast. The recognizer is
     * released afterwards.
     */
    private void recognizeTextFromBitmap(Bitmap bitmap){
        // A null bitmap only shows a toast; the recognizer is built and released only on the
        // non-null path.
        if (bitmap != null){
            TextRecognizer textRecognizer = new TextRecognizer.Builder(this).build();

            if (!textRecognizer.isOperational()) {
                Toast.makeText(this, "Could not get text", Toast.LENGTH_LONG).show();
            } else {
                Frame frame = new Frame.Builder().setBitmap(bitmap).build();
                SparseArray<TextBlock> items = textRecognizer.detect(frame);
                StringBuffer sb = new StringBuffer();
                // When no block is detected, the buffer stays empty and nothing is translated.
                if (items.size() > 0){
                    for (int i = 0; i < items.size(); i++) {
                        TextBlock myItem = items.valueAt(i);
                        sb.append(myItem.getValue());
                        sb.append("\n");
                    }
                    if (!sb.toString().equals("") && sb.toString() != null){
                        translate(sb.toString());
                    }
                }
            }
            textRecognizer.release();
        } else {
            Toast.makeText(this, "image null ", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Finds the record whose createAtTimeStamp equals saveTimeStamp and flips its favourite flag
     * inside a transaction. It depends on saveHistory having stored a record for the current
     * result.
     */
    private void toggleFavourite(){
        HistoryModel current = RealmManager.getInstance(this).getRealm().where(HistoryModel.class).equalTo("createAtTimeStamp",saveTimeStamp).findFirst();

        Realm realm = RealmManager.getInstance(this).getRealm();
        realm.beginTransaction();
        boolean favories = current.isFavories();
        current.setFavories(!favories);
        realm.commitTransaction();

        // The icon is chosen from the committed value, so it matches what is stored.
        if (current.isFavories()){
            favouriteButton.setImageResource(R.drawable.kdjsuybxeaheopoghmt);
        } else {
            favouriteButton.setImageResource(R.drawable.ivwthzlgbk);
        }
    }

    /**
     * Writes the pair to LanguagePrefs swapped and reloads labels and speech engines. Both panes
     * and translatedText are cleared, so no earlier result stays on screen.
     */
    public void swapLanguages() {
        prefsHelper.setFromLang(toLangCode, toLangName);
        prefsHelper.setToLang(fromLangCode, fromLangName);
        refreshLanguages();
        translatedText = "";
        toTextView.setText("");
        fromTextView.setText("");
    }

    /**
     * Builds the record from the current language pair and keeps its timestamp for toggleFavourite
     * before copying it into Realm inside a transaction.
     */
    private void saveHistory(String fromText, String toText){
        Realm realm = RealmManager.getInstance(this).getRealm();
        HistoryModel model = new HistoryModel(fromLangCode, fromLangName,
                fromText,
                toLangCode,
                toLangName,
                toText);

        saveTimeStamp = model.getCreateAtTimeStamp();
        realm.beginTransaction();
        realm.copyToRealm(model);
        realm.commitTransaction();
    }

    public void checkRecordPermission() {

        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.RECORD_AUDIO)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues straight to the system permission dialog without showing a
                        // rationale.
                        token.continuePermissionRequest();
                    }
                }).
                onSameThread().check();
    }

    /**
     * Creates the recognizer once and binds it to the animated view. onEndOfSpeech calls this
     * again, which sets the view up anew on the same recognizer; onDestroy releases it.
     */
    public void setupSpeechView() {

        // All five entries use the same colour; the count matches the five bar heights set below.
        int[] colors = {
                ContextCompat.getColor(this, R.color.jitxbb),
                ContextCompat.getColor(this, R.color.jitxbb),
                ContextCompat.getColor(this, R.color.jitxbb),
                ContextCompat.getColor(this, R.color.jitxbb),
                ContextCompat.getColor(this, R.color.jitxbb)
        };

        // The guard keeps one recognizer across the repeated calls made from onEndOfSpeech.
        if (speechRecognizer == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        }

        recognitionView = findViewById(R.id.recognition_view);
        recognitionView.setSpeechRecognizer(speechRecognizer);
        recognitionView.setRecognitionListener(new SpeechResultsListener() {

            @Override
            public void onResults(Bundle results) {
                onSpeechResults(results);
            }

            @Override
            public void onEndOfSpeech() {
                super.onEndOfSpeech();
                // Running setup again after speech ends rebinds the listener and restarts the
                // view's animation with play.
                setupSpeechView();
            }
        });
        recognitionView.setColors(colors);
        recognitionView.setBarMaxHeightsInDp(new int[]{0, 0, 0, 0, 0});
        recognitionView.setCircleRadiusInDp(4);
        recognitionView.setSpacingInDp(12);
        recognitionView.setIdleStateAmplitudeInDp(4);
        recognitionView.setRotationRadiusInDp(10);
        recognitionView.play();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String results = "";
        switch (requestCode) {
            case INPUT_TEXT_REQUEST_CODE:
                if (resultCode == RESULT_OK && data != null) {
                    // The key must match the one ActivityInputText.returnInputText writes.
                    results = data.getStringExtra("ResultsInputText");
                    translate(results);
                    break;
                }
                // any other result falls through to the crop result handling
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:

                try {
                    // The result is read inside the outer try, so any exception from the crop
                    // library is only printed.
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    if (resultCode == RESULT_OK && data != null) {
                        // The cropped image is loaded from its URI and passed to OCR; a load
                        // failure is only logged.
                        Uri resultUri = result.getUri();
                        try {
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                            recognizeTextFromBitmap(bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                        Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Shares the target pane text, with a subject built from the language names, for example
     * "English -> French".
     */
    public void shareText() {
        String shareBody = toTextView.getText().toString();
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, fromLangName + " -> " + toLangName);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Live translate!"));
    }

    public void openCamera(){
        // Permissions are requested only when KeyboardHelper.hasCameraAccess allows it. On a full
        // grant, ActivityTransImage starts under the crop request code, so its result takes the
        // crop branch of onActivityResult.
        if(KeyboardHelper.hasCameraAccess(this)){
            Dexter.withActivity(this)
                    .withPermissions(Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // check if all permissions are granted
                            if (report.areAllPermissionsGranted()) {
                                startActivityForResult(new Intent(ActivityHome.this, ActivityTransImage.class),  CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
                            }
                            // check for permanent denial of any permission
                            if (report.isAnyPermissionPermanentlyDenied()) {
                            }

                        }
                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            token.continuePermissionRequest();
                        }

                    }).
                    onSameThread().check();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        AdLifecycle.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, which covers both first start and return from ActivitySelectLang.
        refreshLanguages();
        AdManager.show(this);
        AdLifecycle.resume();
    }

    @Override
    public void onDestroy() {
        AdLifecycle.destroy();
        // Releases the recognizer and both speech engines that this activity created.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        if (sourceTts != null) {
            sourceTts.shutdown();
            targetTts.shutdown();
        }
        super.onDestroy();
    }

    /**
     * loadLanguagePrefs runs before initTts so the engine init listeners read the new codes;
     * labels are updated last.
     */
    private void refreshLanguages() {
        loadLanguagePrefs();
        initTts();
        updateLanguageLabels();
    }

    private void loadLanguagePrefs() {
        // Each getter takes a string resource as its default for when nothing is stored.
        fromLangName = LanguagePrefs.getInstance().getFromLangName(getString(R.string.ppzmvug));
        toLangName = LanguagePrefs.getInstance().getToLangName(getString(R.string.mdnoccwl));

        fromLangCode = LanguagePrefs.getInstance().getFromLangCode(getString(R.string.avpqqwsx));
        toLangCode = LanguagePrefs.getInstance().getToLangCode(getString(R.string.wjnghcsdg));
    }

    private void updateLanguageLabels() {
        fromLangLabel.setText(fromLangName);
        toLangLabel.setText(toLangName);
        fromLangView.setText(fromLangName);
        toLangView.setText(toLangName);
        bottomSheetLangText.setText(fromLangName);
    }


    /**
     * Engine setup finishes asynchronously. SourceTtsInitListener sets sourceTts to fromLangCode,
     * and TargetTtsInitListener sets targetTts to toLangCode, using the codes current when onInit
     * runs. The engines of the previous call are shut down first.
     */
    private void initTts() {
        if (sourceTts != null) {
            sourceTts.shutdown();
            targetTts.shutdown();
        }
        sourceTts = new TextToSpeech(getApplicationContext(), new SourceTtsInitListener());
        targetTts = new TextToSpeech(getApplicationContext(), new TargetTtsInitListener());
    }

    /**
     * Returns without speaking when both codes are equal. An empty or null text is replaced by a
     * per-side prompt string. QUEUE_FLUSH drops anything the engine is still saying.
     */
    private void speakText(boolean isFrom,String textToSpeech) {

        if (toLangCode.equals(fromLangCode)) {
            return;
        }

        String speakText = textToSpeech;

        if (speakText == null || "".equals(speakText) ){
            if (isFrom){
                speakText = getString(R.string.pmnhopz);
            } else {
                speakText = getString(R.string.uzhmpv);
            }
        }

        if (isFrom){
            sourceTts.speak(speakText, TextToSpeech.QUEUE_FLUSH, null);
        } else {
            targetTts.speak(speakText, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    /**
     * Recognition uses fromLangCode; results come back through the SpeechResultsListener set in
     * setupSpeechView and reach onSpeechResults.
     */
    private void startListening() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());

        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, fromLangCode);
        speechRecognizer.startListening(intent);
    }

    private void copyResult(){
        boolean copied = copyToClipboard(this, toTextView.getText().toString());
        if (copied){
            Toast.makeText(this, "Copy Success ", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "Copy Failed ", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Both branches get the same clipboard service. Below HONEYCOMB it uses setText, otherwise a
     * plain-text ClipData. Any exception returns false, which copyResult shows as "Copy Failed".
     */
    @SuppressLint("WrongConstant")
    public boolean copyToClipboard(Context context, String text) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
                        .getSystemService(context.CLIPBOARD_SERVICE);
                clipboard.setText(text);
            } else {

                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
                        .getSystemService(context.CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData
                        .newPlainText("copy", text);
                clipboard.setPrimaryClip(clip);
            }
            return true;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Uses only the top hypothesis at index 0. It shows that text, then after 2000 ms collapses
     * the sheet and translates it; an empty top hypothesis is ignored.
     */
    private void onSpeechResults(Bundle bundleResults) {
        ArrayList<String> spokenWords = bundleResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (!spokenWords.get(0).equals("")){
            startRecordText.setText(spokenWords.get(0));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    translate(spokenWords.get(0));
                }
            }, 2000);
        }
    }

    /**
     * The two speak labels copy their buttons' visibility, so labels and buttons stay in step.
     */
    public void setTranslationControlsVisible(boolean visible) {
        if (visible) {
            speakFromButton.setVisibility(View.VISIBLE);
            speakToButton.setVisibility(View.VISIBLE);
            controlLine.setVisibility(View.VISIBLE);
        } else {
            speakFromButton.setVisibility(View.GONE);
            speakToButton.setVisibility(View.GONE);
            controlLine.setVisibility(View.GONE);
        }
        findViewById(R.id.txtSpeakFrom).setVisibility(speakFromButton.getVisibility());
        findViewById(R.id.txtSpeakTo).setVisibility(speakToButton.getVisibility());
    }

    public void translate(String text) {
        // Controls are hidden first so that controls for an earlier result disappear until
        // onTaskFinished shows them again. With equal codes, speakText returns at once, so nothing
        // is spoken or translated.
        setTranslationControlsVisible(false);
        if (fromLangCode.equals(toLangCode)) {
            speakText(false, text);
            return;
        }
        if (!text.equals("") && text != null) {
            // A new text will produce a new history record, so the icon is reset to the unfavoured
            // drawable.
            favouriteButton.setImageResource(R.drawable.ivwthzlgbk);
            fromTextView.setText(text);
            requestTranslation();
        }
    }


    /**
     * Runs once the engine finishes starting. On success it sets a Locale built from fromLangCode,
     * and it falls back to Locale.UK when that language is unsupported, its data is missing or
     * setLanguage throws. If the engine fails to start, no language is set.
     */
    class SourceTtsInitListener implements TextToSpeech.OnInitListener {
        @Override
        public void onInit(int status) {
            if (status == TextToSpeech.SUCCESS) {
                try {
                    int r = sourceTts.setLanguage(new Locale(fromLangCode));
                    if (r == TextToSpeech.LANG_NOT_SUPPORTED || r == TextToSpeech.LANG_MISSING_DATA) {
                        //Use "EN"
                        sourceTts.setLanguage(Locale.UK);
                    }
                } catch (Exception e) {
                    sourceTts.setLanguage(Locale.UK);
                }
            }
        }
    }

    /**
     * Same as SourceTtsInitListener, but for targetTts with toLangCode, with the same fallback to
     * Locale.UK.
     */
    class TargetTtsInitListener implements TextToSpeech.OnInitListener {
        @Override
        public void onInit(int status) {
            if (status == TextToSpeech.SUCCESS) {
                try {
                    int r = targetTts.setLanguage(new Locale(toLangCode));
                    if (r == TextToSpeech.LANG_NOT_SUPPORTED || r == TextToSpeech.LANG_MISSING_DATA) {
                        //Use "EN"
                        targetTts.setLanguage(Locale.UK);
                    }
                } catch (Exception e) {
                    targetTts.setLanguage(Locale.UK);
                }
            }
        }
    }

    /**
     * doWork gives the presenter the language names (not the codes), a fixed translator name and
     * the source pane text. The task is queued with a value of 120000 ms (two minutes).
     */
    private void requestTranslation() {
        translator.addTask(new TranslatePresenter.TaskListener() {
            @Override
            public void doWork() {
                if (fromLangCode.equals(toLangCode)) {
                    speakText(true,translatedText);
                } else {
                    translator.setSourceLanguage(fromLangName);
                    translator.setTargetLanguage(toLangName);
                    translator.setTranslator("Yandex Translate");
                    translator.setInputText(fromTextView.getText().toString());
                }
            }

            @Override
            public void onTaskResult(String results) {
                // A null result shows a toast and clears translatedText, so no earlier result is
                // shown or saved for this text.
                if (results == null) {
                    Toast.makeText(ActivityHome.this, R.string.brxmomplq, Toast.LENGTH_SHORT).show();
                    translatedText = "";
                } else {
                    translatedText = results;
                }
            }
        }, 120000);
    }


}
