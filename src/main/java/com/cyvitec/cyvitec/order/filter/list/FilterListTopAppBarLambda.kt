package com.cyvitec.cyvitec.order.filter.list

import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composer

internal class FilterListTopAppBarLambda(
    private val navigateUp: () -> Unit,
    private val dirty: Int,
    private val showResetButton: Boolean,
    private val filterViewModel: FilterListViewModel,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The title is a shared singleton lambda. The actions lambda is rebuilt on each
        // invocation, so it always carries the current showResetButton.
        TopAppBar(
            title = ComposableSingletonsFilterListUi.lambda1,
            navigationIcon = {
                FilterListNavigationIcon(
                    navigateUp = navigateUp,
                )
            },
            actions = FilterListActionsLambda(
                showResetButton = showResetButton,
                filterViewModel = filterViewModel
            ),
            backgroundColor = MaterialTheme.colors.surface,
        )
    }
}
