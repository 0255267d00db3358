/*
 * Holds the oven banner's UI state in two read-only StateFlows that are backed by private mutable
 * ones. The banner starts visible until the icon button dismisses it, and the plan flag starts
 * false until isActivePlan is called.
 */
package com.cyvitec.cyvitec.oven

import androidx.lifecycle.ViewModel
import com.cyvitec.cyvitec.core.utils.PlanHelper
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class OvenBannerViewModel @Inject constructor(
    private val cyvitecPreferences: CyvitecPreferences,
    private val planHelper: PlanHelper
) : ViewModel() {

    private val _isBannerVisible = MutableStateFlow(true)
    val isBannerVisible: StateFlow<Boolean> = _isBannerVisible

    private val _isActivePlan = MutableStateFlow(false)
    val isActivePlan: StateFlow<Boolean> = _isActivePlan

    fun onIconButtonClick() {
        // The dismissal is saved to preferences before the banner is hidden.
        cyvitecPreferences.hasDismissOvenBanner = true
        _isBannerVisible.value = false
    }

    /**
     * Suspends while planHelper.active() runs, then publishes its result through isActivePlan.
     */
    suspend fun isActivePlan() {
        _isActivePlan.value = planHelper.active()
    }
}
