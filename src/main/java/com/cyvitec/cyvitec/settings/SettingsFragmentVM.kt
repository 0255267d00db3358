/*
 * Builds the settings screen's row list from the refreshed user, referral config, oven pairing
 * state and a feature flag. It publishes the list together with that user through
 * settingsScreenData. loadData does this work in viewModelScope, so observers see null until the
 * first load finishes. redirectSignup passes the sign-up redirect decision straight to
 * SignUpUseCase.
 */
package com.cyvitec.cyvitec.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.usecases.FeatureFlagUseCase
import com.cyvitec.cyvitec.core.usecases.MappConfigUseCase
import com.cyvitec.cyvitec.core.usecases.SignUpUseCase
import com.cyvitec.cyvitec.core.utils.StringProvider
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.order.SignUpRedirectState
import com.cyvitec.cyvitec.settings.SettingsFragment.SettingsItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsFragmentVM @Inject constructor(
    private val cyvitecPreferences: CyvitecPreferences,
    private val currentUser: CurrentUser,
    private val mappConfigUseCase: MappConfigUseCase,
    private val featureFlagUseCase: FeatureFlagUseCase,
    private val stringProvider: StringProvider,
    private val signUpUseCase: SignUpUseCase
) : ViewModel() {
    private val _settingsScreenData = MutableLiveData<SettingsDisplayData?>(null)
    val settingsScreenData: LiveData<SettingsDisplayData?> = _settingsScreenData

    fun loadData() {
        viewModelScope.launch {
            // The refreshed user can be null, and this local name shadows the injected currentUser
            // for the rest of the block.
            val currentUser = currentUser.refresh()
            val referralDetails = mappConfigUseCase.getReferralDetails()
            // Falls back to the bundled referral_offer string when either the referral details or
            // their nav_subtitle is null.
            val referralOfferText = referralDetails?.nav_subtitle
                ?: stringProvider.getString(R.string.referral_offer)
            val settingsDataList = mutableListOf(
                SettingsItem.Account,
                SettingsItem.MealPlan,
                SettingsItem.Oven,
                SettingsItem.Referral(referralOfferText),
                SettingsItem.Notifications,
            ).apply {
                // All three conditions must hold: the oven is not paired, the banner has not been
                // dismissed, and the connectOvenBannerSettingsTab flag is on.
                val supportDontShowOvenNudge =
                    !cyvitecPreferences.isOvenPaired() && !cyvitecPreferences.hasDismissOvenBanner && featureFlagUseCase.isFeatureEnabled(
                        "connectOvenBannerSettingsTab"
                    )
                if (supportDontShowOvenNudge) {
                    // Index 0 puts the banner above Account. For example, an unpaired user with no
                    // QA mode and no discounts gets eight rows: OvenBanner, Account, MealPlan,
                    // Oven, Referral, Notifications, RedeemPromo, Logout.
                    add(0, SettingsItem.OvenBanner)
                }
                if (currentUser?.isQAModeEnabled == true) {
                    add(SettingsItem.QAMode)
                }
                if (currentUser != null && currentUser.userHasDiscounts()) {
                        add(SettingsItem.Discounts(currentUser.totalOffOrder()))
                }
                // RedeemPromo and Logout are appended after every optional row, so they always end
                // the list.
                add(SettingsItem.RedeemPromo)
                add(SettingsItem.Logout)
            }

            val settingsData = SettingsDisplayData(currentUser, settingsDataList)
            _settingsScreenData.postValue(settingsData)
        }
    }

    suspend fun redirectSignup(): SignUpRedirectState {
        return signUpUseCase.redirectSignUpFlow()
    }
}
