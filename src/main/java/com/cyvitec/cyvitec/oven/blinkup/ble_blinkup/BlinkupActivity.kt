/*
 * Runs the oven registration setup flow inside a navigation host, and closes at once if
 * preferences already hold an oven id. The companion factories build intents whose extras choose
 * where the flow starts. Reload details open the device list with a network and name, the redo
 * flag opens the network list, and the QR flag changes the registration type. Fragments call back
 * through setTitle and the shared bleDelegate, which is built lazily and tied to this activity's
 * lifecycle. Up and back both pop one extra entry when the network-name screen is showing.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.extension.setupActionBar
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.ActivityBlinkupBinding
import com.cyvitec.cyvitec.models.ble.OvenRegistrationType
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.helpers.BleRegistrationDelegate
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.helpers.models.ReloadDetails
import com.cyvitec.cyvitec.oven.setuphelp.SetupHelpActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(AppCompatActivity::class)
class BlinkupActivity : Hilt_BlinkupActivity(R.layout.activity_blinkup) {
    private val viewBinding: ActivityBlinkupBinding by viewBinding(ActivityBlinkupBinding::bind)

    @Inject
    lateinit var v1ApiService: CyvitecApiV1Service

    @Inject
    lateinit var currentUser: CurrentUser

    @Inject
    lateinit var cyvitecPreferences: CyvitecPreferences

    /**
     * Resolved lazily because the nav host fragment is looked up by id; the cast would throw if no
     * fragment with that id were attached yet.
     */
    private val navController: NavController by
    lazy {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.blinkUpNavHostFragment) as NavHostFragment
        navHostFragment.navController
    }

    /**
     * Stays BLE unless the launching intent carries the QR flag, which the coroutine started in
     * onCreate checks.
     */
    var type: OvenRegistrationType = OvenRegistrationType.BLE

    /**
     * Built on first access rather than at construction, and registered as a lifecycle observer
     * only from that moment on.
     */
    val bleDelegate: BleRegistrationDelegate by lazy {
        BleRegistrationDelegate(this, lifecycleScope).also {
            lifecycle.addObserver(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fsUnMask(viewBinding.root)
        setupActionBar(viewBinding.blinkupToolbar, "Outlet")
        // A non-null oven id ends the activity before any navigation starts.
        if (cyvitecPreferences.ovenId() != null) {
            finish()
            return
        }
        // Extras are checked in order: reload details win over the redo flag, which wins over the
        // QR flag. With none of them, the graph's start destination stays on screen.
        lifecycleScope.launch {
            when {
                intent.hasExtra(reloadDetailsKey) -> {
                    Timber.i("Retrying ble connection for blinkup")
                    // If the extra is present but cannot be read as ReloadDetails, the coroutine
                    // returns without navigating.
                    val reload = intent.getParcelableExtra<ReloadDetails>(reloadDetailsKey) ?: return@launch
                    navController.navigate(
                        BLEOutletFragmentDirections.actionStartDeviceList(
                            reload.network,
                            reload.name,
                        ),
                    )
                }
                intent.hasExtra(redoWifi) -> {
                    Timber.i("Retrying wifi enter for blinkup")
                    navController.navigate(BLEOutletFragmentDirections.actionStartNetworkList())
                }
                else -> {
                    if (intent.getBooleanExtra(qrBlinkup, false)) {
                        type = OvenRegistrationType.QR
                    }
                }
            }
        }
    }

    /**
     * Fragments reach this through setBleTitle; it does nothing when no action bar is set.
     */
    fun setTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                with(viewBinding.blinkUpNavHostFragment.findNavController()) {
                    // After this pop, currentDestination is read again below, so the next check
                    // sees the screen that was underneath.
                    if (currentDestination?.id == R.id.BLENetworkNameFragment) {
                        popBackStack()
                    }
                    // On these screens Up acts like back; on any other screen it pops one entry.
                    if (currentDestination?.id == R.id.BLEOutletFragment || currentDestination?.id == R.id.BLENetworkNameFragment) {
                        onBackPressed()
                    } else {
                        popBackStack()
                    }
                }
                true
            }
            R.id.setupHelp -> {
                startActivity(Intent(this, SetupHelpActivity::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_oven_setup, menu)
        return true
    }

    override fun onBackPressed() {
        with(viewBinding.blinkUpNavHostFragment.findNavController()) {
            // The network-name screen is popped first, then the default back handling runs on what
            // remains.
            if (currentDestination?.id == R.id.BLENetworkNameFragment) {
                popBackStack()
            }
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * These keys link the factories below to the checks in onCreate, so both sides must use
         * the same strings.
         */
        const val redoWifi = "redo-wifi"
        const val reloadDetailsKey = "reload-deatils"
        const val qrBlinkup = "qr-blinkup"

        fun redoBLEWorkIntent(
            context: Context,
            reloadDetails: ReloadDetails,
        ): Intent =
            Intent(context, BlinkupActivity::class.java).apply {
                putExtra(reloadDetailsKey, reloadDetails)
                // FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing instance in the
                // task, so the flow restarts from this activity.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

        fun redoWifiIntent(context: Context) =
            Intent(context, BlinkupActivity::class.java).apply {
                putExtra(redoWifi, true)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

        /**
         * Only sets the QR flag; onCreate then switches the type without navigating.
         */
        fun qrBlinkupIntent(context: Context) =
            Intent(context, BlinkupActivity::class.java).apply {
                putExtra(qrBlinkup, true)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
    }
}
