package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable
import com.cyvitec.cyvitec.stcgroceries.models.StcCard
import java.util.UUID

/**
 * The long title includes a double space; image is empty and a hex colour is set.
 */
internal val textGridItemPreview: @Composable () -> Unit = {
    TextGridItem(
        card = StcCard(
            id = UUID.randomUUID().toString(),
            title = "Burrito with  a long title for testing",
            backgroundColor = "#88B29F",
            image = "",
        ),
        onCardSelected = {}
    )
}
