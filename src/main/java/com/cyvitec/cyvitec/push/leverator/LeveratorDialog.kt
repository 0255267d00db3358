/*
 * Shows a push as a bottom sheet with its title, its body and one button for each action parsed
 * from the push's JSON action list. The secondary constructor supplies the push, the user, the
 * preferences, the coroutine scope and the navigation and web callbacks. When the system restores
 * the dialog through the no-argument constructor those values are unset, so onCreate dismisses it
 * instead. Each button logs a tap event and hands its action to handleAction, which calls a
 * callback, sends an HTTP request through makeTheCall, or only closes the sheet. Every branch ends
 * in dismiss, and DirectUrlAction reaches it only after its request completes or throws an
 * IOException.
 */
package com.cyvitec.cyvitec.push.leverator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.fsUnmask
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.compose.xmlviews.Orange2PillButton
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.DialogUrlLeveratorBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.IOException

/**
 * The system recreates the dialog through the no-argument constructor.
 */
class LeveratorDialog() : BottomSheetDialogFragment() {
    /**
     * These four are set only by the secondary constructor, and reading any of them after a
     * no-argument construction throws because they are lateinit.
     */
    private lateinit var scope: CoroutineScope
    private lateinit var leveratorPush: LeaveratorPush
    private lateinit var currentUser: CurrentUser
    private lateinit var cyvitecPreferences: CyvitecPreferences
    /**
     * Both default to no-ops, so calling them on a dialog built without the secondary constructor
     * does nothing.
     */
    private var navigate: (LeveratorAction.NavigationAction) -> Unit = {}
    private var launchWebsite: (LeveratorAction.WebViewAction) -> Unit = {}

    /**
     * Calls this() first, then fills every field the dialog reads when it shows and handles
     * actions.
     */
    constructor(
        scope: CoroutineScope,
        leveratorPush: LeaveratorPush,
        currentUser: CurrentUser,
        cyvitecPreferences: CyvitecPreferences,
        navigate: (LeveratorAction.NavigationAction) -> Unit,
        launchWebsite: (LeveratorAction.WebViewAction) -> Unit,
    ) : this() {
        this.scope = scope
        this.leveratorPush = leveratorPush
        this.currentUser = currentUser
        this.cyvitecPreferences = cyvitecPreferences
        this.navigate = navigate
        this.launchWebsite = launchWebsite
    }

    /**
     * The delegate inflates the layout itself, and onCreateView returns its root.
     */
    private val viewBinding by viewBinding<DialogUrlLeveratorBinding>(CreateMethod.INFLATE)

    /**
     * It is lazy so that it reads leveratorPush only on first use, after the constructor has set
     * it, and handleAction adds the tapped title under "action".
     */
    private val analyticMap by lazy { mutableMapOf("leveratorId" to leveratorPush.id) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (a rotation, a restored process) without the data and callbacks
        // it was shown with, so it closes instead.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = viewBinding.root.fsUnmask()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The TypeToken keeps the List element type at runtime, so Gson returns
        // List<LeveratorAction> instead of raw maps.
        val actionListTyped = object : TypeToken<List<LeveratorAction>>() {}.type
        // Each element goes through LeveratorActionDeseralizer, and handleAction switches on the
        // subtypes it produces.
        val actionList: List<LeveratorAction> = GsonBuilder()
            .registerTypeAdapter(
                LeveratorAction::class.java,
                LeveratorActionDeseralizer()
            ).create()
            .fromJson(leveratorPush.actions, actionListTyped)

        // The sheet is non-cancelable only when the push requires interaction and has actions.
        // With requiresInteraction true and two actions it cannot be cancelled; with zero actions
        // it can.
        this.isCancelable = actionList.isEmpty() || !leveratorPush.requiresInteraction

        viewBinding.apply {
            leaverTitle.text = leveratorPush.title
            leaverBody.text = leveratorPush.body
            // The action at index 0 gets the primary pill layout and the rest get the plain button
            // layout, and both log the same tap event before calling handleAction.
            actionList.forEachIndexed { index, action ->
                var button: View = if (index == 0) {
                    // It is inflated with attachToRoot false so it can be added explicitly below,
                    // and the !! throws if the layout has no leveratorButton.
                    layoutInflater.inflate(R.layout.layout_leverator_button_primary, viewBinding.actionButtons, false).apply {
                        findViewById<Orange2PillButton>(R.id.leveratorButton)!!.init(
                            buttonData = ButtonData(text = action.title, onClick = {
                                logFs(
                                    AnalyticEvent.LeveratorActionTapped(
                                        leveratorActionId = action.id,
                                        leveratorActionTitle = action.title,
                                        leveratorId = leveratorPush.id,
                                    )
                                )
                                handleAction(action)
                            })
                        )
                    }
                } else {
                    layoutInflater.inflate(R.layout.layout_leverator_button, viewBinding.actionButtons, false).apply {
                        findViewById<Button>(R.id.leveratorButton)!!.apply {
                            text = action.title
                            setOnClickListener {
                                logFs(
                                    AnalyticEvent.LeveratorActionTapped(
                                        leveratorActionId = action.id,
                                        leveratorActionTitle = action.title,
                                        leveratorId = leveratorPush.id,
                                    )
                                )
                                handleAction(action)
                            }
                        }
                    }

                }

                // Buttons are appended in list order, so the primary button is first.
                actionButtons.addView(button)
            }
        }
    }

    private fun handleAction(action: LeveratorAction) {
        // This is written before branching, so a later tap replaces the title.
        analyticMap["action"] = action.title
        when (action) {
            is LeveratorAction.NavigationAction -> {
                // A null or blank target skips navigation but still closes the dialog.
                if (!action.viewControllerIdentifier.isNullOrBlank()) navigate(action)
                dismiss()
            }
            is LeveratorAction.DirectUrlAction -> {
                // There is no dismiss here because makeTheCall closes the dialog from its
                // coroutine.
                makeTheCall(action)
            }
            is LeveratorAction.RefreshData -> {
                // todo refresh data
                dismiss()
            }
            is LeveratorAction.NoAction -> {
                dismiss()
            }
            is LeveratorAction.WebViewAction -> {
                launchWebsite(action)
                dismiss()
            }
        }
    }

    // Sends the action's request with user variables substituted into the url and headers, then closes the dialog
    private fun makeTheCall(urlAction: LeveratorAction.DirectUrlAction) = scope.launch {
        // With no url nothing is sent, and the dialog just closes.
        if (urlAction.url.isNullOrBlank()) {
            dismiss()
            return@launch
        }
        // A missing JWT does not stop the call; the empty token is substituted instead.
        val token = cyvitecPreferences.jwtToken ?: ""

        // A new client is created for each request.
        val client = OkHttpClient()

        val request = Request.Builder()
            .url(urlAction.url.subLeaverVars(currentUser, token))

        // Headers get the same variable substitution as the url, and header() replaces any earlier
        // value for the same name.
        urlAction.headers.subLeaverVars(currentUser, token).forEach {
            request.header(it.key, it.value)
        }

        // The body is built for every method but attached only for POST, PUT and DELETE.
        val body = urlAction.body.toRequestBody("application/json".toMediaType())

        // Matching is case-sensitive, and an unmatched method leaves the builder's default, GET in
        // OkHttp, with no body.
        when (urlAction.method) {
            "POST" -> request.post(body)
            "PUT" -> request.put(body)
            "GET" -> request.get()
            "DELETE" -> request.delete(body)
            else -> {} // TODO error
        }

        // Only IOException is caught, and the response status is not read, so an error reply also
        // ends in dismissal.
        try {
            // The blocking execute runs on the IO dispatcher so that scope's thread is not held,
            // and the response is closed unread to release the connection.
            withContext(Dispatchers.IO) {
                client.newCall(request.build()).execute().close()
            }
        } catch (e: IOException) {
            // request failed; the dialog still closes
        }
        // This runs back on the scope's context once the IO block returns or the IOException is
        // caught.
        dismiss()
    }

}
