/*
 * Lists legal policies by title, one row each, and passes the tapped LegalPolicy itself to
 * clickListener rather than its position.
 */
package com.cyvitec.cyvitec.order.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.extension.inflate
import com.cyvitec.cyvitec.models.LegalPolicy

class PolicyListAdapter(private val policies: List<LegalPolicy>, val clickListener: (LegalPolicy) -> Unit) : RecyclerView.Adapter<PolicyListAdapter.LegalPolicyHolder>() {

    override fun onBindViewHolder(holder: LegalPolicyHolder, position: Int) {
        val policy: LegalPolicy = policies[position]
        holder.titleTextView.text = policy.title
        // The listener captures the policy for this position and is replaced on every bind, so a
        // recycled holder never reports the row it showed before.
        holder.itemView.setOnClickListener {
            clickListener(policy)
        }
    }

    override fun getItemCount(): Int {
        return policies.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : LegalPolicyHolder = LegalPolicyHolder(parent.inflate(R.layout.legal_policy_list_item))

    class LegalPolicyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleTextView: TextView = itemView.findViewById(R.id.legalTitleTextView)
    }
}
