/*
 * Lets the user build one cook step for a recipe in a bottom sheet. On view creation it matches
 * the saved oven to the cooking constraints, keeps and sorts the modes that oven supports, selects
 * a starting mode in the view model and hosts the Compose step editor. When the editor asks to
 * add, addStep reads mode, time and temperature from the view model and checks the time against
 * oven-wide, per-mode and broil limits summed over the existing steps. It also checks any forced
 * step position, showing a toast and staying open on failure; otherwise it hands the new
 * RecipeStep to the callback and dismisses. The secondary constructor must supply the constraints
 * and view model before the view is created.
 */
package com.cyvitec.cyvitec.recipes.user.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.material.Surface
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.ImageLoader
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ComposeXMLThemeWrapper
import com.cyvitec.cyvitec.core.extension.formatAsTimeString
import com.cyvitec.cyvitec.core.extension.hide
import com.cyvitec.cyvitec.core.extension.show
import com.cyvitec.cyvitec.core.fsUnmask
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.core.utils.setFullyExpanded
import com.cyvitec.cyvitec.core.utils.setIsDraggable
import com.cyvitec.cyvitec.databinding.BottomSheetCookStepBinding
import com.cyvitec.cyvitec.models.CookingConstraints
import com.cyvitec.cyvitec.models.ModeConstraint
import com.cyvitec.cyvitec.models.OvenConstraint
import com.cyvitec.cyvitec.models.OvenModeType
import com.cyvitec.cyvitec.models.featureEnabled
import com.cyvitec.cyvitec.models.parseOvenMake
import com.cyvitec.cyvitec.oven.cook.CookData
import com.cyvitec.cyvitec.oven.cook.RecipeStep
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The system recreates the sheet through the no-argument constructor.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class NewStepBottomSheet() : Hilt_NewStepBottomSheet() {
    /**
     * Set only through the secondary constructor; reading it when only the no-argument constructor
     * ran throws UninitializedPropertyAccessException.
     */
    private lateinit var cookingConstraints: CookingConstraints
    lateinit var viewModel: AddStepViewModel
    /**
     * Entries already in the routine; only the CookData.Step items count toward time totals and
     * toward the position the new step will take.
     */
    private var cookData: List<CookData> = emptyList()
    private var startingStep: RecipeStep? = null
    /**
     * Receives the step only after it passes every check in addStep; the default does nothing.
     */
    private var addStep: (RecipeStep) -> Unit = {}

    constructor(
        cookingConstraints: CookingConstraints,
        viewModel: AddStepViewModel,
        cookData: List<CookData>,
        startingStep: RecipeStep? = null,
        addStep: (RecipeStep) -> Unit = {}
    ) : this() {
        this.cookingConstraints = cookingConstraints
        this.viewModel = viewModel
        this.cookData = cookData
        this.startingStep = startingStep
        this.addStep = addStep
    }

    /**
     * Filled in by the coroutine in onViewCreated; until then every limit lookup returns null,
     * which makes each time check pass.
     */
    private var currentOvenConstraint: OvenConstraint? = null
    var ovenModes: List<ModeConstraint>? = null

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var cyvitecPreferences: CyvitecPreferences

    /**
     * The delegate inflates the binding itself, so onCreateView ignores the inflater and container
     * it is given.
     */
    private val viewBinding: BottomSheetCookStepBinding by viewBinding(CreateMethod.INFLATE)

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
    ): View {
        return viewBinding.root.fsUnmask()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFullyExpanded()
        setIsDraggable(false)

        lifecycleScope.launch {
            //Show the loading spinner until the modes are set up
            with(viewBinding) {
                content.hide()
                cookStepSpinner.init(getString(R.string.loading_cook_steps))
                cookStepSpinner.show()
            }

            //Pull the persisted oven from cyvitec prefs
            val userSelectedOven =
                cyvitecPreferences.ovenType()

            //Match the user's oven against the ovens from the constraints
            val ovenConstraint =
                cookingConstraints.ovens.first { it.model.parseOvenMake() == userSelectedOven }

            // Keeps, in constraint order, only the modes whose id the matched oven lists as
            // supported; the lookup above throws NoSuchElementException if no oven's parsed make
            // equals the saved oven.
            ovenModes =
                cookingConstraints.modes.filter { ovenConstraint.supportedModes.contains(it.id) }

            // Looks the oven up again, this time comparing the raw model string with the saved
            // oven's toString; first throws if nothing matches.
            currentOvenConstraint =
                cookingConstraints.ovens.first { it.model == userSelectedOven.toString }

            viewModel.currentOvenConstraint = currentOvenConstraint

            val userDisplayOverrides = ovenConstraint.userDisplayOverrides
            // False sorts before true, so modes with isBasic == true come first and null or false
            // follow, each group by ascending order; e.g. A(basic, order 2), B(not basic, order
            // 1), C(basic, order 1) become C, A, B.
            ovenModes = ovenModes?.sortedWith(
                compareBy({ it.isBasic != true }, { it.order })
            )


            // Prefers the mode of the step being edited, else the first sorted mode; with no modes
            // at all the coroutine returns early, leaving the spinner shown and the content
            // hidden.
            val modeToSelect = ovenModes?.firstOrNull { cookMode ->
                cookMode.id == startingStep?.cookMode
            } ?: ovenModes?.firstOrNull() ?: return@launch

            viewModel.selectedModeChanged(modeToSelect)
            viewModel.setupForStartingStep(startingStep)

            // Null lists become empty ones, and the editor's add action runs this sheet's
            // validating addStep method rather than the raw callback.
            viewBinding.content.setContent {
                ComposeXMLThemeWrapper {
                    Surface {
                        NewStepContent(
                            viewModel,
                            ovenModes ?: listOf(),
                            userDisplayOverrides ?: listOf(),
                            addStep = {
                                addStep()
                            },
                            dismiss = {
                                dismiss()
                            }
                        )
                    }
                }

            }

            // currentOvenConstraint cannot be null here because first either returns a value or
            // throws, so reaching this point always swaps the spinner for the content.
            currentOvenConstraint?.let {
                viewBinding.cookStepSpinner.hide()
                viewBinding.content.show()
            }
        }
    }

    /**
     * The oven's TIME limit in the "Broil" group, applied to the combined time of all broil_low
     * and broil_high steps.
     */
    private fun broilOvenTimeMax(): Int? {
        return currentOvenConstraint?.limits?.find { it.type == OvenModeType.TIME && it.group == "Broil" }?.max
    }

    private fun broilModeTimeMax(): Int? {
        // Takes the time limit of the first broil mode found
        return ovenModes?.find { it.id == "broil_low" || it.id == "broil_high" }?.limits?.find { it.type == OvenModeType.TIME }?.max
    }

    /**
     * Time limit of whichever mode is selected in the view model, applied to the combined time of
     * steps in that same mode.
     */
    private fun ovenModeTimeMax(): Int? {
        return ovenModes?.find { it.id == viewModel.selectedMode.value?.id }?.limits?.find { it.type == OvenModeType.TIME }?.max
    }

    /**
     * The oven's ungrouped TIME limit, applied to the combined time of every step.
     */
    private fun ovenTimeMax(): Int? {
        return currentOvenConstraint?.limits?.find { it.type == OvenModeType.TIME && it.group == null }?.max
    }

    /**
     * Returns silently when no mode or mode id is selected, and also after a failed check, which
     * has already shown its toast.
     */
    fun addStep() {
        val newStepMode = viewModel.selectedMode.value ?: return
        val newStepModeId = newStepMode.id ?: return

        val newStepTime = time()

        // && binds tighter than ||, so the step is refused if the mode lacks the TIME feature and
        // time is 0, or if any limit check fails; the limit checks run only when the first clause
        // is false.
        val timeNotValidForStep =
            !newStepMode.featureEnabled(OvenModeType.TIME) && newStepTime == 0 || !isTimeValid(
                newStepTime
            )

        if (timeNotValidForStep) return

        // The new step is appended, so its planned index is the count of existing steps: with two
        // steps it is 2, and a mode whose INDEX limit is exactly 0 is refused with "must be at
        // position 0".
        val indexNotValidForStep =
            !isValidIndex(cookData.filterIsInstance<CookData.Step>().size, newStepMode)

        if (indexNotValidForStep) {
            val forcedStepIndex = getForcedIndexForStep(newStepMode)
            showError("${newStepMode.title} must be at position $forcedStepIndex in the routine")
            return
        }

        val newStepTemp = temp()

        val newStep = RecipeStep(
            cookMode = newStepModeId,
            temperature = newStepTemp,
            cookTime = newStepTime
        )

        Timber.d("Adding step $newStepMode, $newStepTemp, $newStepTime")

        addStep.invoke(newStep)

        dismiss()
    }

    /**
     * The checks short-circuit in this order, so at most one toast appears: the first failing
     * check shows it and the rest are skipped.
     */
    private fun isTimeValid(time: Int?): Boolean {
        return (checkOvenMaxTime(time)
                && checkOvenModeMaxTime(time)
                && checkBroilModeMaxTime(time)
                && checkBroilOvenMaxTime(time))
    }

    private fun getForcedIndexForStep(addedMode: ModeConstraint): Int? {
        // The exact value of the first INDEX limit, or null when the mode has none, in which case
        // any position is accepted.
        return addedMode.limits.find { it.type == OvenModeType.INDEX }?.exact?.toInt()
    }

    private fun isValidIndex(plannedStepIndex: Int, addedMode: ModeConstraint): Boolean {
        val forcedIndex = getForcedIndexForStep(addedMode)

        return if (forcedIndex == null) {
            true
        } else {
            forcedIndex == plannedStepIndex
        }
    }

    /**
     * Applies only while a broil mode is selected. Example: limit 600, existing broil steps of 300
     * and 200, new time 200 gives 700 > 600, so it fails and the toast reports the 100 still
     * allowed.
     */
    private fun checkBroilOvenMaxTime(time: Int?): Boolean {
        val maxOvenBroilTime = broilOvenTimeMax() ?: return true

        val mode = viewModel.selectedMode.value?.id

        if (mode !in listOf("broil_low", "broil_high")) {
            return true
        }

        val totalBroilCookDataTimeSeconds =
            cookData.filterIsInstance<CookData.Step>()
                .filter { it.recipeStep.cookMode == "broil_low" || it.recipeStep.cookMode == "broil_high" }
                .sumOf { it.recipeStep.cookTime ?: 0 }
        val addedBroilTime = (time ?: 0) + totalBroilCookDataTimeSeconds

        return exceededTimeToast(
            time,
            addedBroilTime,
            maxOvenBroilTime,
            totalBroilCookDataTimeSeconds
        )
    }

    /**
     * Same broil total as the oven check, but measured against the first broil mode's own limit.
     */
    private fun checkBroilModeMaxTime(time: Int?): Boolean {
        val maxModeTime = broilModeTimeMax() ?: return true

        val mode = viewModel.selectedMode.value?.id

        if (mode !in listOf("broil_low", "broil_high")) {
            return true
        }

        val totalBroilCookDataTimeSeconds =
            cookData.filterIsInstance<CookData.Step>()
                .filter { it.recipeStep.cookMode == "broil_low" || it.recipeStep.cookMode == "broil_high" }
                .sumOf { it.recipeStep.cookTime ?: 0 }
        val addedBroilTime = (time ?: 0) + totalBroilCookDataTimeSeconds
        return exceededTimeToast(time, addedBroilTime, maxModeTime, totalBroilCookDataTimeSeconds)
    }

    /**
     * Skips broil modes, which the broil checks cover, and totals only existing steps of the
     * selected mode plus the new time.
     */
    private fun checkOvenModeMaxTime(time: Int?): Boolean {
        val maxModeTime = ovenModeTimeMax() ?: return true

        val mode = viewModel.selectedMode.value?.id

        if (mode in listOf("broil_low", "broil_high")) {
            return true
        }

        val totalModeCookDataTimeSeconds =
            cookData.filterIsInstance<CookData.Step>()
                .filter { it.recipeStep.cookMode == mode }
                .sumOf { it.recipeStep.cookTime ?: 0 }
        val addedModeTime = (time ?: 0) + totalModeCookDataTimeSeconds
        return exceededTimeToast(time, addedModeTime, maxModeTime, totalModeCookDataTimeSeconds)
    }

    /**
     * Totals the cook time of every existing step plus the new time; steps with no time count as
     * 0.
     */
    private fun checkOvenMaxTime(time: Int?): Boolean {
        val maxOvenTime = ovenTimeMax() ?: return true

        val totalCookDataTime =
            cookData.filterIsInstance<CookData.Step>().sumOf { it.recipeStep.cookTime ?: 0 }
        val addedTime = (time ?: 0) + totalCookDataTime
        return exceededTimeToast(time, addedTime, maxOvenTime, totalCookDataTime)
    }

    private fun exceededTimeToast(
        time: Int?,
        totalTime: Int,
        ovenMaxTime: Int,
        currentCookDataMax: Int
    ): Boolean {
        // A null time never fails; the reported allowance is the limit minus existing time, which
        // is negative when existing steps already exceed the limit.
        if (time != null && totalTime > ovenMaxTime) {
            val timeAllotedReached =
                getString(
                    R.string.time_cant_exceed_x,
                    calculateExceededTime(
                        currentCookDataMax,
                        ovenMaxTime
                    ).formatAsTimeString()
                )
            showError(timeAllotedReached)
            return false
        }
        return true
    }

    private fun temp(): Int {
        return viewModel.selectedTemp.value.value
    }

    private fun time(): Int {
        return viewModel.selectedTime.value.value
    }

    private fun showError(message: String) {
        // requireContext throws IllegalStateException if the fragment is no longer attached.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Time still available before the limit, e.g. 600 - 500 = 100 seconds.
     */
    private fun calculateExceededTime(currentCookDataMax: Int, ovenMaxTime: Int): Int {
        return ovenMaxTime - currentCookDataMax
    }
}
