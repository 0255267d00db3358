/*
 * Walks oven pairing end to end: the Bluetooth flow against a simulated BleOven, the QR flow in
 * which the test decodes the displayed code and enrols the device on the server, and then the
 * setup-complete, tutorial and setup-help screens. phoneReady grants the Bluetooth and location
 * permissions and turns on the Bluetooth LE feature and adapter in Robolectric's shadows, which
 * the Bluetooth flow needs. wifiAround sets the Wi-Fi scan results and broadcasts them.
 * enterWifiAndName then picks the network, types the password and names the oven. Both pairing
 * flows end by checking the oven the backend stored for the user.
 */
package com.cyvitec.cyvitec.oven

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.widget.EditText
import android.widget.ImageView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.TestBackend.click
import com.cyvitec.cyvitec.TestBackend.screenText
import com.cyvitec.cyvitec.TestBackend.waitFor
import com.cyvitec.cyvitec.models.OvenMake
import com.cyvitec.cyvitec.oven.OvenSupport.call
import com.cyvitec.cyvitec.oven.OvenSupport.launch
import com.cyvitec.cyvitec.oven.OvenSupport.dialogText
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.BlinkupActivity
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.SetupCompleteActivity
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.tutorial.TutorialActivity
import com.cyvitec.cyvitec.oven.setuphelp.SetupHelpActivity
import com.cyvitec.cyvitec.start.splash.ZenDeskSetup
import com.cyvitec.stub.oven.BleOven
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

@RunWith(AndroidJUnit4::class)
class PairingTest {

    private fun phoneReady() {
        val app = TestBackend.context as Application
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.ACCESS_FINE_LOCATION)
        // Without the Bluetooth LE feature and an enabled adapter, the Bluetooth flow would have
        // nothing to scan with.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
    }

    /** Wi-Fi networks the phone's scan finds (2.4 GHz and 5 GHz), delivered as the scan's broadcast. */
    private fun wifiAround(vararg networks: Pair<String, Int>) {
        val wifi = TestBackend.context.getSystemService(WifiManager::class.java)
        // Each pair becomes a ScanResult carrying only its SSID and its frequency in MHz.
        shadowOf(wifi).setScanResults(networks.map { (ssid, mhz) -> ScanResult().apply { SSID = ssid; frequency = mhz } })
        // The shadow's results are delivered by the scan-results broadcast, which is limited to
        // this app's package.
        TestBackend.context.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION).setPackage(TestBackend.context.packageName))
    }

    private fun enterWifiAndName(a: Activity, network: String, password: String, ovenName: String) {
        assertTrue(waitFor { screenText(a).contains(network) })
        // Only 2.4 GHz networks are listed. Fast5G, when it is passed at 5180 MHz, must be left
        // out.
        assertTrue(!screenText(a).contains("Fast5G"))
        assertTrue(click(a, network))
        // Picking a network moves to the password page, where the network name is already filled
        // in.
        assertTrue(waitFor { a.findViewById<EditText>(R.id.networkPasswordField)?.isShown == true })
        assertEquals(network, a.findViewById<EditText>(R.id.networkNameField).text.toString())
        a.findViewById<EditText>(R.id.networkPasswordField).setText(password)
        assertTrue(click(a, "Next"))
        // The Next on the password page leads to the oven-name page.
        assertTrue(waitFor { a.findViewById<EditText>(R.id.ovenNameTextField)?.isShown == true })
        a.findViewById<EditText>(R.id.ovenNameTextField).setText(ovenName)
        assertTrue(click(a, "Next"))
    }

    @Test
    fun bleOvenPairsThroughAllSteps() {
        val user = TestBackend.signIn()
        phoneReady()
        // The simulated oven is given the test server. "Cyvitec-7F3A" is the name the device list
        // must show before Pair.
        val oven = BleOven(TestBackend.server, "Cyvitec-7F3A", "imp-7f3a", "SN-7F3A", "gen2", "HomeNet", "pw12345")
        oven.powerOn()
        launch(BlinkupActivity::class.java) { a ->
            assertTrue(waitFor { screenText(a).contains("Connect to Oven") })
            assertTrue(click(a, "Connect to Oven"))
            // The scan is delivered only after the network list shows, so the screen is there to
            // receive it.
            assertTrue(waitFor { a.findViewById<android.view.View>(R.id.networkListRecyclerView)?.isShown == true })
            wifiAround("HomeNet" to 2437, "Fast5G" to 5180)
            enterWifiAndName(a, "HomeNet", "pw12345", "Kitchen Oven")
            assertTrue(waitFor { screenText(a).contains("Cyvitec-7F3A") })
            assertTrue(click(a, "Pair"))
            // Pairing goes through the simulated Bluetooth link and the backend, so this wait
            // allows up to 20 seconds.
            assertTrue(waitFor(20_000) { shadowOf(a).peekNextStartedActivity() != null })
            assertEquals(SetupCompleteActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        }
        // The oven now holds the chosen network. The backend lists it under the id given to
        // BleOven, with the typed name.
        assertEquals("HomeNet", oven.ssid())
        val ovens = call("GET", "v0/users/$user/ovens").asJsonArray
        assertEquals("imp-7f3a", ovens[0].asJsonObject["id"].asString)
        assertEquals("Kitchen Oven", ovens[0].asJsonObject["name"].asString)
    }

    @Test
    fun qrPairingShowsCodeTheOvenEnrolsWith() {
        val user = TestBackend.signIn()
        // qrBlinkupIntent starts the same flow, but it ends in a QR code rather than a Bluetooth
        // pairing.
        launch<Activity>(BlinkupActivity.qrBlinkupIntent(TestBackend.context)) { a ->
            assertTrue(waitFor { screenText(a).contains("Connect to Oven") })
            assertTrue(click(a, "Connect to Oven"))
            assertTrue(waitFor { a.findViewById<android.view.View>(R.id.networkListRecyclerView)?.isShown == true })
            wifiAround("HomeNet" to 2412)
            enterWifiAndName(a, "HomeNet", "pw12345", "Counter Oven")
            assertTrue(waitFor { a.findViewById<ImageView>(R.id.barcode)?.isShown == true })
            val qr = a.findViewById<ImageView>(R.id.barcode)
            // The oven's camera reads the code: ENROLL:S:<ssid>;T:WPA;P:<pwd>;BT:<token>;BP:<plan>;;
            val bitmap = (qr.drawable as BitmapDrawable).bitmap
            // Copies the shown bitmap's pixels and decodes them with ZXing, as the oven's camera
            // would.
            val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
            val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
            // Splits fields on ";" and takes each key up to its first ":". substringAfter keeps
            // later colons in the value, so "P:a:b" gives P = "a:b".
            val fields = text.removePrefix("ENROLL:").removeSuffix(";;").split(";").associate { it.substringBefore(":") to it.substringAfter(":") }
            assertEquals("HomeNet", fields["S"])
            assertEquals("pw12345", fields["P"])
            // Acts as the oven: the server enrols a device with the code's token and plan, and the
            // screen must then report success.
            assertTrue(TestBackend.server.enrolDevice(fields["BT"], fields["BP"], "imp-qr1"))
            // The app has up to 10 seconds to notice the enrolment.
            assertTrue(waitFor(10_000) { dialogText().contains("Your oven is paired.") })
        }
        // The stored oven carries the name typed during the QR flow.
        assertEquals("Counter Oven", call("GET", "v0/users/$user/ovens").asJsonArray[0].asJsonObject["name"].asString)
    }

    @Test
    fun setupCompleteLeadsToTutorial() {
        val user = TestBackend.signIn()
        // An oven is paired first, as a finished pairing would leave it.
        OvenSupport.pairOven(user)
        launch(SetupCompleteActivity::class.java) { a ->
            assertTrue(waitFor { screenText(a).contains("Your oven is online") })
            assertTrue(click(a, "View tutorial"))
            assertTrue(waitFor { shadowOf(a).peekNextStartedActivity() != null })
            assertEquals(TutorialActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun tutorialShowsTheOvensSetupPages() {
        TestBackend.signIn()
        // The Gen2 tutorial's page must show, while the text of another page must not.
        launch<Activity>(TutorialActivity.startIntent(TestBackend.context, OvenMake.Gen2)) { a ->
            assertTrue(waitFor { screenText(a).contains("Remove the tape and the tray.") })
            assertTrue(!screenText(a).contains("Remove the basket and the film."))
        }
    }

    @Test
    fun setupHelpOpensSupportChat() {
        TestBackend.signIn()
        // Tests start no splash screen, so the messaging setup is run here before the chat button
        // is used.
        ZenDeskSetup(WeakReference(TestBackend.context)).initZenDesk() // as the splash does at every start
        launch(SetupHelpActivity::class.java) { a ->
            assertTrue(waitFor { screenText(a).contains("Wi-Fi setup help") })
            assertTrue(click(a, "Contact customer support"))
            assertTrue(waitFor { screenText(a).contains("Chat with support") })
            assertTrue(click(a, "Chat with support"))
            assertTrue(waitFor { shadowOf(a).peekNextStartedActivity() != null })
            // The chat opens in the messaging library's own activity.
            assertEquals("zendesk.messaging.android.MessagingActivity", shadowOf(a).nextStartedActivity.component?.className)
        }
    }
}
