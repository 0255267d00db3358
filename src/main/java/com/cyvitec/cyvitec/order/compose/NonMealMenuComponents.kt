/*
 * Compose pieces for the meal list that are not meals themselves: a header for filtered results
 * with an edit-filters pill, a favorites header, a header for meals outside the filter, and a flat
 * white card showing a given message. The composables hold no state. FilterHeaderUi gets a flag
 * and a click callback from its caller, and the rest only read string resources, theme colors and
 * typography. Each composable has previews wrapped in CyvitecThemePreview.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.buttons.NewOrangeOnOrangePillCompat
import com.cyvitec.cyvitec.core.compose.theme.grey9
import com.cyvitec.cyvitec.core.compose.theme.cyvitecBlack
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews

/**
 * Header UI for filter results.
 *
 * @param hasFilterResults whether there are results for the current filter set.
 * @param editFilters invokes the edit filters flow.
 */
@Composable
fun FilterHeaderUi(hasFilterResults: Boolean, editFilters: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween across the full width puts the title at the start and the pill at the end,
        // and CenterVertically lines them up even though their heights differ.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.my_filtered_meals),
                color = grey9(),
                style = cyvitecTypography.h2
            )
            // The editFilters callback goes straight to the pill's onClick, so the caller decides
            // what editing filters does.
            NewOrangeOnOrangePillCompat(
                text = stringResource(R.string.edit_filters),
                onClick = editFilters
            )
        }

        // Only the empty-state line depends on hasFilterResults; the title and edit pill stay
        // visible when nothing matches, so the user can still change the filters.
        if (!hasFilterResults) {
            Text(
                text = stringResource(R.string.no_meals_match_your_filter_criteria),
                modifier = Modifier.padding(top = 4.dp)
            )
        }
    }
}

/**
 * Preview for [FilterHeaderUi] with available filter results.
 */
@LightAndDarkPreviews
@Composable
fun FilterHeaderUiResultsPreview() {
    CyvitecThemePreview {
        // The trailing lambda is the editFilters callback and does nothing in the preview.
        FilterHeaderUi(hasFilterResults = true) { }
    }
}

/**
 * Preview for [FilterHeaderUi] with no results.
 */
@LightAndDarkPreviews
@Composable
fun FilterHeaderUiNoResultsPreview() {
    CyvitecThemePreview {
        FilterHeaderUi(hasFilterResults = false) { }
    }
}

/**
 * Favorite meal section header.
 */
@Composable
fun FavoriteMealHeader() {
    Text(
        text = stringResource(R.string.order_it_again),
        modifier = Modifier.padding(horizontal = 16.dp),
        style = cyvitecTypography.h2
    )
}

@LightAndDarkPreviews
@Composable
fun FavoriteMealHeaderPreview() {
    CyvitecThemePreview { FavoriteMealHeader() }
}

/**
 * UI for indicating that these meals are outside the user's selected filter options.
 */
@Composable
fun MealsOutsideFilterHeaderUi() {
    // mergeDescendants with an empty block merges the title and explanation into one accessibility
    // node, so they are read together.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 24.dp, end = 16.dp)
            .semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.everything_else),
            color = grey9(),
            style = cyvitecTypography.h2
        )

        Text(
            text = stringResource(R.string.meals_outside_your_filter_criteria),
            modifier = Modifier.padding(top = 4.dp)
        )
    }
}

/**
 * Preview for [MealsOutsideFilterHeaderUi].
 */
@LightAndDarkPreviews
@Composable
fun MealsOutsideFilterHeaderUiPreview() {
    CyvitecThemePreview {
        MealsOutsideFilterHeaderUi()
    }
}

/**
 * Salmon Tuner banner message.
 *
 * @param copy The message to be displayed.
 */
@Composable
fun SalmonTunerMessage(copy: String) {
    // Padding after fillMaxWidth insets the card by 16dp on each side, and zero elevation with a
    // white background keeps it flat.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        backgroundColor = Color.White,
        elevation = 0.dp
    ) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // align(Center) overrides the Box's TopStart for this Text, and padding applied after
            // it gives 16dp of inner space; textAlign centers each wrapped line.
            Text(
                text = copy,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(16.dp),
                color = cyvitecBlack,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Preview for [SalmonTunerMessage].
 */
@LightAndDarkPreviews
@Composable
fun SalmonTunerMessagePreview() {
    CyvitecThemePreview {
        // The long copy checks that the message wraps over several centered lines.
        SalmonTunerMessage(
            "Wild-caught salmon is stronger this year, " +
                    "so we figure you deserve a little boost " +
                    "of heat in every filet."
        )
    }
}

/**
 * Short preview for [SalmonTunerMessage].
 */
@LightAndDarkPreviews
@Composable
fun SalmonTunerMessageShortPreview() {
    CyvitecThemePreview {
        // The short copy checks a single line that stays centered in the card.
        SalmonTunerMessage("Wild-caught salmon is stronger this year.")
    }
}
