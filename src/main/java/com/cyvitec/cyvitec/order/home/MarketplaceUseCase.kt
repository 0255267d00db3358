/*
 * Forwards upsell banner requests to the config use case unchanged, with no logic of its own.
 */
package com.cyvitec.cyvitec.order.home

import com.cyvitec.cyvitec.core.usecases.MappConfigUseCase
import javax.inject.Inject

class MarketplaceUseCase @Inject constructor(
    private val mapConfigUseCase: MappConfigUseCase
){
    suspend fun getUpsellBannerData() = mapConfigUseCase.getUpsellBannerData()
}
