/*
 * Shows a tutorial as a fully expanded bottom sheet whose body is a Compose onboarding screen,
 * unless preferences record it as already shown. The secondary constructor stores the tutorial,
 * preferences and callbacks. onCreateView checks the shown record, logs appearance analytics and
 * hands dismiss, remindLater and navigate to OnboardingUi. Closing through dismiss(analytic) logs
 * the event plus any tutorial-specific keyword, and each dismissal then runs the onDismiss
 * callback.
 */
package com.cyvitec.cyvitec.core.onboarding

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.fsUnmask
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.core.utils.setFullyExpanded
import com.cyvitec.cyvitec.databinding.OnboardingBottomSheetBinding
import com.cyvitec.cyvitec.models.Tutorial
import com.cyvitec.cyvitec.push.leverator.LeveratorAction

/**
 * The system recreates the sheet through the no-argument constructor.
 */
class OnboardingBottomSheet() : BottomSheetDialogFragment() {
    private lateinit var tutorial: Tutorial
    private lateinit var cyvitecPreferences: CyvitecPreferences
    /**
     * The no-op defaults keep these callbacks callable on an instance built by the no-argument
     * constructor.
     */
    private var navigate: (LeveratorAction) -> Unit = {}
    private var onDismiss: () -> Unit = {}

    constructor(
        tutorial: Tutorial,
        cyvitecPreferences: CyvitecPreferences,
        navigate: (LeveratorAction) -> Unit,
        onDismiss: () -> Unit = {}
    ) : this() {
        this.tutorial = tutorial
        this.cyvitecPreferences = cyvitecPreferences
        this.navigate = navigate
        this.onDismiss = onDismiss
    }

    private val viewBinding: OnboardingBottomSheetBinding by viewBinding(CreateMethod.INFLATE)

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
    ): View? {
        // The sheet closes at once, and a blank view stands in for the onboarding content.
        if (tutorialShown(tutorial.id)) {
            dismiss()

            return View(requireContext())
        }

        setFullyExpanded()

        tutorial.analyticKeys?.onAppear?.let {
            logFs(AnalyticEvent.DynamicAnalytic(it))
        }
        logFs(AnalyticEvent.TutorialShown(tutorial.id))

        val view = viewBinding.root.fsUnmask() as ComposeView
        view.setContent {
            OnboardingUi(tutorial, ::dismiss, ::remindLater, navigate)
        }

        return view


    }


    fun dismiss(analytic: AnalyticEvent) {
        logFs(analytic)
        // Only two event kinds map to a keyword: TutorialDone logs onDismiss and
        // TutorialActionTapped logs onAction. For either one, a null analyticKeys or a null key
        // skips the second log.
        val keyword = when {
            analytic is AnalyticEvent.TutorialDone -> {
                tutorial.analyticKeys?.onDismiss
            }
            analytic is AnalyticEvent.TutorialActionTapped -> {
                tutorial.analyticKeys?.onAction
            }
            else -> {
                null
            }
        }
        keyword?.let {
            logFs(AnalyticEvent.DynamicAnalytic(it))
        }
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs after any dismissal, including the immediate close of a tutorial that was
        // already shown.
        onDismiss.invoke()
    }

    private fun remindLater() {
        // Clears the entry under the tutorial's id, which is the same key that tutorialShown
        // checks.
        cyvitecPreferences.clearForKey(tutorial.id)
    }

    /**
     * A stored value of 0L counts as never shown, and any other value means shown.
     */
    private fun tutorialShown(key: String) =
        cyvitecPreferences.getLastUpdatedTimeAndUpdate(key) != 0L
}
