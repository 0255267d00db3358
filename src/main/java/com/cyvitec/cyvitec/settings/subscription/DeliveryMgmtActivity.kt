package com.cyvitec.cyvitec.settings.subscription

import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CyvitecApiService
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.api.V1CacheApiService
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.TermStatusUsecase
import com.cyvitec.cyvitec.core.di.OrderHelper
import com.cyvitec.cyvitec.core.extension.setupActionBar
import com.cyvitec.cyvitec.core.extension.showSimpleError
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.utils.PlanHelper
import com.cyvitec.cyvitec.core.utils.SelectionHelper
import com.cyvitec.cyvitec.core.utils.TermHelper
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.ActivityDeliveryMgmtBinding
import com.cyvitec.cyvitec.models.network.TermSkipRequest
import com.cyvitec.cyvitec.models.network.TermStatusesItem
import com.cyvitec.cyvitec.order.helpers.showChangeSuccess
import com.cyvitec.cyvitec.settings.subscription.compose.weekoverweek.WeekOverWeekActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(AppCompatActivity::class)
class DeliveryMgmtActivity : Hilt_DeliveryMgmtActivity(R.layout.activity_delivery_mgmt) {

    @Inject
    lateinit var v1Service: CyvitecApiV1Service

    @Inject
    lateinit var cyvitecPreferences: CyvitecPreferences

    @Inject
    lateinit var planHelper: PlanHelper

    @Inject
    lateinit var termStatusMap: TermStatusUsecase

    @Inject
    lateinit var cyvitecApiService: CyvitecApiService

    @Inject
    lateinit var v1CacheApiService: V1CacheApiService

    @Inject
    lateinit var termHelper: TermHelper

    @Inject
    lateinit var orderHelper: OrderHelper

    @Inject
    lateinit var selectionHelper: SelectionHelper

    private val viewBinding: ActivityDeliveryMgmtBinding by viewBinding(ActivityDeliveryMgmtBinding::bind)
    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the activity reaches STARTED. Only RESULT_OK rebuilds the list; any other
     * result code leaves it as it is.
     */
    private val editDeliveryResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            RESULT_OK -> {
                setUpUi()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fsUnMask(viewBinding.root)
        logFs(AnalyticEvent.ManageDeliveries)
        setupActionBar(viewBinding.deliverMgmtToolbar, getString(R.string.upcoming_deliveries))
    }

    override fun onResume() {
        super.onResume()
        setUpUi()
    }

    /**
     * Builds a fresh adapter on every call. onResume calls this, so the list is reloaded each time
     * the screen returns to the front.
     */
    private fun setUpUi() = lifecycleScope.launch {
        // Only terms marked readyForView are shown, capped at the first five in the order
        // getAllTermstatus returns them. An empty result gives an empty list.
        val termList = termStatusMap.getAllTermstatus().filter { it.readyForView }.take(5)
        viewBinding.deliveryMgmtList.adapter =
            DeliveryMgmtAdapter(
                coroutineScope = lifecycleScope,
                deliveries = termList,
                termHelper = termHelper,
                planHelper = planHelper,
                edit = ::editDelivery,
                orderHelper = orderHelper,
                unSkip = ::unSkip
            )
    }

    internal fun editDelivery(termStatusesItem: TermStatusesItem) {
        editDeliveryResult.launch(
            WeekOverWeekActivity.startIntent(
                this,
                termStatusesItem.termID, "settings"
            )
        )
    }



    internal fun unSkip(termStatusesItem: TermStatusesItem) {
        lifecycleScope.launch {
            val uid = cyvitecPreferences.userId()
            val req = TermSkipRequest(termStatusesItem.termID)
            when (val retVal = cyvitecApiService.unskipTerm(uid, req)) {
                is ApiResult.Success -> {
                    logFs(AnalyticEvent.UnskipsWeek(sourceId = "meal_plan_settings", termId = termStatusesItem.termID.toString()))
                    Timber.i("Unskipped term ${termStatusesItem.termID}")
                    // The local skipped flag is cleared only after the server confirms the unskip.
                    // On failure nothing local changes, and only an error is shown.
                    termStatusMap.updateSkipped(termStatusesItem.termID, false)
                    showChangeSuccess(termStatusesItem.termID)
                }
                is ApiResult.Failure -> {
                    Timber.e("Error Unskiping term ${termStatusesItem.termID}")
                    showSimpleError(R.string.resume_week_error)
                }
            }
        }
    }

    private fun showChangeSuccess(termId: Int) {
        lifecycleScope.launch {
            // Redraws all rows of the current adapter. This does nothing if setUpUi has not yet
            // set an adapter.
            viewBinding.deliveryMgmtList.adapter?.notifyDataSetChanged()
            // Called on the activity as receiver, this is the imported two-argument
            // Context.showChangeSuccess, not this one-argument member.
            this@DeliveryMgmtActivity.showChangeSuccess(termId, termHelper)
        }
    }
}
