package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable
import com.cyvitec.cyvitec.stcgroceries.models.StcCard
import java.util.UUID

/**
 * Four cards with empty titles; the numbered text goes in image, not title. Cards differ only by
 * that prefix and a random id. externalUrl and backgroundColor are left to the StcCard defaults.
 */
internal val jumboImageSectionPreview: @Composable () -> Unit = {
    JumboImageSection(
        titleText = "How It Works",
        descriptionText = "Some extra space for jordan to write things",
        cards = listOf(
        StcCard(
            id = UUID.randomUUID().toString(),
            title = "",
            image = "1: Test card here, all you gotta do is put some text and its just gonna look so good.",
        ),
        StcCard(
            id = UUID.randomUUID().toString(),
            title = "",
            image = "2:  Test card here, all you gotta do is put some text and its just gonna look so good.",
        ),
        StcCard(
            id = UUID.randomUUID().toString(),
            title = "",
            image = "3: Test card here, all you gotta do is put some text and its just gonna look so good.",
        ),
        StcCard(
            id = UUID.randomUUID().toString(),
            title = "",
            image = "4: Test card here, all you gotta do is put some text and its just gonna look so good.",
        ),
    ))
}
