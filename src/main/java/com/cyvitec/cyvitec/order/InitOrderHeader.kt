package com.cyvitec.cyvitec.order

/**
 * An inlined wrapper that passes termId unchanged to the view model's init.
 */
private suspend inline fun initOrderHeader(
    viewModel: OrderHeaderViewModel,
    termId: Int
) {
    viewModel.init(termId)
}
