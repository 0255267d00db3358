package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable
import com.cyvitec.cyvitec.stcgroceries.models.StcCard
import com.cyvitec.cyvitec.stcgroceries.models.StcCardType
import java.util.UUID

/**
 * Four cards with empty titles; the numbered text goes in image_url, not title. Cards differ only
 * by that prefix and a random id. destination_url and tint are left to the StcCard defaults.
 */
internal val jumboImageSectionPreview: @Composable () -> Unit = {
    JumboImageSection(
        title = "How It Works",
        subtitle = "Some extra space for jordan to write things",
        items = listOf(
        StcCard(
            id = UUID.randomUUID().toString(),
            card_type = StcCardType.JumboImage.id,
            title = "",
            image_url = "1: Test card here, all you gotta do is put some text and its just gonna look so good.",
        ),
        StcCard(
            id = UUID.randomUUID().toString(),
            card_type = StcCardType.JumboImage.id,
            title = "",
            image_url = "2:  Test card here, all you gotta do is put some text and its just gonna look so good.",
        ),
        StcCard(
            id = UUID.randomUUID().toString(),
            card_type = StcCardType.JumboImage.id,
            title = "",
            image_url = "3: Test card here, all you gotta do is put some text and its just gonna look so good.",
        ),
        StcCard(
            id = UUID.randomUUID().toString(),
            card_type = StcCardType.JumboImage.id,
            title = "",
            image_url = "4: Test card here, all you gotta do is put some text and its just gonna look so good.",
        ),
    ))
}
