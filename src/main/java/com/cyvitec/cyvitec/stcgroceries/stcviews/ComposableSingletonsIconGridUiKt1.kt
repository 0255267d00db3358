package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable
import com.cyvitec.cyvitec.stcgroceries.models.StcCard
import java.util.UUID

/**
 * Each run makes a new random id; image is empty, externalUrl and backgroundColor are null.
 */
internal val iconGridItemPreview: @Composable () -> Unit = {
    IconGridItem(
        StcCard(
            id = UUID.randomUUID().toString(),
            title = "Eggo",
            image = "",
            externalUrl = null,
            backgroundColor = null,
        ),
        onClick = {}
    )
}
