package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable
import com.cyvitec.cyvitec.stcgroceries.models.StcCard
import com.cyvitec.cyvitec.stcgroceries.models.StcDisplaySection
import java.util.UUID

/**
 * Holds the grid section preview as an invoke function instead of a lambda value.
 */
internal object ComposableSingletonsTextGridUiKt2 {
    @Composable
    fun invoke() {
      val list = ArrayList<StcCard>()
      // 0..19 is inclusive, giving twenty cards; the index i is unused.
      for (i in 0..19) {
        val element = StcCard(
                id = UUID.randomUUID().toString(),
                title = "Burrito",
                backgroundColor = "#88B29F",
                image = "text_grid"
          )
        list.add(element)
      }

      // The cards share title, colour and image, so only their random ids differ.
      TextGridSection(
                sectionContent = StcDisplaySection(
                    id = "",
                    title = "Test Title",
                    subtitle = "Somethin here",
                    noContentText = "",
                    activeText = "",
                    queryForItems = false,
                    items = list
                ),
                onCardSelected = {}
            )
    }
}
