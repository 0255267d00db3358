/*
 * Exposes single fields of the config returned by MappConfigRepo. Each getter calls getMappConfig
 * again, so every read makes its own repository call. A null config becomes an empty string, an
 * empty list or null, depending on the getter's return type.
 */
package com.cyvitec.cyvitec.core.usecases

import com.cyvitec.cyvitec.models.network.ActionBanner
import com.cyvitec.cyvitec.models.network.EnabledFeature
import com.cyvitec.cyvitec.models.network.MappConfig
import com.cyvitec.cyvitec.models.network.ReferralDetails
import com.cyvitec.cyvitec.models.network.UpsellBanner
import com.cyvitec.cyvitec.repositories.MappConfigRepo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MappConfigUseCase @Inject constructor(
    private val mappConfigRepo : MappConfigRepo
){
    suspend fun getMappConfig(): MappConfig? = mappConfigRepo.getMappConfig()

    /**
     * Returns an empty string both when the config is null and when support_hours is missing, so
     * callers cannot tell the two apart.
     */
    suspend fun getSupportHours(): String = getMappConfig()?.support_hours ?: ""

    suspend fun getReferralDetails(): ReferralDetails? = getMappConfig()?.referral_offer

    suspend fun getEnabledFeatures(): List<EnabledFeature> = getMappConfig()?.enabled_features ?: emptyList()

    suspend fun getActionBanners(): List<ActionBanner> = getMappConfig()?.action_banners ?: emptyList()

    suspend fun getUpsellBannerData(): UpsellBanner? = getMappConfig()?.upsell_banner

    suspend fun getSignUpPath(): String = getMappConfig()?.signupPath ?: ""

}
