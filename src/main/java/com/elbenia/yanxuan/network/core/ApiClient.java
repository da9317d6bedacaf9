/*
 * Sends every API call as an OkHttp POST to the base URL plus the interface's path. The body is
 * form fields, Gson JSON of the request object, or multipart with a file. All three go through
 * send(), which parses the reply into the interface's response type and picks up any top-level
 * "session" object. deliver() then runs on the main looper: it stores a new session on success,
 * signs out when the session this request carried has expired, and finally calls the callback. The
 * callback therefore runs exactly once per request on the main thread, even after a network
 * failure.
 */
package com.elbenia.yanxuan.network.core;

import android.os.Handler;
import android.os.Looper;

import com.elbenia.yanxuan.App;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.network.entity.Session;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 请求发送: the one sender used by BaseActivity, BaseFragment and UserManager.
 * POST to base_url + path; the reply is parsed into getResponseType() and handed back on the main thread.
 */
public class ApiClient {

    public interface Callback {
        /**
         * success when code is 200; rsp is null when no reply came or it could not be parsed.
         */
        void onResponse(boolean success, ResponseEntity rsp);
    }

    /**
     * One shared client, so OkHttp's connection pool and dispatcher threads are reused across all
     * calls.
     */
    private static final OkHttpClient sClient = new OkHttpClient();
    private static final Gson sGson = new Gson();

    /**
     * Form body of getValues(), plus uid/sid when due.
     */
    public static void enqueue(ApiInterface api, Callback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : fields(api.getRequestParam()).entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        send(api, url(api).build(), form.build(), callback);
    }

    /**
     * JSON body: Gson of the Req itself; uid/sid, if due, as query parameters.
     */
    public static void enqueueRaw(ApiInterface api, Callback callback) {
        RequestParam param = api.getRequestParam();
        HttpUrl.Builder url = url(api);
        Session session = session(param);
        if (session != null) {
            // In JSON mode the body is the request object itself, so the credentials go in the
            // query string instead; mValues is transient and never appears in this body.
            url.addQueryParameter("uid", session.getUid() + "");
            url.addQueryParameter("sid", session.getSid());
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                param == null ? "{}" : sGson.toJson(param));
        send(api, url.build(), body, callback);
    }

    /**
     * Multipart form: the fields, and the file in part "file".
     */
    public static void enqueueFile(ApiInterface api, File file, Callback callback) {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : fields(api.getRequestParam()).entrySet()) {
            multipart.addFormDataPart(e.getKey(), e.getValue());
        }
        // The part is named "file" and carries the file's own name. It is always sent as a generic
        // binary type, whatever the content.
        multipart.addFormDataPart("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        send(api, url(api).build(), multipart.build(), callback);
    }

    /**
     * base_url plus the path must form an absolute http or https URL; otherwise HttpUrl.parse
     * returns null and this call throws on the caller's thread.
     */
    private static HttpUrl.Builder url(ApiInterface api) {
        // OkHttp trims the trailing space some paths have
        return HttpUrl.parse(App.getContext().getString(R.string.base_url) + api.getPath()).newBuilder();
    }

    /**
     * The signed-in session, when this request takes it.
     */
    private static Session session(RequestParam param) {
        // Requires a param, a non-zero sessionUsage, and both a stored member and a session.
        if (param != null && param.sessionUsage() != 0 && UserManager.getInstance().isLogin()) {
            return UserManager.getInstance().getSession();
        }
        return null;
    }

    private static Map<String, String> fields(RequestParam param) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (param != null) {
            fields.putAll(param.getValues());
        }
        Session session = session(param);
        if (session != null) {
            // Added after the request's own values, so a value already named uid or sid is
            // overwritten by the session's.
            fields.put("uid", session.getUid() + "");
            fields.put("sid", session.getSid());
        }
        return fields;
    }

    private static void send(final ApiInterface api, HttpUrl url, RequestBody body, final Callback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        // The session attached now is kept so deliver can tell whether an expiry reply refers to
        // the session that is still current.
        final Session sent = session(api.getRequestParam());
        Request request = new Request.Builder().url(url).post(body).build();
        sClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(main, null, null, sent, callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseEntity rsp = null;
                Session session = null;
                try {
                    // The whole body is read as text. Any RuntimeException from parsing, such as a
                    // Gson syntax or type error, leaves rsp null, the same as a network failure.
                    JsonElement json = new JsonParser().parse(response.body().string());
                    rsp = sGson.fromJson(json, api.getResponseType());
                    // 登录: the session comes at the top level of the sign-in reply
                    if (json.isJsonObject() && json.getAsJsonObject().has("session")) {
                        session = sGson.fromJson(json.getAsJsonObject().get("session"), Session.class);
                    }
                } catch (RuntimeException e) {
                    rsp = null;
                } finally {
                    // Closing in finally releases the connection even when parsing throws.
                    response.close();
                }
                deliver(main, rsp, session, sent, callback);
            }
        });
    }

    private static void deliver(Handler main, final ResponseEntity rsp, final Session session, final Session sent,
                                final Callback callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                // Success needs a parsed reply with code 200. A reply with another code still
                // reaches the callback as rsp, with success false.
                boolean success = rsp != null && rsp.getCode() == 200;
                if (success && session != null) {
                    // Stored before the callback, so a sign-in callback that calls setUser already
                    // finds the session and its list loads go ahead.
                    UserManager.getInstance().setSession(session);
                }
                // 登录过期: only the session this request carried, if it is still the current one
                if (rsp != null && rsp.getCode() == ApiError.SESSION_EXPIRE && sent != null
                        && sent == UserManager.getInstance().getSession()) {
                    // clear() posts the sticky sign-out events before this request's own callback
                    // runs.
                    UserManager.getInstance().clear();
                }
                callback.onResponse(success, rsp);
            }
        });
    }
}
