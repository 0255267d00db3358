// Local stand-in for the BlinkUp SDK (com.electricimp.blinkup), used because the SDK isn't served here.
package com.electricimp.blinkup;

public interface TokenAcquireCallback {
    void onSuccess(String planId, String setupToken);

    void onError(String errorMessage);
}
