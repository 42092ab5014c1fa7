package com.brabevel.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * This is a OkHttp helper class to call the JSON API. Params are posted form-encoded off the main
 * thread, and the answer comes back on the main thread through ServiceCallbackWrapper.
 */
public class OkHttpClientWrapper {

    private static final String TAG = "OkHttpClientWrapper";

    /**
     * System property with the server to use instead of the one written in each URL, for example
     * "http://127.0.0.1:8089". Its scheme, host and port replace the URL's; path and query stay.
     */
    public static final String API_SERVER = "api.server";

    // One client for the whole app, so every call shares its connection pool and threads
    private static final OkHttpClient okHttpClient = new OkHttpClient();

    private Handler mainHandler;

    public enum RequestMethod {
        POST
    }

    /**
     * Called on the main thread: with the body and a null exception on success, or with a null
     * body and the exception on a failure (no connection, timeout, or an HTTP status outside 2xx).
     */
    public interface ServiceCallbackWrapper {
        void onSuccessResponse(String response, Exception e);
    }

    public OkHttpClientWrapper(Context context) {
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * * This function is used to call the API with the given params
     * *
     * * @param url full API url, e.g. ".../api.php?rquest=getAllMembers"
     * * @param params form fields, each value is sent as String.valueOf(value); a null value is left out
     * * @param method request method, only POST is used
     * * @param callback gets the response on the main thread
     */
    public void newCall(String url, Map<String, ?> params, RequestMethod method,
                        final ServiceCallbackWrapper callback) {
        // Build the form body from the params
        FormBody.Builder formBuilder = new FormBody.Builder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                formBuilder.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }

        Request request = new Request.Builder()
                .url(getServerUrl(url))
                .post(formBuilder.build())
                .build();

        // enqueue() runs the call on OkHttp's own threads
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogClass.e(TAG, "Call failed " + call.request().url(), e);
                deliverResponse(callback, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String responseString = response.body().string();
                    if (response.isSuccessful()) {
                        deliverResponse(callback, responseString, null);
                    } else {
                        // Any status outside 2xx counts as a failure
                        deliverResponse(callback, null, new IOException("HTTP " + response.code()
                                + " " + response.message() + " from " + call.request().url()));
                    }
                } catch (IOException e) {
                    deliverResponse(callback, null, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    // Give the result to the callback on the main thread
    private void deliverResponse(final ServiceCallbackWrapper callback, final String response,
                                 final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccessResponse(response, e);
            }
        });
    }

    /**
     * * This function is used to point the url at the api.server property, when it is set
     * *
     * * @param url url as written in the code
     * * @return url with the scheme, host and port of api.server and the path and query of url;
     * * the url itself when api.server is not set
     */
    public static HttpUrl getServerUrl(String url) {
        HttpUrl httpUrl = HttpUrl.get(url);
        String apiServer = System.getProperty(API_SERVER);
        if (apiServer == null || apiServer.trim().length() == 0) {
            return httpUrl;
        }
        HttpUrl serverUrl = HttpUrl.get(apiServer.trim());
        return httpUrl.newBuilder()
                .scheme(serverUrl.scheme())
                .host(serverUrl.host())
                .port(serverUrl.port())
                .build();
    }
}
