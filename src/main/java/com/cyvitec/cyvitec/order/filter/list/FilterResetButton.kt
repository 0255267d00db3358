/*
 * Shows a grey pill button labelled with the reset string that calls clearAll on the given view
 * model when tapped; as an extension on AnimatedVisibilityScope it can only be called inside an
 * animated visibility block.
 */
package com.cyvitec.cyvitec.order.filter.list

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.buttons.GreyPillButtonCompat

/**
 * Clear All button to trigger clearing all filters.
 *
 * @param filterViewModel View model whose filters are cleared.
 */
@Composable
internal fun AnimatedVisibilityScope.FilterResetButton(
    filterViewModel: FilterListViewModel
) {
    // The label, click handler and content description follow the named modifier positionally, so
    // they must stay in GreyPillButtonCompat's parameter order.
    GreyPillButtonCompat(
        modifier = Modifier
            .wrapContentWidth()
            .padding(end = 16.dp),
        stringResource(R.string.reset),
        filterViewModel::clearAll,
        stringResource(R.string.cd_reset_filters)
    )
}
