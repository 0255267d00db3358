/*
 * Pins a composable's top-end corner onto the top-end corner of the given button reference, for
 * use as a ConstraintLayout constraint block.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ButtonEndTopConstraints(private val button: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(button.end)
            top.linkTo(button.top)
        }
    }
}
