package com.cyvitec.cyvitec.order.filter.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

internal class FilterListActionsLambda(
    private val showResetButton: Boolean,
    private val filterViewModel: FilterListViewModel,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // The reset action fades in and out with showResetButton rather than popping in; it leaves
        // composition once its exit fade ends.
        rowScope.AnimatedVisibility(
            visible = showResetButton,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            FilterListResetContent(filterViewModel)
        }
    }
}
