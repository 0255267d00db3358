package com.cyvitec.cyvitec.order.filter.list

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable

import com.cyvitec.cyvitec.order.filter.list.FilterListViewModel.ContentState

/**
 * Loads a list of filters for display to the user.
 *
 * @param filterLoaded Loaded filter state providing the filter details.
 * @param filterViewModel View model that handles filter business logic and presentation.
 */
@Composable
internal fun FilterContentItems(
    filterLoaded: ContentState.FiltersLoaded,
    filterViewModel: FilterListViewModel
) {
    // Each filter detail becomes its own card. All cards share one view model, so a toggle in any
    // card updates the same filter state. An empty list draws nothing.
    LazyColumn(content = {
        items(filterLoaded.filterDetailsList) { filterDetails ->
            FilterDetailCard(
                filterTitle = filterDetails.displayTitle,
                filterOptions = filterDetails.filters,
                filterWarningMessage = filterDetails.warningMessage,
                filterViewModel = filterViewModel
            )
        }
    })
}
