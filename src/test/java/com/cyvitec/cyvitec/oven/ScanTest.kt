/*
 * Drives the oven scan screens under Robolectric by placing a generated QR bitmap where the
 * simulated back camera reads it, then checking which activity the scan starts or which dialog it
 * raises. Each test signs in against TestBackend, usually pairs an oven, may seed routines or
 * barcode links through the backend, and then launches OvenScanActivity or BarcodeScanActivity
 * through launch. The camera input is the static CameraScene.inFrontOfBackLens field, shared
 * across tests, so the After hook nulls it after every test. scanOpens covers the common case of
 * showing one code and returning the intent the scan starts.
 */
package com.cyvitec.cyvitec.oven

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.camera.lifecycle.CameraScene
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.TestBackend.click
import com.cyvitec.cyvitec.TestBackend.screenText
import com.cyvitec.cyvitec.TestBackend.waitFor
import com.cyvitec.cyvitec.oven.OvenSupport.call
import com.cyvitec.cyvitec.oven.OvenSupport.clickDialog
import com.cyvitec.cyvitec.oven.OvenSupport.dialogText
import com.cyvitec.cyvitec.oven.OvenSupport.launch
import com.cyvitec.cyvitec.oven.cook.OvenScanActivity
import com.cyvitec.cyvitec.order.mealdetails.MealDetailActivity
import com.cyvitec.cyvitec.recipes.assist.AssistDetailActivity
import com.cyvitec.cyvitec.recipes.barcode.BarcodeScanActivity
import com.cyvitec.cyvitec.recipes.user.OvenRecipeListActivity
import com.cyvitec.cyvitec.recipes.user.UserRecipeActivity
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(AndroidJUnit4::class)
class ScanTest {

    /**
     * Camera permission is granted on the Robolectric application before each test, so the scan
     * activities can open the camera without asking.
     */
    @Before
    fun camera() = shadowOf(TestBackend.context as Application).grantPermissions(Manifest.permission.CAMERA)

    @After
    fun nothingInFront() {
        // CameraScene is static, so a bitmap left here would be decoded by the next test's
        // scanner.
        CameraScene.inFrontOfBackLens = null
    }

    /** Holds a printed code with [text] in front of the phone's back camera. */
    private fun showToCamera(text: String) {
        // Every code is drawn as a QR symbol, even the numeric ones shaped like retail barcodes,
        // so only the decoded text differs between tests.
        CameraScene.inFrontOfBackLens = BarcodeEncoder().encodeBitmap(text, BarcodeFormat.QR_CODE, 300, 300)
    }

    /**
     * Launches the oven scanner, shows code and returns the first activity intent the scan starts.
     * The test fails inside if nothing starts within waitFor's limit, so callers can use !! on the
     * result.
     */
    private fun scanOpens(code: String): Intent? {
        // Assigned inside the launch block so the intent outlives the activity.
        var next: Intent? = null
        launch(OvenScanActivity::class.java) { a ->
            showToCamera(code)
            // peek leaves the intent queued, so polling here does not consume what
            // nextStartedActivity takes on the next line.
            assertTrue(waitFor { shadowOf(a).peekNextStartedActivity() != null })
            next = shadowOf(a).nextStartedActivity
            // Cleared inside the block so the still-running scanner cannot decode the same code
            // again and queue a second start.
            CameraScene.inFrontOfBackLens = null
        }
        return next
    }

    @Test
    fun scanOpensMealChefRecipeOrCookCycle() {
        val user = TestBackend.signIn()
        OvenSupport.pairOven(user)
        // The value saveRoutine returns is itself scanned below, so that string must route to the
        // user's own cook cycle.
        val mine = OvenSupport.saveRoutine(user, "Leftover Lasagna")
        // Three codes, three routes: the meal-format code opens MealDetailActivity, ASSIST-2 opens
        // AssistDetailActivity, and the routine's own string opens UserRecipeActivity with that
        // string as the barcode extra.
        assertEquals(MealDetailActivity::class.java.name, scanOpens("133A254|101|00000001")!!.component?.className)
        assertEquals(AssistDetailActivity::class.java.name, scanOpens("ASSIST-2")!!.component?.className)
        val cycle = scanOpens(mine)!!
        assertEquals(UserRecipeActivity::class.java.name, cycle.component?.className)
        assertEquals(mine, cycle.getStringExtra("com.cyvitec.cyvitec.barcode"))
    }

    @Test
    fun linkedMealCodeOpensItsMealAndAnUnreadableLinkLetsScanningGoOn() {
        val user = TestBackend.signIn()
        OvenSupport.pairOven(user)
        // Links a retail-style barcode to a meal code on the backend first; scanning the barcode
        // must resolve that link and open the meal, with 101 from the linked code as the meal
        // extra.
        call("POST", "v0/users/$user/customMealBarcodes", """{"user_custom_meal_id": "133A254|101|00000001", "barcode": "5012345678900"}""")
        val meal = scanOpens("5012345678900")!!
        assertEquals(MealDetailActivity::class.java.name, meal.component?.className)
        assertEquals(101, meal.getIntExtra("com.cyvitec.cyvitec.meal", -1))
        launch(OvenScanActivity::class.java) { a ->
            showToCamera("https://m.meal-link.example/")
            // A web link is not a code the scanner accepts, so it shows the unable-to-scan dialog
            // instead of starting anything.
            assertTrue(waitFor { dialogText().contains(a.getString(com.cyvitec.cyvitec.R.string.unable_to_scan)) })
            // The next code is placed before OK is pressed: dismissing the dialog must resume
            // scanning, and the meal extra asserted afterwards is 102, the number in the middle of
            // this code.
            showToCamera("133A254|102|00000001")
            assertTrue(clickDialog(a.getString(com.cyvitec.cyvitec.R.string.ok)))
            assertTrue(waitFor { shadowOf(a).peekNextStartedActivity() != null })
            assertEquals(102, shadowOf(a).nextStartedActivity.getIntExtra("com.cyvitec.cyvitec.meal", -1))
        }
    }

    @Test
    fun unknownCodeOffersNewCookCycle() {
        val user = TestBackend.signIn()
        OvenSupport.pairOven(user)
        launch(OvenScanActivity::class.java) { a ->
            showToCamera("0000111122223")
            // With no routine saved, an unknown code brings up a dialog containing Create.
            assertTrue(waitFor { dialogText().contains("Create") })
            // Cancel: the code stayed in front meanwhile, and the scanner reads it again.
            waitFor(500) { false }
            assertTrue(clickDialog(dialogButton(a, com.cyvitec.cyvitec.R.string.cancel)))
            // Waiting for the dialog to vanish first shows that the Create text checked next comes
            // from a fresh dialog raised by a second read, not the cancelled one.
            assertTrue(waitFor { OvenSupport.latestDialog() == null })
            assertTrue(waitFor { dialogText().contains("Create") })
            // The code is removed before choosing create so the scanner cannot raise another
            // dialog once this one closes.
            CameraScene.inFrontOfBackLens = null
            assertTrue(clickDialog(dialogButton(a, com.cyvitec.cyvitec.R.string.create_cook_cycle_button)))
            val next = shadowOf(a).nextStartedActivity
            assertEquals(UserRecipeActivity::class.java.name, next.component?.className)
            assertEquals("0000111122223", next.getStringExtra("com.cyvitec.cyvitec.barcode"))
        }
    }

    /**
     * Turns a resource id into the button's visible label, since clickDialog is given text.
     */
    private fun dialogButton(a: Activity, id: Int) = a.getString(id)

    @Test
    fun unknownCodeIsAssignedToOneOfMyCycles() {
        val user = TestBackend.signIn()
        OvenSupport.pairOven(user)
        // With a routine saved, the unknown-code dialog offers assigning the code to an existing
        // cycle, which opens OvenRecipeListActivity.
        val mine = OvenSupport.saveRoutine(user, "Frozen Dumplings")
        launch(OvenScanActivity::class.java) { a ->
            showToCamera("5012345678900")
            assertTrue(waitFor { dialogText().contains(a.getString(com.cyvitec.cyvitec.R.string.assign_exsisting_cycle_button)) })
            CameraScene.inFrontOfBackLens = null
            assertTrue(clickDialog(a.getString(com.cyvitec.cyvitec.R.string.assign_exsisting_cycle_button)))
            val pick = shadowOf(a).nextStartedActivity
            assertEquals(OvenRecipeListActivity::class.java.name, pick.component?.className)
            // The captured intent is launched as a real activity so the list can be tapped as a
            // user would.
            launch<Activity>(pick) { list ->
                assertTrue(waitFor { screenText(list).contains("Frozen Dumplings") })
                assertTrue(click(list, "Frozen Dumplings"))
                // The backend is polled because the tap's save is not awaited by click; exactly
                // one link must exist.
                assertTrue(waitFor { call("GET", "v0/users/$user/customMealBarcodes").asJsonArray.size() == 1 })
            }
        }
        val link = call("GET", "v0/users/$user/customMealBarcodes").asJsonArray[0].asJsonObject
        assertEquals(mine, link["user_custom_meal_id"].asString)
        assertEquals("5012345678900", link["barcode"].asString)
        // The same code now opens that cook cycle.
        val again = scanOpens("5012345678900")!!
        assertEquals(UserRecipeActivity::class.java.name, again.component?.className)
        // Launching the returned intent shows it loads the linked routine by name, not just the
        // right class.
        launch<Activity>(again) { a -> assertTrue(waitFor { screenText(a).contains("Frozen Dumplings") }) }
    }

    @Test
    fun scanForResultReturnsTheCode() {
        TestBackend.signIn()
        // Robolectric's player reads no audio: any data source it is given counts as playable.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val players = mutableListOf<ShadowMediaPlayer>()
        // Every MediaPlayer created during the test is collected so the beep check can inspect
        // each one's state.
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        launch(BarcodeScanActivity::class.java) { a ->
            showToCamera("036000291452")
            // BarcodeScanActivity finishes by itself after one read and hands the code back as its
            // result instead of routing it.
            assertTrue(waitFor { a.isFinishing })
            // The scan beeps: the beep asset is opened and played.
            assertTrue(players.any { it.state in setOf(ShadowMediaPlayer.State.STARTED, ShadowMediaPlayer.State.PLAYBACK_COMPLETED) })
            assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
            assertEquals("036000291452", shadowOf(a).resultIntent.getStringExtra(BarcodeScanActivity.FOUND_BARCODE_KEY))
        }
    }
}
