// Local stand-in for the BlinkUp SDK (com.electricimp.blinkup), used because the SDK isn't served here.
package com.electricimp.blinkup;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import org.json.JSONException;
import org.json.JSONObject;

/** Setup tokens from the setup cloud (SetupCloud) and polling of a token's enrolment; callbacks run on the main thread. */
public final class BlinkupController {
    private static final long POLL_INTERVAL_MS = 1000;
    private static BlinkupController instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable poll;

    public static synchronized BlinkupController getInstance() {
        if (instance == null) instance = new BlinkupController();
        return instance;
    }

    public void acquireSetupToken(Activity activity, String apiKey, TokenAcquireCallback callback) {
        handler.post(() -> {
            if (apiKey == null || apiKey.trim().isEmpty()) {
                callback.onError("Invalid API key");
                return;
            }
            String[] planAndToken = SetupCloud.issueToken(apiKey);
            callback.onSuccess(planAndToken[0], planAndToken[1]);
        });
    }

    public void getTokenStatus(String setupToken, TokenStatusCallback callback, long timeoutMs) {
        cancelTokenStatusPolling();
        long deadline = SystemClock.uptimeMillis() + timeoutMs;
        poll = new Runnable() {
            @Override
            public void run() {
                if (!SetupCloud.known(setupToken)) {
                    poll = null;
                    callback.onError("Unknown setup token");
                    return;
                }
                String[] enrolment = SetupCloud.enrolment(setupToken);
                if (enrolment != null) {
                    poll = null;
                    try {
                        callback.onSuccess(new JSONObject()
                                .put("agent_url", "https://agent.local/" + enrolment[0])
                                .put("impee_id", enrolment[1])
                                .put("plan_id", SetupCloud.planOf(setupToken)));
                    } catch (JSONException e) {
                        callback.onError(e.getMessage());
                    }
                } else if (SystemClock.uptimeMillis() >= deadline) {
                    poll = null;
                    callback.onTimeout();
                } else {
                    handler.postDelayed(this, POLL_INTERVAL_MS);
                }
            }
        };
        handler.post(poll);
    }

    public void cancelTokenStatusPolling() {
        if (poll != null) handler.removeCallbacks(poll);
        poll = null;
    }
}
