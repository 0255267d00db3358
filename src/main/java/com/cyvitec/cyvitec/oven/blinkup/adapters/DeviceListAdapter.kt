/*
 * Shows the nearby ovens found over BLE, one row each with name, address and a pair button that
 * hands that row's GattUi to the caller's callback. Callers submit whole lists to ListAdapter,
 * which compares old and new lists with GattUiDiffer and updates only the rows that were added,
 * removed, moved or changed.
 */
package com.cyvitec.cyvitec.oven.blinkup.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.extension.inflate
import com.cyvitec.cyvitec.databinding.DeviceListItemBinding
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.helpers.models.GattUi

class DeviceListAdapter(private val didSelectItemCallback: (GattUi) -> Unit) : ListAdapter<GattUi, DeviceListAdapter.DeviceHolder>(GattUiDiffer) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder {
        val inflatedView = parent.inflate(R.layout.device_list_item)
        return DeviceHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
        val deviceUi = getItem(position)
        val binding = holder.viewBinding

        binding.ovenNameTextView.text = deviceUi.name
        binding.ovenMacAddress.text = deviceUi.address
        // The click lambda captures this row's deviceUi at bind time, so a recycled holder that is
        // rebound to another position reports its new item, not the one it showed before.
        binding.pairOvenButton.init(
            ButtonData(
                onClick = { didSelectItemCallback(deviceUi) },
                text = holder.viewBinding.root.context.getString(R.string.pair_oven)
            )
        )
    }

    class DeviceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * bind inflates nothing; it looks up the child views of the already inflated row once per
         * holder, so each later bind reuses those references.
         */
        val viewBinding = DeviceListItemBinding.bind(itemView)
    }
}

/**
 * Rows stand for the same oven when the BLE address matches; they need rebinding when any field
 * differs.
 */
object GattUiDiffer : DiffUtil.ItemCallback<GattUi>() {
    override fun areItemsTheSame(oldItem: GattUi, newItem: GattUi) = oldItem.address == newItem.address
    override fun areContentsTheSame(oldItem: GattUi, newItem: GattUi) = oldItem == newItem
}
