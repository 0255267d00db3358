// Local stand-in for the app's backend: the in-memory state of one stub instance, seeded from data/.
package com.cyvitec.stub.backend;

import static com.cyvitec.stub.backend.StubBackend.obj;

import com.cyvitec.stub.backend.StubBackend.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class State {
    static final long DAY = 24L * 3600 * 1000;

    final StubBackend backend;
    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    final long today = System.currentTimeMillis() / DAY * DAY;
    final JsonArray terms;
    final JsonArray subscriptionTypes;
    final JsonArray shipPeriods;
    final JsonArray routines;
    final JsonObject promos;
    final Map<Integer, JsonObject> meals = new HashMap<>();
    final Map<Integer, JsonObject> termOfMeal = new HashMap<>();
    final Map<String, JsonObject> subTerms = new HashMap<>();
    final Map<String, JsonObject> termOfSubTerm = new HashMap<>();
    final Set<String> redeemedGiftCards = new HashSet<>();
    final Set<String> vendorOrders = new HashSet<>();
    final List<JsonObject> reviews = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    /** BlinkUp: plan id per api key, setup tokens (plan_id, then agent_url/impee_id once claimed), agent id per device. */
    final Map<String, String> blinkupPlans = new HashMap<>();
    final Map<String, JsonObject> setupTokens = new HashMap<>();
    final Map<String, String> agents = new HashMap<>();
    private int nextUserId = 1;
    private int nextId = 1;

    State(StubBackend backend) {
        this.backend = backend;
        terms = backend.load("terms.json").getAsJsonArray();
        subscriptionTypes = backend.load("subscription_types.json").getAsJsonObject().getAsJsonArray("subscription_types");
        shipPeriods = backend.load("ship_periods.json").getAsJsonArray();
        routines = backend.load("intent_routines.json").getAsJsonArray();
        promos = backend.load("promos.json").getAsJsonObject();
        for (JsonElement t : terms) {
            JsonObject term = t.getAsJsonObject();
            for (JsonElement m : term.getAsJsonArray("meals")) {
                JsonElement days = m.getAsJsonObject().remove("expirationInDays");
                if (days != null) m.getAsJsonObject().addProperty("expirationDate", StubBackend.date(today + days.getAsLong() * DAY));
                meals.put(m.getAsJsonObject().get("id").getAsInt(), m.getAsJsonObject());
                termOfMeal.put(m.getAsJsonObject().get("id").getAsInt(), term);
            }
            for (JsonElement s : term.getAsJsonArray("subTerms")) {
                subTerms.put(s.getAsJsonObject().get("subTermID").getAsString(), s.getAsJsonObject());
                termOfSubTerm.put(s.getAsJsonObject().get("subTermID").getAsString(), term);
            }
        }
    }

    String newId(String prefix) {
        return prefix + (nextId++);
    }

    Account createAccount(String name, String email, String password) {
        if (email == null || email.isBlank() || password == null || password.isBlank()) throw new Fail(400, "InvalidRequest");
        if (byEmail(email) != null) throw new Fail(409, "UserExists");
        Account a = new Account(nextUserId++, password);
        JsonObject subscription = obj("status", null, "customerID", "cus_" + a.id, "subscriptionType", null,
                "commitment_details", null, "isDouble", false, "isDoNotReplace", null, "defaultShipPeriod", 1,
                "isPremiumMealsOk", null, "hasBlackSheetTray", null, "autofillSurchargeOK", null,
                "autofillBreakfastOK", null, "isCommitment", false);
        JsonObject info = obj("name", name == null ? "" : name, "email", email.trim(), "qaModeEnabled", false,
                "isEmployee", false, "goodCustomer", true, "emailVerified", false,
                "fcmTokens", new JsonObject(), "pushTokens", new JsonObject());
        a.user.add("id", StubBackend.json(a.id));
        a.user.add("shippingAddresses", new JsonArray());
        a.user.add("subscription", subscription);
        a.user.add("productPurchases", new JsonArray());
        a.user.add("estimatedDeliveryDays", StubBackend.json(2));
        a.user.add("cashCents", StubBackend.json(0));
        a.user.add("discountCents", StubBackend.json(0));
        a.user.add("info", info);
        a.user.add("referralCode", obj("code", "FRIEND" + a.id, "type", "referral"));
        accounts.put(a.id, a);
        return a;
    }

    Account byEmail(String email) {
        for (Account a : accounts.values()) {
            if (a.email().equalsIgnoreCase(email == null ? "" : email.trim())) return a;
        }
        return null;
    }

    JsonObject term(int termId) {
        for (JsonElement t : terms) {
            if (t.getAsJsonObject().get("termID").getAsInt() == termId) return t.getAsJsonObject();
        }
        throw new Fail(404, "TermNotFound");
    }

    JsonObject meal(int mealId) {
        JsonObject m = meals.get(mealId);
        if (m == null) throw new Fail(404, "MealNotFound");
        return m;
    }

    JsonObject subscriptionType(String id) {
        for (JsonElement t : subscriptionTypes) {
            if (t.getAsJsonObject().get("id").getAsString().equals(id)) return t.getAsJsonObject();
        }
        throw new Fail(404, "SubscriptionTypeNotFound");
    }

    long orderByDate(JsonObject term) {
        return today + term.get("orderByInDays").getAsLong() * DAY + 20 * 3600 * 1000L;
    }

    long startDate(JsonObject term) {
        return today + term.get("startInDays").getAsLong() * DAY;
    }

    long deliveryDate(JsonObject subTerm) {
        return today + subTerm.get("deliveryInDays").getAsLong() * DAY + 12 * 3600 * 1000L;
    }

    /** Menu facts of a meal that the Meal model does not carry: order, short subtitle, sold out, prices. */
    JsonObject menuInfo(int mealId) {
        return termOfMeal.get(mealId).getAsJsonObject("menuInfo").getAsJsonObject(String.valueOf(mealId));
    }

    static final class Account {
        final int id;
        String password;
        boolean deactivated;
        int resetRequests;
        final JsonObject user = new JsonObject();
        final Map<Integer, TermState> terms = new TreeMap<>();
        final List<JsonObject> ovens = new ArrayList<>();
        final Map<String, JsonObject> cook = new HashMap<>();
        final Map<String, List<JsonObject>> history = new HashMap<>();
        final Map<String, JsonObject> routines = new LinkedHashMap<>();
        final List<JsonObject> customBarcodes = new ArrayList<>();
        final List<JsonObject> sources = new ArrayList<>();
        String defaultSource;
        final Map<String, Map<String, Integer>> listings = new HashMap<>();
        final Set<String> coupons = new HashSet<>();
        /** Ovens that are offline, and ovens whose owner turned remote start off on the oven. */
        final Set<String> offline = new HashSet<>();
        final Set<String> remoteStartOff = new HashSet<>();

        Account(int id, String password) {
            this.id = id;
            this.password = password;
        }

        String email() {
            return info().get("email").getAsString();
        }

        JsonObject info() {
            return user.getAsJsonObject("info");
        }

        JsonObject sub() {
            return user.getAsJsonObject("subscription");
        }
    }

    /** A user's own state for one term: chosen plan and delivery, skip flag and meal selections. */
    static final class TermState {
        String id;
        String typeId;
        String subTermId;
        boolean skipped;
        String notes = "";
        final List<JsonObject> selections = new ArrayList<>();
        long created = System.currentTimeMillis();
        long updated = created;
    }
}
