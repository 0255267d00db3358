/*
 * Builds the cooking tab's row list and, on request, the barcodes of one tag, both from the assist
 * recipe feed returned by the CDN cache service. loadData assembles header rows, an optional oven
 * banner, then favorites, ingredient, category and groceries rows, and publishes the list through
 * cookScreenData. loadBarcodesForCategory publishes a tag title with its recipe barcodes through
 * categoryBarcodes. Both run in viewModelScope, so their work is cancelled when the ViewModel is
 * cleared, and each call asks the service for the feed again.
 */
package com.cyvitec.cyvitec.recipes.assist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CDNCacheApiService
import com.cyvitec.cyvitec.core.usecases.FeatureFlagUseCase
import com.cyvitec.cyvitec.core.utils.StringProvider
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.OvenMake
import com.cyvitec.cyvitec.models.Tag
import com.cyvitec.cyvitec.models.TagDisplayMode
import com.cyvitec.cyvitec.models.recyclermodels.TypeAdapterData
import com.cyvitec.cyvitec.repositories.FavoriteRepo
import javax.inject.Inject
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import timber.log.Timber

@HiltViewModel
class CookingTabViewModel @Inject constructor(private val cyvitecPreferences: CyvitecPreferences,
                                              private val featureFlagUseCase: FeatureFlagUseCase,
                                              private val cdnCacheApiService: CDNCacheApiService,
                                              private val favoriteRepo: FavoriteRepo,
                                              private val stringProvider: StringProvider
) :
        ViewModel() {

        /**
         * Holds null until the first loadData coroutine posts a list.
         */
        private val _cookScreenData: MutableLiveData<List<TypeAdapterData>> =
                MutableLiveData(null)
        val cookScreenData: LiveData<List<TypeAdapterData>> = _cookScreenData

        /**
         * Holds null until a tag's barcodes load, and a failed fetch leaves the previous value in
         * place.
         */
        private val _categoryBarcodes: MutableLiveData<CategoryData> = MutableLiveData(null)
        val categoryBarcodes: LiveData<CategoryData> = _categoryBarcodes

        fun loadData() {
                viewModelScope.launch {
                        // The list is posted only after it is fully built, so observers never see
                        // a partial set of rows.
                        _cookScreenData.postValue(loadDisplayData())
                }
        }

        /**
         * Rows come out in a fixed order: subtitle, search, optional banner, then, only on a
         * successful fetch, favorites, ingredients, categories and groceries. Any non-success
         * result returns just the first two or three rows.
         */
        private suspend fun loadDisplayData(): List<TypeAdapterData> {
                val ovenMake = cyvitecPreferences.ovenType()
                val data = mutableListOf<TypeAdapterData>()

                data.add(TypeAdapterData.SubTitle(stringProvider.getString(R.string.cook_tab_subtitle)))
                data.add(TypeAdapterData.Search)

                // The banner needs all three conditions: no paired oven, the banner not dismissed,
                // and the feature flag on.
                if (!cyvitecPreferences.isOvenPaired() && !cyvitecPreferences.hasDismissOvenBanner) {
                        if (featureFlagUseCase.isFeatureEnabled("connectOvenBannerCookingTab")) {
                                data.add(TypeAdapterData.OvenBanner)
                        }
                }

                return when (val response = cdnCacheApiService.getAssistRecipes()) {
                        is ApiResult.Success -> {
                                val tags = response.value.tags
                                // With no tag of that title, the id falls back to -1, so only
                                // recipes carrying tag id -1 are dropped.
                                val noAirvalaID = tags.firstOrNull { it.title == "no_airvala" }?.id ?: -1
                                // Each oven model hides the recipes tagged as unsupported for it
                                val eligibleRecipes = when (ovenMake) {
                                        is OvenMake.AirVala -> {
                                                response.value.recipes.filterNot { it.tagIDs.contains(noAirvalaID) }
                                        }
                                        is OvenMake.Gen2 -> response.value.recipes.filterNot { it.tagIDs.contains(32) }
                                        else -> response.value.recipes
                                }

                                // Favorites are matched against eligible recipes only, so a
                                // favorite barcode whose recipe is hidden for this oven produces
                                // no entry.
                                val favoriteBarcodes = favoriteRepo.getAllFavoriteBarcodes()
                                val favoriteRecipes = eligibleRecipes.filter { it.barcode in favoriteBarcodes }
                                if (favoriteRecipes.isNotEmpty()) {
                                        data.add(TypeAdapterData.Favorite(favoriteRecipes, null))
                                }

                                // This row is added even when no tag has the ingredient display
                                // mode, giving it an empty list.
                                data.add(TypeAdapterData.Ingredient(tags.filter {
                                        it.displayMode() == TagDisplayMode.INGREDIENT_CATEGORY
                                }))

                                // All jumbo tags come before all medium tags, whatever their order
                                // in the feed: tags [M1, J1, M2] become [J1, M1, M2].
                                val categories = tags.filter {
                                        it.displayMode() == TagDisplayMode.JUMBO_CATEGORY
                                } + tags.filter {
                                        it.displayMode() == TagDisplayMode.MEDIUM_CATEGORY
                                }

                                // A category whose recipes are all hidden for this oven, or that
                                // has none, gets no row.
                                categories.forEach { tag ->
                                        val recipesForTag = eligibleRecipes.filter { it.tagIDs.contains(tag.id) }
                                        if (recipesForTag.isNotEmpty()) {
                                                data.add(TypeAdapterData.Medium(recipesForTag, tag))
                                        }
                                }

                                data.add(TypeAdapterData.Groceries)
                                data
                        }
                        else -> data
                }
        }

        fun loadBarcodesForCategory(tag: Tag) {
                viewModelScope.launch {
                        // The timed block covers the fetch and the filtering; on a non-success
                        // result it returns from launch, so neither the timing log nor a post
                        // happens.
                        val barcodes = withTimerInMs("Load barcodes by ingredient tag") {
                                // Filters the full recipe list, not the oven-filtered one, so the
                                // barcodes can include recipes the cooking tab hides.
                                when (val response = cdnCacheApiService.getAssistRecipes()) {
                                        is ApiResult.Success -> response.value.recipes.asSequence()
                                                .filter { it.tagIDs.contains(tag.id) }
                                                .map { it.barcode }
                                                .toList()
                                        else -> return@launch
                                }
                        }
                        _categoryBarcodes.postValue(
                                CategoryData(
                                        tag.title,
                                        barcodes
                                )
                        )
                }
        }

 }

/**
 * Runs block, logs how long it took in milliseconds under label and returns its value. Inline, so
 * the block may suspend or return from the enclosing launch.
 */
private inline fun <T> withTimerInMs(label: String, block: () -> T): T {
    val startTime = System.nanoTime()
    val result = block()
    // Integer division truncates, so 2,700,000 ns logs as 2 ms.
    Timber.i("$label: ${(System.nanoTime() - startTime) / 1_000_000} ms")
    return result
}
