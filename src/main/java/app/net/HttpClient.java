/*
 * Builds a form-encoded body from the shared common parameters plus each call's own, optionally
 * appends an MD5 sign, POSTs it with HttpURLConnection and maps the JSON reply with Gson. Every
 * public request method ends in send: the blocking ones run it on the caller's thread, while post
 * runs it on a cached thread pool and hands the result to TaskExecutor's main-thread executor.
 * Each send copies the common parameters when it starts.
 */
package app.net;

import android.text.TextUtils;

import com.app.net.NameValuePair;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.task.TaskExecutor;
import app.util.AppLog;
import app.util.UrlUtil;
import callback.ResultCallback;
import http.RequestParams;

/**
 * Sends every request as a form POST with the common parameters, and parses the JSON answer into
 * the given class. The synchronous calls answer on the caller's thread; the others answer on the
 * main thread. A failed request answers null.
 */
public class HttpClient {
    private static HttpClient instance;
    /**
     * Cached pool: idle threads are reused and new ones are made as needed, so async requests run
     * side by side rather than queued.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Gson gson = new Gson();
    private RequestParams commonParams = new RequestParams();

    public synchronized static HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    /**
     * Inner class, so each getSid reads the client's commonParams as they are at that moment; with
     * no sid parameter it answers an empty string.
     */
    public class Session {
        public String getSid() {
            NameValuePair sid = commonParams.getParam("sid");
            return sid == null ? "" : sid.getValue();
        }
    }

    public Session getSession() {
        return new Session();
    }

    public void setCommonParam(String name, String value) {
        commonParams.put(name, value);
    }

    /**
     * Replaces the whole set, so a sid or other value put earlier is gone unless the new set has
     * it.
     */
    public void setCommonParams(RequestParams params) {
        this.commonParams = params;
    }

    public RequestParams getCommonParams() {
        return commonParams;
    }

    /**
     * The blocking calls do network work on the caller's thread; on Android's main thread that
     * throws, send catches it, and the answer is null.
     */
    public <T> T request(Class<T> cls, String url, List<NameValuePair> params) {
        return send(cls, url, params);
    }

    public <T> T getSync(Class<T> cls, String url, List<NameValuePair> params) {
        return send(cls, url, params);
    }

    public <T> T getSync(Class<T> cls, String url) {
        return send(cls, url, null);
    }

    /**
     * Sends a POST like every other call, with only the common parameters, answering on the main
     * thread.
     */
    public <T> void get(Class<T> cls, String url, ResultCallback<T> callback) {
        post(cls, url, null, callback);
    }

    public <T> void fetch(Class<T> cls, String url, List<NameValuePair> params, ResultCallback<T> callback) {
        post(cls, url, params, callback);
    }

    public <T> void post(final Class<T> cls, final String url, final List<NameValuePair> params, final ResultCallback<T> callback) {
        pool.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread; a null callback makes the request fire-and-forget.
                final T result = send(cls, url, params);
                if (callback != null) {
                    TaskExecutor.getInstance().getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(result);
                        }
                    });
                }
            }
        });
    }

    /**
     * Posts a log line; sync sends it on the calling thread.
     */
    public <T> void postLog(Class<T> cls, String url, String tag, List<NameValuePair> params, ResultCallback<T> callback, boolean sync) {
        // Here the callback runs on the caller's thread, not on the main thread.
        if (sync) {
            T result = send(cls, url, params);
            if (callback != null) {
                callback.onResult(result);
            }
        } else {
            post(cls, url, params, callback);
        }
    }

    private <T> T send(Class<T> cls, String url, List<NameValuePair> params) {
        // A null or empty url answers null without touching the network.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Common pairs go first, then the call's own; a name present in both is sent twice.
        List<NameValuePair> all = new ArrayList<>(commonParams.getParams());
        if (params != null) {
            all.addAll(params);
        }
        if (commonParams.isNeedSign()) {
            // Signs every pair gathered so far, then appends sign last so it is not part of its
            // own input.
            all.add(new NameValuePair("sign", sign(all)));
        }
        StringBuilder body = new StringBuilder();
        for (NameValuePair pair : all) {
            if (body.length() > 0) {
                body.append('&');
            }
            // Null values are sent as empty: a name "a b" with value null gives "a+b=".
            body.append(UrlUtil.encode(pair.getName())).append('=')
                    .append(UrlUtil.encode(pair.getValue() == null ? "" : pair.getValue()));
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // A connect over 15 s or a read over 30 s throws, which ends as a null answer.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // Only 200 counts as success; any other code, other 2xx codes included, answers null.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                AppLog.error(url + " 请求失败:" + connection.getResponseCode());
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            String json = bytes.toString("UTF-8");
            if (commonParams.isDebug()) {
                AppLog.debug(commonParams.getTagName() + " " + url + " " + json);
            }
            // Malformed JSON throws and is caught below; an empty body gives null from Gson.
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            AppLog.error(url + " 请求失败:" + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * MD5 of the parameters sorted by name, as name=value pairs joined by '&'.
     */
    private static String sign(List<NameValuePair> params) {
        List<String> pairs = new ArrayList<>();
        for (NameValuePair pair : params) {
            pairs.add(pair.getName() + "=" + (pair.getValue() == null ? "" : pair.getValue()));
        }
        // Sorts whole name=value strings, not names alone: b=2 and a=1 join as "a=1&b=2", and
        // "a1=x" sorts before "a=1" because '1' precedes '='.
        Collections.sort(pairs);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(TextUtils.join("&", pairs).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // A negative byte prints as its unsigned value, so each byte gives two digits and
                // the sign is 32 hex characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
