// Local stand-in for the app's backend: sign-in, users, plans, payment sources, shipping, promos and purchases.
package com.cyvitec.stub.backend;

import static com.cyvitec.stub.backend.StubBackend.bool;
import static com.cyvitec.stub.backend.StubBackend.field;
import static com.cyvitec.stub.backend.StubBackend.obj;
import static com.cyvitec.stub.backend.StubBackend.ok;
import static com.cyvitec.stub.backend.StubBackend.required;
import static com.cyvitec.stub.backend.StubBackend.str;

import com.cyvitec.stub.backend.State.Account;
import com.cyvitec.stub.backend.StubBackend.Fail;
import com.cyvitec.stub.backend.StubBackend.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

final class AccountApi {
    private AccountApi() {
    }

    static void register(StubBackend b) {
        State s = b.state;
        b.on("POST", "v0/login", r -> {
            Account a = s.byEmail(required(r.obj(), "email"));
            if (a == null) throw new Fail(404, "UserNotFound");
            if (a.deactivated || !a.password.equals(str(r.obj(), "password"))) throw new Fail(401, "UnauthorizedRequest");
            return token(b, a);
        });
        b.on("POST", "v0/getTokenUpdated", r -> {
            JsonObject claims = b.jwt.verify(r.bearer());
            Account a = claims == null ? null : s.accounts.get(claims.get("userId").getAsInt());
            if (a == null || a.deactivated) throw new Fail(401, "UnauthorizedRequest");
            return token(b, a);
        });
        b.on("POST", "v0/users", r -> {
            Account a = s.createAccount(str(r.obj(), "name"), str(r.obj(), "email"), str(r.obj(), "password"));
            JsonObject user = obj("id", a.id, "name", a.info().get("name").getAsString(), "email", a.email(),
                    "customerid", a.sub().get("customerID").getAsString());
            return obj("token", token(b, a).get("token"), "user", user);
        });
        b.on("POST", "v0/resetPassword", r -> {
            Account a = s.byEmail(required(r.obj(), "email"));
            if (a == null) throw new Fail(404, "UserNotFound");
            a.resetRequests++;
            return ok();
        });
        b.on("GET", "v1/users/*", r -> r.user(2).user);
        b.on("PUT", "v0/users/*", r -> updateUser(s, r.user(2), r.obj()));
        b.on("PUT", "v0/users/*/deactivate", r -> {
            Account a = r.user(2);
            a.deactivated = true;
            a.sub().addProperty("status", "canceled");
            a.sub().add("subscriptionType", null);
            return ok();
        });
        b.on("PUT", "v0/users/*/push_tokens", r -> {
            JsonObject body = r.obj();
            String key = "fcm".equals(str(body, "token_type")) ? "fcmTokens" : "pushTokens";
            JsonObject tokens = field(body, "push_tokens") == null ? new JsonObject() : field(body, "push_tokens").getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : tokens.entrySet()) r.user(2).info().getAsJsonObject(key).add(e.getKey(), e.getValue());
            return obj("error", false, "message", "ok", "status", "ok");
        });
        b.on("DELETE", "v0/users/*/push_tokens", r -> {
            JsonObject tokens = field(r.obj(), "push_tokens") == null ? new JsonObject() : field(r.obj(), "push_tokens").getAsJsonObject();
            for (String key : new String[]{"fcmTokens", "pushTokens"}) {
                JsonObject have = r.user(2).info().getAsJsonObject(key);
                for (Map.Entry<String, JsonElement> e : tokens.entrySet()) {
                    have.remove(e.getKey());
                    have.entrySet().removeIf(h -> h.getValue().equals(e.getValue()));
                }
            }
            return ok();
        });
        b.on("GET", "v0/users/*/customers/*", r -> customer(customerOf(r)));
        b.on("POST", "v0/users/*/customers/*/sources", r -> {
            Account a = customerOf(r);
            String token = str(r.obj(), "source", "token", "sourceToken", "tokenId", "stripeToken");
            if (token == null) {
                for (Map.Entry<String, JsonElement> e : r.obj().entrySet()) {
                    if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString()) token = e.getValue().getAsString();
                }
            }
            if (token == null || token.isBlank()) throw new Fail(400, "InvalidPaymentSource");
            JsonObject source = obj("id", s.newId("card_"), "last4", token.length() > 4 ? token.substring(token.length() - 4) : token,
                    "brand", "Card", "name", a.info().get("name").getAsString(), "isDefault", false);
            a.sources.add(source);
            if (a.defaultSource == null) a.defaultSource = source.get("id").getAsString();
            return obj("error", false, "message", "ok", "status", "ok", "extra", withDefault(a, source));
        });
        b.on("DELETE", "v0/users/*/customers/*/sources/*", r -> {
            Account a = customerOf(r);
            if (!a.sources.removeIf(x -> x.get("id").getAsString().equals(r.seg[6]))) throw new Fail(404, "SourceNotFound");
            if (r.seg[6].equals(a.defaultSource)) a.defaultSource = a.sources.isEmpty() ? null : a.sources.get(0).get("id").getAsString();
            return ok();
        });
        b.on("PUT", "v0/users/*/customers/*/defaultPaymentSource", r -> {
            Account a = customerOf(r);
            String id = required(r.obj(), "sourceid");
            if (a.sources.stream().noneMatch(x -> x.get("id").getAsString().equals(id))) throw new Fail(404, "SourceNotFound");
            a.defaultSource = id;
            return ok();
        });
        b.on("POST", "v0/users/*/customers/*/shipping/validate", r -> {
            customerOf(r);
            return validate(s, r.obj());
        });
        b.on("PUT", "v0/users/*/customers/*/shipping", r -> {
            Account a = customerOf(r);
            JsonObject validation = validate(s, r.obj());
            JsonArray addresses = new JsonArray();
            addresses.add(validation.get("address"));
            a.user.add("shippingAddresses", addresses);
            return obj("error", false, "message", "ok", "address", validation.get("address"), "validationResponse", validation);
        });
        b.on("GET", "v0/giftCards/*/validate", r -> {
            giftCardValue(s, r.seg[2]);
            return ok();
        });
        b.on("PUT", "v0/users/*/giftCard/*", r -> {
            Account a = r.user(2);
            int cents = giftCardValue(s, r.seg[4]);
            s.redeemedGiftCards.add(r.seg[4].toUpperCase());
            a.user.addProperty("cashCents", a.user.get("cashCents").getAsLong() + cents);
            return ok();
        });
        b.on("PUT", "v0/users/*/coupon/*", r -> {
            Account a = r.user(2);
            String code = required(r.obj(), "promoCode", "couponCode", "code").toUpperCase();
            JsonElement cents = s.promos.getAsJsonObject("coupons").get(code);
            if (cents == null) throw new Fail(404, "CouponCodeDoesNotExist");
            if (!a.coupons.add(code)) throw new Fail(400, "InvalidCoupon-AlreadyRedeemedByUser");
            a.user.addProperty("discountCents", a.user.get("discountCents").getAsLong() + cents.getAsLong());
            return ok();
        });
        b.on("PUT", "v1/users/*/subscription/active", r -> {
            Account a = r.user(2);
            JsonObject type = s.subscriptionType(required(r.obj(), "subscriptionTypeID"));
            if (a.defaultSource == null) throw new Fail(402, "ErrorWithCurrentPaymentSource");
            a.sub().addProperty("status", "active");
            a.sub().add("subscriptionType", type);
            if (field(r.obj(), "defaultShipPeriod") != null) a.sub().add("defaultShipPeriod", field(r.obj(), "defaultShipPeriod"));
            return ok();
        });
        b.on("PUT", "v1/users/*/subscription/pause", r -> {
            Account a = r.user(2);
            if (a.sub().get("isCommitment").getAsBoolean()) throw new Fail(400, "UnableToPauseCommittedSubscription");
            String typeId = str(r.obj(), "subscriptionTypeID");
            if (typeId != null && !typeId.isBlank()) a.sub().add("subscriptionType", s.subscriptionType(typeId));
            if (a.sub().get("subscriptionType").isJsonNull()) throw new Fail(400, "NoSubscription");
            a.sub().addProperty("status", "paused");
            return ok();
        });
        b.on("PUT", "v1/users/*/subscription/canceled", r -> {
            Account a = r.user(2);
            if (a.sub().get("isCommitment").getAsBoolean()) throw new Fail(400, "UnableToCancelCommittedSubscription");
            a.sub().addProperty("status", "canceled");
            a.sub().add("subscriptionType", null);
            return ok();
        });
        b.on("PUT", "v1/users/*/subscriptionPreferences", r -> {
            JsonObject sub = r.user(2).sub(), body = r.obj();
            Boolean single = bool(body, "single", "shouldAutofill");
            if (single != null) sub.addProperty("isDouble", !single);
            copy(body, sub, "isDoNotReplace", "doNotReplace", "doNotReplaceMeals");
            copy(body, sub, "defaultShipPeriod", "defaultShipPeriod", "deliverySelection");
            copy(body, sub, "isPremiumMealsOk", "premiumMealsOk");
            copy(body, sub, "hasBlackSheetTray", "hasBlackSheetTray", "hasBlackSheet");
            copy(body, sub, "autofillBreakfastOK", "autofillBreakfastOK", "breakfastAutofill");
            copy(body, sub, "autofillSurchargeOK", "autofillSurchargeOK", "surchargedAutofill");
            return ok();
        });
        b.on("GET", "v1/users/*/subscriptionTypes", r -> {
            r.user(2);
            return obj("subscription_types", s.subscriptionTypes);
        });
        b.on("POST", "v1/products/*/purchase", r -> {
            Account a = r.account;
            JsonObject product = null;
            for (JsonElement p : b.load("cdn/mapp/configuration.json").getAsJsonObject().getAsJsonArray("cyvitecProducts")) {
                if (p.getAsJsonObject().get("id").getAsString().equals(r.seg[2])) product = p.getAsJsonObject();
            }
            if (product == null) throw new Fail(404, "ProductNotFound");
            if (a.defaultSource == null && product.get("priceInCents").getAsInt() > 0) throw new Fail(402, "ErrorWithCurrentPaymentSource");
            String notes = str(r.obj(), "notes");
            a.user.getAsJsonArray("productPurchases").add(obj("id", s.newId("pur_"), "product_id", r.seg[2],
                    "product_description", product.get("sku").getAsString(), "userid", a.id, "notes", notes == null ? "" : notes));
            return obj("error", false, "message", "ok", "status", "ok");
        });
        b.on("GET", "v1/thirdPartyVendors", r -> b.load("vendors.json"));
        b.on("POST", "v1/users/*/validateThirdPartyVendorPurchase", r -> {
            r.user(2);
            String vendor = required(r.obj(), "vendorid"), order = required(r.obj(), "orderNumber");
            boolean known = false;
            for (JsonElement v : b.load("vendors.json").getAsJsonArray()) known |= v.getAsJsonObject().get("id").getAsString().equals(vendor);
            if (!known) throw new Fail(404, "VendorNotFound");
            if (!s.vendorOrders.add(vendor + "|" + order.trim())) throw new Fail(409, "PurchaseAlreadyMatched");
            return ok();
        });
    }

    private static JsonObject token(StubBackend b, Account a) {
        return obj("token", b.jwt.sign(a.id, a.email(), System.currentTimeMillis() / 1000 + StubBackend.TOKEN_SECONDS));
    }

    private static JsonObject updateUser(State s, Account a, JsonObject body) {
        String email = str(body, "email");
        if (email != null && !email.isBlank() && !email.equalsIgnoreCase(a.email())) {
            if (s.byEmail(email) != null) throw new Fail(409, "UserExists");
            a.info().addProperty("email", email.trim());
            a.info().addProperty("emailVerified", false);
        }
        String old = str(body, "passwordOld");
        if (old != null && !old.isEmpty()) {
            if (!old.equals(a.password)) throw new Fail(401, "UnauthorizedRequest");
            a.password = required(body, "password");
        }
        String name = str(body, "name");
        if (name != null && !name.isBlank()) a.info().addProperty("name", name);
        return a.user;
    }

    private static Account customerOf(Req r) {
        Account a = r.user(2);
        if (!a.sub().get("customerID").getAsString().equals(r.seg[4])) throw new Fail(404, "CustomerNotFound");
        return a;
    }

    private static JsonObject withDefault(Account a, JsonObject source) {
        JsonObject copy = source.deepCopy();
        copy.addProperty("isDefault", source.get("id").getAsString().equals(a.defaultSource));
        return copy;
    }

    private static JsonObject customer(Account a) {
        JsonArray data = new JsonArray();
        for (JsonObject source : a.sources) data.add(withDefault(a, source));
        JsonArray addresses = a.user.getAsJsonArray("shippingAddresses");
        return obj("id", a.sub().get("customerID").getAsString(), "default_source", a.defaultSource,
                "description", a.info().get("name").getAsString(), "email", a.email(), "deleted", false,
                "shipping", addresses.isEmpty() ? null : addresses.get(0),
                "sources", obj("has_more", false, "total_count", data.size(), "data", data));
    }

    /** Checks a ServerAddress and answers an AddressValidationResponse whose address carries the ship periods. */
    private static JsonObject validate(State s, JsonObject body) {
        JsonObject d = field(body, "address") != null ? field(body, "address").getAsJsonObject() : body;
        String line1 = orEmpty(str(d, "line1")), city = orEmpty(str(d, "city")), state = orEmpty(str(d, "state"));
        String zip = orEmpty(str(d, "postal_code", "zipCode"));
        boolean valid = !line1.isBlank() && !city.isBlank() && state.trim().matches("[A-Za-z]{2}") && zip.trim().matches("\\d{5}(-\\d{4})?");
        String name = str(body, "name") != null ? str(body, "name") : orEmpty(str(d, "userName"));
        String phone = str(body, "phone") != null ? str(body, "phone") : orEmpty(str(d, "phone"));
        JsonObject address = obj("userName", name, "line1", line1, "line2", orEmpty(str(d, "line2")), "city", city,
                "state", state.trim().toUpperCase(), "zipCode", zip.trim(), "phone", phone, "isDefault", true,
                "shipPeriodInfo", valid ? s.shipPeriods : new JsonArray());
        return obj("valid", valid, "dpvMatchCode", valid ? "Y" : "N", "address", address);
    }

    private static int giftCardValue(State s, String code) {
        JsonElement cents = s.promos.getAsJsonObject("giftCards").get(code.toUpperCase());
        if (cents == null) throw new Fail(404, "GiftCardNotFound");
        if (s.redeemedGiftCards.contains(code.toUpperCase())) throw new Fail(400, "InvalidCoupon-AlreadyRedeemedByUser");
        return cents.getAsInt();
    }

    private static void copy(JsonObject from, JsonObject to, String target, String... names) {
        JsonElement v = field(from, names);
        if (v != null) to.add(target, v);
    }

    private static String orEmpty(String v) {
        return v == null ? "" : v;
    }
}
