/*
 * Drives the oven settings screens under Robolectric against the test backend and checks both what
 * the screen shows and what the backend stored. Each test signs in, and most register one oven
 * through the API with pairOven. A test then launches an activity and asserts on its views, its
 * dialogs and the next activity it starts, and reads the stored oven list back with ovens. Every
 * caller of onOvenSettings pairs an oven first, because onOvenSettings blocks until the
 * connectivity label reads online and fails the assertion if it never does.
 */
package com.cyvitec.cyvitec.settings

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyvitec.cyvitec.MainActivity
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.TestBackend.context
import com.cyvitec.cyvitec.TestBackend.waitFor
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.BlinkupActivity
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.tutorial.TutorialActivity
import com.cyvitec.cyvitec.settings.SettingsFragment.SettingsItem
import com.cyvitec.cyvitec.settings.SettingsKit.api
import com.cyvitec.cyvitec.settings.SettingsKit.userId
import com.cyvitec.cyvitec.settings.SettingsKit.waitNext
import com.cyvitec.cyvitec.settings.ovens.OvenCleanActivity
import com.cyvitec.cyvitec.settings.ovens.OvenSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The oven row of the settings tab, the oven settings screen and the clean cycle. */
@RunWith(AndroidJUnit4::class)
class OvenSettingsTest {
    /**
     * Signs in first so that userId comes from the preferences the sign-in writes. The POST then
     * registers one oven named Kitchen, and the clean test later reuses its device id in the cook
     * status path.
     */
    private fun pairOven() {
        SettingsKit.signIn()
        api("POST", "v0/users/$userId/ovens", """{"deviceid":"ABCD112233445566","model":"gen2","name":"Kitchen"}""")
    }

    /**
     * This calls TestBackend.api directly, because SettingsKit.api replaces any non-object answer
     * with an empty object and the oven list is a JSON array. The body of the returned pair
     * (second) is parsed and each element is taken as an object.
     */
    private fun ovens() =
        com.google.gson.JsonParser.parseString(TestBackend.api(userId, "GET", "v0/users/$userId/ovens").second).asJsonArray.map { it.asJsonObject }

    /**
     * Runs block on the activity only after the connectivity label shows the online string. The
     * scenario is closed by use whether block returns or throws.
     */
    private fun onOvenSettings(block: (OvenSettingsActivity) -> Unit) =
        ActivityScenario.launch<OvenSettingsActivity>(Intent(context, OvenSettingsActivity::class.java)).use { s ->
            s.onActivity { a ->
                assertTrue(waitFor { a.findViewById<TextView>(R.id.ovenConnectivityTextView).text == a.getString(R.string.online) })
                block(a)
            }
        }

    @Test
    fun ovenRowOpensPairingWithoutOvenAndSettingsWithOne() {
        // Signs in without pairing, so the account has no oven and the oven row is expected to
        // start the pairing flow.
        SettingsKit.signIn()
        ActivityScenario.launch<MainActivity>(MainActivity.intentToStartFragment(context, MainActivity.settingsFragKey)).use { s ->
            s.onActivity { a ->
                assertTrue(waitFor { SettingsKit.listItems(a).contains(SettingsItem.Oven) })
                SettingsKit.clickItem(a) { it == SettingsItem.Oven }
                // waitNext polls for up to ten seconds and then takes the started intent off the
                // shadow's queue, so each started activity can be checked only once.
                assertEquals(BlinkupActivity::class.java.name, waitNext(a)?.component?.className)
            }
        }
    }

    @Test
    fun ovenSettingsShowsOvenAndRenamesIt() {
        pairOven()
        onOvenSettings { a ->
            assertEquals("Kitchen", a.findViewById<TextView>(R.id.ovenNameTextView).text.toString())
            // The expected MAC text is the last twelve characters of the paired device id, written
            // as colon-separated pairs.
            assertEquals("11:22:33:44:55:66", a.findViewById<TextView>(R.id.macAddressTextView).text.toString())
            a.findViewById<View>(R.id.parentRenameOven).performClick()
            // The !! makes the test fail at once if the rename click opened no dialog.
            SettingsKit.dialog()!!.findViewById<EditText>(R.id.dialogEditTextField).setText("Counter")
            SettingsKit.pressDialog(DialogInterface.BUTTON_POSITIVE)
            // The backend is checked before the label, so a pass shows both that the new name was
            // saved and that the screen refreshed.
            assertTrue(waitFor { ovens().firstOrNull()?.get("name")?.asString == "Counter" })
            assertTrue(waitFor { a.findViewById<TextView>(R.id.ovenNameTextView).text.toString() == "Counter" })
            a.findViewById<View>(R.id.parentViewTutorial).performClick()
            assertEquals(TutorialActivity::class.java.name, waitNext(a)?.component?.className)
        }
    }

    @Test
    fun removeOvenDeletesItAndForgetsIt() {
        pairOven()
        onOvenSettings { a ->
            a.findViewById<View>(R.id.parentRemoveOven).performClick()
            SettingsKit.pressDialog(DialogInterface.BUTTON_POSITIVE)
            assertTrue(waitFor { a.isFinishing })
            assertTrue(ovens().isEmpty())
            // Removing the oven must also clear the ovenId preference; this is checked once the
            // activity is finishing.
            assertEquals(null, androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).getString("ovenId", null))
        }
    }

    @Test
    fun changeWifiRemovesOvenAndStartsPairing() {
        pairOven()
        onOvenSettings { a ->
            TestBackend.click(a, a.getString(R.string.change_wifi))
            // Confirming is expected both to start pairing and to delete the oven on the backend.
            SettingsKit.pressDialog(DialogInterface.BUTTON_POSITIVE)
            assertEquals(BlinkupActivity::class.java.name, waitNext(a)?.component?.className)
            assertTrue(ovens().isEmpty())
        }
    }

    @Test
    fun cleanCycleStartsOnOvenAndAsksToPressStart() {
        pairOven()
        onOvenSettings { a ->
            TestBackend.click(a, a.getString(R.string.clean_oven_button))
            // Only the request for OvenCleanActivity is checked here. The started intent is never
            // launched, so the clean screen is opened afresh with a plain intent once this
            // scenario has closed.
            assertEquals(OvenCleanActivity::class.java.name, waitNext(a)?.component?.className)
        }
        ActivityScenario.launch<OvenCleanActivity>(Intent(context, OvenCleanActivity::class.java)).use { s ->
            s.onActivity { a ->
                TestBackend.click(a, a.getString(R.string.start_cleaning_button))
                assertTrue(waitFor { SettingsKit.shows(a, a.getString(R.string.ready_to_clean)) })
                // The status path uses the device id registered by pairOven, and the state must
                // read cooking after start has been pressed.
                assertEquals("cooking", api("GET", "v0/users/$userId/ovens/ABCD112233445566/cook/status").get("state").asString)
            }
        }
    }
}
