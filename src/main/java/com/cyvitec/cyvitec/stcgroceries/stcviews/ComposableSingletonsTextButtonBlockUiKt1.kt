package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cyvitec.cyvitec.stcgroceries.models.StcButton
import com.cyvitec.cyvitec.stcgroceries.models.StcCard
import java.util.UUID

/**
 * The bare Modifier adds nothing. backgroundColor is a '#'-prefixed hex string, and image stays
 * empty.
 */
internal val textButtonBlockPreview: @Composable () -> Unit = {
    TextButtonBlock(
        modifier = Modifier,
        card = StcCard(
            id = UUID.randomUUID().toString(),
            title = "title in this bad boi",
            image = "",
            backgroundColor = "#6FCF97",
            button = StcButton(
                title = "click me plz",
            ),
        ),
        onCardSelected = {}
    )
}
