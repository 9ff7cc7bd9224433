/*
 * Shows saved translations from Realm in one RecyclerView. It switches between all history rows
 * and favorite rows, offers a bottom sheet of actions for one chosen row, and has an edit mode for
 * deleting several rows. Every state change (tab, edit mode, select all, confirmed deletion) sets
 * fields and then calls refreshList, which builds a fresh HistoryAdapter from showHistory,
 * editMode and allSelected. showItemSheet records a row and expands the sheet, and the copy, share
 * and delete buttons dispatched in onClick then act on that row. Multi-row selection is kept in
 * AppController.selectedItems rather than in this activity.
 */
package com.dorbemex.best.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorbemex.best.AppController;
import com.dorbemex.best.R;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;

import unnamed.AdLifecycle;
import unnamed.AdManager;
import unnamed.HistoryAdapter;
import unnamed.HistoryConfig;
import unnamed.HistoryModel;
import unnamed.RealmManager;

public class ActivityHistory extends AppCompatActivity {

    private static final String TAG = ActivityHistory.class.getSimpleName();
    LinearLayout emptyView;
    RecyclerView historyList;

    RelativeLayout historyTab;
    RelativeLayout favoriteTab;
    TextView historyLabel;
    TextView favoriteLabel;
    TextView titleText;
    TextView emptyMessage;
    TextView emptyHint;
    TextView clearButton;
    TextView editButton;
    LinearLayout editContainer;
    private BottomSheetBehavior bottomSheet;

    /**
     * Toggled by the Edit button and copied into each new adapter by refreshList.
     */
    private boolean editMode = false;
    /**
     * Set by select all and cleared only when edit mode is left, so it survives tab switches while
     * editing.
     */
    public boolean allSelected = false;
    /**
     * True for the History tab and false for Favorite. It starts true, so the first list shows
     * history, and it also decides whether deletes remove rows or only clear the favorite flag.
     */
    private boolean showHistory = true;


    /**
     * Row passed to showItemSheet; it stays set after the sheet collapses, so later copy, share or
     * delete presses reuse it.
     */
    HistoryModel selectedItem;
    /**
     * Replaced on every refreshList; the clear-all path iterates whichever adapter is current when
     * OK is pressed.
     */
    private HistoryAdapter adapter;

    @Override
    public void onPause() {
        super.onPause();
        AdLifecycle.pause();
    }

    @Override
    public void onDestroy() {
        // Destroy ads
        AdLifecycle.destroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including right after onCreate, so
        // AdManager.show is called each time.
        AdLifecycle.resume();
        AdManager.show(this);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_history);
        initViews();
    }

    public void initViews() {

        emptyView = findViewById(R.id.lineEmty);
        historyTab = findViewById(R.id.relativeHistory);
        favoriteTab = findViewById(R.id.relativeFavorite);
        historyLabel = findViewById(R.id.txtHistory);
        favoriteLabel = findViewById(R.id.txtFavorite);

        titleText = findViewById(R.id.txtTitle);
        emptyMessage = findViewById(R.id.txtSub1);
        emptyHint = findViewById(R.id.txtSub2);
        clearButton = findViewById(R.id.txtClear);

        editContainer = findViewById(R.id.containerEdit);
        editButton = findViewById(R.id.btnEdit);

        // Every action on the sheet ends by setting STATE_COLLAPSED on this behavior.
        bottomSheet = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        historyList = findViewById(R.id.historyRecyclerView);
        findViewById(R.id.btnCloseBootSheet).setOnClickListener(this::onCloseSheetClick);
        findViewById(R.id.btnBack).setOnClickListener(this::onBackClick);
        editButton.setOnClickListener(this::onEditClick);
        // The tabs are not restyled here, since updateTabColors runs only on tab clicks, so their
        // first look comes from the layout.
        refreshList();

        historyTab.setOnClickListener(this::onHistoryTabClick);
        favoriteTab.setOnClickListener(this::onFavoriteTabClick);
    }

    private void onCloseSheetClick(View view) {
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    private void onBackClick(View view) {
        this.finish();
    }

    private void onEditClick(View view) {
        // Leaving edit mode drops the shared selection and the select-all flag, so the next edit
        // session starts with nothing selected.
        if (editMode) {
            editButton.setText("Edit");
            editContainer.setVisibility(View.GONE);
            AppController.getInstance().selectedItems.clear();
            allSelected = false;
        } else {
            editButton.setText("Done");
            editContainer.setVisibility(View.VISIBLE);
        }
        editMode = !editMode;
        // Rebuilds the adapter so that it sees the new editMode.
        refreshList();
    }

    private void onHistoryTabClick(View view) {
        showHistory = true;
        // Sets the empty-state texts before refreshList decides whether the empty panel is shown.
        updateTabColors();
        refreshList();
    }

    private void onFavoriteTabClick(View view) {
        showHistory = false;
        updateTabColors();
        refreshList();
    }

    public void refreshList() {
        RealmManager realmManager = RealmManager.getInstance(this);
        if (showHistory) {
            // History tab: every HistoryModel, newest first by createAtTimeStamp, together with
            // the HistoryConfig whose id is 0 and the Realm instance.
            this.adapter = new HistoryAdapter(this, realmManager.findAllSorted(HistoryModel.class, "createAtTimeStamp", Sort.DESCENDING), (HistoryConfig) realmManager.findById(HistoryConfig.class, 0), realmManager.getRealm());
            titleText.setText("History");
        } else {
            // Favorite tab: only rows whose isFavories field is true.
            this.adapter = new HistoryAdapter(this, realmManager.findByFlag(HistoryModel.class, "isFavories", true), (HistoryConfig) realmManager.findById(HistoryConfig.class, 0), realmManager.getRealm());
            titleText.setText("Favorite");
        }

        // An empty result hides the list and shows the panel whose texts updateTabColors set.
        if (adapter.getData().size() > 0) {
            historyList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            historyList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        // A new adapter is made on each call, so the mode flags must be copied before it is
        // attached.
        adapter.editMode = this.editMode;
        adapter.allSelected = this.allSelected;
        historyList.setAdapter(adapter);
        // A new vertical layout manager is attached on every refresh along with the adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        historyList.setLayoutManager(layoutManager);
        historyList.setHasFixedSize(true);
        historyList.requestFocus();
        historyList.setBackgroundResource(0);

    }

    public void updateTabColors() {
        // The active tab gets color jitxbb and background kvfcfezvwncslstmhi, the inactive one
        // gets tkkguhd and iduxxqitho; the else branch mirrors the pairs and swaps the empty-state
        // and clear-button texts.
        if (showHistory) {
            emptyMessage.setText("No history logged");
            emptyHint.setText("Start translating");
            clearButton.setText("Clear history");

            historyLabel.setTextColor(getResources().getColor(R.color.jitxbb));
            favoriteLabel.setTextColor(getResources().getColor(R.color.tkkguhd));

            historyTab.setBackground(getResources().getDrawable(R.drawable.kvfcfezvwncslstmhi));
            favoriteTab.setBackground(getResources().getDrawable(R.drawable.iduxxqitho));
        } else {
            emptyMessage.setText("It’s a bit empty here…");
            emptyHint.setText("Add your favorite translations");
            clearButton.setText("Clear All");

            historyLabel.setTextColor(getResources().getColor(R.color.tkkguhd));
            favoriteLabel.setTextColor(getResources().getColor(R.color.jitxbb));

            historyTab.setBackground(getResources().getDrawable(R.drawable.iduxxqitho));
            favoriteTab.setBackground(getResources().getDrawable(R.drawable.kvfcfezvwncslstmhi));
        }
    }


    public void showItemSheet(HistoryModel item) {
        this.selectedItem = item;
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);

    }

    private void copyItem(HistoryModel item) {
        // Copies only the item's to-text; the toast reports whether copyToClipboard completed
        // without an exception.
        Boolean copyAction = copyToClipboard(this, item.getToText());
        if (copyAction) {
            Toast.makeText(this, "Copy Success ", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "Copy Failed ", Toast.LENGTH_LONG).show();
        }
    }

    @SuppressLint("WrongConstant")
    public boolean copyToClipboard(Context context, String text) {
        try {
            // Below HONEYCOMB the plain setText call is used, while newer versions set a primary
            // clip labelled "copy".
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);

                clipboardManager.setText(text);

            } else {
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("copy", text));

            }
            return true;

        } catch (Exception e) {

            // Any exception, including a NullPointerException if the clipboard service lookup
            // returns null, makes the copy report failure.
            return false;

        }
    }

    public void shareItem(HistoryModel item) {
        // For from-text "Hello" and to-text "Hola" the body is "Hello  ->  Hola", and the subject
        // joins the two language texts with " -> ".
        final String message = item.getFromText() + "  " + "->" + "  " + item.getToText();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, item.getFromLangText() + " -> " + item.getToLangText());
        intent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(intent, "Tranvel"));
    }

    /**
     * deleteAll takes priority and works on AppController.selectedItems. Otherwise isDeleteItem
     * acts on the single item, and when both are false every row of the current adapter is
     * affected. isDeleteItem also picks the dialog wording.
     */
    public void showDeleteDialog(HistoryModel item, Boolean isDeleteItem, boolean deleteAll) {

        Realm realm = RealmManager.getInstance(this).getRealm();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(isDeleteItem ? "Would you like to delete item?" : "Would you like to Clear All?").setTitle(isDeleteItem ? "DELETE" : "Clear").setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                try {
                    if (deleteAll) {
                        for (HistoryModel item : AppController.getInstance().selectedItems) {
                            // Each item commits in its own transaction, so an exception partway
                            // leaves the earlier ones already applied. The catch below then cancels
                            // the open transaction and skips the dismiss and the refresh.
                            realm.beginTransaction();
                            item.deleteFromRealm();
                            realm.commitTransaction();
                        }
                        // The deleted rows are no longer selected.
                        AppController.getInstance().selectedItems.clear();
                    } else if (isDeleteItem) {

                        // On the Favorite tab a single delete only clears the flag, so the row
                        // stays in history.
                        if (showHistory) {
                            realm.beginTransaction();
                            item.deleteFromRealm();
                            realm.commitTransaction();
                            dialog.dismiss();
                        } else {
                            realm.beginTransaction();
                            item.setFavories(false);
                            realm.commitTransaction();
                        }
                    } else {
                        if (showHistory) {
                            // Clear all walks the adapter's current data, so it affects only the
                            // tab shown when OK is pressed.
                            for (HistoryModel row : adapter.getData()) {

                                realm.beginTransaction();
                                row.deleteFromRealm();
                                realm.commitTransaction();
                            }
                        } else {
                            for (HistoryModel row : adapter.getData()) {

                                realm.beginTransaction();
                                row.setFavories(false);
                                realm.commitTransaction();
                            }

                        }
                    }
                    // The dismiss and the rebuild from Realm run only when every write succeeded.
                    dialog.dismiss();
                    refreshList();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Cancelling the open transaction lets the next beginTransaction on this Realm
                    // succeed; Realm rejects a begin while one is already open.
                    if (realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                }
            }
        }).setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // Cancelling only closes the dialog and the sheet and leaves the data unchanged.
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        builder.create().show();

    }

    /**
     * Dispatches the sheet, edit and clear buttons by view id; ids not listed do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnClearAll: {
                // The dialog does not block, so the refreshList after it runs before the user
                // answers. The list shows the change through the refresh in the OK handler.
                showDeleteDialog(selectedItem, false, false);
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                refreshList();
            }
            break;
            case R.id.btnDelete:
                showDeleteDialog(selectedItem, true, false);
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                refreshList();
                break;
            case R.id.btnDeleteSelect:
                // The item argument is not read on the deleteAll path, which iterates
                // AppController.selectedItems instead.
                showDeleteDialog(new HistoryModel(), true, true);
                refreshList();
                break;
            case R.id.btnSellectAll:
                // The selection is replaced, and refreshList runs first so the adapter matches the
                // current tab before every one of its rows is added.
                AppController.getInstance().selectedItems = new ArrayList<>();
                allSelected = true;
                refreshList();
                for (HistoryModel item : adapter.getData()) {
                    AppController.getInstance().selectedItems.add(item);
                }
                break;
            case R.id.btnCopy:
                copyItem(selectedItem);
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;

            case R.id.btnShare:
                shareItem(selectedItem);
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
        }
    }

}
