/*
 * Shows one text string as the only row of a RecyclerView list.
 */
package com.cyvitec.cyvitec.order.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.extension.inflate
import com.cyvitec.cyvitec.databinding.TextBlockItemBinding

class TextBlockAdapter(val text: String): RecyclerView.Adapter<TextBlockAdapter.Holder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(parent.inflate(R.layout.text_block_item))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The root view of the layout is the text view itself, so the text is set on root.
        holder.viewBinding.root.text = this.text
    }

    /**
     * The count is always one, even when text is empty.
     */
    override fun getItemCount() = 1
    class Holder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val viewBinding = TextBlockItemBinding.bind(itemView)
    }
}
