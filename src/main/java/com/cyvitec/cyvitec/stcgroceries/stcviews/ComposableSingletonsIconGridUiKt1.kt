package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable
import com.cyvitec.cyvitec.stcgroceries.models.StcCard
import com.cyvitec.cyvitec.stcgroceries.models.StcCardType
import java.util.UUID

/**
 * Each run makes a new random id; image_url is empty, destination_url and tint are null.
 */
internal val iconGridItemPreview: @Composable () -> Unit = {
    IconGridItem(
        StcCard(
            id = UUID.randomUUID().toString(),
            card_type = StcCardType.ButtonGrid.id,
            title = "Eggo",
            image_url = "",
            destination_url = null,
            tint = null,
        ),
        buttonCallback = {}
    )
}
