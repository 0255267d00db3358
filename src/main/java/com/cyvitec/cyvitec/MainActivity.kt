/*
 * Hosts the app's four bottom-navigation tabs in one frame, swapping fragment instances that are
 * each created on first use, and also runs in-app update prompts, stored push dialogs, deep-link
 * routing and a meal-plan intro dialog. onCreate sets these up in order: the update listener, the
 * order tab, any pending push dialog, then either a stored deep link or a navigation extra, and
 * finally a coroutine that checks plan state and order history. Tab changes go through
 * onNavigationItemSelected into startFragmentForId and startFragment. For that reason, other code
 * here switches tabs by setting selectedItemId instead of replacing fragments directly.
 */
package com.cyvitec.cyvitec

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.extension.launchCyvitecUrl
import com.cyvitec.cyvitec.core.extension.navigateToScreen
import com.cyvitec.cyvitec.core.usecases.DeepLinkUsecase
import com.cyvitec.cyvitec.core.usecases.MappConfigUseCase
import com.cyvitec.cyvitec.core.utils.PlanHelper
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.core.utils.mealDeepLinkKey
import com.cyvitec.cyvitec.core.utils.toMealId
import com.cyvitec.cyvitec.databinding.ActivityMainBinding
import com.cyvitec.cyvitec.order.compose.DisplayFiveStarReviewModalBottom
import com.cyvitec.cyvitec.order.home.HomeFragment
import com.cyvitec.cyvitec.order.mealdetails.MealDetailActivity
import com.cyvitec.cyvitec.push.leverator.LeveratorAction
import com.cyvitec.cyvitec.push.leverator.LeveratorDialog
import com.cyvitec.cyvitec.push.leverator.toRealObject
import com.cyvitec.cyvitec.recipes.assist.CookingFragment
import com.cyvitec.cyvitec.repositories.LeveratorPushRepo
import com.cyvitec.cyvitec.settings.MealPlanSettingsIntroDialog
import com.cyvitec.cyvitec.settings.SettingsFragment
import com.cyvitec.cyvitec.settings.subscription.NewSubscriptionSettingsActivity
import com.cyvitec.cyvitec.settings.subscription.SubscriptionApplyPromoActivity
import com.cyvitec.cyvitec.subscription.orderhistory.recipts.OrderHistoryResponse
import com.cyvitec.cyvitec.support.SupportFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Hilt fills the lateinit fields below through the generated base class, so they are only
 * available once super.onCreate has run.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity :
    Hilt_MainActivity(R.layout.activity_main),
    NavigationBarView.OnItemSelectedListener,
    InstallStateUpdatedListener {

    @Inject
    lateinit var currentUser: CurrentUser

    @Inject
    lateinit var leveratorPushRepo: LeveratorPushRepo

    @Inject
    lateinit var cyvitecPreferences: CyvitecPreferences

    @Inject
    lateinit var deepLinkUsecase: DeepLinkUsecase

    @Inject
    lateinit var planHelper: PlanHelper

    @Inject
    lateinit var v1ApiService: CyvitecApiV1Service

    // Injected but not otherwise used in this activity.
    @Suppress("Unused")
    @Inject lateinit var mappConfigUseCase: MappConfigUseCase

    /**
     * Each tab keeps one fragment instance, created the first time it is needed and reused by
     * every later replace, so the same object comes back when the user returns to a tab.
     */
    private val cookingFragment: CookingFragment by lazy { CookingFragment() }
    private val orderFragment: HomeFragment by lazy { HomeFragment() }
    private val settingsFragment: SettingsFragment by lazy { SettingsFragment() }
    private val supportFragment: SupportFragment by lazy { SupportFragment() }

    val viewBinding: ActivityMainBinding by viewBinding(ActivityMainBinding::bind)
    /**
     * Built from the application context on first use; the registerListener call in onCreate is
     * what first creates it.
     */
    private val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(applicationContext) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.root.fsUnMask()

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // In app updates
        appUpdateManager.registerListener(this)

        // The order tab is shown first, so the deep-link or navExtra handling below switches away
        // from it.
        setupBottomNavigationBar()
        doLeverator()
        // A stored deep link takes priority over navExtra, and it is cleared before it is handled
        // so it is processed only once.
        val deepLink = deepLinkUsecase.getDeepLink()
        if (deepLink != null) {
            deepLinkUsecase.clearDeepLink()
            handleDeepLink(deepLink)
        } else {
            // navExtra is expected to hold cookingFragKey or settingsFragKey, as set by
            // intentToStartFragment; any other value leaves the order tab showing.
            if (intent.hasExtra(navExtra)) {
                navToFragment(intent.getStringExtra(navExtra))
            }
        }

        lifecycleScope.launch {
            // If we're a subscriber, has a plan and there's no hold, check the count of the previous purchases.
            // If none, exit.  If at least one, display the dialog.
            var wasGetPlanNeeded = planHelper.setDoNotReplace()
            if (wasGetPlanNeeded) {
                return@launch
            }
            // If the plan is neither active nor paused, abort.
            if (!planHelper.active() && !planHelper.isPaused()) {
                return@launch
            }

            // Only the first page of order history is fetched. A failed call, a response of
            // another type or a missing receipts list all count as 0, so no dialog is shown.
            val apiReceipts = v1ApiService.getOrderHistory(userID = cyvitecPreferences.userId(), page = 0)
            val apiCount = ((apiReceipts as? ApiResult.Success)?.value as? OrderHistoryResponse)?.receipts?.size ?: 0
            Timber.i("Purchase Count is: $apiCount")
            if (apiCount > 0) {
                // Confirming the dialog opens the subscription settings screen.
                MealPlanSettingsIntroDialog(this@MainActivity) {
                    startActivity(Intent(this@MainActivity, NewSubscriptionSettingsActivity::class.java))
                }.show()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        appUpdateManager.unregisterListener(this)
    }

    /**
     * Checks again on every resume, so the restart snackbar keeps coming back while a downloaded
     * update stays uninstalled, even after onStateUpdate has unregistered its listener.
     */
    override fun onResume() {
        super.onResume()
        // In app update already downloaded.
        appUpdateManager
            .appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    popupSnackbarForCompleteUpdate()
                }
            }
    }

    /**
     * Shows at most one stored push, the latest, then deletes it on the IO dispatcher so it is not
     * shown on a later launch. The delete runs right after show() is called, not after the dialog
     * is dismissed. With no stored push, nothing happens.
     */
    private fun doLeverator() {
        lifecycleScope.launch {
            val leveratorRoom = leveratorPushRepo.getLatestLeveratorPush() ?: return@launch
            val leveratorObject = leveratorRoom.toRealObject()
            // The dialog gets two callbacks: one for in-app navigation actions and one for
            // web-view actions.
            LeveratorDialog(
                lifecycleScope,
                leveratorObject,
                currentUser,
                cyvitecPreferences,
                ::leveratorNavigateToScreen
            ) { launchUrl(it) }.show(supportFragmentManager, null)
            withContext(Dispatchers.IO) {
                leveratorPushRepo.deleteLeveratorPush(leveratorRoom)
            }
        }
    }

    /**
     * An action with a null urlString is ignored.
     */
    private fun launchUrl(leveratorAction: LeveratorAction.WebViewAction) {
        leveratorAction.urlString?.let { launchCyvitecUrl(it) }
    }

    /**
     * The settings and assistRecipes identifiers switch tabs through the bottom bar, which also
     * logs the tab analytics event. Every other identifier goes to the navigateToScreen extension.
     */
    private fun leveratorNavigateToScreen(inAppNavigation: LeveratorAction.NavigationAction) {
        when (inAppNavigation.viewControllerIdentifier) {
            "settings" -> viewBinding.bottomNavigation.selectedItemId = R.id.fragment_settings
            "assistRecipes" -> viewBinding.bottomNavigation.selectedItemId = R.id.fragment_cooking
            else -> navigateToScreen(inAppNavigation)
        }
    }

    private fun setupBottomNavigationBar() {
        startFragment(orderFragment)
        viewBinding.bottomNavigation.setOnItemSelectedListener(this)
    }

    /**
     * Back always goes through navigationToOrderFragment instead of straight to the default
     * handling.
     */
    override fun onBackPressed() {
        navigationToOrderFragment()
    }

    /**
     * Selects the order tab, replaces the frame with the order fragment, then lets the default
     * back handling run.
     */
    fun navigationToOrderFragment() {
        viewBinding.bottomNavigation.selectedItemId = R.id.fragment_order
        startFragment(orderFragment)
        super.onBackPressed()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return startFragmentForId(item.itemId)
    }

    /**
     * Returns false when the id is already the selected tab or is not one of the four tabs;
     * NavigationBarView then does not mark the item as selected. Each accepted switch logs exactly
     * one analytics event before the replace.
     */
    private fun startFragmentForId(id: Int): Boolean {
        if (viewBinding.bottomNavigation.selectedItemId == id) return false

        val newFragment: Fragment = when (id) {
            R.id.fragment_cooking -> {
                logFs(AnalyticEvent.OpensRecipesTab)
                cookingFragment
            }
            R.id.fragment_order -> {
                logFs(AnalyticEvent.OpensOrderTab)
                orderFragment
            }
            R.id.fragment_settings -> {
                logFs(AnalyticEvent.OpensAccountTab)
                settingsFragment
            }
            R.id.fragment_support -> {
                logFs(AnalyticEvent.OpensSupportTab)
                supportFragment
            }
            else -> return false
        }
        startFragment(newFragment)
        return true
    }

    /**
     * Only the cooking and settings keys are acted on. Any other pointer, including null, returns
     * before touching the bar. Setting selectedItemId triggers onNavigationItemSelected, which
     * performs the replace.
     */
    private fun navToFragment(pointer: String?) {
        val newFragment: Fragment = when (pointer) {
            cookingFragKey -> cookingFragment
            settingsFragKey -> settingsFragment
            else -> return
        }

        val menuTarget = when (pointer) {
            cookingFragKey -> R.id.fragment_cooking
            settingsFragKey -> R.id.fragment_settings
            else -> R.id.fragment_order
        }
        viewBinding.bottomNavigation.selectedItemId = menuTarget
    }

    /**
     * Every call replaces the frame's content and pushes a back-stack entry with a fade
     * transition.
     */
    private fun startFragment(newFragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(
                viewBinding.mainFrameLayout.id,
                newFragment
            )
            .addToBackStack(null)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .commit()
    }

    /**
     * Unregisters at the first DOWNLOADED state, so this listener shows the snackbar once;
     * onResume covers later resumes.
     */
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            appUpdateManager.unregisterListener(this)
            popupSnackbarForCompleteUpdate()
        }
    }

    /**
     * The indefinite snackbar stays until the user taps RESTART, which calls completeUpdate to
     * install the downloaded update.
     */
    private fun popupSnackbarForCompleteUpdate() {
        Timber.w("In app update ready to update.")

        val snackbar = Snackbar.make(
            viewBinding.mainFrameLayout,
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction("RESTART") { appUpdateManager.completeUpdate() }
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.cyvitec_orange))
        snackbar.show()
    }

    /**
     * Only an OK result whose intent carries cookStartedExtra moves to the cooking tab; every
     * other result leaves the current tab unchanged.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {    // RESULT_OK is -1.
            data?.let { intent ->
                if (intent.hasExtra(cookStartedExtra)) {
                    // Selecting the tab runs onNavigationItemSelected, which starts the fragment.
                    viewBinding.bottomNavigation.selectedItemId = R.id.fragment_cooking
                }
            }
        }
    }

    /**
     * The checks run in order, and the first match wins. A redeem path segment opens the promo
     * screen. Next, mealDeepLinkKey anywhere in the full link string opens meal details, but only
     * if toMealId yields an id. Last, a starRatingPrompt segment shows the review modal, but only
     * when both the title and table query values are non-empty. For example, ?title=Hi&table=x
     * shows the modal, while a missing table shows nothing.
     */
    private fun handleDeepLink(appLinkData: Uri) {
        Timber.i("Deep-Link-Opened: $appLinkData")
        val pathSegments: MutableList<String> = appLinkData.pathSegments
        Timber.d(pathSegments.toString())
        if (REDEEM in pathSegments) {
            startActivity(Intent(this, SubscriptionApplyPromoActivity::class.java))
        } else if (appLinkData.toString().contains(mealDeepLinkKey)) {
            val mealId = appLinkData.toMealId() ?: return
            startActivity(MealDetailActivity.startIntent(this, mealId))
        } else if ("starRatingPrompt" in pathSegments) {
            val messageTitle = appLinkData.getQueryParameter(START_RATING_PROMPT_TITLE)
            val deliveryDate = appLinkData.getQueryParameter(START_RATING_PROMPT_TABLE)

            if (!messageTitle.isNullOrEmpty() && !deliveryDate.isNullOrEmpty()) {
                populateFiveStarReviewModal(appLinkData)
            }
        }
    }

    /**
     * The compose view stays hidden until this call. It gets the whole link to read its own
     * parameters from, and onDismiss hides it again.
     */
    private fun populateFiveStarReviewModal(appLinkData: Uri) {
        viewBinding.marketplacePromptReviewCompose.apply {
            visibility = View.VISIBLE
            setContent { DisplayFiveStarReviewModalBottom(appLinkData, this@MainActivity::onDismiss) }
        }
    }

    private fun onDismiss() {
        viewBinding.marketplacePromptReviewCompose.visibility = View.GONE
    }

    /**
     * navExtra and the two frag keys form the contract used by intentToStartFragment and
     * navToFragment. The START_RATING_PROMPT names are query parameter keys read from star-rating
     * deep links.
     */
    companion object {
        const val navExtra = "navExtra"
        const val cookingFragKey = "cooking_frag_key"
        const val settingsFragKey = "settings_frag_key"
        const val cookStartedExtra = "CookingStarted"
        const val REDEEM = "redeem"
        const val START_RATING_PROMPT_ID = "id"
        const val START_RATING_PROMPT_TITLE = "title"
        const val START_RATING_PROMPT_TABLE = "table"
        const val START_RATING_PROMPT_SUBTITLE = "subtitle"


        /**
         * The key only has an effect when it is cookingFragKey or settingsFragKey; any other key
         * opens on the order tab.
         */
        fun intentToStartFragment(context: Context, key: String): Intent {
            val result = Intent(context, MainActivity::class.java)
            result.putExtra(navExtra, key)
            return result
        }

        fun startIntent(context: Context): Intent = Intent(context, MainActivity::class.java)
    }
}
