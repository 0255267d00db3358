/*
 * Shows preparation steps as a numbered list, binding each string from steps into its own row
 * through a view binding.
 */
package com.cyvitec.cyvitec.order.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.extension.inflate
import com.cyvitec.cyvitec.databinding.PrepStepItemBinding

class PrepStepAdapter(private val steps: List<String>): RecyclerView.Adapter<PrepStepAdapter.Holder>() {

    override fun getItemCount() = steps.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(parent.inflate(R.layout.prep_step_item))
    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The number is position plus one, so the first step reads "1." and the fifth reads "5.".
        holder.viewBinding.stepTextView.text = "${position + 1}."
        holder.viewBinding.directionTextView.text = steps[position]
    }

    class Holder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is made once per holder and reused on every bind.
         */
        val viewBinding = PrepStepItemBinding.bind(itemView)
    }
}
