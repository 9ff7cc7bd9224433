/*
 * Application class that stores itself as a static singleton in onCreate, loads the ad list and
 * configures the default Realm database. It also holds state shared across screens: the selected
 * history rows and the time an ad was last allowed. Until onCreate runs, getInstance returns null
 * and isOnline throws.
 */
package com.dorbemex.best;

import aio.translate.translateaio.TranslateAIOApplication;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.AdManager;
import unnamed.HistoryModel;

public class AppController extends TranslateAIOApplication {
    public List<HistoryModel> selectedItems = new ArrayList<>();
    private static final String TAG = AppController.class.getSimpleName();

    /**
     * A singleton instance of the application class.
     */
    private static AppController instance;


    /**
     * Starts at 0, so the first roll that passes the chance check always clears the interval.
     */
    public long lastAdTime = 0;
    private long adIntervalMillis = 2 * 60 * 1000; // 2 phút

    /**
     * @return the application singleton instance
     */
    public static AppController getInstance() {
        return instance;
    }

    /**
     * @return true if the network is connected, false otherwise
     */
    public static boolean isOnline() {
        return instance.isNetworkAvailable();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AdManager.loadAdList();
        Realm.init(this);
        // deleteRealmIfMigrationNeeded makes Realm delete the "db.realm" file instead of migrating
        // it when the schema changes, which discards saved history.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .name("db.realm")
                .deleteRealmIfMigrationNeeded()
                .build();

        Realm.setDefaultConfiguration(realmConfiguration); // Use this configuration
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = manager.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    public void recordAdShown() {
        lastAdTime = System.currentTimeMillis();
    }

    /**
     * nextInt(100) gives 0 to 99, and rate <= 20 covers 21 of those values, a 21% chance. Even
     * then, a call 90000 ms after the last allowed ad returns false because the gap must exceed
     * 120000 ms.
     */
    public Boolean shouldShowAd() {
        final Random random = new Random();
        final int rate = random.nextInt(100);
        if (rate <= 20) {
            long now = System.currentTimeMillis();
            if (now - lastAdTime > adIntervalMillis) {
                recordAdShown();
                return true;
            }
        }

        return false;
    }

}
