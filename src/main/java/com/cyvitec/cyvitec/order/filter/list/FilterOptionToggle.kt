package com.cyvitec.cyvitec.order.filter.list

/**
 * Routes a checkbox change to filterOn or filterOff by option id.
 */
internal class FilterOptionToggle(
    private val filterViewModel: FilterListViewModel
) : (Boolean, String) -> Unit {
    override fun invoke(checked: Boolean, filterOptionId: String) {
        if (checked) filterViewModel.filterOn(filterOptionId)
        else filterViewModel.filterOff(filterOptionId)
    }
}
