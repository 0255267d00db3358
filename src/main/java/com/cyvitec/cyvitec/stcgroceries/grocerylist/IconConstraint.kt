/*
 * Places the row's name between the icon's end and the delete button's start. Its top and bottom
 * are linked to the icon's, which centres it on the icon.
 */
package com.cyvitec.cyvitec.stcgroceries.grocerylist

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class IconConstraint(
    private val icon: ConstrainedLayoutReference,
    private val deleteButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.run {
            top.linkTo(icon.top)
            bottom.linkTo(icon.bottom)
            end.linkTo(deleteButton.start)
            start.linkTo(icon.end)
        }
    }
}
