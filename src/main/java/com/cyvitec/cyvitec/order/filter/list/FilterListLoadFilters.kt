package com.cyvitec.cyvitec.order.filter.list

import kotlinx.coroutines.CoroutineScope

// effect block that loads the filters
internal fun loadFilterList(filterViewModel: FilterListViewModel): suspend CoroutineScope.() -> Unit = {
    filterViewModel.loadFilters()
}
