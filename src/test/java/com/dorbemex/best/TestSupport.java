package com.dorbemex.best;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import aio.translate.translateaio.core.AppDatabase;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import translateserver.TranslateServer;
import unnamed.BookmarkRepository;
import unnamed.HistoryRepository;
import unnamed.InstanceRegistry;
import unnamed.RealmManager;
import unnamed.TranslatePresenter;

/**
 * Test host: one translation stand-in server for the run, the app's singletons cleared between
 * tests (each test gets a new application), and waiting for the app's background work.
 */
public final class TestSupport {
    private static TranslateServer server;

    /**
     * Call first in each test, before the application's activities start.
     */
    public static void reset() throws Exception {
        if (server == null) {
            server = TranslateServer.start(0);
            System.setProperty("translate.yandex.url", server.baseUrl());
        }
        for (Class<?> type : new Class<?>[]{AppDatabase.class, RealmManager.class, HistoryRepository.class, BookmarkRepository.class}) {
            setStatic(type, "instance", null);
        }
        // The screens never stop their TranslatePresenter, whose task loop runs until interrupted.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement frame : thread.getStackTrace()) {
                if (frame.getClassName().startsWith(TranslatePresenter.class.getName() + "$") && frame.getMethodName().equals("run")) {
                    thread.interrupt();
                }
            }
        }
        Field cache = InstanceRegistry.class.getDeclaredField("cache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Runs the main looper until the condition holds, for at most 30 seconds.
     */
    public static void waitFor(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    public interface Condition {
        boolean holds() throws Exception;
    }

    /**
     * Room refuses queries on the main thread, so they run on another one.
     */
    public static <T> T offMain(Callable<T> query) throws Exception {
        return Executors.newSingleThreadExecutor().submit(query).get();
    }

    public static List<aio.translate.translateaio.core.database.model.HistoryModel> roomHistory() throws Exception {
        return offMain(() -> AppController.getInstance().getDatabase().historyDao().getAll());
    }
}
