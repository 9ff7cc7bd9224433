package unnamed;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * @param <T> type of the Retrofit API service
 */

public abstract class BaseServerConnector<T> {
    /**
     * Base for HTTP connectors; requests tagged with requestTag can be cancelled together.
     */
    final String TAG = "BaseServerConnector";
    final String requestTag = "TAIO";

    final String CONTENT_TYPE = "application/json; charset=utf-8";

    protected dxb retrofit;
    protected don httpClient;
    protected T service;
    protected Gson gson;
    protected static final Object lock = new Object();

    public BaseServerConnector(Class<T> clazz) {
        // Subclasses build the client in createRetrofit while the superclass constructor is still
        // running, so their own fields are not yet set.
        setService(createRetrofit().ab(clazz));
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
     * @return {@link dxb}
     */
    protected abstract dxb createRetrofit();

    private don.a_2 buildClient(@Nullable Map<String, String> headers) {
        // Both timeouts are 400 seconds.
        don.a_2 clientBuilder = new don.a_2()
                .aq(400L, TimeUnit.SECONDS)
                .ar(400L, TimeUnit.SECONDS);
        if (headers !=null){
            // Headers are added to every request only when a map is given; with null no header
            // step is added.
            clientBuilder.b(chain -> addHeaders(headers, chain));
        }
        return clientBuilder;
    }

    private static dos addHeaders(Map headers, dok.a_2 chain) throws IOException {
        doq.a_2 reb = chain.akC().alV();
        // Each map entry becomes one request header.
        for (String key : (Set<String>) headers.keySet()) {
            reb.bw(key, (String) headers.get(key));
        }
        return chain.d(reb.ama());
    }

    protected dxb buildRetrofit(String endpoint, @Nullable Map<String, String> headers) {
        httpClient = buildClient(headers).alO();
        // Lenient Gson tolerates malformed JSON in responses.
        gson = new GsonBuilder().setLenient().create();
        return new dxb
                .a_2()
                .oR(endpoint)
                .a(dxt.auv())
                .a(dxn.a(gson))
                .f(Executors.newSingleThreadExecutor())
                .b(httpClient)
                .aur();
    }

    /**
     * Cancels both queued and running calls that carry requestTag; nothing happens before
     * buildRetrofit has run.
     */
    public void cancelPendingRequests() {
        if (httpClient !=null) {
            for (dnt call : httpClient.alL().ald())
                if (call.akC() != null)
                    if (call.akC().PK()!=null)
                        if (call.akC().PK().equals(requestTag))
                            call.cancel();
            for (dnt call : httpClient.alL().ale())
                if (call.akC() != null)
                    if (call.akC().PK()!=null)
                        if (call.akC().PK().equals(requestTag))
                            call.cancel();
        }
    }
}
