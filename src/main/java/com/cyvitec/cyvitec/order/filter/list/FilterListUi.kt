/*
 * Shows the filter screen for orders, driven by FilterListViewModel. FilterList starts the load
 * once, then reads the view model's contentState to choose between a spinner, the loaded filter
 * cards and an error dialog with retry. Each loaded filter detail becomes a collapsible card that
 * lists toggle rows. A toggle reports its new checked value and key, which is routed to the view
 * model's filterOn or filterOff. FilterContent may only be composed once contentState holds
 * FiltersLoaded, because it throws otherwise.
 */
package com.cyvitec.cyvitec.order.filter.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.Animated
import com.cyvitec.cyvitec.core.compose.AlertDialogComponent
import com.cyvitec.cyvitec.core.compose.FullScreenLoadingSpinner
import com.cyvitec.cyvitec.core.compose.NoRippleInteractionSource
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.theme.cyvitecBlack
import com.cyvitec.cyvitec.core.compose.theme.cyvitecGrey2
import com.cyvitec.cyvitec.core.compose.theme.cyvitecOrange
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews

/**
 * Screen entry point. The view model and the up-navigation callback have defaults, so callers may
 * pass neither, and navigateUp is a no-op unless supplied.
 */
@Composable
fun FilterList(
    model: FilterListViewModel = viewModel(),
    navigateUp: () -> Unit = {}
) {
    CyvitecTheme {
        // The key is the constant true, so the effect runs once when FilterList enters composition
        // and not again on recomposition; it runs again only if the screen leaves composition and
        // comes back.
        LaunchedEffect(key1 = true) { loadFilters(model) }

        // Only the FiltersLoaded state carries resetEnabled, so Loading, Error and every other
        // state give false and keep the reset button hidden. For example, while Loading this is
        // false, and after a load whose FiltersLoaded has resetEnabled = true it becomes true.
        val resetEnabled = when (model.contentState.value) {
            is FilterListViewModel.ContentState.FiltersLoaded -> {
                (model.contentState.value as FilterListViewModel.ContentState.FiltersLoaded).resetEnabled
            }
            else -> false
        }

        // The Scaffold's inner padding goes on to the body, so the content is laid out below the
        // top bar.
        Scaffold(
            topBar = { filterListTopBar(navigateUp, resetEnabled, model) },
            content = { filterListBody(model, it) },
        )
        // A failed load offers to try again, which shows the spinner until the next result, or to
        // leave the screen.
        if (model.contentState.value is FilterListViewModel.ContentState.Error) AlertDialogComponent(
            title = stringResource(R.string.request_error_title),
            message = stringResource(R.string.request_error_message),
            positiveButton = stringResource(R.string.try_again),
            negativeButton = stringResource(R.string.cancel),
            positiveAction = {
                model.contentState.value = FilterListViewModel.ContentState.Loading
                loadFilters(model)
            },
            negativeAction = navigateUp,
            onDismissAction = navigateUp,
        )
    }
}

/**
 * Precondition: contentState must already be FiltersLoaded. Any other state reaches error(), which
 * throws IllegalStateException, so callers such as filterListBody decide when this is composed.
 */
@Composable
fun FilterContent(model: FilterListViewModel = viewModel()) {
    CyvitecTheme {
        // Reads the state once, so the cast, the flags and the value passed on below all come from
        // the same value.
        val contentState = model.contentState.value
        val state = contentState as? FilterListViewModel.ContentState.FiltersLoaded
            ?: error("Filters must be loaded to show filter list")

        Column(
            modifier = Modifier.fillMaxHeight(),
            horizontalAlignment = Alignment.Start
        ) {
            // The block above the list is composed only while resetEnabled is true, and it fades
            // in and out as that flag changes.
            AnimatedVisibility(
                visible = state.resetEnabled,
                enter = fadeIn(),
                exit = fadeOut()
            ) { FilterContentVisibility(state, contentState) }
            // The list's top inset switches with the same flag, from 48dp when the block above is
            // hidden to 0dp when it is shown.
            LazyColumn(
                modifier = Modifier.padding(top = if (state.resetEnabled) 0.dp else 48.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) { filterListItems(state, model) }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * One collapsible card per filter detail. Tapping anywhere on the card flips expanded. The
 * expanded flag is held with remember inside the card, so it is not part of the view model and
 * lasts only while the card stays composed. Every card starts collapsed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FilterDetailCard(
    displayTitle: String,
    filters: List<FilterListViewModel.DisplayFilter>,
    warningMessage: String,
    model: FilterListViewModel = viewModel()
) {
    var expanded by remember { mutableStateOf(false) }
    // Rotation of the chevron follows expanded. For example, tapping a collapsed card sets
    // expanded to true, the target becomes 180f, and the down-pointing icon animates round to
    // point up; tapping again animates it back to 0f.
    val transition by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        label = ""
    )

    val interactionSource = remember { MutableInteractionSource() }

    // animateContentSize animates the height change when the filter rows appear or go on expand
    // and collapse. The background colour is picked from the system dark-theme setting.
    Card(
        shape = RoundedCornerShape(8.dp),
        onClick = { expanded = !expanded },
        interactionSource = NoRippleInteractionSource(),
        backgroundColor = if (isSystemInDarkTheme()) cyvitecBlack else cyvitecGrey2,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 24.dp)
            .indication(interactionSource, null)
            .animateContentSize()
    ) {
        // The end padding is 0 here because the children set their own end inset: 8dp on the icon,
        // and 16dp on the divider and the warning text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 0.dp, bottom = 16.dp)
        ) {
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // stringResource is composable and the semantics lambda is not, so the
                    // descriptions are resolved here and captured by the lambda.
                    val filterContentDescription =
                        stringResource(id = R.string.cd_filter_list, displayTitle)
                    val collapseListContentDescription = stringResource(id = R.string.cd_hide_list)
                    val expandListContentDescription = stringResource(id = R.string.cd_expand_list)
                    // weight(1f) gives the title all the width the icon does not use, so the icon
                    // stays at the end and a long title wraps instead of pushing the icon out. The
                    // title also carries the accessibility text for the card.
                    Text(
                        text = displayTitle,
                        modifier = Modifier
                            .weight(1f)
                            .semantics {
                                filterTitleSemantics(
                                    filterTitlecontentDescription = filterContentDescription,
                                    collapseListContentDescription,
                                    expandListContentDescription,
                                    expanded = expanded
                                )
                            },
                        style = cyvitecTypography.h4,
                    )
                    // width 48dp with aspectRatio(1f) gives a 48 by 48 box, and the 8dp end
                    // padding shrinks the drawn icon inside it. Its description is null, so screen
                    // readers rely on the title's semantics instead.
                    Icon(
                        imageVector = Icons.Filled.ExpandMore,
                        contentDescription = null,
                        modifier = Modifier
                            .width(48.dp)
                            .aspectRatio(1f)
                            .padding(end = 8.dp)
                            .rotate(transition),
                        tint = MaterialTheme.colors.onSurface,
                    )
                }
            }
            // The filter rows, the divider and the warning are composed only while the card is
            // expanded, so a collapsed card shows just its title row.
            if (expanded) {
                Spacer(modifier = Modifier.height(24.dp))
                Divider(modifier = Modifier.padding(end = 16.dp, bottom = 16.dp))
                // Only Toggle filters produce a row here.
                filters.forEach {
                    when (it) {
                        is FilterListViewModel.DisplayFilter.Toggle -> {
                            ToggleFilter(
                                it,
                                onCheckChanged = { isChecked, key ->
                                    filterToggleChanged(model, isChecked, key)
                                }
                            )
                        }
                    }
                }
                // The warning appears only when it is not blank, so an empty string or one of only
                // spaces adds neither the text nor its 16dp spacer.
                if (warningMessage.isNotBlank()) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = warningMessage,
                        modifier = Modifier.padding(
                            end = 16.dp
                        )
                    )
                }
            }
        }
    }
}

/**
 * Every parameter has a default so the preview annotation can render this with no arguments. The
 * long repeated title shows how the text wraps next to the checkbox, and the default callback does
 * nothing.
 */
@LightAndDarkPreviews
@Composable
fun ToggleFilter(
    toggle: FilterListViewModel.DisplayFilter.Toggle =
        FilterListViewModel.DisplayFilter.Toggle("Calories Calories Calories Calories" +
                " Calories Calories Calories"),
    onCheckChanged: (isChecked: Boolean, toggleKey: String) -> Unit = { _, _-> }
) {
    CyvitecTheme {
        // Keyed on isSelected, so a reload that changes it (a reset, say) resets the local state.
        var checkState by remember(toggle.isSelected) { mutableStateOf(toggle.isSelected) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable {
                    // A row click and a checkbox click both flip the same state and report the new
                    // value with the filter's key, so either path gives the callback the same result.
                    checkState = !checkState
                    // The state is flipped first and then read, so the callback gets the new
                    // value. For example, an unchecked row that is tapped sends (true, key), which
                    // filterToggleChanged turns into filterOn(key).
                    onCheckChanged(checkState, toggle.key)
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = toggle.title,
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 8.dp)
                    .weight(1f),
                style = cyvitecTypography.h5,
            )
            // Resolved outside the semantics block for the same reason as in the card:
            // stringResource must run in composition.
            val notSelectedCheckboxContentDescription = stringResource(id = R.string.cd_not_selected_checkbox)
            val selectedCheckboxContentDescription = stringResource(id = R.string.cd_selected_checkbox)
            // The checkbox hands over its new value directly, so this path stores it as it is
            // rather than flipping it.
            Checkbox(
                checked = checkState,
                onCheckedChange = {
                    checkState = it
                    onCheckChanged(checkState, toggle.key)
                },
                modifier = Modifier
                    .padding(start = 16.dp, end = 4.dp)
                    .semantics {
                        // Exposes the toggle's title and its current checked state on the checkbox
                        // node.
                        toggleStateSemantics(
                            toggle = toggle,
                            selectedCheckboxContentDescription,
                            notSelectedCheckboxContentDescription,
                            checkedState = checkState
                        )
                    },
                colors = CheckboxDefaults.colors(
                    checkedColor = cyvitecOrange,
                )
            )
        }
    }
}

// effect block that loads the filters
private fun loadFilters(model: FilterListViewModel) {
    // Shared by the first-load effect and the dialog's retry action, so both paths make the same
    // view model call.
    model.loadFilters()
}

/**
 * The title, the back arrow and, while filters are applied, the reset button, which fades in and
 * out with resetEnabled.
 */
@Composable
private fun filterListTopBar(navigateUp: () -> Unit, resetEnabled: Boolean, model: FilterListViewModel) {
    // The bar uses the theme's surface colour rather than the default primary colour.
    TopAppBar(
        title = { Text(stringResource(R.string.menu_filters), style = cyvitecTypography.h4) },
        navigationIcon = { FilterListBackIcon(onNavigateUpClick = navigateUp) },
        actions = {
            AnimatedVisibility(
                visible = resetEnabled,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                FilterResetButton(model)
            }
        },
        backgroundColor = MaterialTheme.colors.surface,
    )
}

/**
 * The filters once loaded, a spinner until then. Both are always composed with opposite flags, so
 * exactly one is visible.
 */
@Composable
private fun filterListBody(model: FilterListViewModel, padding: PaddingValues) {
    // Any state other than FiltersLoaded, including Error, counts as loading, so the spinner stays
    // in place underneath the error dialog until a load succeeds.
    val loading = model.contentState.value !is FilterListViewModel.ContentState.FiltersLoaded
    // Applies the Scaffold's inner padding so neither child is drawn under the top bar.
    Box(Modifier.padding(padding)) {
        Animated(visible = !loading) { FilterContent(model) }
        Animated(visible = loading) { FullScreenLoadingSpinner() }
    }
}

/**
 * Each filter detail becomes its own card. All cards share one view model, so a toggle in any
 * card updates the same filter state.
 */
private fun LazyListScope.filterListItems(
    state: FilterListViewModel.ContentState.FiltersLoaded,
    model: FilterListViewModel,
) {
    // No key is passed, so items are matched by position, and a card's remembered expanded flag
    // stays with its index in filterDetailsList.
    items(state.filterDetailsList) { filterDetails ->
        FilterDetailCard(filterDetails.displayTitle, filterDetails.filters, filterDetails.warningMessage, model)
    }
}

/**
 * The state description follows expanded: when expanded, screen readers hear the hide text,
 * otherwise the expand text.
 */
private fun SemanticsPropertyReceiver.filterTitleSemantics(
    filterTitlecontentDescription: String,
    hideDescription: String,
    expandDescription: String,
    expanded: Boolean,
) {
    contentDescription = filterTitlecontentDescription
    stateDescription = if (expanded) hideDescription else expandDescription
}

/**
 * Routes a checkbox change to filterOn or filterOff by the option's key.
 */
private fun filterToggleChanged(model: FilterListViewModel, checked: Boolean, filterOptionId: String) {
    // Neither branch checks the current selection first. A repeated event with the same value
    // reaches the view model again unchanged: checked calls filterOn with the key, and unchecked
    // calls filterOff.
    if (checked) model.filterOn(filterOptionId)
    else model.filterOff(filterOptionId)
}

/**
 * Screen readers announce the filter title as the description and a selected or not-selected
 * state that follows the toggle.
 */
private fun SemanticsPropertyReceiver.toggleStateSemantics(
    toggle: FilterListViewModel.DisplayFilter.Toggle,
    selected: String,
    notSelected: String,
    checkedState: Boolean,
) {
    contentDescription = toggle.title
    stateDescription = if (checkedState) selected else notSelected
}
