/*
 * Shows attribution options as radio buttons in a RecyclerView and keeps at most one checked
 * through the shared selectedPosition.
 */
package com.cyvitec.cyvitec.oven.attribution

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.extension.inflate
import com.cyvitec.cyvitec.databinding.ItemAttributionBinding

class AttributionAdapter(
    private val options: List<AttributionItem>
) : RecyclerView.Adapter<AttributionAdapter.Holder>() {

    /**
     * Starts as NO_POSITION, so no row is checked until a click; callers can read it as the chosen
     * index into options.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(parent.inflate(R.layout.item_attribution))
    }

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) = with(holder.viewBinding) {
        attributionRadioButton.text = options[position].name
        // The check state is recomputed on every bind, so a recycled view does not keep an earlier
        // row's check.
        attributionRadioButton.isChecked = position == selectedPosition
        attributionRadioButton.setOnClickListener {
            selectedPosition.let { oldSelection ->
                selectedPosition = position
                attributionRadioButton.isChecked = true
                // Only the previously selected row is rebound, and the check at bind time clears
                // it; the clicked row was already checked directly.
                notifyItemChanged(oldSelection)
            }
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val viewBinding = ItemAttributionBinding.bind(view)
    }
}
