// Local stand-in for the app's backend: terms, term statuses, meal selections, menus, meals and order history.
package com.cyvitec.stub.backend;

import static com.cyvitec.stub.backend.StubBackend.date;
import static com.cyvitec.stub.backend.StubBackend.obj;
import static com.cyvitec.stub.backend.StubBackend.ok;
import static com.cyvitec.stub.backend.StubBackend.requiredInt;
import static com.cyvitec.stub.backend.StubBackend.str;

import com.cyvitec.stub.backend.State.Account;
import com.cyvitec.stub.backend.State.TermState;
import com.cyvitec.stub.backend.StubBackend.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class OrderApi {
    private static final int PAGE_SIZE = 10;

    private OrderApi() {
    }

    static void register(StubBackend b) {
        State s = b.state;
        b.on("GET", "v1/users/*/termStatuses", r -> {
            Account a = r.user(2);
            JsonArray out = new JsonArray();
            for (JsonElement t : s.terms) out.add(termStatus(s, a, t.getAsJsonObject()));
            return out;
        });
        b.on("POST", "v1/users/*/termStatus", r -> updateTermStatus(s, r.user(2), r.obj(), null));
        b.on("PUT", "v1/users/*/termStatus/*", r -> updateTermStatus(s, r.user(2), r.obj(), r.seg[4]));
        b.on("POST", "v1/users/*/mealSelections", r -> {
            Account a = r.user(2);
            int termId = requiredInt(r.obj(), "termid", "termID"), mealId = requiredInt(r.obj(), "mealid", "mealID");
            JsonObject term = s.term(termId);
            s.meal(mealId);
            if (s.termOfMeal.get(mealId) != term) throw new Fail(400, "MealNotInTerm");
            requireOpen(s, term);
            if (s.menuInfo(mealId).get("isSoldOut").getAsBoolean()) throw new Fail(400, "MealSoldOut");
            TermState ts = termState(s, a, termId);
            if (ts.skipped) throw new Fail(400, "TermSkipped");
            JsonObject type = typeFor(s, a, ts);
            if (type == null || !"active".equals(str(a.sub(), "status"))) throw new Fail(400, "NoActiveSubscription");
            if (ts.selections.size() >= type.get("max_selections").getAsInt()) throw new Fail(400, "MaxSelectionsReached");
            JsonObject selection = obj("termID", termId, "mealID", mealId, "userID", a.id, "id", s.newId("sel_"),
                    "selectedAutomatically", false);
            ts.selections.add(selection);
            ts.updated = System.currentTimeMillis();
            return obj("selection", selection, "termStatus", termStatus(s, a, term));
        });
        b.on("DELETE", "v1/users/*/mealSelections/*", r -> {
            Account a = r.user(2);
            for (Map.Entry<Integer, TermState> e : a.terms.entrySet()) {
                TermState ts = e.getValue();
                JsonObject sel = ts.selections.stream().filter(x -> x.get("id").getAsString().equals(r.seg[4])).findFirst().orElse(null);
                if (sel == null) continue;
                requireOpen(s, s.term(e.getKey()));
                ts.selections.remove(sel);
                ts.updated = System.currentTimeMillis();
                JsonObject type = typeFor(s, a, ts);
                JsonArray selections = new JsonArray();
                ts.selections.forEach(selections::add);
                return obj("subscriptionPricing", planPricing(a, type == null ? obj("price_cents", 0, "shippingCents", 0) : type),
                        "mealSelectionsPricing", selectionPricing(s, a, ts.selections, type), "mealSelections", selections);
            }
            throw new Fail(404, "SelectionNotFound");
        });
        b.on("PUT", "v1/users/*/subterms/*/mealselections", r -> {
            Account a = r.user(2);
            JsonObject subTerm = s.subTerms.get(r.seg[4]);
            if (subTerm == null) throw new Fail(404, "SubTermNotFound");
            JsonObject term = s.termOfSubTerm.get(r.seg[4]);
            requireOpen(s, term);
            int mealId = requiredInt(r.obj(), "mealID");
            String option = str(r.obj(), "mealOption");
            List<Integer> swaps = new ArrayList<>();
            for (JsonElement sw : mainMenu(subTerm).getAsJsonArray("mealSwaps")) {
                if (sw.getAsJsonObject().get("mealID").getAsInt() == mealId) {
                    sw.getAsJsonObject().getAsJsonArray("swapIDs").forEach(id -> swaps.add(id.getAsInt()));
                }
            }
            TermState ts = a.terms.get(term.get("termID").getAsInt());
            int changed = 0;
            if (option != null && !option.isBlank()) {
                int optionId = Integer.parseInt(option.trim());
                if (!swaps.contains(optionId)) throw new Fail(400, "InvalidSwap");
                if (s.menuInfo(optionId).get("isSoldOut").getAsBoolean()) throw new Fail(400, "MealSoldOut");
                changed = ts == null ? 0 : retarget(ts, List.of(mealId), optionId);
            } else if (ts != null) {
                changed = retarget(ts, swaps, mealId);
            }
            if (changed == 0) throw new Fail(404, "SelectionNotFound");
            ts.updated = System.currentTimeMillis();
            return ok();
        });
        b.on("PUT", "v0/users/*/subscription/skip", r -> skip(s, r.user(2), requiredInt(r.obj(), "termid"), true));
        b.on("DELETE", "v0/users/*/subscription/skip", r -> skip(s, r.user(2), requiredInt(r.obj(), "termid"), false));
        b.on("GET", "v1/subTerms/*/mealSummaries", r -> {
            JsonObject term = termOfSubTerm(s, r.seg[2]);
            JsonArray out = new JsonArray();
            for (JsonElement m : term.getAsJsonArray("meals")) out.add(summary(s, m.getAsJsonObject()));
            return out;
        });
        b.on("GET", "v1/users/*/meals/*", r -> {
            r.user(2);
            return obj("meal", s.meal(r.intAt(4)));
        });
        b.on("GET", "v1/filters/meals", r -> b.load("filters.json"));
        b.on("GET", "v1/subTerms/*/filters", r -> {
            JsonObject term = termOfSubTerm(s, r.seg[2]);
            JsonArray out = new JsonArray();
            for (JsonElement group : b.load("filters.json").getAsJsonArray()) {
                for (JsonElement filter : group.getAsJsonObject().getAsJsonArray("filters")) {
                    for (JsonElement option : filter.getAsJsonObject().getAsJsonArray("options")) {
                        String key = option.getAsJsonObject().get("key").getAsString();
                        JsonArray ids = new JsonArray();
                        for (JsonElement m : term.getAsJsonArray("meals")) {
                            for (JsonElement tag : m.getAsJsonObject().getAsJsonArray("tags")) {
                                if (tag.getAsJsonObject().get("id").getAsString().equals(key)) ids.add(m.getAsJsonObject().get("id"));
                            }
                        }
                        out.add(obj("key", key, "mealsInFilter", ids));
                    }
                }
            }
            return out;
        });
        b.on("GET", "v1/mealsuggestions/*", r -> {
            Account a = r.user(2);
            Map<Integer, Boolean> latest = new LinkedHashMap<>();
            for (JsonObject review : s.reviews) {
                if (review.get("userId").getAsInt() == a.id && !review.get("mealId").isJsonNull()) {
                    int rating = review.get("rating").getAsInt();
                    boolean thumbs = "thumbs".equals(review.get("ratingType").getAsString());
                    latest.put(review.get("mealId").getAsInt(), thumbs ? rating == 100 : rating == 5);
                }
            }
            List<Integer> suggest = new ArrayList<>(), avoid = new ArrayList<>();
            latest.forEach((meal, positive) -> (positive ? suggest : avoid).add(meal));
            return obj("suggest", suggest, "avoid", avoid, "exclude", new JsonArray());
        });
        b.on("GET", "v1/users/*/orderHistoryReceipts/updated", r -> {
            Account a = r.user(2);
            List<JsonObject> receipts = new ArrayList<>();
            for (Map.Entry<Integer, TermState> e : a.terms.entrySet()) {
                if (e.getValue().skipped || !e.getValue().selections.isEmpty()) receipts.add(receipt(s, a, e.getKey(), e.getValue()));
            }
            receipts.sort(Comparator.comparingInt((JsonObject x) -> x.get("termID").getAsInt()).reversed());
            int page = r.query.containsKey("page") ? Integer.parseInt(r.query.get("page")) : 0;
            JsonArray out = new JsonArray();
            receipts.stream().skip((long) page * PAGE_SIZE).limit(PAGE_SIZE).forEach(out::add);
            return obj("receipts", out, "size", PAGE_SIZE, "page", page, "totalOrderCount", receipts.size());
        });
        b.on("GET", "v1/users/*/lastProcessedOrderSummary", r -> {
            Account a = r.user(2);
            String day = r.query.get("date");
            List<Integer> termIds = new ArrayList<>(a.terms.keySet());
            for (int i = termIds.size() - 1; i >= 0; i--) {
                TermState ts = a.terms.get(termIds.get(i));
                if (ts.skipped || ts.selections.isEmpty()) continue;
                JsonObject term = s.term(termIds.get(i));
                JsonObject subTerm = s.subTerms.get(selectedSubTerm(s, a, ts, term));
                long delivery = s.deliveryDate(subTerm);
                if (day != null && !dayOf(delivery).equals(day)) continue;
                JsonArray meals = new JsonArray();
                for (JsonObject sel : ts.selections) meals.add(summary(s, s.meal(sel.get("mealID").getAsInt())));
                boolean open = System.currentTimeMillis() < s.orderByDate(term);
                return obj("termID", termIds.get(i), "subtermID", subTerm.get("subTermID").getAsString(),
                        "userTermOrderSummary", obj("trackingURLs", new JsonArray(), "deliveryDate", date(delivery),
                                "autoFillProcessing", false, "orderStatus", open ? "scheduled" : "processing",
                                "selectedMeals", meals, "canCancel", open));
            }
            throw new Fail(404, "NoProcessedOrder");
        });
        b.on("POST", "menus/*/listings/*/selection", r -> {
            JsonObject listing = listing(b, r.seg[3]);
            if (listing.get("soldOut").getAsBoolean()) throw new Fail(400, "MealSoldOut");
            r.account.listings.computeIfAbsent(r.seg[1], k -> new LinkedHashMap<>()).merge(r.seg[3], 1, Integer::sum);
            return listingSelections(b, r.account, r.seg[1]);
        });
        b.on("DELETE", "menus/*/listings/*/selection", r -> {
            listing(b, r.seg[3]);
            Map<String, Integer> menu = r.account.listings.get(r.seg[1]);
            if (menu == null || !menu.containsKey(r.seg[3])) throw new Fail(404, "SelectionNotFound");
            if (menu.merge(r.seg[3], -1, Integer::sum) <= 0) menu.remove(r.seg[3]);
            return listingSelections(b, r.account, r.seg[1]);
        });
        b.on("GET", "users/*/menuselections/*", r -> listingSelections(b, r.user(1), r.seg[3]));
        b.on("GET", "menu/v1/subTerms/*/menu", r -> {
            termOfSubTerm(s, r.seg[3]);
            try {
                return Files.readString(b.dataDir.resolve("cdn/menu/components_" + r.seg[3] + ".json"));
            } catch (java.io.IOException e) {
                throw new Fail(404, "MenuNotFound");
            }
        });
    }

    /** The term statuses the CDN publishes for visitors without a plan: no ids, plans or selections. */
    static JsonArray publicTermStatuses(State s) {
        JsonArray out = new JsonArray();
        for (JsonElement t : s.terms) out.add(termStatus(s, null, t.getAsJsonObject()));
        return out;
    }

    static JsonObject termStatus(State s, Account a, JsonObject term) {
        int termId = term.get("termID").getAsInt();
        TermState ts = a == null ? null : a.terms.get(termId);
        JsonObject type = typeFor(s, a, ts);
        JsonArray subTerms = new JsonArray();
        List<JsonObject> selections = ts == null ? List.of() : ts.selections;
        for (JsonElement st : term.getAsJsonArray("subTerms")) {
            JsonObject sub = st.getAsJsonObject().deepCopy();
            sub.remove("deliveryInDays");
            sub.addProperty("termID", termId);
            sub.addProperty("deliveryDate", date(s.deliveryDate(st.getAsJsonObject())));
            sub.add("subscriptionPricing", type == null ? null : planPricing(a, type));
            sub.add("mealSelectionsPricing", type == null ? null : selectionPricing(s, a, selections, type));
            sub.add("mainMenu", mainMenu(st.getAsJsonObject()));
            sub.add("couponCode", null);
            subTerms.add(sub);
        }
        JsonArray selected = new JsonArray();
        selections.forEach(selected::add);
        return obj("id", ts == null ? null : ts.id, "notes", ts == null ? "" : ts.notes, "termID", termId,
                "orderByDate", date(s.orderByDate(term)), "startDate", date(s.startDate(term)),
                "readyForView", term.get("readyForView").getAsBoolean(), "specialEvent", term.get("specialEvent").getAsString(),
                "subscriptionType", type, "nextLargestSubscriptionType", nextLarger(s, type),
                "selectedSubTermID", selectedSubTerm(s, a, ts, term), "isSkipped", ts != null && ts.skipped,
                "mealSelections", selected, "subTerms", subTerms);
    }

    private static JsonObject updateTermStatus(State s, Account a, JsonObject body, String statusId) {
        int termId = requiredInt(body, "termid");
        JsonObject term = s.term(termId);
        TermState ts;
        if (statusId != null) {
            ts = a.terms.get(termId);
            if (ts == null || !statusId.equals(ts.id)) throw new Fail(404, "TermStatusNotFound");
        } else {
            ts = termState(s, a, termId);
        }
        requireOpen(s, term);
        String typeId = str(body, "subscriptionTypeID", "subscriptiontypeid");
        if (typeId != null && !typeId.isBlank()) ts.typeId = s.subscriptionType(typeId).get("id").getAsString();
        String subTermId = str(body, "subTermID", "subscriptiontermid", "subUserTermId");
        if (subTermId != null && !subTermId.isBlank()) {
            if (s.termOfSubTerm.get(subTermId) != term) throw new Fail(400, "SubTermNotInTerm");
            ts.subTermId = subTermId;
        }
        String notes = str(body, "notes");
        if (notes != null) ts.notes = notes;
        ts.updated = System.currentTimeMillis();
        return termStatus(s, a, term);
    }

    private static JsonObject skip(State s, Account a, int termId, boolean skipped) {
        JsonObject term = s.term(termId);
        requireOpen(s, term);
        termState(s, a, termId).skipped = skipped;
        return ok();
    }

    private static TermState termState(State s, Account a, int termId) {
        return a.terms.computeIfAbsent(termId, k -> {
            TermState ts = new TermState();
            ts.id = s.newId("uts_");
            return ts;
        });
    }

    private static void requireOpen(State s, JsonObject term) {
        if (System.currentTimeMillis() > s.orderByDate(term)) throw new Fail(400, "OrderByDatePassed");
    }

    private static int retarget(TermState ts, List<Integer> from, int to) {
        int n = 0;
        for (JsonObject sel : ts.selections) {
            if (from.contains(sel.get("mealID").getAsInt())) {
                sel.addProperty("mealID", to);
                n++;
            }
        }
        return n;
    }

    /** The plan of a term: the one chosen for it, else the user's current plan while active or paused. */
    private static JsonObject typeFor(State s, Account a, TermState ts) {
        if (ts != null && ts.typeId != null) return s.subscriptionType(ts.typeId);
        if (a == null || a.sub().get("subscriptionType").isJsonNull()) return null;
        return a.sub().getAsJsonObject("subscriptionType");
    }

    private static JsonObject nextLarger(State s, JsonObject type) {
        if (type == null) return null;
        JsonObject best = null;
        for (JsonElement t : s.subscriptionTypes) {
            int max = t.getAsJsonObject().get("max_selections").getAsInt();
            if (max > type.get("max_selections").getAsInt() && (best == null || max < best.get("max_selections").getAsInt())) {
                best = t.getAsJsonObject();
            }
        }
        return best;
    }

    private static String selectedSubTerm(State s, Account a, TermState ts, JsonObject term) {
        if (ts != null && ts.subTermId != null) return ts.subTermId;
        JsonObject fallback = null;
        for (JsonElement st : term.getAsJsonArray("subTerms")) {
            JsonObject sub = st.getAsJsonObject();
            if (a != null && sub.get("isAvailable").getAsBoolean()
                    && sub.get("shipPeriod").getAsInt() == a.sub().get("defaultShipPeriod").getAsInt()) return sub.get("subTermID").getAsString();
            if (fallback == null || sub.get("isDefaultSubterm").getAsBoolean()) fallback = sub;
        }
        return fallback.get("subTermID").getAsString();
    }

    private static JsonObject mainMenu(JsonObject subTerm) {
        JsonArray menus = subTerm.getAsJsonArray("menus");
        for (JsonElement m : menus) {
            if (m.getAsJsonObject().get("isDefault").getAsBoolean()) return m.getAsJsonObject();
        }
        return menus.get(0).getAsJsonObject();
    }

    private static JsonObject termOfSubTerm(State s, String subTermId) {
        JsonObject term = s.termOfSubTerm.get(subTermId);
        if (term == null) throw new Fail(404, "SubTermNotFound");
        return term;
    }

    private static JsonObject planPricing(Account a, JsonObject type) {
        int base = type.get("price_cents").getAsInt(), ship = type.get("shippingCents").getAsInt();
        return orderDetails(base, base, 0, ship, a == null ? 0 : Math.min(a.user.get("discountCents").getAsLong(), base));
    }

    private static JsonObject selectionPricing(State s, Account a, List<JsonObject> selections, JsonObject type) {
        long base = 0, surcharge = 0;
        for (JsonObject sel : selections) {
            JsonObject info = s.menuInfo(sel.get("mealID").getAsInt());
            base += info.get("basePriceCents").getAsLong();
            surcharge += info.get("surchargeCents").getAsLong();
        }
        long ship = selections.isEmpty() || type == null ? 0 : type.get("shippingCents").getAsLong();
        return orderDetails(base + surcharge, base, surcharge, ship, a == null ? 0 : Math.min(a.user.get("discountCents").getAsLong(), base + surcharge));
    }

    private static JsonObject orderDetails(long total, long base, long surcharge, long ship, long discount) {
        return obj("mealsTotalAmountCents", total, "mealsBasePriceAmountCents", base, "mealsSurchargeAmountCents", surcharge,
                "shippingAmountCents", ship, "discountAmountCents", discount, "taxAmountCents", 0,
                "totalAmountCents", total + ship - discount);
    }

    static JsonObject summary(State s, JsonObject meal) {
        int id = meal.get("id").getAsInt();
        JsonObject info = s.menuInfo(id);
        String image = "";
        for (JsonElement img : meal.getAsJsonArray("images")) {
            if (image.isEmpty() || "cell_tile".equals(img.getAsJsonObject().get("key").getAsString())) image = img.getAsJsonObject().get("url").getAsString();
        }
        int base = info.get("basePriceCents").getAsInt(), surcharge = info.get("surchargeCents").getAsInt();
        return obj("id", id, "title", meal.get("title"), "subtitle", meal.get("subtitle"), "tags", meal.get("tags"),
                "imageURL", image, "termID", meal.get("termID"), "mainDisplayOrder", info.get("mainDisplayOrder"),
                "shortSubtitle", info.get("shortSubtitle"), "isSoldOut", info.get("isSoldOut"), "basePriceCents", base,
                "surchargeCents", surcharge, "totalPriceCents", base + surcharge);
    }

    private static JsonObject receipt(State s, Account a, int termId, TermState ts) {
        JsonObject term = s.term(termId);
        JsonObject type = typeFor(s, a, ts);
        JsonArray meals = new JsonArray();
        if (!ts.skipped) {
            for (JsonObject sel : ts.selections) {
                JsonObject meal = s.meal(sel.get("mealID").getAsInt()).deepCopy();
                meal.add("selectedAutomatically", sel.get("selectedAutomatically"));
                meals.add(meal);
            }
        }
        JsonObject pricing = selectionPricing(s, a, ts.skipped ? List.of() : ts.selections, type);
        boolean open = System.currentTimeMillis() < s.orderByDate(term);
        JsonArray lines = new JsonArray();
        // One line per amount the pricing holds, under the line types the app names; "charge" is the total.
        String[][] lineTypes = {{"baseprice", "mealsBasePriceAmountCents"}, {"surcharge", "mealsSurchargeAmountCents"},
                {"discount", "discountAmountCents"}, {"charge", "totalAmountCents"}};
        for (String[] t : ts.skipped ? new String[0][] : lineTypes) {
            long cents = pricing.get(t[1]).getAsLong();
            if (cents != 0 || t[0].equals("charge")) lines.add(obj("invoiceAmountCents", cents, "notes", "",
                    "transactionAmountCents", open ? 0 : cents, "paymentID", "pay_" + ts.id, "id", "pli_" + ts.id + "_" + t[0], "type", t[0]));
        }
        JsonArray addresses = a.user.getAsJsonArray("shippingAddresses");
        JsonObject ship = null;
        if (!addresses.isEmpty()) {
            JsonObject ad = addresses.get(0).getAsJsonObject();
            ship = obj("zipCode", ad.get("zipCode"), "shippingCompany", "", "city", ad.get("city"), "phone", ad.get("phone"),
                    "name", ad.get("userName"), "state", ad.get("state"), "line2", ad.get("line2"), "line1", ad.get("line1"));
        }
        long delivery = s.deliveryDate(s.subTerms.get(selectedSubTerm(s, a, ts, term)));
        return obj("termID", termId, "paymentLineItems", lines, "selectedMeals", meals,
                "subscriptionType", type == null ? "" : type.get("name").getAsString(), "created", date(ts.created),
                "orderStatus", ts.skipped ? "skipped" : open ? "scheduled" : "processing", "shippingAddress", ship,
                "userTermOrderID", ts.id, "trackingURL", null, "updated", date(ts.updated), "fulfillmentStatus", "unfulfilled",
                "deliveryDate", date(delivery), "autoFillProcessing", false);
    }

    private static String dayOf(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(millis);
    }

    private static JsonObject listing(StubBackend b, String listingId) {
        for (JsonElement section : b.load("cdn/mapp/listing-summaries/listing-summaries.json").getAsJsonObject().getAsJsonArray("sections")) {
            for (JsonElement l : section.getAsJsonObject().getAsJsonArray("listings")) {
                if (l.getAsJsonObject().get("listingID").getAsString().equals(listingId)) return l.getAsJsonObject();
            }
        }
        throw new Fail(404, "ListingNotFound");
    }

    private static JsonObject listingSelections(StubBackend b, Account a, String menuId) {
        JsonArray selected = new JsonArray();
        long total = 0;
        for (Map.Entry<String, Integer> e : a.listings.getOrDefault(menuId, Map.of()).entrySet()) {
            int price = listing(b, e.getKey()).get("priceCents").getAsInt();
            selected.add(obj("listingID", e.getKey(), "quantity", e.getValue(), "priceCents", price));
            total += (long) price * e.getValue();
        }
        return obj("listingsSelected", selected, "estimatedTotalCents", total);
    }
}
