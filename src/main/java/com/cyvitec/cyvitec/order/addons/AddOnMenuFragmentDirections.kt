/*
 * Builds the navigation action from the add-on menu to the summary screen, pairing its action id
 * with a Bundle that holds termId.
 */
package com.cyvitec.cyvitec.order.addons

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvitec.cyvitec.R

class AddOnMenuFragmentDirections private constructor() {
    private data class ActionAddOnMenuFragmentToSummaryFragment2(
        val termId: Int = -1
    ) : NavDirections {
        override val actionId: Int = R.id.action_addOnMenuFragment_to_summaryFragment2

        /**
         * A new Bundle is built on every read, so callers cannot change the stored termId through
         * it.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("termId", this.termId)
                return result
            }
    }

    companion object {
        fun actionAddOnMenuFragmentToSummaryFragment2(termId: Int = -1): NavDirections =
                ActionAddOnMenuFragmentToSummaryFragment2(termId)
    }
}
