package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cyvitec.cyvitec.stcgroceries.models.StcButton
import com.cyvitec.cyvitec.stcgroceries.models.StcCard
import com.cyvitec.cyvitec.stcgroceries.models.StcCardType
import java.util.UUID

/**
 * The bare Modifier adds nothing. tint is a '#'-prefixed hex string, and image_url stays
 * empty.
 */
internal val textButtonBlockPreview: @Composable () -> Unit = {
    TextButtonBlock(
        modifier = Modifier,
        data = StcCard(
            id = UUID.randomUUID().toString(),
            card_type = StcCardType.TextButtonBlock.id,
            title = "title in this bad boi",
            image_url = "",
            tint = "#6FCF97",
            button = StcButton(
                title = "click me plz",
            ),
        ),
        buttonCallback = {}
    )
}
