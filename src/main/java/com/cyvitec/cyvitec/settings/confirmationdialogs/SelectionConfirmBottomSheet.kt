/*
 * Shows a confirmation bottom sheet once a term's selections are confirmed. When the view is
 * created, it logs a display event. A coroutine then compares the term's maximum selections with
 * the absolute maximum across the user's non-legacy subscription types, fetches upsell banner
 * data, and renders a Compose confirmation view when that data exists. Its buttons go through
 * private helpers that log an event, dismiss the sheet and call the caller's callbacks with the
 * term ID. All dependencies come from the secondary constructor, and an instance the system
 * recreates dismisses itself in onCreate.
 */
package com.cyvitec.cyvitec.settings.confirmationdialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.V1CacheApiService
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.fsUnmask
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.di.OrderHelper
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.ConfirmationBottomSheetLayoutBinding
import com.cyvitec.cyvitec.models.SubscriptionType
import com.cyvitec.cyvitec.models.network.TermStatusesItem
import com.cyvitec.cyvitec.order.compose.BottomSelectionsConfirmed
import com.cyvitec.cyvitec.order.home.MarketplaceUseCase
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * The system recreates the sheet through the no-argument constructor.
 */
class SelectionConfirmBottomSheet() : BottomSheetDialogFragment() {
    /**
     * These are set only by the secondary constructor, so an instance built with the no-argument
     * constructor has none of them.
     */
    private lateinit var termStatusesItem: TermStatusesItem
    private lateinit var v1CacheApiService: V1CacheApiService
    private lateinit var cyvitecPreferences: CyvitecPreferences
    private lateinit var marketplaceUseCase: MarketplaceUseCase
    private lateinit var orderHelper: OrderHelper
    /**
     * Both callbacks may be null, in which case the matching tap only logs and dismisses.
     */
    private var addMore: ((Int) -> Unit)? = null
    private var goToSummary: ((Int) -> Unit)? = null
    var goHome: () -> Unit = {}

    constructor(
        termStatusesItem: TermStatusesItem,
        v1CacheApiService: V1CacheApiService,
        cyvitecPreferences: CyvitecPreferences,
        marketplaceUseCase: MarketplaceUseCase,
        orderHelper: OrderHelper,
        addMore: ((Int) -> Unit)? = null,
        goToSummary: ((Int) -> Unit)? = null,
        goHome: () -> Unit
    ) : this() {
        this.termStatusesItem = termStatusesItem
        this.v1CacheApiService = v1CacheApiService
        this.cyvitecPreferences = cyvitecPreferences
        this.marketplaceUseCase = marketplaceUseCase
        this.orderHelper = orderHelper
        this.addMore = addMore
        this.goToSummary = goToSummary
        this.goHome = goHome
    }

    private val viewBinding: ConfirmationBottomSheetLayoutBinding by viewBinding(createMethod = CreateMethod.INFLATE)
    /**
     * Being lazy, this reads orderHelper on first use inside the coroutine, after the constructor
     * has set it.
     */
    private val termHelper by lazy { orderHelper.termHelper }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (a rotation, a restored process) without the data and callbacks
        // it was shown with, so it closes instead.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return viewBinding.root.fsUnmask()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logFs(AnalyticEvent.DidDisplayConfirmationUpsellBanner)

        lifecycleScope.launch {
            val selectionsForTerm = termHelper.maxSelections(termStatusesItem.termID)
            val binding = viewBinding
            // When the term already allows the value absoluteMax returns for the loaded types,
            // there is nothing to add, so the add-more option is hidden.
            val isMaxPlan = selectionsForTerm == termHelper.absoluteMax(loadSubscriptions())
            val upsellBanner = marketplaceUseCase.getUpsellBannerData()
            // With no banner data, no Compose content is set, and only the dismiss button is
            // wired.
            upsellBanner?.let { upsell ->
                val isoFormat = SimpleDateFormat("EEEE, MMM d", Locale.US)
                val formattedDate = isoFormat.format(termStatusesItem.orderByDate)
                viewBinding.selectionsConfirmedContent.setContent {
                    BottomSelectionsConfirmed(
                        imageUrl = upsell.image ?: "",
                        bannerText = upsell.title,
                        buttonText = upsell.buttonTitle ?: "",
                        deliveryDate = formattedDate,
                        bannerOnClick = { addMore() },
                        homeOnClick = goHome,
                        orderSummaryOnClick = { goToSummary() },
                        showAddMoreMeals = !isMaxPlan
                    )
                }
            }
            // The listener is attached only after the awaited calls above return, so this button
            // does nothing until then.
            binding.confirmBottomSheetDismiss.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun goToSummary() {
        logFs(AnalyticEvent.ViewSummary("confirmation_pop_up"))
        dismiss()
        // The qualifier selects the nullable property rather than this function, which has the
        // same name.
        this@SelectionConfirmBottomSheet.goToSummary?.invoke(termStatusesItem.termID)
    }

    private suspend fun loadSubscriptions(): List<SubscriptionType> {
        return when (val resp =
            v1CacheApiService.getSubscriptionTypes(cyvitecPreferences.userId())) {
            is ApiResult.Success -> {
                // Legacy types are left out before absoluteMax runs, and any failed result yields
                // an empty list.
                resp.value.subscription_types.filter { it.type != "legacy" }
            }
            else -> emptyList()
        }
    }

    private fun addMore() {
        logFs(AnalyticEvent.TappedUpsellButton)
        // Unlike goToSummary, this invokes the callback before dismissing.
        addMore?.invoke(termStatusesItem.termID)
        dismiss()
    }
}
