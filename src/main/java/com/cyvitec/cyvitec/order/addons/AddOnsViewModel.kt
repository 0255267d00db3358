/*
 * Exposes add-on listing state and an arrival-date title to the UI. Listing data comes from the
 * add-ons use case as a state flow starting at Loading. The title stays empty until getArrivalDate
 * collects term statuses and formats each one with the order helper.
 */
package com.cyvitec.cyvitec.order.addons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvitec.cyvitec.core.TermStatusUsecase
import com.cyvitec.cyvitec.core.di.OrderHelper
import com.cyvitec.cyvitec.order.helpers.headerString
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class AddOnsViewModel @Inject constructor(
    private val addOnsUseCase: AddOnsUseCase,
    val termStatusMap: TermStatusUsecase,
    val orderHelper: OrderHelper
) : ViewModel() {

    /**
     * With no timeout, upstream collection stops as soon as the last collector leaves and restarts
     * on the next one.
     */
    val listingData: StateFlow<ListingDataStatus> = addOnsUseCase.observeListingData()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = ListingDataStatus.Loading
        )

    private val _arrivalDateTitle: MutableStateFlow<String> = MutableStateFlow("")
    val arrivalDateTitle: StateFlow<String> = _arrivalDateTitle

    fun getArrivalDate(termId: Int) {
        viewModelScope.launch {
            // Each call launches another collector, which runs until the ViewModel is cleared.
            termStatusMap.observeTermStatusesMap(termId).collect { termStatus ->
                val dateString = termStatus?.headerString(orderHelper) ?: ""
                _arrivalDateTitle.value = dateString
            }
        }
    }


}
