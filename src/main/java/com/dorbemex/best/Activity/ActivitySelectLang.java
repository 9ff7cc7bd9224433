/*
 * Lets the user pick the source or target translation language from a searchable list, plus a
 * horizontal row of recently picked languages. onCreate reads which side is being edited from the
 * "isFrom" intent extra and builds the presenter, whose task callbacks show and hide a progress
 * dialog. It then calls initView to load languages and wire the views, and refreshLanguageButtons
 * to highlight the active side. A pick is saved through LanguagePrefs for the side that
 * isFromSource selects, and is also stored as a RecentLanguage in Realm. Typing in the search
 * field rebuilds the list from a name filter.
 */
package com.dorbemex.best.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorbemex.best.Models.YandexLanguageModel;
import com.dorbemex.best.R;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import unnamed.LanguageAdapter;
import unnamed.RecentLanguageAdapter;
import unnamed.RecentLanguage;
import unnamed.RealmManager;
import unnamed.AdLifecycle;
import unnamed.KeyboardHelper;
import unnamed.LanguagePrefs;
import unnamed.AdManager;
import unnamed.TranslatePresenter;

public class ActivitySelectLang extends AppCompatActivity {
    private static final String TAG = "ActivitySelectLang";

    private TranslatePresenter translatorHelper;
    private ProgressDialog progressDialog;
    private LanguagePrefs languageHelper;

    private RelativeLayout fromLangLayout, toLangLayout;
    private TextView toLangText, fromLangText;
    private LinearLayout recentLayout;
    private RecyclerView recentList;

    /**
     * True while picks go to the source side, false for the target side. The header clicks toggle
     * it, and the item click handler, applyLanguage, setupRecentList and refreshLanguageButtons
     * all read it.
     */
    public Boolean isFromSource = false;

    /**
     * The full loaded list. filterLanguages always searches this list, never the currently
     * displayed one.
     */
    private List<YandexLanguageModel> allLanguages;
    /**
     * The list the adapter shows and that click positions index into. It holds no copy of its own:
     * it points at either allLanguages or filteredLanguages.
     */
    private List<YandexLanguageModel> displayedLanguages;
    /**
     * A reused buffer that filterLanguages clears and refills on every keystroke.
     */
    private List<YandexLanguageModel> filteredLanguages;

    private EditText editText;
    private ListView mListView;

    private LanguageAdapter languageAdapter;

    ArrayList<RecentLanguage> recentLanguages = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_changelang);

        isFromSource = getIntent().getBooleanExtra("isFrom", false);

        progressDialog = new ProgressDialog(this);

        languageHelper = new LanguagePrefs();
        // The presenter reports the start and end of its work here, and the progress dialog
        // follows it.
        translatorHelper = new TranslatePresenter(this, new TranslatePresenter.TaskCallback() {
            @Override
            public void onTaskStarted() {
                progressDialog.show();

            }

            @Override
            public void onTaskFinished() {
                progressDialog.hide();
            }
        });
        // The presenter gets the saved state before initView, which reads its application's
        // language list.
        translatorHelper.onCreate(savedInstanceState);
        initView();
        // This must run after initView, because it styles the header views that initView looks up.
        refreshLanguageButtons();
    }

    @Override
    public void onPause() {
        super.onPause();
        AdLifecycle.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdLifecycle.resume();
        AdManager.show(this);
    }

    @Override
    public void onDestroy() {
        AdLifecycle.destroy();
        super.onDestroy();
    }


    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        allLanguages = new ArrayList<>();
        displayedLanguages = new ArrayList<>();
        filteredLanguages = new ArrayList<>();
        // The result may be null. In that case the list falls back to empty, so the adapter and
        // the filter have a list to work on.
        allLanguages = languageHelper.loadLanguages(translatorHelper.getTranslateApplication().getLanguageList(), translatorHelper);
        if (allLanguages == null) {
            allLanguages = new ArrayList<>();
        }
        // This is an alias, not a copy: both fields refer to the same list object.
        displayedLanguages = allLanguages;
        fromLangLayout = findViewById(R.id.relativeFromLang);
        toLangLayout = findViewById(R.id.relativeToLang);
        toLangText = findViewById(R.id.txtTo);
        fromLangText = findViewById(R.id.txtFrom);
        recentLayout = findViewById(R.id.recentLange);
        recentList = findViewById(R.id.lisRecent);
        displayedLanguages = allLanguages;
        editText = findViewById(R.id.fromText);
        // Focus in touch mode is enabled only once the field is touched.
        this.editText.setOnTouchListener((view, motionEvent) -> onFromTextTouch(view, motionEvent));

        this.editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // The whole current text is used as the query, so each edit re-filters from
                // scratch.
                filterLanguages(editText.getText().toString());
            }
        });
        findViewById(R.id.btnDone).setOnClickListener(view -> onDoneClicked(view));
        fromLangLayout.setOnClickListener(view -> onFromLangClicked(view));
        toLangLayout.setOnClickListener(view -> onToLangClicked(view));
        // The list needs displayedLanguages, which is set above. The recent row reads
        // isFromSource, which onCreate has already read from the intent.
        setupLanguageList();
        watchKeyboardVisibility();
        setupRecentList();
    }

    private boolean onFromTextTouch(View view, MotionEvent motionEvent) {
        this.editText.setFocusableInTouchMode(true);
        // Returning false leaves the touch unconsumed, so the EditText still handles it normally.
        return false;
    }

    private void onDoneClicked(View view) {
        KeyboardHelper.hideKeyboard(this);
        // Picks are saved the moment they are made, so Done only dismisses the keyboard and goes
        // back.
        onBackPressed();
    }

    private void onFromLangClicked(View view) {
        this.isFromSource = true;
        // Only the header styling changes here; the recent row is not rebuilt.
        refreshLanguageButtons();
    }

    private void onToLangClicked(View view) {
        this.isFromSource = false;
        refreshLanguageButtons();
    }


    public void watchKeyboardVisibility() {
        final View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootView.getRootView().getHeight();
                // The keyboard height is estimated as the root height minus the visible frame
                // height. For example, a 1920-pixel root with a visible frame of 0..1100 gives
                // 820, which is over 500, so the row is hidden. A frame of 0..1850 gives 70, so
                // the row is shown.
                int keypadHeight = screenHeight - (r.bottom - r.top);
                // hide the recent list while the soft keyboard takes up the screen
                if (keypadHeight > 500) {
                    recentLayout.setVisibility(View.GONE);
                } else {
                    recentLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void setupRecentList() {
        RealmManager realmHelper = RealmManager.getInstance(this);
        // A new adapter is created on every call. It gets every recent entry sorted by
        // createAtTimeStamp, newest first, the code LanguagePrefs holds for the active side, and
        // the Realm instance.
        RecentLanguageAdapter recentAdapter = new RecentLanguageAdapter(this, realmHelper.findAllSorted(RecentLanguage.class, "createAtTimeStamp", Sort.DESCENDING), isFromSource ? languageHelper.getFromLangCode(getResources().getString(R.string.sifvyshoy)) : languageHelper.getToLangCode(getResources().getString(R.string.jfbumfj)), realmHelper.getRealm());
        recentList.setAdapter(recentAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Recent languages scroll sideways, newest first.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recentList.setLayoutManager(linearLayoutManager);
        recentList.setHasFixedSize(true);
        recentList.requestFocus();
    }

    public void refreshLanguageButtons() {
        // Both header names are refreshed, whichever side is active.
        this.fromLangText.setText(languageHelper.getFromLangName(getString(R.string.mhvpqth)));
        this.toLangText.setText(languageHelper.getToLangName(getString(R.string.wagwkwyvw)));

        // The active side gets one drawable and colour pair and the other side gets the swapped
        // pair. The return skips the target-side styling below.
        if (this.isFromSource) {
            this.fromLangLayout.setBackground(getResources().getDrawable(R.drawable.kvfcfezvwncslstmhi));
            this.toLangLayout.setBackground(getResources().getDrawable(R.drawable.qdmhesqsxww));
            this.fromLangText.setTextColor(getResources().getColor(R.color.jitxbb));
            this.toLangText.setTextColor(getResources().getColor(R.color.gtpljrc));
            return;
        }
        this.fromLangLayout.setBackground(getResources().getDrawable(R.drawable.qdmhesqsxww));
        this.toLangLayout.setBackground(getResources().getDrawable(R.drawable.kvfcfezvwncslstmhi));
        this.fromLangText.setTextColor(getResources().getColor(R.color.gtpljrc));
        this.toLangText.setTextColor(getResources().getColor(R.color.jitxbb));
    }

    public void setupLanguageList() {
        // This runs again on every filter, each time installing a fresh adapter and click listener
        // over the current displayedLanguages.
        this.mListView = findViewById(R.id.listLangue);
        this.languageAdapter = new LanguageAdapter(this, R.layout.item_langue, this.displayedLanguages);
        this.mListView.setAdapter(languageAdapter);
        this.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                KeyboardHelper.hideKeyboard(ActivitySelectLang.this);
                // The position indexes displayedLanguages, which is the same list the adapter was
                // built from.
                if (isFromSource) {
                    languageHelper.setFromLang(displayedLanguages.get(position).getCode(), displayedLanguages.get(position).getName());
                    fromLangText.setText(displayedLanguages.get(position).getName());
                } else {
                    languageHelper.setToLang(displayedLanguages.get(position).getCode(), displayedLanguages.get(position).getName());
                    toLangText.setText(displayedLanguages.get(position).getName());
                }
                // Deleting every entry with this code before inserting a new one keeps one recent
                // entry per code. For example, with recents [fr, en], picking en removes the old
                // en and stores a new one.
                removeRecentByCode(displayedLanguages.get(position).getCode());
                addRecentLanguage(displayedLanguages.get(position).getName(), displayedLanguages.get(position).getCode());
                setupRecentList();
            }
        });
    }

    /**
     * This writes the pick the same way as a list click, but it adds the recent entry without
     * first removing older entries that have the same code.
     */
    public void applyLanguage(String lang, String code) {
        if (isFromSource) {
            languageHelper.setFromLang(code, lang);
            fromLangText.setText(lang);
        } else {
            languageHelper.setToLang(code, lang);
            toLangText.setText(lang);
        }
        addRecentLanguage(lang, code);
        setupRecentList();
    }

    private void removeRecentByCode(String code) {
        RealmManager realmHelper = RealmManager.getInstance(this);
        Realm realm = realmHelper.getRealm();
        RealmResults<RecentLanguage> languageRealmResults = realmHelper.findAllSorted(RecentLanguage.class, "createAtTimeStamp", Sort.DESCENDING);
        // Every stored entry whose code matches is deleted, each in its own transaction. The loop
        // runs backwards, since the live results close up behind each deleted entry.
        for (int i = languageRealmResults.size() - 1; i >= 0; i--) {
            // An entry matches when its code equals the given code exactly, with case counting.
            if (languageRealmResults.get(i).getCode().equals(code)) {
                realm.beginTransaction();
                languageRealmResults.get(i).deleteFromRealm();
                realm.commitTransaction();
            }
        }
    }

    /**
     * Stores a new entry for the given name and code.
     */
    private void addRecentLanguage(String lang, String code) {
        RealmManager realmHelper = RealmManager.getInstance(this);
        Realm realm = realmHelper.getRealm();

        final RecentLanguage recentLanguage = new RecentLanguage(lang, code);
        realm.beginTransaction();
        // copyToRealm must run inside the open transaction, which is why it sits between begin and
        // commit.
        realm.copyToRealm(recentLanguage);
        realm.commitTransaction();
    }


    /**
     * Matching is a case-insensitive substring test on the name. For example, "ger" matches
     * "German". An empty query matches every language, so clearing the field shows a copy of the
     * full list.
     */
    public void filterLanguages(String query) {
        this.filteredLanguages.clear();
        if (this.allLanguages != null && this.allLanguages.size() > 0) {
            for (int i = 0; i < this.allLanguages.size(); i++) {
                if (this.allLanguages.get(i).getName().toLowerCase().contains(query.toLowerCase())) {
                    this.filteredLanguages.add(this.allLanguages.get(i));
                }
            }
        }
        // From now on, displayedLanguages points at the filter buffer. The rebuilt adapter and the
        // click positions use that buffer.
        this.displayedLanguages = this.filteredLanguages;
        setupLanguageList();
    }
}
