/*
 * Shows a fixed list of network names, one per row, and reports the name of the tapped row through
 * the callback.
 */
package com.cyvitec.cyvitec.oven.blinkup.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.extension.inflate
import com.cyvitec.cyvitec.databinding.DeviceNetworkItemBinding

/**
 * Rows are read by position from the constructor list and the adapter never calls notify itself,
 * so a changed list needs a new adapter or a notify call from its owner.
 */
class NetworkListAdapter(private val networks: List<String>, private val didSelectItemCallback: (String) -> Unit) : RecyclerView.Adapter<NetworkListAdapter.WiFiNetworkHolder>() {
    override fun getItemCount(): Int = networks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WiFiNetworkHolder {
        return WiFiNetworkHolder(
            parent.inflate(R.layout.device_network_item)
        )
    }

    override fun onBindViewHolder(holder: WiFiNetworkHolder, position: Int) {
        val network = networks[position]
        val binding = holder.viewBinding

        binding.networkNameTextView.text = network
        // The listener is set again on each bind so a recycled row reports the name it now shows.
        holder.itemView.setOnClickListener { didSelectItemCallback(network) }
    }

    class WiFiNetworkHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val viewBinding = DeviceNetworkItemBinding.bind(itemView)
    }
}
