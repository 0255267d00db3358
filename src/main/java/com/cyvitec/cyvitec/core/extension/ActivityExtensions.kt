/*
 * Extension helpers for activities, fragments and contexts that set up the toolbar, read the app
 * version, hide the keyboard, build and start intents, show OK-only error dialogs, measure screen
 * width and route a LeveratorAction to a screen. Routing runs through navigateToScreen. The
 * fragment overload passes the hosting activity. Web view actions open the URL in the web view
 * activity. Navigation identifiers are matched against a fixed table of activities, and any
 * unmatched identifier falls through to launchActivityForClassName and parseClass, which resolve
 * it by reflection. Lookup and launch failures are logged with Timber and skipped, not rethrown.
 */
package com.cyvitec.cyvitec.core.extension

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyvitec.cyvitec.MainActivity
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.basketvala.tutorialdetail.TutorialDetailActivity
import com.cyvitec.cyvitec.core.compose.webview.CyvitecWebViewActivity
import com.cyvitec.cyvitec.core.compose.webview.WebViewConfig
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.BlinkupActivity
import com.cyvitec.cyvitec.push.leverator.LeveratorAction
import com.cyvitec.cyvitec.settings.subscription.DeliveryMgmtActivity
import com.cyvitec.cyvitec.settings.subscription.SubscriptionAutofillActivity
import com.cyvitec.cyvitec.settings.subscription.SubscriptionConfirmPremiumActivity
import com.cyvitec.cyvitec.settings.subscription.SubscriptionIntroActivity
import com.cyvitec.cyvitec.settings.subscription.SubscriptionSubstitutionsActivity
import com.cyvitec.cyvitec.settings.subscription.compose.plan.GlobalPlanActivity
import com.cyvitec.cyvitec.settings.subscription.web.WebSignupActivity
import com.cyvitec.cyvitec.subscription.orderhistory.OrderHistoryActivity
import timber.log.Timber

/**
 * Sets the toolbar as the support action bar before configuring it, since supportActionBar reads
 * back what setSupportActionBar installed. The defaults leave the title and the up button's
 * content description empty.
 */
fun AppCompatActivity.setupActionBar(toolbar: Toolbar, displayTitle: String = "", contentDescription: String = "") {
    setSupportActionBar(toolbar)

    supportActionBar?.run {
        setDisplayHomeAsUpEnabled(true)
        setHomeButtonEnabled(true)
        title = displayTitle
        setHomeActionContentDescription(contentDescription)
    }
}

/**
 * On API 28 and above, longVersionCode is read. Below that, the int versionCode is widened to
 * Long, so callers always compare Long values.
 */
fun Activity.currentVersion(): Long {
    val packageInfo = packageManager.getPackageInfo(packageName, 0)
    return if (Build.VERSION.SDK_INT >= 28) {
        packageInfo.longVersionCode
    } else {
        packageInfo.versionCode.toLong()
    }
}

fun Activity.hideKeyboard() {
    // Copies the property into a local so the null check smart-casts for the windowToken access.
    val currentFocus = currentFocus

    // A focused view supplies the window token that hideSoftInputFromWindow needs. Without one
    // there is no token, so the window's soft input mode is set to always hidden instead.
    if (currentFocus != null) {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
    } else {
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
    }
}

/**
 * The reified T supplies the target class, as in startActivity<SomeActivity> { putExtra(key,
 * value) }. The builder runs on the intent before it is launched.
 */
inline fun <reified T : Any> Context.startActivity(noinline build: Intent.() -> Unit = {}) {
    val intent = Intent(this, T::class.java)
    intent.build()
    startActivity(intent)
}

fun Fragment.startInAppSignupFlow() {
    requireContext().startInAppSignupFlow()
}

/**
 * Builds the same explicit intent as startActivity but returns it without launching it.
 */
internal inline fun <reified T : Any> Context.intentFor(noinline build: Intent.() -> Unit = {}) =
    Intent(this, T::class.java).apply {
        build()
    }

/**
 * Creates an intent with no target component; the lambda fills in action, data or extras.
 */
internal fun intentOf(build: Intent.() -> Unit = {}) = Intent().apply { build() }

/**
 * Shows the dialog immediately and returns the shown AlertDialog after styleButtons. The OK button
 * dismisses the dialog first and then runs okCallback.
 */
fun Activity.showSimpleError(
    message: String,
    title: String? = null,
    okCallback: () -> Unit = {}
): AlertDialog = MaterialAlertDialogBuilder(this)
    .setTitle(title)
    .setMessage(message)
    .setPositiveButton(R.string.ok) { dialog, _ ->
        dialog.dismiss()
        okCallback()
    }
    .show().styleButtons()

/**
 * Resource-ID overload. The title is set only when non-null, so a null title yields a dialog with
 * no title.
 */
fun Activity.showSimpleError(
    message: Int,
    title: Int? = null,
    okCallback: () -> Unit = {}
): AlertDialog =
    MaterialAlertDialogBuilder(this)
        .setMessage(message)
        .setPositiveButton(R.string.ok) { dialog, _ ->
            dialog.dismiss()
            okCallback()
        }.apply {
            if (title != null) {
                setTitle(title)
            }
        }
        .show().styleButtons()

/**
 * Builds the same dialog as the resource-ID showSimpleError: a message, an optional title and an
 * OK button that dismisses and then calls okCallback.
 */
fun Activity.showRequestError(
    message: Int,
    title: Int? = null,
    okCallback: () -> Unit = {}
): AlertDialog = MaterialAlertDialogBuilder(this)
    .setMessage(message)
    .setPositiveButton(R.string.ok) { dialog, _ ->
        dialog.dismiss()
        okCallback()
    }.apply {
        if (title != null) {
            setTitle(title)
        }
    }
    .show().styleButtons()

/**
 * On API 30 and above, the left and right system bar insets are subtracted from the window bounds.
 * Visibility is ignored, so hidden bars still count. For example, bounds 1080 with insets 0 and
 * 126 give 954. Older versions read widthPixels from the default display's metrics.
 */
internal fun Activity.screenWidth(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        windowManager.currentWindowMetrics.let {
            it.bounds.width() - it.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars()).run {
                    left + right
                }
        }
    } else {
        DisplayMetrics().also {
            windowManager.defaultDisplay.getMetrics(it)
        }.widthPixels
    }
}

/**
 * requireActivity throws if the fragment is not attached to an activity.
 */
fun Fragment.navigateToScreen(inAppNavigation: LeveratorAction) {
    requireActivity().navigateToScreen(inAppNavigation)
}

fun Activity.navigateToScreen(inAppNavigation: LeveratorAction) {
    when (inAppNavigation) {
        LeveratorAction.NoAction -> return
        is LeveratorAction.WebViewAction -> {
            // The URL opens only from an AppCompatActivity with a non-null urlString; otherwise
            // nothing happens.
            if (this is AppCompatActivity && inAppNavigation.urlString != null) {
                launchCyvitecUrl(inAppNavigation.urlString)
            }
        }
        is LeveratorAction.DirectUrlAction -> {
            /* No code yet */
        }
        is LeveratorAction.NavigationAction -> {
            // Each matched identifier starts its screen and returns, so the reflective fallback
            // below runs only for identifiers not listed here. "qrBlinkup" and
            // "OvenQRHostingController" both start the same QR blinkup intent.
            when (inAppNavigation.viewControllerIdentifier) {
                "qrBlinkup" -> {
                    startActivity(BlinkupActivity.qrBlinkupIntent(this))
                    return
                }
                "assistRecipes", "recipes" -> {
                    // Both recipe identifiers open MainActivity on the fragment key
                    // "cooking_frag_key".
                    startActivity(MainActivity.intentToStartFragment(this, "cooking_frag_key"))
                    return
                }
                "settings" -> {
                    startActivity(MainActivity.intentToStartFragment(this, "settings_frag_key"))
                    return
                }
                "SettingsManageOrdersViewController" -> {
                    Intent(this, DeliveryMgmtActivity::class.java).apply {
                        startActivity(this)
                    }
                    return
                }
                "SettingsModifyPlanViewController" -> {
                    Intent(this, GlobalPlanActivity::class.java).apply {
                        startActivity(this)
                    }
                    return
                }
                "SettingsMealSubstitutionViewController" -> {
                    Intent(this, SubscriptionSubstitutionsActivity::class.java).apply {
                        startActivity(this)
                    }
                    return
                }
                "SettingsPremiumMealsViewController" -> {
                    Intent(this, SubscriptionConfirmPremiumActivity::class.java).apply {
                        startActivity(this)
                    }
                    return
                }
                "ovenPickerNavController" -> {
                    Intent(this, BlinkupActivity::class.java).apply {
                        startActivity(this)
                    }
                    return
                }
                "SettingsOrderHistoryTableViewController" -> {
                    Intent(this, OrderHistoryActivity::class.java).apply {
                        startActivity(this)
                    }
                    return
                }
                "OvenQRHostingController" -> {
                    startActivity(BlinkupActivity.qrBlinkupIntent(this))
                    return
                }
                "SettingsAutofillViewController",
                "SettingsAutofillGroupedViewController" -> {
                    Intent(this, SubscriptionAutofillActivity::class.java).run {
                        startActivity(this)
                    }
                    return
                }
                "tutorial" -> {
                    // storyboardName carries the tutorial URL. When it is null nothing starts, but
                    // the return still prevents the identifier from being tried as a class name.
                    inAppNavigation.storyboardName?.let { tutorialUrl ->
                        startActivity(TutorialDetailActivity.tutorialDetailStartIntent(this, tutorialUrl))
                    }
                    return
                }
            }

            // Unknown identifiers are treated as fully qualified activity class names
            launchActivityForClassName(inAppNavigation.viewControllerIdentifier)
        }
        is LeveratorAction.RefreshData -> {
            /* No code yet */
        }
    }
}

/**
 * Wraps the URL in the web view activity's start intent; navigateToScreen uses this for
 * WebViewAction.
 */
fun Context.launchCyvitecUrl(urlString: String) {
    startActivity(CyvitecWebViewActivity.startIntent(this, urlString))
}

fun Context.startWebviewSignUp(webViewConfig: WebViewConfig) {
    startActivity(WebSignupActivity.startIntent(this, webViewConfig))
}

fun Context.startInAppSignupFlow() {
    // Starts the subscription intro screen; the Fragment overload delegates here through
    // requireContext.
    Intent(this, SubscriptionIntroActivity::class.java).also {
        startActivity(it)
        return
    }
}

private fun Context.launchActivityForClassName(
    className: String?,
    passedExtras: Bundle? = null
) {
    // A null className, or one that parseClass cannot resolve, ends the call silently.
    val startClassName = className ?: return
    val activityClass: Class<Any> = parseClass(startClassName) ?: return

    // The class can load and still not be a declared activity. startActivity then throws
    // ActivityNotFoundException, which is logged rather than rethrown.
    try {
        val newIntent = Intent(this, activityClass)
        // The optional extras are copied onto the intent when present; navigateToScreen never
        // passes any.
        passedExtras?.let {
            newIntent.putExtras(it)
        }
        startActivity(newIntent)
    } catch (e: ActivityNotFoundException) {
        Timber.w("Tried to launch a non-activity for leverator $startClassName")
    }
}

/**
 * Class.forName returns Class<*>, so the cast to Class<Any> is unchecked and needs the suppression
 * for the Intent constructor.
 */
@Suppress("UNCHECKED_CAST")
private fun parseClass(className: String): Class<Any>? {
    return try {
        // Class.forName also initializes the class, so a failing static initializer surfaces here
        // as ExceptionInInitializerError.
        Class.forName(className) as Class<Any>
    } catch (e: ClassNotFoundException) {
        Timber.w("Tried to parse nonexisting class for leverator $className")
        null
    } catch (e: ExceptionInInitializerError) {
        Timber.w("Tried to parse nonexisting class for leverator $className")
        null
    } catch (e: LinkageError) {
        Timber.w("Tried to parse nonexisting class for leverator $className")
        null
    }
}
