/*
 * Adapter that always shows exactly one row holding the given title, such as a section header
 * placed before other adapters' rows.
 */
package com.cyvitec.cyvitec.order.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.extension.inflate
import com.cyvitec.cyvitec.databinding.HeaderAdapterItemBinding

class HeaderAdapter(val title: String) : RecyclerView.Adapter<HeaderAdapter.Holder>() {

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val viewBinding = HeaderAdapterItemBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(
            parent.inflate(R.layout.header_adapter_item)
        )

    /**
     * Fixed at one row, whatever the title holds, even if it is empty.
     */
    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The binding's root view is itself the text view that receives the title.
        holder.viewBinding.root.text = title
    }
}
