package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable
import com.cyvitec.cyvitec.stcgroceries.models.StcCard
import com.cyvitec.cyvitec.stcgroceries.models.StcCardType
import java.util.UUID

/**
 * The long title includes a double space; image_url is empty and a hex tint is set.
 */
internal val textGridItemPreview: @Composable () -> Unit = {
    TextGridItem(
        cardData = StcCard(
            id = UUID.randomUUID().toString(),
            card_type = StcCardType.TextGrid.id,
            title = "Burrito with  a long title for testing",
            tint = "#88B29F",
            image_url = "",
        ),
        buttonCallback = {}
    )
}
