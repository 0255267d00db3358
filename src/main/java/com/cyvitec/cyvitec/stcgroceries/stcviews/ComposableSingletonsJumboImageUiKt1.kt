package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable
import com.cyvitec.cyvitec.stcgroceries.models.StcCard
import java.util.UUID

/**
 * The card has a long title, an empty image and a non-null externalUrl.
 */
internal val jumboImageCardPreview: @Composable () -> Unit = {
    JumboImageCard(card = StcCard(
        id = UUID.randomUUID().toString(),
        title = "Test card here, all you gotta do is put some text and its just gonna look so good.",
        image = "",
        externalUrl = "abc.com"
    ))
}
