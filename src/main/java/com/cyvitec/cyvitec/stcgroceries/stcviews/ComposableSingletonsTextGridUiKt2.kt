/*
 * Builds a preview of TextGridSection. The invoke function fills a list with twenty TextGrid cards
 * and wraps them in a section that cannot be dismissed.
 */
package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable
import com.cyvitec.cyvitec.stcgroceries.models.StcCard
import com.cyvitec.cyvitec.stcgroceries.models.StcCardType
import com.cyvitec.cyvitec.stcgroceries.models.StcDisplaySection
import java.util.UUID

internal object ComposableSingletonsTextGridUiKt2 {
    @Composable
    fun invoke() {
      // The list is built fresh on each call of invoke, so each call gets new ids.
      val list = ArrayList<StcCard>()
      // 0..19 includes both ends, so the loop runs twenty times.
      for (i in 0..19) {
        val element = StcCard(
                id = UUID.randomUUID().toString(),
                title = "Burrito",
                card_type = StcCardType.TextGrid.id,
                tint = "#88B29F",
                image_url = "text_grid"
          )
        list.add(element)
      }

      // The section's id and image_url are empty strings, and buttonCallback ignores clicks.
      TextGridSection(
                section = StcDisplaySection(
                    id = "",
                    title = "Test Title",
                    subtitle = "Somethin here",
                    image_url = "",
                    card_type = StcCardType.TextGrid.id,
                    dismissible = false,
                    cards = list
                ),
                buttonCallback = {}
            )
    }
}
