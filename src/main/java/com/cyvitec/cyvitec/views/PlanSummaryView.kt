/*
 * Shows a summary card for the current meal plan: an overview line, shipping and base-total texts,
 * an edit-plan button and an optional manage-deliveries button. setUp wires the buttons and then
 * calls refresh. Callers can call refresh again to redraw the texts, visibility and tint from a
 * PlanHelper. The flag saved by setUp lasts across refreshes.
 */
package com.cyvitec.cyvitec.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.fsUnmask
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.extension.hide
import com.cyvitec.cyvitec.core.extension.show
import com.cyvitec.cyvitec.core.utils.PlanHelper
import com.cyvitec.cyvitec.databinding.LayoutPlanSummaryBinding

class PlanSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Because attachToParent is true, the inflated views become children of this layout; it is
     * public so callers can reach the inner views.
     */
    val viewBinding = LayoutPlanSummaryBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    /**
     * Tells refresh whether to show the manage-deliveries button again, because the paused branch
     * always hides it.
     */
    private var showManageDeliveries = false

    init {
        fsUnmask()
    }

    suspend fun setUp(
        editPlan: () -> Unit,
        onManageDeliveries: (() -> Unit)? = null,
        planHelper: PlanHelper,
    ) {
        showManageDeliveries = onManageDeliveries != null
        // When onManageDeliveries is null, the elvis branch hides the button instead of wiring it.
        onManageDeliveries?.let {
            viewBinding.summaryManageDeliveries.init(
                buttonData = ButtonData(
                    text = context.getString(R.string.skip_manage_deliveries),
                    onClick = { onManageDeliveries.invoke() },
                ),
            )
        } ?: viewBinding.summaryManageDeliveries.hide()

        viewBinding.summaryEditPlan.init(
            buttonData = ButtonData(
                text = context.getString(R.string.edit_plan),
                onClick = { editPlan.invoke() },
            ),
        )

        // Runs after both buttons are wired, so the first draw matches the plan state.
        refresh(planHelper)
    }

    suspend fun refresh(planHelper: PlanHelper) {
        // A paused plan shows only the paused message and the edit button on the disabled tint.
        // The other branch undoes every hide and tint change, so either state can follow the
        // other.
        if (planHelper.isPaused()) {
            viewBinding.planSummaryOverview.text = context.getString(R.string.meal_plan_paused)
            viewBinding.summaryViewShipping.hide()
            viewBinding.summaryViewBase.hide()
            viewBinding.summaryManageDeliveries.hide()
            viewBinding.planSummaryContainer.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.disabled)
        } else {
            viewBinding.summaryViewShipping.show()
            viewBinding.summaryViewBase.show()
            if (showManageDeliveries) viewBinding.summaryManageDeliveries.show()
            viewBinding.planSummaryContainer.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.grey_10)

            val shipping = planHelper.currentPlanShippinPrice()
            viewBinding.summaryViewShipping.text =
                context.getString(R.string.cost_summary_shipping, shipping)

            val total = planHelper.planBaseTotalFormatted()
            viewBinding.summaryViewBase.text =
                context.getString(R.string.cost_summary_total_short, total)

            val mealCount = planHelper.maxPlanSelections()
            val shipPeriod = planHelper.defaultShipPeriod()
            // If defaultShipPeriod returns null, the second format argument is null.
            viewBinding.planSummaryOverview.text =
                context.getString(
                    R.string.cost_summary_plan_header,
                    mealCount,
                    shipPeriod?.deliveryDayOfTheWeek,
                )
        }
    }
}
