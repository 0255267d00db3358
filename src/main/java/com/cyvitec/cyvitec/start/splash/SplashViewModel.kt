/*
 * Decides where the app goes after the splash screen and reports it as one-shot events on
 * `splashState`. `checkConfig` compares the installed version with the remote minimum and either
 * emits `CheckForUpdate` or calls `startApp`. `startApp` starts background setup, checks the
 * stored JWT and user id (refreshing an expired token once), and loads user details into shared
 * singletons. It then emits `ToApp` or `ToLogin`. `checkPushData` and `handleDeepLink` are
 * separate entry points that only store incoming payloads or links.
 */
package com.cyvitec.cyvitec.start.splash

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CDNCacheApiService
import com.cyvitec.cyvitec.api.LeveratorApiService
import com.cyvitec.cyvitec.api.hasExpired
import com.cyvitec.cyvitec.api.toJWT
import com.cyvitec.cyvitec.core.CurrentOven
import com.cyvitec.cyvitec.core.TermStatusUsecase
import com.cyvitec.cyvitec.core.coroutines.CyvitecDispatchers
import com.cyvitec.cyvitec.core.loaders.user.UserLoader
import com.cyvitec.cyvitec.core.loaders.user.models.UserDetails
import com.cyvitec.cyvitec.core.usecases.DeepLinkUsecase
import com.cyvitec.cyvitec.core.usecases.FeatureFlagUseCase
import com.cyvitec.cyvitec.core.usecases.MappConfigUseCase
import com.cyvitec.cyvitec.core.utils.SelectionHelper
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.push.leverator.toDb
import com.cyvitec.cyvitec.repositories.LeveratorPushRepo
import com.cyvitec.cyvitec.start.LoginApiService
import com.cyvitec.cyvitec.start.PushUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val mappConfigUseCase: MappConfigUseCase,
    private val cdnCacheApiService: CDNCacheApiService,
    private val leveratorApiService: LeveratorApiService,
    private val cyvitecDispatchers: CyvitecDispatchers,
    private val loginApiService: LoginApiService,
    private val workHelper: WorkHelper,
    private val zenDeskSetup: ZenDeskSetup,
    private val userLoader: UserLoader,
    private val currentOven: CurrentOven,
    private val selectionHelper: SelectionHelper,
    private val termStatusMap: TermStatusUsecase,
    private val cyvitecPreferences: CyvitecPreferences,
    private val featureFlagUseCase: FeatureFlagUseCase,
    internal val leveratorPushRepo: LeveratorPushRepo,
    private val pushUseCase: PushUseCase,
    private val deepLinkUsecase: DeepLinkUsecase
) : ViewModel() {

    /**
     * Written only by `checkConfig`. It stays false when no config is returned, so a failed config
     * load never blocks startup.
     */
    var forceUpdate: Boolean = false

    /**
     * The buffered channel lets `send` return before anyone collects. `receiveAsFlow` hands each
     * event to a single collector exactly once, so events are not replayed.
     */
    private val splashUpdateChannel = Channel<SplashUpdate>(Channel.BUFFERED)
    val splashState: Flow<SplashUpdate> = splashUpdateChannel.receiveAsFlow()

    fun checkConfig(version: Long) {
        viewModelScope.launch {
            val mappConfig = mappConfigUseCase.getMappConfig()
            // Example: with version 40 and a minimum of 42 this is true and startup stops. With
            // version 42 it is false and `startApp` runs.
            forceUpdate = mappConfig != null && version < mappConfig.min_android_version
            if (forceUpdate) {
                splashUpdateChannel.send(SplashUpdate.CheckForUpdate)
                return@launch
            }
            startApp()
        }
    }

    fun startApp() {
        viewModelScope.launch {
            // Suspends until the periodic CDN work launched inside `setUpApp` finishes. The CDN
            // load runs in `viewModelScope` and is not awaited.
            setUpApp()
            if (userDetailsValid()) {
                val userDetails = loadUserDetails()
                // User state is applied before `ToApp` is sent, so the next screen reads the
                // current oven and term statuses.
                updateUserDetails(userDetails)
                splashUpdateChannel.send(SplashUpdate.ToApp)
                return@launch
            }
            splashUpdateChannel.send(SplashUpdate.ToLogin)
        }
    }

    private suspend fun updateUserDetails(userDetails: UserDetails) {
        // When there is no user, the push-token update is skipped entirely.
        userDetails.user?.let { user ->
            val pushTokens = user.fcmTokens_2
            Timber.i("FCM: User has ${pushTokens.count()} push tokens set")
            pushUseCase.updateUserPushToken(user.userId, pushTokens)
        }
        userDetails.oven?.let { oven ->
            currentOven.set(oven)
            cyvitecPreferences.ovenAdded(oven)
        }

        // Stored even when null. `selectionHelper` instead receives an empty list in that case.
        termStatusMap.set(userDetails.termStatuses)
        userDetails.termStatuses?.let {
            selectionHelper.setUp(it)
        } ?: run {
            selectionHelper.setUp(emptyList())
        }
        // Runs after the new statuses are set.
        termStatusMap.clearPastMealSummaries()
    }

    private suspend fun userDetailsValid(): Boolean {
        val token = cyvitecPreferences.jwtToken
        // A token that cannot be parsed counts as expired
        val expired = withContext(cyvitecDispatchers.io) {
            // This is evaluated before the null check below. A null or unparsable token yields
            // true, but the null check returns false first.
            token.toJWT()?.hasExpired() ?: true
        }

        if (token == null) {
            Timber.w("Start Error: No user token found.")
            return false
        }

        if (cyvitecPreferences.userId == null) {
            Timber.w("Start Error: No user id found.")
            return false
        }

        // Refresh is tried once and only for an expired token. A failed refresh sends the user to
        // login.
        if (expired) {
            Timber.w("User token expired, attempting refresh...")
            if (updateUserToken(token)) {
                Timber.w("Token Updated")
            } else {
                Timber.w("Start Error: User token expired on start and refresh failed.")
                return false
            }
        }

        return true
    }

    /**
     * `coroutineScope` makes the caller wait for the child launched below before `setUpApp`
     * returns.
     */
    private suspend fun setUpApp() = coroutineScope {
        launch(cyvitecDispatchers.default) {
            workHelper.kickOffPeriodicCdnWork()
        }
        zenDeskSetup.initZenDesk()
        loadCdnData()
    }

    private suspend fun updateUserToken(oldToken: String): Boolean {
        // The old token is sent with a Bearer prefix. Any `Failure` variant counts as a failed
        // refresh, and the preference is left unchanged.
        return when (val response = loginApiService.updateToken("Bearer $oldToken")) {
            is ApiResult.Success -> {
                cyvitecPreferences.jwtToken = response.value.token
                true
            }
            is ApiResult.Failure -> false
        }
    }

    private suspend fun loadUserDetails(): UserDetails =
        withContext(cyvitecDispatchers.io) { userLoader.load() }

    /**
     * Flags are loaded before the recipe request. A successful response is discarded here, and a
     * failure is only logged.
     */
    private fun loadCdnData() = viewModelScope.launch {
        Timber.i("First time CDN Load")
        featureFlagUseCase.loadFlags()
        when (val response = cdnCacheApiService.getAssistRecipes()) {
            is ApiResult.Success -> return@launch
            is ApiResult.Failure -> {
                Timber.e("Failed to fetch assist response")
            }
        }
    }

    /**
     * A null URL is ignored. A failed payload fetch is dropped without logging.
     */
    fun checkPushData(url: String?) {
        if (url == null) {
            return
        }
        Timber.i("Loading Push Data $url")
        viewModelScope.launch {
            when (val result = leveratorApiService.getLeveratorPayload(url)) {
                is ApiResult.Success -> {
                    // The database insert runs on the IO dispatcher, off the `viewModelScope`
                    // default.
                    withContext(Dispatchers.IO) {
                        leveratorPushRepo.insertLeveratorPush(result.value.toDb())
                    }
                }
                is ApiResult.Failure -> {
                }
            }
        }
    }

    /**
     * A null `Uri` is ignored, and only non-null links are saved.
     */
    fun handleDeepLink(data: Uri?) {
        data?.let {
            deepLinkUsecase.saveDeepLink(it)
        }
    }
}
