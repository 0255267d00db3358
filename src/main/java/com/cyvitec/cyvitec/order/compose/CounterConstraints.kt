/*
 * Centers a composable in its ConstraintLayout parent by linking each of the four edges to the
 * parent's matching edge.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.constraintlayout.compose.ConstrainScope

internal object CounterConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
