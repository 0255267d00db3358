/*
 * Drives the oven sales-attribution survey and the order-number meal redemption screens under
 * Robolectric against TestBackend's server, and checks both what the screens show and what the
 * backend stored. Each test signs in first. OvenSupport.launch runs a block on a launched activity
 * and then closes it, and waitFor polls until a screen or dialog text appears. The survey test
 * reads the user's backend record to confirm the chosen answer. The redemption tests send the same
 * order number twice, so the second round meets the state the first round left.
 */
package com.cyvitec.cyvitec.oven

import android.app.Activity
import android.widget.EditText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyvitec.cyvitec.MainActivity
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.TestBackend.click
import com.cyvitec.cyvitec.TestBackend.screenText
import com.cyvitec.cyvitec.TestBackend.waitFor
import com.cyvitec.cyvitec.oven.OvenSupport.call
import com.cyvitec.cyvitec.oven.OvenSupport.clickDialog
import com.cyvitec.cyvitec.oven.OvenSupport.dialogText
import com.cyvitec.cyvitec.oven.OvenSupport.launch
import com.cyvitec.cyvitec.oven.attribution.AttributionItem
import com.cyvitec.cyvitec.oven.attribution.OrderNumberMealRedemptionActivity
import com.cyvitec.cyvitec.oven.attribution.OvenSalesAttributionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A tall phone: the survey lists thirteen places. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1600dp")
class AttributionTest {

    @Test
    fun pairedOvenAsksOnceWhereItCameFrom() {
        // signIn returns the user id that the backend paths below are built from.
        val user = TestBackend.signIn()
        OvenSupport.pairOven(user)
        // Captured inside the launch block so the survey intent can be launched again after
        // OvenActivity has closed.
        var survey: android.content.Intent? = null
        launch(OvenActivity::class.java) { a ->
            assertTrue(waitFor { shadowOf(a).peekNextStartedActivity() != null })
            survey = shadowOf(a).nextStartedActivity
        }
        assertEquals(OvenSalesAttributionActivity::class.java.name, survey!!.component?.className)
        launch<Activity>(survey!!) { a ->
            assertTrue(waitFor { screenText(a).contains("It was a gift") && screenText(a).contains("Grocer Online") })
            assertTrue(click(a, "It was a gift"))
            assertTrue(click(a, "Submit"))
            // isFinishing shows that Submit closed the survey. The answer is then checked on the
            // backend.
            assertTrue(waitFor { a.isFinishing })
        }
        val purchases = call("GET", "v1/users/$user").asJsonObject["productPurchases"].asJsonArray
        // The answer "It was a gift" is stored as notes "gift" on the first product purchase.
        assertEquals("gift", purchases[0].asJsonObject["notes"].asString)
        launch(OvenActivity::class.java) { a ->
            assertTrue(waitFor { screenText(a).contains("Cook cycles") })
            // A waitFor whose body is never true just lets 500 ms pass. This gives OvenActivity
            // time to start the survey if it were going to. No started activity means the survey
            // is asked only once.
            waitFor(500) { false }
            assertEquals(null, shadowOf(a).nextStartedActivity)
        }
    }

    @Test
    fun orderNumberRedeemsVoucherOnce() {
        TestBackend.signIn()
        val grocer = AttributionItem("Grocer Online", "c79f35e6-e80d-fd94-b110-f20d15090d7e", "Grocer Online", "vendor-grocer")
        // In round 0 the voucher is redeemed. Round 1 sends the same number and must get the
        // in-use answer.
        repeat(2) { round ->
            launch<Activity>(OrderNumberMealRedemptionActivity.getStartIntent(TestBackend.context, grocer)) { a ->
                assertTrue(waitFor { screenText(a).contains("Enter your Grocer Online order number to redeem your meals.") })
                // The number is typed with surrounding spaces and still has to redeem.
                a.findViewById<EditText>(R.id.orderuUID).setText(" GO-1001 ")
                assertTrue(click(a, "Redeem"))
                assertTrue(waitFor { dialogText().contains(if (round == 0) "Voucher Redeemed!" else "Voucher in-use") })
                assertTrue(clickDialog("OK"))
                // After OK, in either round, the screen starts MainActivity.
                assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
            }
        }
    }

    @Test
    fun blankOrUnknownOrderNumberIsRejected() {
        TestBackend.signIn()
        // Corner Shop is the vendor for this test, and its order number below gets the not-found
        // answer.
        val unknownVendor = AttributionItem("Corner Shop", "c79f35e6-e80d-fd94-b110-f20d15090d7e", "Corner Shop", "vendor-corner")
        launch<Activity>(OrderNumberMealRedemptionActivity.getStartIntent(TestBackend.context, unknownVendor)) { a ->
            assertTrue(waitFor { screenText(a).any { it.contains("Corner Shop") } })
            // Spaces alone count as a blank entry and get the prompt.
            a.findViewById<EditText>(R.id.orderuUID).setText("   ")
            assertTrue(click(a, "Redeem"))
            assertTrue(waitFor { dialogText().contains("Please enter your order number.") })
            // Closes the prompt so that the next dialog is the latest one, which dialogText reads.
            clickDialog("OK")
            a.findViewById<EditText>(R.id.orderuUID).setText("CS-1")
            assertTrue(click(a, "Redeem"))
            assertTrue(waitFor { dialogText().contains("We could not find that order number.") })
        }
    }
}
