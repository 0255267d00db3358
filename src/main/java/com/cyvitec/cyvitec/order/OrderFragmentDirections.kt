/*
 * Builds navigation actions that lead from the order screen to the add-on menu screen and to the
 * summary screen. Each action pairs a resource action id with a Bundle that holds termId under the
 * same "termId" key OrderFragmentArgs reads. When no termId is given, the default is -1.
 */
package com.cyvitec.cyvitec.order

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvitec.cyvitec.R

/**
 * The constructor is private, so callers get actions only through the companion functions, which
 * return them typed as NavDirections.
 */
public class OrderFragmentDirections private constructor() {
  private data class ActionOrderFragmentToAddOnMenuFragment(
    public val termId: Int = -1
  ) : NavDirections {
    public override val actionId: Int = R.id.action_orderFragment_to_addOnMenuFragment

    /**
     * A new Bundle is built on every read of this property.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("termId", this.termId)
        return result
      }
  }

  private data class ActionOrderFragmentToSummaryFragment(
    public val termId: Int = -1
  ) : NavDirections {
    public override val actionId: Int = R.id.action_orderFragment_to_summaryFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("termId", this.termId)
        return result
      }
  }

  public companion object {
    public fun actionOrderFragmentToAddOnMenuFragment(termId: Int = -1): NavDirections =
        ActionOrderFragmentToAddOnMenuFragment(termId)

    public fun actionOrderFragmentToSummaryFragment(termId: Int = -1): NavDirections =
        ActionOrderFragmentToSummaryFragment(termId)
  }
}
