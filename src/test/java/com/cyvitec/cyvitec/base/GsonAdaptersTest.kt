/*
 * Checks that the app's Gson setup decodes each JSON shape the backend sends: dates, nested
 * addresses, in-app push payloads with their actions, tutorial button actions and menu components.
 * The first test goes end to end: it signs in, builds BaseServices and asserts on fields decoded
 * by real service calls. The other two feed literal JSON straight to GsonHelpers.gson, covering
 * date variants and null handling without a backend.
 */
package com.cyvitec.cyvitec.base

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.core.network.GsonHelpers
import com.cyvitec.cyvitec.models.Address
import com.cyvitec.cyvitec.models.ServerAddress
import com.cyvitec.cyvitec.models.ServerAddressDetail
import com.cyvitec.cyvitec.models.menucomponents.MenuComponents
import com.cyvitec.cyvitec.push.leverator.LeveratorAction
import com.cyvitec.cyvitec.push.leverator.LeveratorActionDeseralizer
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** GsonHelpers' adapters on the JSON the backend serves, read through the app's Retrofit services. */
@RunWith(AndroidJUnit4::class)
class GsonAdaptersTest {

    @Test
    fun adaptersReadServedJson() = runBlocking {
        // Signing in comes first: it supplies the user id used in every path, and BaseServices is
        // built only afterwards.
        val userId = TestBackend.signIn()
        val s = BaseServices()

        // Date: order-by is 20:00 UTC on a coming day (an unparseable date would read as "now").
        val orderBy = s.v1.getUserTermStatus(userId).value().first().orderByDate
        // A UTC calendar makes the hour check independent of the machine's time zone.
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { time = orderBy }
        assertEquals(listOf(20, 0, 0), listOf(utc.get(Calendar.HOUR_OF_DAY), utc.get(Calendar.MINUTE), utc.get(Calendar.SECOND)))
        // A fallback "now" would already lie in the past by this line, so this fails if the date
        // was not parsed.
        assertTrue(orderBy.after(Date()))

        // Address: nested "address" with postal_code, and the ship periods the backend offers for it.
        val sent = ServerAddress("555-0100", "Casey", ServerAddressDetail("Casey", "1 Main St", "", "Chicago", "il", "60601", "555-0100"))
        val address = s.v0.validateShippingAddress(userId, "cus_$userId", sent).value().address
        assertEquals(listOf("Casey", "IL", "60601", "555-0100"), listOf(address.userName, address.state, address.zipCode, address.phone))
        assertEquals(listOf(1, 2), address.shipPeriodInfo.map { it.shipPeriod })
        // Saving and then reading the user through v1 shows the address was stored; single() also
        // requires exactly one shipping address.
        s.v0.updateShippingAddress(userId, "cus_$userId", sent).value()
        assertEquals("1 Main St", s.v1.getUserInfo(userId).value().shippingAddresses!!.single().line1)

        // LeaveratorPush: aps.alert texts and the raw actions, which the dialog parses into actions.
        val push = s.leverator.getLeveratorPayload("welcome").value()
        assertEquals(listOf("Welcome", "Your first week", "Pick your meals for next week."), listOf(push.title, push.subTitle, push.body))
        assertTrue(push.showPopUp && !push.requiresInteraction)
        // The payload leaves actions undecoded; a Gson with LeveratorActionDeseralizer registered
        // turns each element into the LeveratorAction subtype the casts below expect.
        val actions: List<LeveratorAction> = GsonBuilder().registerTypeAdapter(LeveratorAction::class.java, LeveratorActionDeseralizer())
            .create().fromJson(push.actions, object : TypeToken<List<LeveratorAction>>() {}.type)
        assertEquals("SettingsManageOrdersViewController", (actions[0] as LeveratorAction.NavigationAction).viewControllerIdentifier)
        assertEquals("all", (actions[1] as LeveratorAction.RefreshData).dataKey)

        // ButtonAction: a tutorial's primary button and page button.
        val tutorial = s.cdn.getTutorials().value().single { it.id == "basket_tips" }
        // Unlike push actions, a tutorial's button actions come out already decoded as
        // LeveratorAction subtypes.
        assertEquals("https://videos.invalid/basket", (tutorial.primaryButton!!.action as LeveratorAction.WebViewAction).urlString)
        assertEquals("OvenQRHostingController", (tutorial.pages.single().buttonAction!!.action as LeveratorAction.NavigationAction).viewControllerIdentifier)

        // MenuComponents: each component type of the menu service's answer.
        val components = s.menu.getMenuComponents("st-1001-1", userId).value().components
        // Comparing class names in order checks both which subclass the adapter chose for each
        // element and that none were dropped or reordered.
        assertEquals(listOf("BackgroundImageHeader", "TextBanner", "Meal", "Meal", "Meal", "TwoMealPicker", "Meal"), components.map { it::class.simpleName })
        // Index 2 is the first Meal in the list above.
        assertEquals(101, (components[2] as MenuComponents.Meal).mealID)
    }

    @Test
    fun dateFormsTheBackendMaySend() {
        // Wrapping the text in quotes makes it a JSON string literal, so the registered Date
        // adapter handles it.
        fun read(s: String): Date = GsonHelpers.gson.fromJson("\"$s\"", Date::class.java)
        val noon = read("2024-05-01T12:00:00+0000").time
        // A space in place of "T" reads as the same instant.
        assertEquals(noon, read("2024-05-01 12:00:00+0000").time)
        // Milliseconds: the fraction and its offset are dropped and the time read as UTC.
        assertEquals(noon, read("2024-05-01T12:00:00.123+0200").time)
        // Without milliseconds the offset is honoured: 12:00 at +02:00 is 10:00 UTC, 7,200,000 ms
        // before noon UTC.
        assertEquals(noon - 2 * 3600_000, read("2024-05-01T12:00:00+0200").time)
        // Unparseable: now.
        assertFalse(Math.abs(read("soon").time - System.currentTimeMillis()) > 5_000)
    }

    @Test
    fun addressWithNullFieldsReadsAsEmpty() {
        val json = """{"name": null, "phone": null, "isDefault": null,
            "address": {"line1": "1 Main St", "line2": null, "city": "Chicago", "state": "IL", "postal_code": "60601"}}"""
        val address = GsonHelpers.gson.fromJson(json, Address::class.java)
        // Null strings read as "", and the nested address object's postal_code fills zipCode on
        // the flat Address.
        assertEquals(listOf("", "", "1 Main St", "", "60601"), listOf(address.userName, address.phone, address.line1, address.line2, address.zipCode))
        // A null boolean reads as false.
        assertFalse(address.isDefault)
    }
}
