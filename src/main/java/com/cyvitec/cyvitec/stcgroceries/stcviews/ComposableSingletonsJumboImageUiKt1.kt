package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable
import com.cyvitec.cyvitec.stcgroceries.models.StcCard
import com.cyvitec.cyvitec.stcgroceries.models.StcCardType
import java.util.UUID

/**
 * The card has a long title, an empty image_url and a non-null destination_url.
 */
internal val jumboImageCardPreview: @Composable () -> Unit = {
    JumboImageCard(howItWorksDetail = StcCard(
        id = UUID.randomUUID().toString(),
        card_type = StcCardType.JumboImage.id,
        title = "Test card here, all you gotta do is put some text and its just gonna look so good.",
        image_url = "",
        destination_url = "abc.com"
    ))
}
