package com.cyvitec.cyvitec.order.filter.list

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.animation.VerticalScrollAnimation
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.order.filter.list.FilterListViewModel.ContentState

/**
 * Animates the count of meals matching the current filters.
 *
 * @param filterLoaded Loaded filter state providing the result count.
 * @param state Current content state, read for whether reset is enabled.
 */
@Composable
internal fun AnimatedVisibilityScope.FilterContentVisibility(
    filterLoaded: ContentState.FiltersLoaded,
    state: ContentState
) {
    // Keyed on resultCount, so the scroll transition runs only when the count changes; a change to
    // resetEnabled alone does not animate. The content casts state to FiltersLoaded, so callers
    // must pass that subtype. With reset disabled nothing is drawn, so the count line disappears.
    AnimatedContent(
        targetState = filterLoaded.resultCount,
        transitionSpec = { VerticalScrollAnimation() },
        label = "show and hide content"
    ) { resultCount ->
        //check if reset is enabled and if so show what the current filter criteria
        //leads to for meals returned
        if ((state as ContentState.FiltersLoaded).resetEnabled) Text(
            text = stringResource(
                R.string.x_meals_match_your_search, resultCount
            ), modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            textAlign = TextAlign.Center,
            style = cyvitecTypography.overline
        )
    }
}
