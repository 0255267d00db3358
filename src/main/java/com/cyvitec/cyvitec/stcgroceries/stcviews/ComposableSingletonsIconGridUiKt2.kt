/*
 * Builds a preview of IconGridSection from twenty ButtonGrid cards wrapped in a section that has a
 * button. The card list is built inside the lambda, so every run makes new cards and new random
 * ids. The callback ignores clicks.
 */
package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable
import com.cyvitec.cyvitec.stcgroceries.models.StcButton
import com.cyvitec.cyvitec.stcgroceries.models.StcCard
import com.cyvitec.cyvitec.stcgroceries.models.StcCardType
import com.cyvitec.cyvitec.stcgroceries.models.StcDisplaySection
import java.util.UUID

/**
 * The list is local to the lambda, so nothing carries over between runs.
 */
internal val iconGridSectionPreview: @Composable () -> Unit = {
    val cards = mutableListOf<StcCard>()
    for (x in 0 until 20) {
        // 0 until 20 stops before 20, so x runs from 0 to 19 and the list ends with twenty cards.
        // They differ only by their random id.
        cards.add(
            StcCard(
                id = UUID.randomUUID().toString(),
                card_type = StcCardType.ButtonGrid.id,
                title = "Eggo",
                image_url = "button_grid",
                destination_url = null,
                tint = null
            )
        )
    }
    IconGridSection(
        section = StcDisplaySection(
            id = "",
            title = "Test Title that is a bit long",
            subtitle = "Somethin here",
            image_url = "",
            card_type = StcCardType.ButtonGrid.id,
            dismissible = false,
            button = StcButton("Button", ""),
            cards = cards
        ),
        buttonCallback = {})
}
