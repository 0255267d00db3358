// Local stand-in for the BlinkUp SDK (com.electricimp.blinkup), used because the SDK isn't served here.
package com.electricimp.blinkup;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import com.cyvitec.cyvitec.BuildConfig;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONObject;

/**
 * Setup tokens from the setup cloud (the backend's v0 "blinkup/tokens", at the app's v0 URL setting) and polling of a
 * token's enrolment; callbacks run on the main thread.
 */
public final class BlinkupController {
    private static final long POLL_INTERVAL_MS = 1000;
    private static BlinkupController instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private Context context;
    private Runnable poll;

    public static synchronized BlinkupController getInstance() {
        if (instance == null) instance = new BlinkupController();
        return instance;
    }

    public void acquireSetupToken(Activity activity, String apiKey, TokenAcquireCallback callback) {
        context = activity.getApplicationContext();
        io.execute(() -> {
            try {
                // Unlike the BlinkUp SDK, which gets setup tokens from the BlinkUp service, this
                // stub posts the api key to the app's own v0 backend under blinkup/tokens and
                // reads plan_id and token from its answer.
                JSONObject answer = call("POST", "blinkup/tokens", new JSONObject().put("api_key", apiKey).toString());
                handler.post(() -> callback.onSuccess(answer.optString("plan_id"), answer.optString("token")));
            } catch (Exception e) {
                handler.post(() -> callback.onError(e.getMessage()));
            }
        });
    }

    public void getTokenStatus(String setupToken, TokenStatusCallback callback, long timeoutMs) {
        cancelTokenStatusPolling();
        long deadline = SystemClock.uptimeMillis() + timeoutMs;
        poll = new Runnable() {
            @Override
            public void run() {
                Runnable self = this;
                io.execute(() -> {
                    JSONObject status;
                    String error = null;
                    try {
                        status = call("GET", "blinkup/tokens/" + setupToken, null);
                    } catch (Exception e) {
                        status = null;
                        error = e.getMessage();
                    }
                    JSONObject s = status;
                    String err = error;
                    handler.post(() -> {
                        if (poll != self) return;
                        if (s == null) {
                            poll = null;
                            callback.onError(err);
                        } else if ("claimed".equals(s.optString("status"))) {
                            poll = null;
                            s.remove("status");
                            callback.onSuccess(s);
                        } else if (SystemClock.uptimeMillis() >= deadline) {
                            poll = null;
                            callback.onTimeout();
                        } else {
                            handler.postDelayed(self, POLL_INTERVAL_MS);
                        }
                    });
                });
            }
        };
        handler.post(poll);
    }

    public void cancelTokenStatusPolling() {
        if (poll != null) handler.removeCallbacks(poll);
        poll = null;
    }

    /** v0 URL: the app's environment setting (default preferences "cAPIv0_url"), else the build's. */
    private String v0Url() {
        String url = context == null ? null : context.getSharedPreferences(context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE).getString("cAPIv0_url", null);
        return url == null || url.isEmpty() ? BuildConfig.V0_URL : url;
    }

    private JSONObject call(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(v0Url() + path).openConnection();
        try {
            c.setRequestMethod(method);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = c.getResponseCode();
            String text = read(code < 400 ? c.getInputStream() : c.getErrorStream());
            if (code >= 400) throw new IOException(text.isEmpty() ? "HTTP " + code : new JSONObject(text).optString("message"));
            return new JSONObject(text);
        } finally {
            c.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) return "";
        try (in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }
}
