package com.cyvitec.cyvitec.order.filter.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import com.cyvitec.cyvitec.core.compose.Animated

internal class FilterListAnimatedLambda(
    private val filterViewModel: FilterListViewModel,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        // Reading contentState.value here ties this composable to state changes.
        val loading = filterViewModel.contentState
            .value is FilterListViewModel.ContentState.Loading
        // Show the filter content while not loading, the loading placeholder otherwise
        Animated(visible = !loading, FilterContentLambda(filterViewModel))
        // Both are always composed with opposite flags, so exactly one is visible.
        Animated(visible = loading, ComposableSingletonsFilterListUi.lambda2)
    }
}
