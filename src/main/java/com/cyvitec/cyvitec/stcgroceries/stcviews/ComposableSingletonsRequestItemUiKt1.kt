package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable
import com.cyvitec.cyvitec.stcgroceries.models.StcButton
import com.cyvitec.cyvitec.stcgroceries.models.StcCard
import java.util.UUID

/**
 * The title has an explicit line break; externalUrl is null and the button sets only a title.
 */
internal val requestItemPreview: @Composable () -> Unit = {
    RequestItemUi(card = StcCard(
        id = UUID.randomUUID().toString(),
        title = "Don’t see a grocery item?\nTell our chefs.",
        image = "button_grid",
        externalUrl = null,
        backgroundColor = null,
        button = StcButton(
            title = "Request It"
        )
    ), onButtonClicked = {})
}
