// Local stand-in for the BlinkUp SDK (com.electricimp.blinkup), used because the SDK isn't served here.
package com.electricimp.blinkup;

import org.json.JSONObject;

public interface TokenStatusCallback {
    void onSuccess(JSONObject jsonResponse);

    void onError(String errorMessage);

    void onTimeout();
}
