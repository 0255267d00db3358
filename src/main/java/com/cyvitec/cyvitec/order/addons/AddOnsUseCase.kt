package com.cyvitec.cyvitec.order.addons

import com.cyvitec.cyvitec.core.utils.TermHelper
import com.cyvitec.cyvitec.repositories.AddOnsRepo
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class AddOnsUseCase @Inject constructor(private val addOnsRepo: AddOnsRepo, private val termHelper: TermHelper) {
    /**
     * Starts as Loading. As a singleton, every observer shares this state, and the latest
     * getListings call wins.
     */
    private val listingDataFlow = MutableStateFlow<ListingDataStatus>(ListingDataStatus.Loading)

    suspend fun getListings() {
        val response = addOnsRepo.getListings()
        // A null response is the only signal of failure and becomes Error.
        if (response != null) listingDataFlow.value = ListingDataStatus.Success(response)
        else listingDataFlow.value = ListingDataStatus.Error
    }

    fun observeListingData(): Flow<ListingDataStatus> = listingDataFlow

    // Main menu id of the term's selected subterm, or "" when unknown.
    suspend fun getMenuId(termId: Int): String {
        val term = termHelper.getTermStatus(termId)
        // firstOrNull gives null when no subterm matches, as the safe calls do for a
        // null term or subTerms.
        val subTerm = term?.subTerms?.firstOrNull { it.subTermID == term.selectedSubTermID }
        return subTerm?.mainMenu?.id ?: ""
    }
}
