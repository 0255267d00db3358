/*
 * Shows the extra meals needed to move a term's order up to its next plan, with their combined
 * cost. Meals the user has already picked for that term appear as images, followed by numbered
 * empty slots for the ones still to choose. The add button is enabled only when no selections
 * remain. Closing the sheet clears the term's extra selections before calling the dismiss
 * callback, while the add button calls addExtrasToOrder. All state comes from newInstance, so the
 * fragment must be created through it.
 */
package com.cyvitec.cyvitec.order

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.ImageLoader
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.TermStatusUsecase
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.utils.SelectionHelper
import com.cyvitec.cyvitec.core.utils.TermHelper
import com.cyvitec.cyvitec.core.utils.centsToCurrencyString
import com.cyvitec.cyvitec.core.utils.parseImageURL
import com.cyvitec.cyvitec.databinding.ExtraMealsBottomSheetLayoutBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class AddMoreMealsFragment :
    Hilt_AddMoreMealsFragment(R.layout.extra_meals_bottom_sheet_layout) {

    val viewBinding by viewBinding(ExtraMealsBottomSheetLayoutBinding::bind)
    // passed in via newInstance
    // used for mapping list of mealIds to ImageURLs, price surcharges
    private var termId: Int = 0
    /**
     * Ids of the extra meals already picked; any id not found among the term's meals is dropped
     * from the images and the surcharge total.
     */
    private var mealIds: List<Int> = emptyList()
    /**
     * Called by the add button once every slot is filled.
     */
    var addExtrasToOrder: (() -> Unit)? = null
    /**
     * Called after the extras are cleared, when the sheet is closed.
     */
    private var dismiss: (() -> Unit)? = null

    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var selectionHelper: SelectionHelper
    @Inject lateinit var termStatusMap: TermStatusUsecase
    @Inject
    lateinit
    var termHelper: TermHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (a rotation, a restored process) without the term, meals and
        // callbacks that newInstance set, so it removes itself instead.
        if (savedInstanceState != null) parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        fsUnMask(viewBinding.root)

        viewBinding.addMoreDismiss.setOnClickListener {
            discardExtrasAndDismiss()
        }

        lifecycleScope.launch {

            // If the term has no next plan the target is 0, so the counts below go negative and no
            // empty slots are added.
            val maxSelectionsNextPlan = termHelper.nextPlanForTerm(termId)?.maxSelections ?: 0
            val orderSize = termHelper.maxSelections(termId)
            // Number of meals the upgrade adds, e.g. next plan 6 and current 4 give 2.
            val maxSelections = maxSelectionsNextPlan - orderSize

            // With the same numbers and one meal already picked, 6 - 4 - 1 = 1 selection remains.
            val remainingSelections = maxSelectionsNextPlan - orderSize - mealIds.size

            viewBinding.addMealsBottomXMore.text =
                getString(R.string.next_available_plan, maxSelectionsNextPlan)
            viewBinding.addMealsBottomAddButton.isEnabled = false
            viewBinding.addMealsBottomAddButton.init(
                ButtonData(
                    text = getString(R.string.add_to_order),
                    onClick = {
                        logFs(AnalyticEvent.UserConfirmedUpsell)
                        addExtrasToOrder?.invoke()
                    }
                )
            )

            val termMeals = termStatusMap.mealsForTerm(termId)

            val selectedImages = mealIds.mapNotNull {
                val meal = termMeals.firstOrNull { summary -> summary.id == it }
                meal
            }

            val cost = selectedImages.fold(0) { acc, it ->
                acc + it.surchargeCents
            }

            // Without a full price the coroutine stops here, leaving the button disabled and the
            // list unset.
            val planFullPrice = (termHelper.planFullPriceCents()) ?: return@launch
            // Integer division in cents, so any remainder is dropped, and an orderSize of 0
            // throws; e.g. 6000 / 4 = 1500, times 2 gives 3000.
            val unitPrice = planFullPrice / orderSize
            val moreMealsCost = (unitPrice * maxSelections)

            // Surcharges of the picked meals plus the price of the added slots, e.g. 299 + 3000 =
            // 3299 cents.
            val totalExtraMealsCost = cost + moreMealsCost
            // maxSelections both picks the plural form and fills the count in the text.
            viewBinding.addMealsBottomExtraCost.text =
                view.context.resources.getQuantityString(
                    R.plurals.extra_cost_for_meals,
                    maxSelections,
                    totalExtraMealsCost.centsToCurrencyString(),
                    maxSelections,
                )

            val selectors = selectedImages
                .map { meal ->
                    AddMeal.Selected(
                        meal.imageURL.parseImageURL()
                    )
                }
                .toMutableList<AddMeal>()

            val bottomSheetRecyclerView = viewBinding.addMealsBottomSheetRecyclerView
            val adapter = BottomSheetAddMealsAdapter(imageLoader = imageLoader)

            bottomSheetRecyclerView.adapter = adapter

            // placeholder slots for the meals still to pick
            val maxMeals = orderSize + mealIds.size + 1
            if (maxMeals <= maxSelectionsNextPlan) {
                for (idx in maxMeals..maxSelectionsNextPlan) {
                    selectors.add(AddMeal.Empty(idx))
                }
            }
            // Submitted once the empty slots are in, as a copy the adapter owns.
            adapter.submitList(selectors.toList())

            // Only an exact zero counts as complete; a negative value leaves the button disabled.
            if (remainingSelections == 0) {
                viewBinding.addMealsBottomAddButton.isEnabled = true
                viewBinding.addMealsBottomXMore.setText(R.string.confirm_selections)
                val color = ContextCompat.getColor(requireContext(), R.color.cyvitec_orange)
                viewBinding.addMealsBottomExtraCost.setTextColor(color)
            }

            // An empty list has no last position to scroll to.
            if (selectors.isEmpty()) return@launch

            // wait briefly before scrolling to the last item
            delay(500)

            // Scrolls so the newest picked meal or the last empty slot is in view.
            bottomSheetRecyclerView.smoothScrollToPosition(selectors.size - 1)
        }
    }

    private fun discardExtrasAndDismiss() {
        // clear any extra selections
        selectionHelper.clearExtrasForTerm(termId)
        dismiss?.invoke()
    }

    companion object {
        /**
         * Fields are set directly, not through arguments, so they do not survive recreation, which
         * is why onCreate removes a restored instance.
         */
        fun newInstance(
            meals: List<Int>,
            term: Int,
            dismissView: () -> Unit,
            addExtras: () -> Unit
        ) =
            AddMoreMealsFragment().apply {
                addExtrasToOrder = addExtras
                dismiss = dismissView
                termId = term
                this.mealIds = meals
            }
    }
}
