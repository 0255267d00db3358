package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.CyvitecBaseFragment
import com.cyvitec.cyvitec.core.compose.buttons.largePillButton
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.extension.showSimpleError
import com.cyvitec.cyvitec.core.extension.styleButtons
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.databinding.FragmentBlePermissionsBinding
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.helpers.BleRegistrationDelegate
import timber.log.Timber

class BlinkupPermissionsFragment: CyvitecBaseFragment(R.layout.fragment_ble_permissions) {

    private val viewBinding: FragmentBlePermissionsBinding by viewBinding(FragmentBlePermissionsBinding::bind)

    // Set when a prompt's result has just been handled, so the following onResume does not check again.
    private var skipNextResumeCheck = false

    private val bleDelegate: BleRegistrationDelegate by lazy {
        (requireActivity() as BlinkupActivity).bleDelegate
    }

    companion object {
        const val REQUEST_ENABLE_BT = 1
        const val REQUEST_FINE_LOCATION = 2
    }

    /**
     * Registered as a property so registration happens before the fragment is created, which the
     * Activity Result API requires. Only RESULT_OK re-runs the checks; if the user declines, the
     * user stays on this screen and the next check happens after returning from settings.
     */
    val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        skipNextResumeCheck = true
        if (result.resultCode == Activity.RESULT_OK) {
            checkPermissionsAndMoveOn()
        }
    }

    /**
     * Denial is only logged; the user can still grant the permission through the app settings
     * button set up in onViewCreated.
     */
    val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            skipNextResumeCheck = true
            if (isGranted) {
                checkPermissionsAndMoveOn()
            } else {
                Timber.i("BLE-permission-denied")
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fsUnMask(viewBinding.root)
        setBleTitle("Enable Bluetooth")

        val buttonData = ButtonData(
            modifier = Modifier.largePillButton(),
            text = getString(R.string.open_settings),
            onClick = {
                Timber.i("BLE-User clicked on open settings button")
                startActivity(
                    Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // The "package" scheme with this app's package name opens this app's own
                        // details page, where permissions can be granted by hand.
                        data = Uri.fromParts("package", requireContext().packageName, null)
                    }
                )
            }
        )

        viewBinding.permissionConfirmButton.init(buttonData)
    }

    override fun onResume() {
        super.onResume()
        // Runs on resume, so returning from the settings page re-checks the state and can move on
        // without extra handling. A resume right after a handled prompt result is skipped.
        if (skipNextResumeCheck) {
            skipNextResumeCheck = false
            return
        }
        if (isMissingBluetooth()) {
            // Device does not support Bluetooth LE
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.no_bluetooth)
                .setMessage(R.string.bluetooth_not_supported_error)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    // Without BLE support the flow cannot continue, so the whole host activity is
                    // closed.
                    requireActivity().finish()
                }.show().also { it.styleButtons() }
        } else {
            checkPermissionsAndMoveOn()
        }
    }

    /**
     * The pre-Android 12 path uses the older request-code APIs, so both result overrides send
     * those results back into the same check, except a declined Bluetooth enable request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ENABLE_BT && resultCode != Activity.RESULT_OK) {
            skipNextResumeCheck = true
        } else {
            handRequestPermissionResult(requestCode)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        handRequestPermissionResult(requestCode)
    }

    /**
     * If the result belongs to the bluetooth enable or location request, checks the permissions again.
     */
    private fun handRequestPermissionResult(requestCode: Int) {
        // Only our own two request codes trigger a re-check; results for other codes are ignored.
        if (requestCode == REQUEST_ENABLE_BT || requestCode == REQUEST_FINE_LOCATION) {
            skipNextResumeCheck = true
            checkPermissionsAndMoveOn()
        }
    }

    /**
     * Checks the users permission request response and moves on to the next screen if possible.
     */
    private fun checkPermissionsAndMoveOn() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Timber.i("BLE-android-12")
            if (checkPermissions12()) {
                navigateToNextScreen()
            }
        } else {
            Timber.i("BLE-pre-android-12")
            if (requestThatUserEnablesBluetoothIfNeededPre12()) {
                navigateToNextScreen()
            }
        }
    }

    private fun navigateToNextScreen() {
        val action = BlinkupPermissionsFragmentDirections
            .actionPermissionsToNetworkList()
        findNavController().navigate(action)
    }


    /**
     * Requests that the user enables bluetooth. Bluetooth is required for BLE scanning.
     */
    private fun requestBluetoothEnable() {
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT)
    }

    private fun isMissingBluetooth() =
        !requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)

    /**
     * Requests that user enables location permissions. Cannot perform BLE scanning without location permissions.
     */
    private fun requestLocationPermission() =
        requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            REQUEST_FINE_LOCATION
        )

    /**
     * Requests that user enables bluetooth and location.
     * This method is intended for use in Android versions < 12
     * Returns "true" if no permissions are missing, "false" indicates that another permissions screen will been
     * shown to the user.
     */
    private fun requestThatUserEnablesBluetoothIfNeededPre12(): Boolean {

        // The order matters: Bluetooth must be on before location is asked for, and each branch
        // shows at most one prompt.
        return if (!bleDelegate.bluetoothEnabled()) {
            Timber.i("Bluetooth disabled")

            // Bluetooth is disabled, request that it be enabled
            requestBluetoothEnable()
            false
        } else if (!bleDelegate.hasLocationPermission()) {
            Timber.i("Location disabled")

            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.location_permission_title)
                .setMessage(R.string.location_required_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    requestLocationPermission()
                }.show().also { it.styleButtons() }
            // The check re-runs once the permission result arrives; Cancel leaves the user on this
            // screen.
            false
        } else {
            Timber.i("All required permissions for connecting granted")
            true
        }
    }

    /**
     * Requests user to enable Bluetooth.
     */
    private fun requestBluetooth12(): Boolean {
        // Starts true, unlike the permission helpers, because an adapter that is already on needs
        // no prompt.
        var haveBT = true
        if (!bleDelegate.bluetoothEnabled()) {
            haveBT = false
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            startForResult.launch(enableBtIntent)
        }

        return haveBT
    }

    /**
     * Requests that the user accepts BLUETOOTH_CONNECT permission. This permission allows the application
     * to connect to a paired BlE peripheral (ovens in this case)
     */
    private fun requestBluetoothConnect(): Boolean {
        var haveBTConnect = false

        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_GRANTED -> {
                haveBTConnect = true
                Timber.i("BLE-connect-granted")
            }
            // This branch only shows a message and does not launch a request, so the user has to
            // grant the permission from settings.
            shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT) -> {
                // Explain to the user why the permission is required.
                Timber.i("BLE-connect-explain")
                showSimpleError(
                    "To connect your oven, Bluetooth permission is required.",
                    "Bluetooth Required"
                )
            }
            else -> {
                Timber.i("BLE-connect-request")
                // You can directly ask for the permission.
                // The registered ActivityResultCallback gets the result of this request.
                requestPermissionLauncher.launch(
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            }
        }

        return haveBTConnect
    }

    /**
     * Requests that the user accepts BLUETOOTH_SCAN permission. This permission allows the application
     * to scan for nearby BLE peripherals (ovens in this case).
     */
    private fun requestBluetoothScan(): Boolean {
        var haveBTScan = false

        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.BLUETOOTH_SCAN
            ) == PackageManager.PERMISSION_GRANTED -> {
                haveBTScan = true
                Timber.i("BLE-Scan-granted")
            }
            // As with connect, the rationale branch does not ask again; the settings button is the
            // way forward.
            shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN) -> {
                // Explain to the user why the permission is required.
                Timber.i("BLE-scan-explain")
                showSimpleError(
                    "To connect your oven, Bluetooth permission is required.",
                    "Bluetooth Required"
                )
            }
            else -> {
                Timber.i("BLE-scan-request")
                // You can directly ask for the permission.
                // The registered ActivityResultCallback gets the result of this request.
                requestPermissionLauncher.launch(
                    Manifest.permission.BLUETOOTH_SCAN
                )
            }
        }
        return haveBTScan
    }

    /**
     * Requests that the user accepts fine location permission. Location is required in Android 12 for ble scanning.
     */
    private fun requestLocation12(): Boolean {
        var haveLocation = false
        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED -> {
                haveLocation = true
                Timber.i("BLE-location-granted")
            }
            // The message says location may be turned off once the oven is online, so it is only
            // needed during setup.
            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) -> {
                // Explain to the user why the permission is required.
                Timber.i("BLE-location-explain")
                showSimpleError(
                    "To connect your oven over Bluetooth fine location access is required." +
                            " Location access can be turned off after your oven is online.",
                    "Location Required"
                )
            }
            else -> {
                Timber.i("BLE-location-request")
                // You can directly ask for the permission.
                // The registered ActivityResultCallback gets the result of this request.
                requestPermissionLauncher.launch(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            }
        }
        return haveLocation
    }

    /**
     * Checks all permissions that are needed for BLE scanning on Android 12+.
     * Stops at the first missing permission so only one request is shown at a time.
     */
    private fun checkPermissions12(): Boolean {
        // Short-circuit evaluation stops at the first helper that returns false, so only one
        // prompt is started per call. Its result callback or onResume calls this again, which
        // moves on to the next missing item. For example, if connect is granted but scan is not,
        // only the scan request is launched.
        return requestBluetoothConnect() && requestBluetoothScan() && requestBluetooth12() && requestLocation12()
    }
}
