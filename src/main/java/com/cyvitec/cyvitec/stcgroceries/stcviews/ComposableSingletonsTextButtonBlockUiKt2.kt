/*
 * Builds a preview of TextButtonSection from a section that holds two TextButtonBlock cards, and
 * passes a callback that ignores clicks. Both cards have the same title and an empty image_url.
 * They differ by their random id, their tint ("#6FCF97" against "#4FCF97", which differ only in
 * the second hex digit) and their button title.
 */
package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable
import com.cyvitec.cyvitec.stcgroceries.models.StcButton
import com.cyvitec.cyvitec.stcgroceries.models.StcCard
import com.cyvitec.cyvitec.stcgroceries.models.StcCardType
import com.cyvitec.cyvitec.stcgroceries.models.StcDisplaySection
import java.util.UUID

/**
 * The section gets an empty id and image_url and has dismissible set to false. No section button
 * is passed, so StcDisplaySection's default for button applies.
 */
internal val textButtonSectionPreview: @Composable () -> Unit = {
    TextButtonSection(
        section = StcDisplaySection(
            id = "",
            title = "Test Title",
            subtitle = "A little longer subtitle",
            image_url = "",
            card_type = StcCardType.TextButtonBlock.id,
            dismissible = false,
            cards = listOf(
                StcCard(
                    id = UUID.randomUUID().toString(),
                    card_type = StcCardType.TextButtonBlock.id,
                    title = "title in this bad boi",
                    image_url = "",
                    tint = "#6FCF97",
                    button = StcButton(
                        title = "click me plz",
                    ),
                ),
                StcCard(
                    id = UUID.randomUUID().toString(),
                    card_type = StcCardType.TextButtonBlock.id,
                    title = "title in this bad boi",
                    image_url = "",
                    tint = "#4FCF97",
                    button = StcButton(
                        title = "click me too",
                    ),
                ),
            )
        ),
        buttonCallback = {},
    )
}
