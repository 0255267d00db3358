package com.cyvitec.cyvitec.order.filter.list

import androidx.compose.runtime.Composer

/**
 * Wraps FilterContent so it can be passed to Animated as content.
 */
internal class FilterContentLambda(
    private val filterViewModel: FilterListViewModel,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        FilterContent(
            filterViewModel = filterViewModel
        )
    }
}
