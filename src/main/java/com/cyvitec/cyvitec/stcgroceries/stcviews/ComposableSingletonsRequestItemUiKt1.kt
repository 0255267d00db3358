package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable
import com.cyvitec.cyvitec.stcgroceries.models.StcButton
import com.cyvitec.cyvitec.stcgroceries.models.StcCard
import com.cyvitec.cyvitec.stcgroceries.models.StcCardType
import java.util.UUID

/**
 * The title has an explicit line break; destination_url is null and the button sets only a title.
 */
internal val requestItemPreview: @Composable () -> Unit = {
    RequestItemUi(cardData = StcCard(
        id = UUID.randomUUID().toString(),
        card_type = StcCardType.ImageActionableCard.id,
        title = "Don’t see a grocery item?\nTell our chefs.",
        image_url = "button_grid",
        destination_url = null,
        tint = null,
        button = StcButton(
            title = "Request It"
        )
    ), buttonCallback = {})
}
