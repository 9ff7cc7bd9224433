/*
 * Text entry screen that ActivityHome opens for a result. Translate returns the typed text under
 * "ResultsInputText" with RESULT_OK and closes the screen, while back returns RESULT_CANCELED.
 * Language preferences are read on create and again on each resume to label the input pane. A
 * TextWatcher sets the clear button's colour by whether the field is empty.
 */
package com.dorbemex.best.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorbemex.best.R;

import unnamed.AdLifecycle;
import unnamed.LanguagePrefs;
import unnamed.LanguageUtils;

public class ActivityInputText extends AppCompatActivity {

    private ImageView backButton;
    private TextView fromLangInputLabel;

    public TextView clearTextButton ;
    public RelativeLayout translateButton ;
    private EditText editText;

    private LanguagePrefs prefsHelper;

    public String fromLangName ;
    public String toLangName ;

    // initial value for language
    public String toLangCode = "";
    public String fromLangCode = "";


    @Override
    public void onPause() {
        super.onPause();
        AdLifecycle.pause();
    }

    @Override
    public void onDestroy() {
        AdLifecycle.destroy();
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_input_text);

        // Language values are read through this instance with string resources as defaults.
        prefsHelper = new LanguagePrefs();

        initViews();

        loadLanguages();
    }

    private void initViews() {
        editText = findViewById(R.id.fromText);
        backButton = findViewById(R.id.btnBack);
        fromLangInputLabel = findViewById(R.id.langFromInput);
        translateButton = findViewById(R.id.btnTranslate);
        clearTextButton = findViewById(R.id.btnClearText);

        // loadLanguages runs here, again in onCreate and on every resume, so the label picks up
        // any change made while this screen was away.
        loadLanguages();
        watchTextChanges();

        backButton.setOnClickListener(this::onBackClicked);
        translateButton.setOnClickListener(this::onTranslateClicked);
        clearTextButton.setOnClickListener(this::onClearClicked);
    }

    /**
     * Cancels the entry; the empty "Results" extra goes with RESULT_CANCELED.
     */
    private void onBackClicked(View view) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("Results","");
        setResult(RESULT_CANCELED,returnIntent);
        finish();
    }

    private  void onTranslateClicked(View view) {
        // Tapping translate with an empty field does nothing, so the screen stays open.
        if (!editText.getText().toString().equals("")){
            returnInputText();
        }
    }

    private  void onClearClicked(View view) {
        if (!editText.getText().toString().equals("") || editText.getText().toString() != null){
            editText.setText("");
        }
    }

    public void loadLanguages() {
        fromLangName = prefsHelper.getFromLangName(getString(R.string.mhvpqth));
        toLangName = prefsHelper.getToLangName(getString(R.string.wagwkwyvw));
        fromLangCode = prefsHelper.getFromLangCode(getString(R.string.sifvyshoy));
        toLangCode = prefsHelper.getToLangCode(getString(R.string.jfbumfj));
        // The source name is shown only when LanguageUtils.isAutoDetect accepts the code.
        if (LanguageUtils.isAutoDetect(fromLangCode)){
            fromLangInputLabel.setText(fromLangName);
        }
    }
    private void watchTextChanges() {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button takes one colour when the field has text and the other when it
                // is empty.
                if (!editText.getText().toString().equals("")){
                    clearTextButton.setTextColor(getResources().getColor(R.color.tkkguhd));
                } else {
                    clearTextButton.setTextColor(getResources().getColor(R.color.aiqlsec));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
    }

    public void returnInputText() {
        Intent intent = new Intent();
        // ActivityHome reads this key when the request code matches and the result is RESULT_OK.
        intent.putExtra("ResultsInputText",editText.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadLanguages();
        AdLifecycle.resume();
    }
}
