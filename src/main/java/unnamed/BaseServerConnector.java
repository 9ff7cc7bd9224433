/*
 * Base for HTTP clients built on Retrofit and OkHttp. The constructor calls the subclass's
 * createRetrofit and creates the API service of type T from it. buildRetrofit is the helper that
 * builds such a Retrofit; as a side effect, it stores the OkHttp client and the Gson instance that
 * cancelPendingRequests and getGson read.
 */
package unnamed;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * @param <T> type of the Retrofit API service
 */

public abstract class BaseServerConnector<T> {
    final String TAG = "BaseServerConnector";
    final String requestTag = "TAIO";

    final String CONTENT_TYPE = "application/json; charset=utf-8";

    protected Retrofit retrofit;
    protected OkHttpClient httpClient;
    protected T service;
    protected Gson gson;
    protected static final Object lock = new Object();

    public BaseServerConnector(Class<T> clazz) {
        // createRetrofit runs from this constructor, before subclass field initializers, so it
        // must not rely on subclass instance fields.
        setService(createRetrofit().create(clazz));
    }

    protected T getService() {
        return this.service;
    }

    private void setService(T service) {
        this.service = service;
    }

    protected Gson getGson() {
        return gson;
    }

    /**
     * Create Retrofit instance to initialise the service
     *
     * @return {@link Retrofit}
     */
    protected abstract Retrofit createRetrofit();

    private OkHttpClient.Builder buildClient(@Nullable Map<String, String> headers) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(400L, TimeUnit.SECONDS)
                .readTimeout(400L, TimeUnit.SECONDS);
        if (headers !=null){
            // With null headers no interceptor is added and requests go out unchanged.
            clientBuilder.addInterceptor(chain -> addHeaders(headers, chain));
        }
        return clientBuilder;
    }

    private static Response addHeaders(Map<String, String> headers, Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (String key : headers.keySet()) {
            // header() replaces any value already set under the same name, so these entries
            // override headers carried by the request itself.
            builder.header(key, headers.get(key));
        }
        return chain.proceed(builder.build());
    }

    protected Retrofit buildRetrofit(String endpoint, @Nullable Map<String, String> headers) {
        httpClient = buildClient(headers).build();
        // Lenient Gson accepts malformed JSON that strict parsing would reject.
        gson = new GsonBuilder().setLenient().create();
        // Scalars is registered before Gson, so String and primitive bodies are converted by it
        // first. Callbacks run on one dedicated background thread, not the main thread, so UI work
        // in them must be posted to the main thread.
        return new Retrofit
                .Builder()
                .baseUrl(endpoint)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .callbackExecutor(Executors.newSingleThreadExecutor())
                .client(httpClient)
                .build();
    }

    /**
     * Cancels only queued and running calls whose request tag equals requestTag. Untagged calls
     * are left alone, and nothing happens before buildRetrofit has set httpClient.
     */
    public void cancelPendingRequests() {
        if (httpClient !=null) {
            for (Call call : httpClient.dispatcher().queuedCalls())
                if (call.request() != null)
                    if (call.request().tag()!=null)
                        if (call.request().tag().equals(requestTag))
                            call.cancel();
            for (Call call : httpClient.dispatcher().runningCalls())
                if (call.request() != null)
                    if (call.request().tag()!=null)
                        if (call.request().tag().equals(requestTag))
                            call.cancel();
        }
    }
}
