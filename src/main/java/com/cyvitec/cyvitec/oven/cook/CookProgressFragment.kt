/*
 * Shows the progress of the oven's current cook. Status pushes from PusherController go to
 * statusChanged, which fetches details from the Cyvitec API when cooking begins. Every status
 * assignment then passes through the ovenStatus setter to statusDidChange, which either draws
 * progress or clears state. The fields status and cookable are shared state written by
 * updateStatus and setCookable, read by updateUI and reset by clearUI. While cooking, a one-second
 * timer calls updateUI repeatedly to redraw the progress bar and the remaining time, and pausing
 * or destroying the view stops it.
 */
package com.cyvitec.cyvitec.oven.cook

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CDNCacheApiService
import com.cyvitec.cyvitec.api.CyvitecApiService
import com.cyvitec.cyvitec.core.CurrentOven
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.extension.formatAsTimeString
import com.cyvitec.cyvitec.core.usecases.IntentRoutineUseCase
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.FragmentCookProgressBinding
import com.cyvitec.cyvitec.models.IntentRoutine
import com.cyvitec.cyvitec.models.IntentRoutineWrapper
import com.cyvitec.cyvitec.models.OvenStatusDetails
import com.cyvitec.cyvitec.oven.OvenStatus
import com.cyvitec.cyvitec.push.pusher.PusherController
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import javax.inject.Inject
import kotlin.concurrent.fixedRateTimer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class CookProgressFragment: Hilt_CookProgressFragment(R.layout.fragment_cook_progress) {
    private val viewBinding: FragmentCookProgressBinding by viewBinding(FragmentCookProgressBinding::bind)

    @Inject lateinit var cyvitecPreferences: CyvitecPreferences
    @Inject lateinit var cyvitecApiService: CyvitecApiService
    @Inject lateinit var intentRoutineUseCase: IntentRoutineUseCase
    @Inject lateinit var cdnCacheApiService: CDNCacheApiService
    @Inject lateinit var currentOven: CurrentOven
    /**
     * Hooks set by the host. didStartCallback can fire more than once per cook, because both
     * statusDidChange and setCookable invoke it.
     */
    var didStartCallback: (()->Unit)? = null
    var didFinishCallback: (()->Unit)? = null

    private var pusherController: PusherController? = null

    /**
     * Every assignment runs statusDidChange, even when the value is unchanged, so a repeated
     * Cooking status redraws the UI and invokes didStartCallback again.
     */
    var ovenStatus: OvenStatus = OvenStatus.Idle
        set(value) {
            field = value
            statusDidChange(field)
        }

    /**
     * Both fields are null until a successful updateStatus, and clearUI resets both to null
     * together.
     */
    private var cookable: IntentRoutineWrapper? = null
    private var status: OvenStatusDetails? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup the Stop cooking button
        viewBinding.stopCooking.init(ButtonData(text = getString(R.string.stop), onClick = {
            stopCooking()
        }))

        // Setup pusher data push connection
        val controller = PusherController(requireContext(), lifecycleScope, currentOven, ::statusChanged)
        lifecycle.addObserver(controller)
        pusherController = controller

        // Fetch up to date status on screen creation
        lifecycleScope.launch { updateStatus() }
    }

    override fun onPause() {
        stopUpdateTimer()

        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        pusherController?.let {
            it.disconnectAll()
            lifecycle.removeObserver(it)
        }
        pusherController = null
        stopUpdateTimer()
    }

    /**
     * Details are refetched only on the transition into Cooking. The pushed status is then
     * assigned, even though updateStatus already set ovenStatus from the API, so statusDidChange
     * may run twice.
     */
    fun statusChanged(newOvenStatus: OvenStatus): Job {
        return lifecycleScope.launch {
            if (ovenStatus !is OvenStatus.Cooking && newOvenStatus is OvenStatus.Cooking) {
                // Status changed to cooking from something else, update our details
                updateStatus()
            }
            ovenStatus = newOvenStatus
        }
    }

    /**
     * Fetch up to date cooking status and details from Cyvitec API
     * @see OvenStatusDetails
     */
    private suspend fun updateStatus() {
        // Without an oven id the method returns without a request, and status and cookable keep
        // their previous values.
        val ovenId = cyvitecPreferences.ovenId() ?: return

        // Any result other than Success is ignored, so the screen keeps whatever it last showed.
        when (val statusResult = cyvitecApiService.getOvenStatus(cyvitecPreferences.userId(), ovenId)) {
            is ApiResult.Success -> {
                // status is stored before ovenStatus so the updateUI started by the setter can
                // read the cook times. cookable may not be resolved yet, so that first pass can
                // stop after the title check. setCookable draws again once the barcode is
                // resolved.
                status = statusResult.value
                ovenStatus = statusResult.value.ovenStatus

                setCookable(statusResult.value)
            }
            else -> {}
        }
    }

    /**
     * Cancel the current cooking process
     */
    private fun stopCooking(): Job {
        return lifecycleScope.launch {
            // A missing oven id is logged the same way as an API failure, and the UI is left
            // unchanged.
            val ovenId = cyvitecPreferences.ovenId() ?: run {
                Timber.e("Failed to stop cooking")
                return@launch
            }

            when (cyvitecApiService.stopCooking(cyvitecPreferences.userId(), ovenId)) {
                is ApiResult.Success -> {
                    Timber.d("Stopped cooking")
                    // clearUI also invokes didFinishCallback.
                    clearUI()
                }
                is ApiResult.Failure -> {
                    Timber.e("Failed to stop cooking")
                }
            }
        }
    }

    private var updateTimer: Timer? = null
    /**
     * Cancelling leaves the Timer reference in place. Any later updateUI call starts a new timer.
     */
    private fun stopUpdateTimer() {
        updateTimer?.cancel()
    }
    private fun startUpdateTimer() {
        updateTimer?.cancel()

        // fixedRateTimer runs on its own thread. updateUI only touches views inside
        // lifecycleScope.launch, which moves that work off the timer thread.
        updateTimer = fixedRateTimer(name="updateProgressUI", initialDelay= 1000L, period = 1000L) {
            updateUI()
        }
    }

    /**
     * Handle Cooking Status change
     */
    private fun statusDidChange(status: OvenStatus) {
        Timber.d("Got-new-status $status")
        when (status) {
            is OvenStatus.Cooking -> {
                // Notify that cooking started and start updating progress bar
                didStartCallback?.let { it() }
                updateUI()
            }
            // Other statuses change nothing, so progress keeps running from the last known times.
            OvenStatus.Idle, OvenStatus.NotConnected -> {
                // Not cooking, clear UI
                clearUI()
            }
            else -> {}
        }
    }

    private suspend fun setCookable(ovenStatusDetails: OvenStatusDetails) {
        val barcode = ovenStatusDetails.barcode

        // A null barcode skips the lookup, so an earlier cookable is kept. The fallback below is
        // built only if none exists.
        if (barcode != null) {
            cookable = intentRoutineUseCase.getIntentRoutineByBarcode(barcode)

            // Start cooking progress update timer and ui
            didStartCallback?.let { it() }
            updateUI()
        }

        if (cookable == null) {

            cookable = IntentRoutineWrapper(
                title = when {
                    // A barcode containing "manual-mini-magic" is titled "Reheat". Any other
                    // barcode that the use case cannot resolve, or a null barcode, is titled
                    // "Recipe", and either way the routine list is empty.
                    barcode?.contains("manual-mini-magic") == true -> "Reheat"
                    else -> "Recipe"
                },
                barcode = barcode ?: "",
                intentRoutine = IntentRoutine(
                    routine = listOf()
                )
            )
        }
    }

    /**
     * Clear all cooking status & cookable details. Stop timer
     */
    private fun clearUI() = lifecycleScope.launch {
        status = null
        cookable = null
        // The views are not reset here, so the last title, progress and time text stay visible.
        stopUpdateTimer()
        didFinishCallback?.let { it() }
    }

    /**
     * Update cooking progress UI
     */
    private fun updateUI() = lifecycleScope.launch {
        // The timer keeps calling this, and it may fire after the fragment has been detached or
        // its view destroyed.
        if (activity == null || view == null) return@launch
        // Each call cancels and recreates the one-second timer, so ticks continue for as long as
        // updateUI keeps running.
        startUpdateTimer()

        val cookable = cookable ?: return@launch

        viewBinding.cookableName.text = cookable.title

        // Without status details, or without either timestamp, only the title is drawn.
        val status = status ?: return@launch

        val startedCookingAt = status.startedCookingAt ?: return@launch
        val estimatedCompleteAt = status.estimatedEndTime ?: return@launch
        val startedAt = startedCookingAt.time / 1000 // Convert to seconds
        val endAt = estimatedCompleteAt.time / 1000
        val now = System.currentTimeMillis() / 1000

        val cookTimeSeconds = endAt - startedAt
        val timeRemainingSeconds = endAt - now

        // Once the estimated end has passed, the bar and text keep their last values.
        if (timeRemainingSeconds <= 0) {
            return@launch
        }

        val timeRemaining = timeRemainingSeconds.formatAsTimeString()

        val presentValue = (cookTimeSeconds - timeRemainingSeconds)
        // For example, a start of 1000 s, an end of 1600 s and a current time of 1200 s give
        // cookTime 600, remaining 400 and presentValue 200. With a max of 100 the bar shows 33.
        viewBinding.progressBar.progress = (viewBinding.progressBar.max.toDouble() * presentValue / cookTimeSeconds).toInt()
        viewBinding.timeLeft.text = "${timeRemaining}\n min left"
    }
}
