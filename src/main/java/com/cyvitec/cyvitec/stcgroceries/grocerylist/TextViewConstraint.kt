/*
 * Places the row's image at the parent's start, ending where the given text view starts. Its top
 * and bottom are linked to the parent, which centres it vertically.
 */
package com.cyvitec.cyvitec.stcgroceries.grocerylist

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TextViewConstraint(private val textView: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.run {
            start.linkTo(parent.start)
            end.linkTo(textView.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
