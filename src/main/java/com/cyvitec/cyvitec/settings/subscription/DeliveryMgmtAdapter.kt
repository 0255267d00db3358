/*
 * Shows a fixed list of TermStatusesItem as rows, each with a date header, a meal count and either
 * an Unskip or an Edit button. Each row is filled by a coroutine launched on the given scope, and
 * its holder keeps that job so a rebind can cancel it. Button taps go to the unSkip and edit
 * callbacks with the row's item.
 */
package com.cyvitec.cyvitec.settings.subscription

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.di.OrderHelper
import com.cyvitec.cyvitec.core.extension.hide
import com.cyvitec.cyvitec.core.extension.inflate
import com.cyvitec.cyvitec.core.extension.show
import com.cyvitec.cyvitec.core.utils.PlanHelper
import com.cyvitec.cyvitec.core.utils.TermHelper
import com.cyvitec.cyvitec.databinding.DeliveryMgmtItemBinding
import com.cyvitec.cyvitec.models.network.TermStatusesItem
import com.cyvitec.cyvitec.order.helpers.headerString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DeliveryMgmtAdapter(
    private val coroutineScope: CoroutineScope,
    private val deliveries: List<TermStatusesItem>,
    private val termHelper: TermHelper,
    private val planHelper: PlanHelper,
    private val orderHelper: OrderHelper,
    private val unSkip: (TermStatusesItem) -> Unit,
    private val edit: (TermStatusesItem) -> Unit
) : RecyclerView.Adapter<DeliveryMgmtAdapter.DeliveryMgmtHolder>() {

    class DeliveryMgmtHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val viewBinding = DeliveryMgmtItemBinding.bind(itemView)
        /**
         * This is the coroutine filling this holder. Cancelling it on rebind stops an unfinished
         * fill for an earlier item from writing into a recycled row.
         */
        var bindJob: Job? = null

    }

    override fun getItemCount() = deliveries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryMgmtHolder {
        return DeliveryMgmtHolder(parent.inflate(R.layout.delivery_mgmt_item))
    }

    override fun onBindViewHolder(holder: DeliveryMgmtHolder, position: Int) {
        // The helpers are suspending, so the row is filled in from a coroutine
        holder.bindJob?.cancel()
        holder.bindJob = coroutineScope.launch {
            // The position is captured at bind time, so the item is read from the list as it was
            // at that position.
            val item = deliveries[position]
            val viewBinding = holder.viewBinding
            viewBinding.deliverMgmtDay.text =  item.headerString(orderHelper)

            // The count passed to x_meals is the term's maxSelections.
            viewBinding.deliveryMgmtQty.text = viewBinding.root.context.getString(R.string.x_meals, termHelper.maxSelections(item.termID))

            viewBinding.deliveryMgmtUnskip.init(
                ButtonData(
                    text = "Unskip",
                    onClick = { unSkip(item)})
            )

            viewBinding.deliveryMgmtEdit.init(
                ButtonData(
                    text = "Edit",
                    onClick = { edit(item)})
            )

            //visibility toggle
            if (planHelper.isPaused()){
                // A paused plan overrides skip state, so both buttons are hidden whatever the
                // term's status.
                viewBinding.deliveryMgmtEdit.hide()
                viewBinding.deliveryMgmtUnskip.hide()
            }
            else if (termHelper.isSkipped(item.termID)) {
                // A skipped term offers only Unskip. Each branch sets both buttons because a
                // recycled row keeps its previous visibility.
                viewBinding.deliveryMgmtEdit.hide()
                viewBinding.deliveryMgmtUnskip.show()
            } else {
                viewBinding.deliveryMgmtUnskip.hide()
                viewBinding.deliveryMgmtEdit.show()
            }
        }
    }

}
