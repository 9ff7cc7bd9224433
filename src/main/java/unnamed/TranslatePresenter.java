/*
 * Runs translations one at a time, either through TranslatorManager for two translators or by
 * loading a translator's site in a WebView, injecting script and taking the answer back through a
 * JavaScript bridge. Callers queue work with addTask; a loop thread started by start moves it onto
 * a one-thread executor, where each task bumps taskId, sets loading, starts the translation on the
 * main looper and waits on lock until deliverResult clears loading. Page loads, bridge calls,
 * timeouts and handler messages carry the taskId they were started for and are dropped once a
 * newer task has begun. TaskCallback hears when a burst of tasks starts and when the queue drains.
 */
package unnamed;

import aio.translate.translateaio.core.database.model.BaseModel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TranslatePresenter extends MvpActivity<TranslateContract.TranslateModel> implements TranslateContract.TranslateView {
    /**
     * Same value as Android's Activity.RESULT_OK.
     */
    public static final int RESULT_OK = -1;
    WebView webView;
    private String translatorName;
    private boolean skipNextPage;
    private boolean loadingFinished;
    private TranslatePresenter.TranslateHandler messageHandler;
    private String sourceText;
    private String sourceLanguage;
    private String targetLanguage;
    private Timer timer;
    private final long pollInterval = 1000L;
    private String inputText;
    /**
     * Id of the running task, incremented once per task on the executor thread; callbacks compare
     * their captured id with it to ignore late replies.
     */
    private long taskId;
    private long lastTaskId;
    /**
     * Delay in milliseconds before checkTimeout ends the task with an empty result, taken from
     * each task's addTask argument; with 0 the timeout fires as soon as the main looper is free.
     */
    private long timeout;
    private Runnable timeoutRunnable;
    private Handler mainHandler;
    private ExecutorService service;
    /**
     * True from the moment a task starts until deliverResult; showResult drops results while it is
     * false, and the executor thread waits on lock while it is true.
     */
    private boolean loading;
    private Object lock;
    /**
     * Queued task starters from addTask, drained by the loop thread in FIFO order; the list is
     * also its own monitor.
     */
    private ArrayList<Runnable> pendingTasks;
    /**
     * Futures of submitted tasks, oldest first; the loop thread waits on the head and removes it
     * when done, and the list becoming empty or non-empty marks the end and start of a burst.
     */
    private ArrayList<Future<String>> tasks;
    /**
     * Last delivered result with the line-break token replaced; handed to
     * TaskListener.onTaskResult and returned from the task's future.
     */
    private String resultText;
    private TranslatePresenter.TaskCallback listener;
    private Object stopLock;
    Thread thread;
    /**
     * Optional UI receiver; when null, view calls are not forwarded and getInputText falls back to
     * the inputText field.
     */
    private TranslateContract.TranslateCallbacks viewCallbacks;

    @Override
    public TranslateContract.TranslateModel createPresenter() {
        return newModel();
    }

    /**
     * The listener is mandatory, and null throws AssertionError; the executor and loop thread
     * exist only after start.
     */
    public TranslatePresenter(Activity activity, TranslatePresenter.TaskCallback listener) {
        super(activity);
        this.inputText = "";
        this.taskId = 0L;
        this.lastTaskId = 0L;
        this.timeout = 0L;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.service = null;
        this.loading = false;
        this.lock = new Object();
        this.pendingTasks = new ArrayList<>();
        this.tasks = new ArrayList<>();
        this.stopLock = new Object();
        this.thread = null;
        if (listener == null) {
            throw new AssertionError("TaskLoading is null");
        } else {
            this.listener = listener;
        }
    }

    /**
     * createPresenter returns this, so overriding newModel swaps the presenter implementation.
     */
    public TranslateContract.TranslateModel newModel() {
        return new TranslateModelImpl();
    }

    public void setViewCallbacks(TranslateContract.TranslateCallbacks viewCallbacks) {
        this.viewCallbacks = viewCallbacks;
    }

    /**
     * Sets up the TranslatorManager that addTranslation uses and the handler that onPageFinished
     * posts to, so it has to run before any task starts a translation.
     */
    @Override
    public void initComponents() {
        this.getPresenter().initWithActivity(this.getActivity());
        this.messageHandler = this.new TranslateHandler();
        this.sourceText = "";
        this.sourceLanguage = "";
        this.targetLanguage = "";
        this.translatorName = "";
    }

    @Override
    public void setupView() {
        // Built on the application; JavaScript must stay enabled because the injected script and
        // the javascript_obj bridge both depend on it.
        this.webView = new WebView(this.getTranslateApplication());
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setDatabaseEnabled(true);
        this.webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        // Requests the pages as a desktop Chrome browser would.
        this.webView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/60.0.3112.113 Safari/537.36");
        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage message) {
                // Any page console error ends the current task with an empty text and error
                // instead of waiting for the timeout.
                if (message.messageLevel().equals(ConsoleMessage.MessageLevel.ERROR)) {
                    Logger.d("setWebChromeClient Error");
                    TranslatePresenter.this.showResult("", "");
                }

                return true;
            }
        });
    }

    @Override
    public void initialize() {
        // The loop thread begins here; tasks queued with addTask before this point are discarded,
        // because start replaces pendingTasks.
        this.timer = new Timer();
        this.start();
    }

    @Override
    public void onDestroy() {
        // Stops the loop thread and waits for its cleanup before the base teardown runs.
        this.timer.cancel();
        this.stop();
        super.onDestroy();
    }

    /**
     * Restores a text and language pair passed as JSON under KEY_BASE_MODEL; a missing or null
     * model leaves the screen unchanged.
     */
    protected void onNewIntent(Intent data) {
        String json = data.getStringExtra("KEY_BASE_MODEL");
        BaseModel model = new Gson().fromJson(json, BaseModel.class);
        if (model != null) {
            String languageFrom = model.getLanguageFrom();
            String languageTo = model.getLanguageTo();
            this.setInputText(model.getText());
            this.setSourceLanguage(this.getTranslateApplication().getLanguage(languageFrom));
            this.setTargetLanguage(this.getTranslateApplication().getLanguage(languageTo));
            // These saves overwrite what setSourceLanguage and setTargetLanguage just stored, so
            // prefs end up with the model's own language values.
            TranslatePrefs.saveSourceLanguage(this.getTranslateApplication(), languageFrom);
            TranslatePrefs.saveTargetLanguage(this.getTranslateApplication(), languageTo);
        }

    }

    /**
     * Stores the text locally and passes it on; getInputText reads the callbacks' text instead
     * whenever callbacks are set.
     */
    @Override
    public void setInputText(String text) {
        Logger.d("setInputText " + text);
        this.inputText = text;
        TranslateContract.TranslateCallbacks callbacks = this.viewCallbacks;
        if (callbacks != null) {
            callbacks.setInputText(text);
        }
    }

    /**
     * Starts the translation for task countId. The timeout is armed first, so every path, the
     * direct one included, can end by timeout. Glosbe Dictionary and Yandex Translate go straight
     * to executeTranslate; the others load their site in the WebView and continue in
     * onPageFinished.
     */
    private void startTranslate(long countId) {
        String translator = TranslatePrefs.getTranslator(this.getTranslateApplication());
        Logger.d("translator " + translator);
        this.mainHandler.postDelayed(this.timeoutRunnable = () -> {
            this.checkTimeout(countId);
        }, this.timeout);
        String sl;
        String tl;
        if (translator.equals("Glosbe Dictionary") || translator.equals("Yandex Translate")) {
            this.executeTranslate(countId);
            return;
        }

        if (translator.equals("Baidu Translate")) {
            // Baidu gets the stored values mapped through getLanguage and then getBaiduName.
            sl = this.getTranslateApplication().getBaiduName(this.getTranslateApplication().getLanguage(TranslatePrefs.loadLanguage(this.getTranslateApplication(), TranslatePrefs.TYPE_SOURCE)));
            tl = this.getTranslateApplication().getBaiduName(this.getTranslateApplication().getLanguage(TranslatePrefs.loadLanguage(this.getTranslateApplication(), TranslatePrefs.TYPE_TARGET)));
        } else {
            sl = TranslatePrefs.loadLanguage(this.getTranslateApplication(), TranslatePrefs.TYPE_SOURCE);
            tl = TranslatePrefs.loadLanguage(this.getTranslateApplication(), TranslatePrefs.TYPE_TARGET);
            // These three sites take a region-qualified Chinese code: a stored "zh" becomes
            // "zh-CN", while "en" or "zh-TW" pass unchanged.
            if (translator.equalsIgnoreCase("Google Translate") || translator.equalsIgnoreCase("Microsoft Translator") || translator.equalsIgnoreCase("Naver Papago")) {
                if (sl.equals("zh")) {
                    sl = sl + "-CN";
                }

                if (tl.equals("zh")) {
                    tl = tl + "-CN";
                }
            }
        }

        // Resets redirect tracking for this load: loadingFinished turns false when a page starts,
        // and an override arriving while it is false marks the next onPageFinished to be skipped.
        this.loadingFinished = true;
        this.skipNextPage = false;
        Logger.d(translator + "|Google Translate|" + translator.equals("Google Translate"));
        String url;
        String javascriptFile;
        // Any other translator name falls to the Papago URL and naver.js.
        if (translator.equals("Google Translate")) {
            url = String.format("https://translate.google.com/#view=home&op=translate&sl=%1$s&tl=%2$s", sl, tl);
            javascriptFile = "google.js";
        } else if (translator.equals("Microsoft Translator")) {
            url = String.format("https://www.bing.com/translator/?from=%1$s&to=%2$s", sl, tl);
            javascriptFile = "bing.js";
        } else if (translator.equals("Baidu Translate")) {
            url = String.format("https://fanyi.baidu.com/#%1$s/%2$s", sl, tl);
            javascriptFile = "baidu.js";
        } else {
            url = String.format("https://papago.naver.com/?sk=%1$s&tk=%2$s", sl, tl);
            javascriptFile = "naver.js";
        }

        String finalUrl = url;
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // An override arriving before the current page finished means that page was cut
                // short, so its coming onPageFinished must be ignored.
                if (!TranslatePresenter.this.loadingFinished) {
                    TranslatePresenter.this.skipNextPage = true;
                }

                TranslatePresenter.this.loadingFinished = false;
                // Loads the new URL itself and returns true so the WebView does not load it a
                // second time.
                TranslatePresenter.this.webView.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                TranslatePresenter.this.loadingFinished = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // A skipped finish only clears the flag; a finish for any URL other than finalUrl
                // still marks loading finished but injects nothing.
                if (!TranslatePresenter.this.skipNextPage) {
                    TranslatePresenter.this.translatorName = translator;
                    TranslatePresenter.this.loadingFinished = true;
                    Logger.d("" + TranslatePresenter.this.inputText);
                    Logger.d("" + url);
                    Logger.d("" + finalUrl);
                    if (url.equals(finalUrl)) {
                        if (countId != TranslatePresenter.this.taskId) {
                            Logger.d("onPageFinished late because nowId and countId not same " + countId + " " + TranslatePresenter.this.taskId);
                            return;
                        }

                        Logger.d("doo");
                        // Runs the script AssetReader builds from addcode.js and the translator's
                        // file; the input follows 300 ms later, when messageHandler calls
                        // executeTranslate with this task's id.
                        view.loadUrl(AssetReader.read(TranslatePresenter.this.getTranslateApplication().getAssets(), "addcode.js", javascriptFile));
                        Message message = Message.obtain(TranslatePresenter.this.messageHandler, 0, countId);
                        TranslatePresenter.this.messageHandler.sendMessageDelayed(message, 300L);
                    }
                } else {
                    TranslatePresenter.this.skipNextPage = false;
                }

            }
        });
        // Replaces the bridge so only the JsBridge for this task's id answers; the page calls
        // translatedResult on javascript_obj.
        this.webView.removeJavascriptInterface("javascript_obj");
        this.webView.addJavascriptInterface(TranslatePresenter.this.new JsBridge(this.getPresenter().createCallback(this.getTranslateApplication()), countId), "javascript_obj");
        this.webView.loadUrl(url);
    }

    /**
     * A timeout for an older task is ignored; for the current task it ends the task with an empty
     * text and error.
     */
    private void checkTimeout(long countId) {
        if (countId != this.taskId) {
            Logger.d("timeout late but nowId and countId not same " + countId + " " + this.taskId);
        } else {
            Logger.d("timeout");
            this.showResult("", "");
        }

    }

    /**
     * Reached directly for the two non-web translators, or from messageHandler after the page
     * script was injected. It snapshots text, translator and languages into fields, ends the task
     * at once with an empty result for blank input, and otherwise sends the text to addTranslation
     * or into the page.
     */
    private void executeTranslate(long countId) {
        if (countId != this.taskId) {
            Logger.d("executeTranslate late because nowId and countId not same " + countId + " " + this.taskId);
        } else {
            String text = this.getInputText();
            String translator = TranslatePrefs.getTranslator(this.getTranslateApplication());
            String sl = TranslatePrefs.loadLanguage(this.getTranslateApplication(), TranslatePrefs.TYPE_SOURCE);
            String tl = TranslatePrefs.loadLanguage(this.getTranslateApplication(), TranslatePrefs.TYPE_TARGET);
            Logger.d(text + " " + translator + " " + sl + " " + tl);
            this.sourceText = text;
            this.sourceLanguage = sl;
            this.targetLanguage = tl;
            this.translatorName = translator;
            if (!text.trim().isEmpty()) {
                if (translator.equals("Glosbe Dictionary") || translator.equals("Yandex Translate")) {
                    Logger.d("2");
                    // The last two arguments are the getBaiduName mappings of the stored
                    // languages; TranslateModelImpl passes them on to TranslatorManager unchanged.
                    this.getPresenter().addTranslation(translator, text, sl, tl, this.getTranslateApplication(), this.getTranslateApplication().getBaiduName(this.getTranslateApplication().getLanguage(sl)), this.getTranslateApplication().getBaiduName(this.getTranslateApplication().getLanguage(tl)));
                } else {
                    Logger.d("1");
                    this.mainHandler.post(() -> {
                        this.sendInputToPage(text);
                    });
                }
            } else {
                // Blank input still has to finish the task, or doTask would wait on lock until the
                // timeout.
                this.mainHandler.post(() -> {
                    this.notifyEmptyResult();
                });
            }

        }
    }

    /**
     * Base64 carries the text into the JavaScript string literal without quoting problems; NO_WRAP
     * keeps newlines from breaking the literal.
     */
    private void sendInputToPage(String text) {
        String bytes = Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
        String code = "javascript: setInputText(\"" + bytes + "\")";
        this.webView.evaluateJavascript(code, null);
    }

    private void notifyEmptyResult() {
        this.showResult("", "");
    }

    @Override
    public String getInputText() {
        TranslateContract.TranslateCallbacks callbacks = this.viewCallbacks;
        return callbacks != null ? callbacks.getInputText() : this.inputText;
    }

    /**
     * Prefs receive getCountryName of the code, not the code itself; callbacks get the code
     * unchanged.
     */
    @Override
    public void setSourceLanguage(String countryCode) {
        TranslatePrefs.saveSourceLanguage(this.getTranslateApplication(), this.getTranslateApplication().getCountryName(countryCode));
        TranslateContract.TranslateCallbacks callbacks = this.viewCallbacks;
        if (callbacks != null) {
            callbacks.setSourceLanguage(countryCode);
        }

    }

    @Override
    public void setTargetLanguage(String countryCode) {
        TranslatePrefs.saveTargetLanguage(this.getTranslateApplication(), this.getTranslateApplication().getCountryName(countryCode));
        TranslateContract.TranslateCallbacks callbacks = this.viewCallbacks;
        if (callbacks != null) {
            callbacks.setTargetLanguage(countryCode);
        }

    }

    @Override
    public void setTranslator(String name) {
        TranslateContract.TranslateCallbacks callbacks = this.viewCallbacks;
        if (callbacks != null) {
            callbacks.setTranslator(name);
        }

        TranslatePrefs.saveTranslator(this.getTranslateApplication(), name);
    }

    public String getSourceLanguage() {
        return this.getTranslateApplication().getLanguage(TranslatePrefs.loadLanguage(this.getTranslateApplication(), TranslatePrefs.TYPE_SOURCE));
    }

    public String getTargetLanguage() {
        return this.getTranslateApplication().getLanguage(TranslatePrefs.loadLanguage(this.getTranslateApplication(), TranslatePrefs.TYPE_TARGET));
    }

    @Override
    public void swapLanguages() {
        TranslateContract.TranslateCallbacks callbacks = this.viewCallbacks;
        if (callbacks != null) {
            callbacks.swapLanguages();
        }

        // Both values are read before either is written, so neither is lost: en and fr become fr
        // and en.
        String sl = TranslatePrefs.loadLanguage(this.getTranslateApplication(), TranslatePrefs.TYPE_SOURCE);
        String tl = TranslatePrefs.loadLanguage(this.getTranslateApplication(), TranslatePrefs.TYPE_TARGET);
        TranslatePrefs.saveSourceLanguage(this.getTranslateApplication(), tl);
        TranslatePrefs.saveTargetLanguage(this.getTranslateApplication(), sl);
    }

    /**
     * Cancels the pending timeout before delivering, so a late timeout cannot report a second
     * result for this task. A result is delivered only while the task it arrived for still runs.
     */
    @Override
    public void showResult(String text, String error) {
        // The id is captured now, so a result shown for one task cannot finish a task that starts
        // before the posted delivery runs.
        long countId = this.taskId;
        if (this.timeoutRunnable != null) {
            this.mainHandler.removeCallbacks(this.timeoutRunnable);
            this.timeoutRunnable = null;
            Logger.d("timeoutRunnable delete");
        }

        this.mainHandler.post(() -> {
            if (countId == this.taskId && this.loading) {
                this.deliverResult(text, error);
            }
        });
    }

    /**
     * Callbacks receive the text as it came in, while resultText keeps the version with the token
     * replaced by line breaks; clearing loading under lock then wakes the waiting doTask.
     */
    private void deliverResult(String text, String error) {
        // placeholder token for line breaks in the returned text
        String result = text.replace("taiotaiotaiotaio", "\n");
        Log.d(this.getClass().getSimpleName(), result + " " + error);
        TranslateContract.TranslateCallbacks callbacks = this.viewCallbacks;
        if (callbacks != null) {
            callbacks.showResult(text, error);
        }

        this.resultText = result;
        synchronized (this.lock) {
            this.loading = false;
            this.lock.notifyAll();
            Logger.d("Return String " + this.inputText + " = " + this.resultText);
        }

    }

    private String getResultText() {
        return this.resultText;
    }

    /**
     * Runs on the loop thread and submits to the one-thread executor; because each task blocks
     * that executor thread until its result, tasks run strictly one after another and taskId
     * cannot move while one is running.
     */
    private Future<String> submitTask(TranslatePresenter.TaskListener taskListener, long timeout) {
        Future<String> future = this.service.submit(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return this.doTask();
            }

            public String doTask() throws Exception {
                try {
                    // Shared fields are set on the executor thread before the translation is
                    // posted, so startTranslateFromTask reads this task's id from taskId.
                    TranslatePresenter.this.timeout = timeout;
                    ++TranslatePresenter.this.taskId;
                    TranslatePresenter.this.loading = true;
                    taskListener.doWork();
                    (new Handler(Looper.getMainLooper())).post(() -> {
                        this.startTranslateFromTask();
                    });
                    // Blocks until deliverResult sets loading to false; a result that never arrives
                    // (no timeout, no error) blocks the queue.
                    synchronized(TranslatePresenter.this.lock) {
                        while(TranslatePresenter.this.loading) {
                            TranslatePresenter.this.lock.wait();
                        }
                    }

                    Logger.d("end Task");
                    // Called on the executor thread with the delivered result, before the loop
                    // thread sees the future complete.
                    taskListener.onTaskResult(TranslatePresenter.this.resultText);
                } catch (Exception e) {
                    // An exception from doWork or onTaskResult, or an interrupt during the wait,
                    // is only logged; the future still returns resultText.
                    Logger.d(e.getMessage());
                }

                return TranslatePresenter.this.resultText;
            }

            private void startTranslateFromTask() {
                TranslatePresenter.this.startTranslate(TranslatePresenter.this.taskId);
            }
        });
        this.tasks.add(future);
        return future;
    }

    /**
     * Does not submit right away: the task is queued for the loop thread, so it runs only after
     * start. A null task throws AssertionError.
     */
    public void addTask(TaskListener task, long timeout) {
        if (task == null) {
            throw new AssertionError("TaskListener is null");
        } else {
            synchronized(this.pendingTasks) {
                this.pendingTasks.add(() -> {
                    this.runTask(task, timeout);
                });
            }
        }
    }

    private void runTask(TaskListener task, long timeout) {
        this.submitTask(task, timeout);
    }

    /**
     * Resets task ids, drops any queued starters and creates the one-thread executor before
     * starting the loop thread.
     */
    public void start() {
        Logger.d("stop");
        this.taskId = 0L;
        this.lastTaskId = 0L;
        this.pendingTasks = new ArrayList<>();
        this.service = Executors.newFixedThreadPool(1);
        this.thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each pass first drains queued starters, then waits for the oldest submitted
                    // task; with nothing queued and nothing running it loops straight back.
                    while(!TranslatePresenter.this.thread.isInterrupted()) {
                        int taskSize = TranslatePresenter.this.tasks.size();
                        synchronized(TranslatePresenter.this.pendingTasks) {
                            while(TranslatePresenter.this.pendingTasks.size() > 0) {
                                // taskSize was read before the drain, so onTaskStarted fires once
                                // per burst: when two tasks are queued while idle, only the first
                                // sees both counts at 0.
                                if (taskSize == 0 && TranslatePresenter.this.tasks.size() == 0) {
                                    (new Handler(Looper.getMainLooper())).post(() -> {
                                        this.notifyStarted();
                                    });
                                }

                                TranslatePresenter.this.pendingTasks.get(0).run();
                                TranslatePresenter.this.pendingTasks.remove(0);
                            }
                        }

                        if (TranslatePresenter.this.tasks.size() > 0) {
                            // Blocks until the oldest task delivers its result; an interrupt here
                            // throws into the cleanup below.
                            TranslatePresenter.this.tasks.get(0).get();
                            TranslatePresenter.this.tasks.remove(0);
                            // onTaskFinished fires once the last future of a burst is removed.
                            if (TranslatePresenter.this.tasks.size() == 0) {
                                (new Handler(Looper.getMainLooper())).post(() -> {
                                    this.notifyFinished();
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                    // interruption or a failed task ends the loop; cleanup follows
                } finally {
                    // Cleanup shuts the executor down and clears both lists, then wakes stop,
                    // which waits on stopLock.
                    synchronized(TranslatePresenter.this.stopLock) {
                        TranslatePresenter.this.service.shutdown();
                        TranslatePresenter.this.tasks.clear();
                        TranslatePresenter.this.pendingTasks.clear();
                        TranslatePresenter.this.stopLock.notifyAll();
                    }
                }

            }

            private void notifyStarted() {
                TranslatePresenter.this.listener.onTaskStarted();
            }

            private void notifyFinished() {
                TranslatePresenter.this.listener.onTaskFinished();
            }
        });
        this.thread.start();
    }

    /**
     * Interrupts the loop thread and blocks until its cleanup has run. The thread may still be
     * alive for a moment after its cleanup notified, so the shut-down service marks the end.
     */
    public void stop() {
        this.thread.interrupt();
        synchronized(this.stopLock) {
            while(this.thread.isAlive() && !this.service.isShutdown()) {
                try {
                    this.stopLock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        Logger.d("stop");
    }

    protected void onPause() {
    }

    /**
     * Told on the main looper when a burst of tasks starts and when the queue drains.
     */
    public interface TaskCallback {
        void onTaskStarted();

        void onTaskFinished();
    }

    /**
     * doWork runs on the executor thread before the translation starts; onTaskResult gets the
     * delivered text, with line breaks restored, on that same thread.
     */
    public interface TaskListener {
        void doWork();

        void onTaskResult(String result);
    }

    /**
     * Bridge object exposed to page JavaScript as javascript_obj, bound to one task id at
     * creation.
     */
    class JsBridge {
        private TranslationCallback translateCallback;
        private long countId;

        JsBridge(TranslationCallback translateCallback, long countId) {
            this.translateCallback = translateCallback;
            this.countId = countId;
        }

        /**
         * Called from page JavaScript; reports success with an empty error. A page of an earlier
         * task is ignored.
         */
        @JavascriptInterface
        public void translatedResult(String strTransResult) {
            if (this.countId == TranslatePresenter.this.taskId) {
                this.translateCallback.onResult(strTransResult, "");
            }
        }
    }

    /**
     * Receives the delayed message from onPageFinished, whose obj is the task id, and hands that
     * id to executeTranslate.
     */
    class TranslateHandler extends Handler {
        private volatile boolean resultReady;

        private TranslateHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            // Only a Long payload triggers executeTranslate; any other message is ignored.
            if (msg.obj instanceof Long) {
                this.resultReady = true;
            }

            if (this.resultReady) {
                this.resultReady = false;
                TranslatePresenter.this.executeTranslate((Long)msg.obj);
            }

        }
    }
}
