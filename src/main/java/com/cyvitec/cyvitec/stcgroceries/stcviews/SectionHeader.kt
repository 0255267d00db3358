/*
 * Draws a section header: a title on the left and, at most, one trailing control on the right.
 * That control is either a pill button that reports its destination URL or a close icon that calls
 * dismiss. The title's width is bounded by a barrier at the start of the trailing control, so long
 * titles stop short of it. Three previews render the button, dismiss and title-only states.
 */
package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.buttons.SimpleImageButton
import com.cyvitec.cyvitec.core.compose.buttons.GreyPillButtonCompat
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviewsSmall
import com.cyvitec.cyvitec.stcgroceries.models.StcButton

/**
 * When both button and dismissable are given, the button wins and no close icon is drawn; dismiss
 * must be passed even when it can never be called.
 */
@Composable
fun SectionHeader(
    button: StcButton? = null,
    sectionTitle: String,
    dismissable: Boolean = false,
    dismiss: () -> Unit,
    buttonCallback: (String) -> Unit = {}
) {
    ConstraintLayout(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        val (sectionTitleRef, buttonRef, dismissRef) = createRefs()

        // Both trailing controls are constrained through buttonRef, so this barrier follows
        // whichever one is drawn.
        val rightSideBarrier = createStartBarrier(buttonRef, dismissRef)

        Text(
            text = sectionTitle,
            modifier = Modifier
                .constrainAs(sectionTitleRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(rightSideBarrier)
                    // The title takes exactly the space between the parent's start and the
                    // barrier, so it wraps instead of overlapping the control; the end padding
                    // keeps a 16dp gap.
                    width = Dimension.fillToConstraints
                }
                .padding(end = 16.dp),
            style = cyvitecTypography.h2,
            overflow = TextOverflow.Visible
        )
        if (button != null) {
            val relativeButtonModifier = Modifier.constrainAs(buttonRef) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
            }
            // A null destination_url is reported to buttonCallback as an empty string.
            GreyPillButtonCompat(
                modifier = relativeButtonModifier,
                text = button.title,
                onClick = { buttonCallback.invoke((button.destination_url ?: "") ) }
            )
        } else if (dismissable) {
            val relativeButtonModifier = Modifier.constrainAs(buttonRef) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
            }
                // The close icon only invokes dismiss; hiding the header is left to the caller.
                SimpleImageButton(
                    modifier = relativeButtonModifier,
                    onClick = { dismiss.invoke() },
                    imageRes = R.drawable.ic_close
                )
        }

    }
}

@Composable
@LightAndDarkPreviewsSmall
fun ActionButtonSectionHeaderPreview() {
    CyvitecThemePreview {
        SectionHeader(
            button = StcButton(
                title = "See All",
                destination_url = ""
            ),
            sectionTitle = "Groceries For Your Meals",
            dismiss = {}
        )
    }
}

@Composable
@LightAndDarkPreviewsSmall
fun DismissableSectionHeaderPreview() {
    CyvitecThemePreview {
        SectionHeader(
            sectionTitle = "Groceries For Your Meals",
            dismissable = true,
            dismiss = {},
        )
    }
}

@Composable
@LightAndDarkPreviewsSmall
fun NoButtonSectionHeaderPreview() {
    CyvitecThemePreview {
        // Neither button nor dismissable is set, so only the title is drawn.
        SectionHeader(
            sectionTitle = "Just a Title",
            dismiss = {}
        )
    }
}
