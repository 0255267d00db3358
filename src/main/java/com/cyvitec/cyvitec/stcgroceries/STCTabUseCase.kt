/*
 * Builds the STC tab's display sections and a brand-to-image map from a layout fetched from the
 * CDN, caching both in memory. Either getter calls init while its cache is null; a failed fetch
 * leaves both caches null, so the next call tries again. Sections with filter content are filled
 * with matching STC items, each with its grocery-list state. Dismissals are saved to preferences
 * and also removed from the cached layout.
 */
package com.cyvitec.cyvitec.stcgroceries

import androidx.compose.runtime.mutableStateOf
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CDNApiService
import com.cyvitec.cyvitec.core.coroutines.pmap
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.STCItem
import com.cyvitec.cyvitec.models.isTaggedWith
import com.cyvitec.cyvitec.stcgroceries.models.FilterContent
import com.cyvitec.cyvitec.stcgroceries.models.StcCard
import com.cyvitec.cyvitec.stcgroceries.models.StcDisplaySection
import com.cyvitec.cyvitec.stcgroceries.models.StcSection
import com.cyvitec.cyvitec.stcgroceries.stcviews.StcListItemData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class STCTabUseCase @Inject constructor(
    private val cdnApiService: CDNApiService,
    private val stcItemUsecase: STCItemUsecase,
    private val groceryListUseCase: GroceryListUseCase,
    private val preferences: CyvitecPreferences
) {
    /**
     * Keys are lowercased brand names; null means the layout has not been loaded yet.
     */
    private var brandImageMap: Map<String, String>? = null
    private var layout: List<StcDisplaySection>? = null


    suspend fun getBrandImageMap(): Map<String, String> {
        if (brandImageMap == null) {
            init()
        }

        return brandImageMap.orEmpty()
    }

    suspend fun getSTCLayout(): List<StcDisplaySection> {
        if (layout == null) {
            init()
        }

        return layout.orEmpty()
    }

    fun dismissSection(sectionIdToRemove: String) {
        preferences.dismissedSTCSection(sectionIdToRemove)
        // If nothing is cached yet, only the preference is written; a later load skips the section
        // only when it is dismissible.
        layout = layout?.filterNot { it.id == sectionIdToRemove }
    }

    private suspend fun init() {
        (cdnApiService.getStcLayout() as? ApiResult.Success)?.value?.let { data ->
            val stcItems = stcItemUsecase.getStcItems()
            // This map is set before the sections are built because getSTCItemsForFilterSection
            // reads it for each item's image URL.
            brandImageMap = data.brand_images.associate {
                it.brand.lowercase() to it.image_url
            }
            // Skip dismissible sections the user has already dismissed
            layout = data.root_view.filterNot {
                it.dismissible && preferences.stcSectionShouldBeHidden(it.id)
            }.sortedBy { it.order }.map { section ->
                if (section.filter_content != null) {
                    toStcDisplay(
                        section,
                        section.cards.sortedBy { it.order },
                        getSTCItemsForFilterSection(
                            stcItems,
                            section.filter_content
                        )
                    )
                } else {
                    toStcDisplay(section, section.cards.sortedBy { it.order })
                }
            }
        }
    }

    private suspend fun getSTCItemsForFilterSection(
        stcItems: List<STCItem>,
        filterContent: FilterContent
    ): List<StcListItemData> {
        // Only the "tag" filter type yields items; any other type gives an empty list. The filter
        // value must parse as an integer or toInt throws. For example, a max of 5 with 12 matching
        // items keeps the first 5 in list order.
        return when (filterContent.filter_type) {
            "tag" -> stcItems.filter {
                it.isTaggedWith(filterContent.filter_value.toInt())
            }.take(filterContent.max_filter_results).pmap {
                val brand = it.brand.lowercase()
                StcListItemData(
                    name = it.name,
                    brand = brand,
                    imageUrl = brandImageMap?.get(brand) ?: "",
                    inGroceryList = mutableStateOf(groceryListUseCase.isItemInGroceryList(it.id)),
                    fullItem = it
                )
            }

            else -> listOf()
        }
    }

    /**
     * Null subtitle and image URL become empty strings; data stays null for sections without
     * filter content.
     */
    private fun toStcDisplay(
        section: StcSection,
        cards: List<StcCard>,
        data: List<StcListItemData>? = null
    ): StcDisplaySection {
        return StcDisplaySection(
            id = section.id,
            title = section.title,
            subtitle = section.subtitle ?: "",
            image_url = section.image_url ?: "",
            card_type = section.card_type,
            dismissible = section.dismissible,
            data = data,
            cards = cards,
            button = section.button
        )
    }
}
