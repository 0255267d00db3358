/*
 * Builds the navigation action from the summary screen to the order screen. The action puts termId
 * into a Bundle under "termId", the key SummaryFragmentArgs reads, and a call without termId sends
 * -1.
 */
package com.cyvitec.cyvitec.order.summary

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvitec.cyvitec.R

/**
 * The constructor is private, so callers only use the companion factory.
 */
class SummaryFragmentDirections private constructor() {
    private data class ActionSummaryFragmentToOrderFragment(
        val termId: Int = -1
    ) : NavDirections {
        override val actionId: Int = R.id.action_summaryFragment_to_orderFragment

        /**
         * Each access builds a new Bundle from the current termId.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("termId", this.termId)
                return result
            }
    }

    companion object {
        /**
         * @param termId the term ID
         */
        public fun actionSummaryFragmentToOrderFragment(termId: Int = -1): NavDirections =
            ActionSummaryFragmentToOrderFragment(termId)
    }
}
