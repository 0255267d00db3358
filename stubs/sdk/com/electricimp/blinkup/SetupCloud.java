// Local stand-in for the BlinkUp SDK (com.electricimp.blinkup): the in-memory setup cloud behind BlinkupController.
package com.electricimp.blinkup;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/** Plans per API key, issued setup tokens and the devices that enrolled with them. */
public final class SetupCloud {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> plans = new HashMap<>();
    private static final Map<String, String> tokenPlans = new HashMap<>();
    private static final Map<String, String[]> enrolled = new HashMap<>();

    private SetupCloud() {}

    static synchronized String[] issueToken(String apiKey) {
        String plan = plans.computeIfAbsent(apiKey, k -> hex(8));
        String token = hex(16);
        tokenPlans.put(token, plan);
        return new String[] {plan, token};
    }

    static synchronized boolean known(String token) {
        return token != null && tokenPlans.containsKey(token);
    }

    /** Agent id and device id of the device that enrolled with token, or null while none has. */
    static synchronized String[] enrolment(String token) {
        return enrolled.get(token);
    }

    static synchronized String planOf(String token) {
        return tokenPlans.get(token);
    }

    /**
     * A device that received token and plan id (over BLE or from the QR code) enrols here once it is
     * online; returns false for an unknown token or a plan id the token was not issued for.
     */
    public static synchronized boolean enrol(String token, String planId, String deviceId) {
        if (!known(token) || !tokenPlans.get(token).equals(planId)) return false;
        enrolled.put(token, new String[] {hex(12), deviceId});
        return true;
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
