/*
 * Covers starting a cook from chef and user recipes, the oven-offline and remote-start dialogs,
 * the oven home screen, live cook progress, meal reviews and the cook-cycle picker, all against
 * TestBackend. pairOven registers an oven on the backend and also stores its id in preferences,
 * which is what a finished pairing leaves. cookStatus then reads what the backend holds for that
 * oven's cook. noSurvey marks the attribution survey as already shown, so OvenActivity does not
 * open it over the home screen. Two tests recreate the activity to check that bottom sheets built
 * with constructor arguments close rather than come back.
 */
package com.cyvitec.cyvitec.oven

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.TestBackend.click
import com.cyvitec.cyvitec.TestBackend.screenText
import com.cyvitec.cyvitec.TestBackend.waitFor
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.Meal
import com.cyvitec.cyvitec.models.Routine
import com.cyvitec.cyvitec.models.SubRoutine
import com.cyvitec.cyvitec.oven.OvenSupport.call
import com.cyvitec.cyvitec.oven.OvenSupport.launch
import com.cyvitec.cyvitec.oven.OvenSupport.clickDialog
import com.cyvitec.cyvitec.oven.OvenSupport.cookStatus
import com.cyvitec.cyvitec.oven.OvenSupport.dialogText
import com.cyvitec.cyvitec.oven.OvenSupport.pairOven
import com.cyvitec.cyvitec.oven.attribution.MealReviewBottomSheet
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.BlinkupActivity
import com.cyvitec.cyvitec.oven.cook.SelectCookCycleBottomSheet
import com.cyvitec.cyvitec.recipes.assist.AssistDetailActivity
import com.cyvitec.cyvitec.recipes.user.UserRecipeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class OvenCookTest {

    /**
     * commit writes the flag synchronously, so it is in place before OvenActivity launches and
     * checks it.
     */
    private fun noSurvey() = PreferenceManager.getDefaultSharedPreferences(TestBackend.context).edit()
        .putBoolean(CyvitecPreferences.hasShownOvenSalesAttributionSurveyPref, true).commit()

    @Test
    fun cookChefRecipeStartsOvenAndShowsSuccess() {
        val user = TestBackend.signIn()
        val oven = pairOven(user)
        // ASSIST-1 is the chef recipe whose screen shows "roasted vegetables".
        launch<Activity>(AssistDetailActivity.getStartIntent(TestBackend.context, "ASSIST-1")) { a ->
            assertTrue(waitFor { screenText(a).contains("roasted vegetables") })
            assertTrue(click(a, "Cook"))
            assertTrue(waitFor { dialogText().contains("Ready to start") })
            // By the time the dialog shows, the backend already holds a cook with this recipe's
            // barcode.
            assertEquals("ASSIST-1", cookStatus(user, oven)["barcode"].asString)
            assertTrue(clickDialog("View cook progress"))
            assertTrue(a.isFinishing)
            // View cook progress finishes the detail screen with RESULT_OK and a true
            // CookingStarted extra for the caller.
            assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
            assertTrue(shadowOf(a).resultIntent.getBooleanExtra("CookingStarted", false))
        }
    }

    @Test
    fun startCookWithoutOvenOffersPairingAndFailuresShowError() {
        val user = TestBackend.signIn()
        // No oven is paired yet, so Cook must offer pairing instead of starting.
        launch<Activity>(AssistDetailActivity.getStartIntent(TestBackend.context, "ASSIST-2")) { a ->
            assertTrue(waitFor { screenText(a).contains("salmon fillet") })
            click(a, "Cook")
            assertTrue(waitFor { dialogText().contains("Pair an oven to start cooking.") })
            assertTrue(clickDialog("OK"))
            // OK on that dialog leads into the BlinkupActivity pairing flow.
            assertEquals(BlinkupActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        }
        // A cook cycle removed elsewhere: the backend no longer knows its barcode.
        pairOven(user)
        val barcode = OvenSupport.saveRoutine(user, "Gone")
        launch<Activity>(UserRecipeActivity.newRecipeStartIntent(TestBackend.context, barcode = barcode)) { a ->
            assertTrue(waitFor { screenText(a).any { it.contains("Gone") } })
            // The routine is deleted after the screen has loaded. The screen still shows it, but
            // the backend no longer has the barcode.
            call("DELETE", "v1/users/$user/cookRoutines/$barcode")
            assertTrue(click(a, "Cook"))
            assertTrue(waitFor { dialogText().contains("We could not start your oven") })
        }
    }

    @Test
    fun offlineOvenAndDisabledRemoteStartHaveTheirDialogs() {
        val user = TestBackend.signIn()
        val oven = pairOven(user)
        launch<Activity>(AssistDetailActivity.getStartIntent(TestBackend.context, "ASSIST-1")) { a ->
            assertTrue(waitFor { screenText(a).contains("roasted vegetables") })
            // With the first flag false, Cook gets the offline dialog. The second call sets only
            // the second flag false and gets the remote-start dialog.
            TestBackend.server.setOvenState(user, oven, false, true)
            click(a, "Cook")
            assertTrue(waitFor { dialogText().contains("Your oven is offline.") })
            clickDialog("OK")
            TestBackend.server.setOvenState(user, oven, true, false)
            click(a, "Cook")
            assertTrue(waitFor { dialogText().contains("Enable remote start on your oven") })
        }
        // Neither dialog started a cook, so the oven is still idle.
        assertEquals("idle", cookStatus(user, oven)["state"].asString)
    }

    @Test
    fun ovenHomeShowsCookCyclesAndOpensMyRecipe() {
        val user = TestBackend.signIn()
        noSurvey()
        launch(OvenActivity::class.java) { a ->
            assertTrue(waitFor { screenText(a).contains("Set up oven") })
        }
        pairOven(user)
        OvenSupport.saveRoutine(user, "Apple Bake")
        launch(OvenActivity::class.java) { a ->
            assertTrue(waitFor { screenText(a).containsAll(listOf("Cook cycles", "My recipes", "Apple Bake")) })
            // Saved routines are listed under My recipes, and tapping one opens
            // UserRecipeActivity.
            assertTrue(click(a, "Apple Bake"))
            assertEquals(UserRecipeActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun cookProgressFollowsOvenAndStopCancels() {
        val user = TestBackend.signIn()
        noSurvey()
        val oven = pairOven(user)
        launch(OvenActivity::class.java) { a ->
            assertTrue(waitFor { screenText(a).contains("Cook cycles") })
            // Nothing is cooking yet, so the meal name must not be shown.
            assertTrue(!screenText(a).contains("Lemon Herb Salmon"))
            // Another phone starts a cook: the screen hears it through Pusher.
            call("POST", "v1/users/$user/ovens/$oven/cook/start", """{"barcode":"133A254|101|00000001"}""")
            // The cook's meal name and its remaining minutes appear once the start reaches the
            // screen.
            assertTrue(waitFor { screenText(a).contains("Lemon Herb Salmon") && screenText(a).any { it.contains("min left") } })
            assertTrue(click(a, "Stop"))
            // Stop must reach the backend first. Only then is the meal name checked to leave the
            // screen.
            assertTrue(waitFor { cookStatus(user, oven)["state"].asString == "idle" })
            assertTrue(waitFor { !screenText(a).contains("Lemon Herb Salmon") })
        }
    }

    @Test
    fun thumbsUpReviewIsPosted() {
        val user = TestBackend.signIn()
        noSurvey()
        // The sheet reviews meal 101. A "Perfect!" answer is posted as rating 100.
        val meal = Meal(id = 101, title = "Lemon Herb Salmon", subtitle = "")
        var added: Boolean? = null
        launch(OvenActivity::class.java) { a ->
            MealReviewBottomSheet(meal) { added = it }.show(a.supportFragmentManager, null)
            assertTrue(waitFor { OvenSupport.dialogTexts().contains("Perfect!") })
            assertTrue(clickDialog("Perfect!"))
            assertTrue(waitFor { added == true })
        }
        val reviews = call("GET", "v1/users/$user/cookableReviewSummaries").asJsonObject["reviews"].asJsonArray
        // The backend's first review summary holds the reviewed meal id and the rating.
        assertEquals(101, reviews[0].asJsonObject["mealId"].asInt)
        assertEquals(100, reviews[0].asJsonObject["rating"].asInt)
        // Recreated by the system, the sheet closes instead of failing to instantiate.
        ActivityScenario.launch(OvenActivity::class.java).use { s ->
            s.onActivity { a -> MealReviewBottomSheet(meal) {}.showNow(a.supportFragmentManager, "review") }
            // The sheet is shown under the tag "review", so the rebuilt activity can be searched
            // for it.
            s.recreate()
            s.onActivity { a -> assertEquals(null, a.supportFragmentManager.findFragmentByTag("review")) }
        }
    }

    @Test
    fun selectCookCycleHandsOverThePickedCycle() {
        TestBackend.signIn()
        noSurvey()
        // Builds a SubRoutine from an id and a title with every other argument fixed. Both cycles
        // share 102 as the second argument.
        fun cycle(id: String, title: String) = SubRoutine(id, 102, title, "", id, false, Routine(), "")
        val picked = mutableListOf<String>()
        launch(OvenActivity::class.java) { a ->
            SelectCookCycleBottomSheet(listOf(cycle("01", "Crispy"), cycle("02", "Tender")), com.cyvitec.cyvitec.R.string.select_cook_cycle) {
                // Collects each handed-over routineBarcode. The check after the sheet closes
                // expects exactly one.
                picked += it.routineBarcode
            }.show(a.supportFragmentManager, "sheet")
            assertTrue(waitFor { dialogText().contains("Select a cook cycle") && dialogText().contains("Tender") })
            assertTrue(clickDialog("Tender"))
            // Picking a cycle dismisses the sheet tagged "sheet".
            assertTrue(waitFor { a.supportFragmentManager.findFragmentByTag("sheet") == null })
        }
        // The handed-over barcode carries the 102 that both cycles share and ends with the picked
        // id "02".
        assertEquals(listOf("133A254|102|00000001|02"), picked)
        // Recreated by the system, the sheet closes instead of failing to instantiate.
        ActivityScenario.launch(OvenActivity::class.java).use { s ->
            s.onActivity { a ->
                SelectCookCycleBottomSheet(listOf(cycle("01", "Crispy")), com.cyvitec.cyvitec.R.string.select_cook_cycle) {}
                    .showNow(a.supportFragmentManager, "sheet")
            }
            s.recreate()
            s.onActivity { a -> assertEquals(null, a.supportFragmentManager.findFragmentByTag("sheet")) }
        }
    }
}
