/*
 * Shows receipt lines in a RecyclerView list, one row per PaymentInfoItem. Each row's title and
 * amount are copied unchanged into an inflated receipt-line layout.
 */
package com.cyvitec.cyvitec.subscription.orderhistory.receipt

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.extension.inflate
import com.cyvitec.cyvitec.databinding.ItemReceiptLineBinding

class ReceiptItemAdapter : ListAdapter<PaymentInfoItem, ReceiptItemAdapter.DeviceHolder>(
    PaymentInfoItemDiffer
) {

    class DeviceHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is created once per inflated row, so each later bind only sets text on the
         * recycled row's views.
         */
        val viewBinding = ItemReceiptLineBinding.bind(view)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder {
        return DeviceHolder(parent.inflate(R.layout.item_receipt_line))
    }

    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
        val item = getItem(position)
        with(holder.viewBinding) {
            lineItemTitle.text = item.title
            // The amount is shown exactly as given, with no formatting here.
            lineItemPrice.text = item.amount
        }
    }

}
