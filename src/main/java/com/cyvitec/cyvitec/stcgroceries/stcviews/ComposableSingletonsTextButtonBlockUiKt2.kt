package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable
import com.cyvitec.cyvitec.stcgroceries.models.StcButton
import com.cyvitec.cyvitec.stcgroceries.models.StcCard
import com.cyvitec.cyvitec.stcgroceries.models.StcDisplaySection
import java.util.UUID

/**
 * Two cards that differ in id, colour and button title, so neighbouring blocks can be told apart.
 * The section sets no button, so StcDisplaySection's default is used.
 */
internal val textButtonSectionPreview: @Composable () -> Unit = {
    TextButtonSection(
        sectionContent = StcDisplaySection(
            id = "",
            title = "Test Title",
            subtitle = "A little longer subtitle",
            noContentText = "",
            activeText = "",
            queryForItems = false,
            items = listOf(
                StcCard(
                    id = UUID.randomUUID().toString(),
                    title = "title in this bad boi",
                    image = "",
                    backgroundColor = "#6FCF97",
                    button = StcButton(
                        title = "click me plz",
                    ),
                ),
                StcCard(
                    id = UUID.randomUUID().toString(),
                    title = "title in this bad boi",
                    image = "",
                    backgroundColor = "#4FCF97",
                    button = StcButton(
                        title = "click me too",
                    ),
                ),
            )
        ),
        onCardSelected = {},
    )
}
