package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable
import com.cyvitec.cyvitec.stcgroceries.models.StcButton
import com.cyvitec.cyvitec.stcgroceries.models.StcCard
import com.cyvitec.cyvitec.stcgroceries.models.StcCardType
import java.util.UUID

/**
 * Same layout as the request preview, but destination_url is non-null and the button title
 * differs.
 */
internal val requestItemImagePreview: @Composable () -> Unit = {
    RequestItemUi(cardData = StcCard(
        id = UUID.randomUUID().toString(),
        card_type = StcCardType.ImageActionableCard.id,
        title = "Snow Day$",
        image_url = "button_grid",
        destination_url = "https://issa.image",
        tint = null,
        button = StcButton(
            title = "Shop"
        )
    ), buttonCallback = {})
}
