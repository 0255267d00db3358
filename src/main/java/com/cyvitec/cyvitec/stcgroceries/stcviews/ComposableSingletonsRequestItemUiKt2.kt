package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable
import com.cyvitec.cyvitec.stcgroceries.models.StcButton
import com.cyvitec.cyvitec.stcgroceries.models.StcCard
import java.util.UUID

/**
 * Same layout as the request preview, but externalUrl is non-null and the button title differs.
 */
internal val requestItemImagePreview: @Composable () -> Unit = {
    RequestItemUi(card = StcCard(
        id = UUID.randomUUID().toString(),
        title = "Snow Day$",
        image = "button_grid",
        externalUrl = "https://issa.image",
        backgroundColor = null,
        button = StcButton(
            title = "Shop"
        )
    ), onButtonClicked = {})
}
