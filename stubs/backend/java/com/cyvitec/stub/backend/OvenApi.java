// Local stand-in for the app's backend: ovens, cooking, cook routines, barcodes, reviews, in-app messages and feedback.
package com.cyvitec.stub.backend;

import static com.cyvitec.stub.backend.StubBackend.date;
import static com.cyvitec.stub.backend.StubBackend.field;
import static com.cyvitec.stub.backend.StubBackend.obj;
import static com.cyvitec.stub.backend.StubBackend.ok;
import static com.cyvitec.stub.backend.StubBackend.required;
import static com.cyvitec.stub.backend.StubBackend.requiredInt;
import static com.cyvitec.stub.backend.StubBackend.str;

import com.cyvitec.stub.backend.State.Account;
import com.cyvitec.stub.backend.StubBackend.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

final class OvenApi {
    private static final String MEAL_PREFIX = "133A254|";
    private static final SecureRandom RANDOM = new SecureRandom();

    private OvenApi() {
    }

    static void register(StubBackend b) {
        State s = b.state;
        b.on("GET", "v0/users/*/ovens", r -> {
            JsonArray out = new JsonArray();
            r.user(2).ovens.forEach(out::add);
            return out;
        });
        b.on("POST", "v0/users/*/ovens", r -> {
            Account a = r.user(2);
            JsonObject body = r.obj();
            String device = str(body, "deviceid", "hwId");
            String id = device == null || device.isBlank() ? s.newId("oven_") : device;
            String model = str(body, "model", "ovenModel");
            if (model == null || model.isBlank()) model = "gen2";
            if (!knownModels(b).contains(model)) throw new Fail(400, "UnknownOvenModel");
            String type = str(body, "type");
            putOven(a, id, type == null ? "cyvitec" : type, model, required(body, "name"), orEmpty(str(body, "agentid", "agentId")),
                    orEmpty(device), orEmpty(str(body, "planid", "planId")));
            return ok();
        });
        b.on("PUT", "v0/users/*/ovens/*", r -> {
            oven(r.user(2), r.seg[4]).addProperty("name", required(r.obj(), "name", "ovenName", "newName"));
            return ok();
        });
        b.on("DELETE", "v0/users/*/ovens/*", r -> {
            Account a = r.user(2);
            a.ovens.remove(oven(a, r.seg[4]));
            a.cook.remove(r.seg[4]);
            return ok();
        });
        b.on("GET", "v0/users/*/ovens/*/cook/status", r -> {
            Account a = r.user(2);
            oven(a, r.seg[4]);
            JsonObject cook = a.cook.get(r.seg[4]);
            if (cook != null && StubBackend.parseDate(cook.get("estimated_end_time").getAsString()) <= System.currentTimeMillis()) {
                endCook(b, a, r.seg[4], "cooking_complete");
                cook = null;
            }
            return cook != null ? cook : obj("state", "idle", "meal_id", null, "barcode", null,
                    "estimated_start_time", null, "estimated_end_time", null);
        });
        b.on("POST", "v0/users/*/ovens/*/cook/cancel", r -> {
            Account a = r.user(2);
            oven(a, r.seg[4]);
            if (!a.cook.containsKey(r.seg[4])) throw new Fail(400, "OvenNotCooking");
            endCook(b, a, r.seg[4], "cooking_canceled");
            return ok();
        });
        b.on("GET", "v0/users/*/ovens/*/cook/history", r -> {
            Account a = r.user(2);
            oven(a, r.seg[4]);
            JsonArray out = new JsonArray();
            a.history.getOrDefault(r.seg[4], List.of()).forEach(out::add);
            return out;
        });
        b.on("POST", "v1/users/*/ovens/*/cook/start", r -> {
            Account a = r.user(2);
            JsonObject oven = oven(a, r.seg[4]);
            if (a.offline.contains(r.seg[4])) throw new Fail(409, "OvenOffline");
            if (a.remoteStartOff.contains(r.seg[4])) throw new Fail(403, "RemoteStartDisabled");
            String barcode = required(r.obj(), "barcode");
            JsonObject routine = a.routines.containsKey(barcode) ? a.routines.get(barcode) : catalogRoutine(s, barcode, oven.get("model").getAsString());
            if (routine == null) throw new Fail(404, "RoutineNotFound");
            long seconds = 0;
            for (JsonElement step : routine.getAsJsonObject("routine").getAsJsonArray("routine")) seconds += step.getAsJsonObject().get("time").getAsLong();
            long now = System.currentTimeMillis();
            String mealId = barcode.startsWith(MEAL_PREFIX) ? barcode.split("\\|")[1] : null;
            JsonObject cook = obj("state", "cooking", "meal_id", mealId, "barcode", barcode,
                    "estimated_start_time", date(now), "estimated_end_time", date(now + seconds * 1000));
            String ovenId = r.seg[4];
            stateChanged(b, a, ovenId, a.cook.put(ovenId, cook) == null ? "idle" : "cooking_preset", "cooking_preset");
            b.timers.schedule(() -> {
                synchronized (s) {
                    if (a.cook.get(ovenId) == cook) endCook(b, a, ovenId, "cooking_complete");
                }
            }, seconds, TimeUnit.SECONDS);
            a.history.computeIfAbsent(r.seg[4], k -> new ArrayList<>()).add(0, obj("start_time", date(now), "barcode", barcode));
            return routine;
        });
        b.on("GET", "v1/ovenModels/*/intentRoutines/*", r -> {
            if (!knownModels(b).contains(r.seg[2])) throw new Fail(404, "UnknownOvenModel");
            JsonObject routine = catalogRoutine(s, r.seg[4], r.seg[2]);
            if (routine == null) throw new Fail(404, "RoutineNotFound");
            return routine;
        });
        b.on("GET", "v1/users/*/oven/*/intentRoutine/*", r -> {
            Account a = r.user(2);
            JsonObject oven = oven(a, r.seg[4]);
            String barcode = r.seg[6];
            for (JsonObject link : a.customBarcodes) {
                if (link.get("barcode").getAsString().equals(barcode)) barcode = link.get("user_custom_meal_id").getAsString();
            }
            JsonObject routine = a.routines.containsKey(barcode) ? a.routines.get(barcode) : catalogRoutine(s, barcode, oven.get("model").getAsString());
            if (routine == null) throw new Fail(404, "RoutineNotFound");
            return routine;
        });
        b.on("POST", "v1/users/*/cookRoutines", r -> {
            Account a = r.user(2);
            String barcode = "USER-" + a.id + "-" + s.newId("");
            JsonObject routine = obj("title", required(r.obj(), "title"), "barcode", barcode, "routine", routineBody(r.obj()));
            a.routines.put(barcode, routine);
            return routine;
        });
        b.on("PUT", "v1/users/*/cookRoutines/*", r -> {
            Account a = r.user(2);
            if (!a.routines.containsKey(r.seg[4])) throw new Fail(404, "RoutineNotFound");
            JsonObject routine = obj("title", required(r.obj(), "title"), "barcode", r.seg[4], "routine", routineBody(r.obj()));
            a.routines.put(r.seg[4], routine);
            return routine;
        });
        b.on("DELETE", "v1/users/*/cookRoutines/*", r -> {
            Account a = r.user(2);
            if (a.routines.remove(r.seg[4]) == null) throw new Fail(404, "RoutineNotFound");
            a.customBarcodes.removeIf(l -> l.get("user_custom_meal_id").getAsString().equals(r.seg[4]));
            return ok();
        });
        b.on("GET", "v1/users/*/barcodes", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject routine : r.user(2).routines.values()) out.add(obj("title", routine.get("title"), "barcode", routine.get("barcode")));
            return out;
        });
        b.on("GET", "v0/users/*/customMealBarcodes", r -> {
            JsonArray out = new JsonArray();
            r.user(2).customBarcodes.forEach(out::add);
            return out;
        });
        // A link as the app writes it: "barcode" is the scanned custom code, "user_custom_meal_id" the recipe's barcode.
        b.on("POST", "v0/users/*/customMealBarcodes", r -> {
            Account a = r.user(2);
            String recipe = required(r.obj(), "user_custom_meal_id"), scanned = required(r.obj(), "barcode");
            a.customBarcodes.removeIf(l -> l.get("barcode").getAsString().equals(scanned));
            a.customBarcodes.add(obj("barcode", scanned, "user_custom_meal_id", recipe));
            return ok();
        });
        b.on("DELETE", "v0/users/*/customMealBarcodes", r -> {
            String barcode = required(r.obj(), "barcode");
            if (!r.user(2).customBarcodes.removeIf(l -> l.get("barcode").getAsString().equals(barcode))) throw new Fail(404, "BarcodeNotFound");
            return ok();
        });
        b.on("POST", "v0/blinkup/tokens", r -> {
            String plan = s.blinkupPlans.computeIfAbsent(required(r.obj(), "api_key"), k -> hex(8));
            String token = hex(16);
            s.setupTokens.put(token, obj("plan_id", plan));
            return obj("token", token, "plan_id", plan);
        });
        b.on("GET", "v0/blinkup/tokens/*", r -> {
            JsonObject t = s.setupTokens.get(r.seg[3]);
            if (t == null) throw new Fail(404, "TokenNotFound");
            return t.has("impee_id") ? obj("status", "claimed", "agent_url", t.get("agent_url"), "impee_id", t.get("impee_id"),
                    "plan_id", t.get("plan_id")) : obj("status", "pending");
        });
        b.on("GET", "v0/tools/ovens/registrationMethods", r -> b.load("registration_methods.json"));
        b.on("GET", "v0/sts", r -> b.load("sts.json"));
        b.on("POST", "v1/cookablereviews", r -> {
            JsonObject body = r.obj();
            int rating = requiredInt(body, "rating");
            String mealId = str(body, "mealid");
            JsonObject review = obj("id", s.newId("rev_"), "userId", r.account.id,
                    "mealId", mealId == null || Integer.parseInt(mealId) <= 0 ? null : Integer.parseInt(mealId),
                    "rating", rating, "ratingType", required(body, "ratingType"), "comment", orEmpty(str(body, "comment")),
                    "platform", orEmpty(str(body, "platform")), "routineRevisionID", str(body, "routineRevisionID"),
                    "selectedChipIDs", field(body, "selectedChipIDs") == null ? new JsonArray() : field(body, "selectedChipIDs"));
            s.reviews.add(review);
            return obj("ID", review.get("id"));
        });
        b.on("GET", "v1/users/*/cookableReviewSummaries", r -> {
            Account a = r.user(2);
            JsonArray out = new JsonArray();
            for (JsonObject review : s.reviews) {
                if (review.get("userId").getAsInt() == a.id) out.add(obj("id", review.get("id"), "userId", a.id,
                        "mealId", review.get("mealId"), "rating", review.get("rating"), "ratingType", review.get("ratingType")));
            }
            return obj("reviews", out, "totalCount", out.size());
        });
        b.on("GET", "v1/cookablereviewchips", r -> b.load("review_chips.json"));
        b.on("GET", "v1/leverator/payloads/*", r -> {
            JsonElement payload = b.load("leverator.json").getAsJsonObject().get(r.seg[3]);
            if (payload == null) throw new Fail(404, "PayloadNotFound");
            return payload;
        });
        b.on("POST", "v1/tools/airtable/proxy", r -> {
            String uri = r.header("airtable-uri");
            if (uri == null || uri.isBlank()) throw new Fail(400, "MissingAirtableUri");
            if (field(r.obj(), "records") == null) throw new Fail(400, "MissingRecords");
            String id = s.newId("rec");
            s.feedback.add(obj("id", id, "uri", uri, "userId", r.account.id, "body", r.obj()));
            return StubBackend.GSON.toJson(id);
        });
    }

    /** Claims an unused setup token for a device whose plan id matches; the device keeps one agent id. */
    static boolean enrol(StubBackend b, String token, String planId, String deviceId) {
        JsonObject t = b.state.setupTokens.get(token);
        if (t == null || t.has("impee_id") || !t.get("plan_id").getAsString().equals(planId)) return false;
        t.addProperty("agent_url", b.baseUrl() + "agents/" + b.state.agents.computeIfAbsent(deviceId, k -> hex(6)));
        t.addProperty("impee_id", deviceId);
        return true;
    }

    static void putOven(Account a, String id, String type, String model, String name, String agent, String device, String plan) {
        a.ovens.removeIf(o -> o.get("id").getAsString().equals(id));
        a.ovens.add(obj("id", id, "type", type, "model", model, "name", name,
                "cyvitec", obj("id", id, "agentid", agent, "deviceid", device, "planid", plan)));
    }

    private static void endCook(StubBackend b, Account a, String ovenId, String state) {
        a.cook.remove(ovenId);
        stateChanged(b, a, ovenId, "cooking_preset", state);
    }

    /** Publishes the oven's state change on its Pusher channel "impPub-<agentid>", as the oven's agent does. */
    private static void stateChanged(StubBackend b, Account a, String ovenId, String previous, String current) {
        for (JsonObject o : a.ovens) {
            String agent = o.getAsJsonObject("cyvitec").get("agentid").getAsString();
            if (o.get("id").getAsString().equals(ovenId) && !agent.isEmpty()) {
                b.pusher.publish("impPub-" + agent, "stateChanged", StubBackend.GSON.toJson(obj("previousState", previous, "currentState", current)));
            }
        }
    }

    private static String hex(int bytes) {
        byte[] v = new byte[bytes];
        RANDOM.nextBytes(v);
        StringBuilder sb = new StringBuilder();
        for (byte x : v) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static JsonObject oven(Account a, String id) {
        for (JsonObject o : a.ovens) {
            if (o.get("id").getAsString().equals(id)) return o;
        }
        throw new Fail(404, "OvenNotFound");
    }

    private static List<String> knownModels(StubBackend b) {
        List<String> models = new ArrayList<>();
        for (JsonElement m : b.load("registration_methods.json").getAsJsonObject().getAsJsonArray("registration_methods")) {
            if (m.getAsJsonObject().has("oven_model")) models.add(m.getAsJsonObject().get("oven_model").getAsString());
        }
        return models;
    }

    /** A routine of the catalog, shaped as IntentRoutineWrapper for the given oven model. */
    private static JsonObject catalogRoutine(State s, String barcode, String model) {
        for (JsonElement e : s.routines) {
            if (e.getAsJsonObject().get("barcode").getAsString().equals(barcode)) {
                JsonObject copy = e.getAsJsonObject().deepCopy();
                copy.getAsJsonObject("routine").addProperty("oven_model", model);
                return copy;
            }
        }
        return null;
    }

    private static JsonObject routineBody(JsonObject body) {
        JsonElement routine = field(body, "routine");
        if (routine == null || !routine.isJsonObject() || field(routine.getAsJsonObject(), "routine") == null
                || field(routine.getAsJsonObject(), "routine").getAsJsonArray().isEmpty()) throw new Fail(400, "InvalidRoutine");
        JsonObject out = routine.getAsJsonObject().deepCopy();
        if (!out.has("oven_model")) out.addProperty("oven_model", "gen2");
        if (!out.has("oven_type")) out.addProperty("oven_type", "cyvitec");
        if (!out.has("version")) out.addProperty("version", "2022-06-23");
        return out;
    }

    private static String orEmpty(String v) {
        return v == null ? "" : v;
    }
}
