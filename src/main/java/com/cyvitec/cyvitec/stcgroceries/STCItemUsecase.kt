/*
 * Supplies the STC item list from the repository, optionally including customer-hidden items and,
 * unless told to skip it, removing items tagged "no_airvala" when the saved oven type is AirVala.
 */
package com.cyvitec.cyvitec.stcgroceries

import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.OvenMake
import com.cyvitec.cyvitec.models.STCItem
import com.cyvitec.cyvitec.models.isTaggedWith
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class STCItemUsecase @Inject constructor(
    private val stcItemRepo: STCItemRepo,
    private val cyvitecPreferences: CyvitecPreferences
) {

    suspend fun getStcItems(
        ignoreOvenExculdes: Boolean = false,
        showCustomerHidden: Boolean = false
    ): List<STCItem> {
        val stcItems = stcItemRepo.getList(showCustomerHidden)
        // When the oven check is skipped, the repository list is returned as is and the oven
        // preference is never read.
        if (ignoreOvenExculdes) return stcItems

        val ovenType = cyvitecPreferences.ovenType()

        // Drop items tagged as unsuitable for the AirVala oven when that oven is in use
        return stcItems.filterNot {
            ovenType == OvenMake.AirVala && it.isTaggedWith("no_airvala")
        }
    }
}
