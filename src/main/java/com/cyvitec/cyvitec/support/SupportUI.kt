/*
 * Builds the support screen in Compose, either as a plain scaffold or as content behind a modal
 * bottom sheet, driven by state read from SupportViewModel. Both entry points end in
 * SupportUIContent, which switches on the view model's content state between a spinner, a retry
 * dialog and the loaded cards and sections. Sections turn their items into clickable rows, and
 * every user action leaves through SupportCallbacks rather than being handled here. In the sheet
 * variant, a LaunchedEffect forwards the view model's expanded state to the callbacks, and the
 * sheet body draws the track-order choices only when the view model's sheet state asks for them.
 */
package com.cyvitec.cyvitec.support

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.cyvitec.cyvitec.core.compose.AlertDialogComponent
import com.cyvitec.cyvitec.core.compose.FullScreenLoadingSpinner
import com.cyvitec.cyvitec.core.compose.buttons.BasicTextButton
import com.cyvitec.cyvitec.core.compose.buttons.Orange2PillButton
import com.cyvitec.cyvitec.core.compose.buttons.largePillButton
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.Coil
import coil.compose.rememberAsyncImagePainter
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.BasicCard
import com.cyvitec.cyvitec.core.compose.theme.CyvitecGrey10
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.models.BaseSupportItem
import com.cyvitec.cyvitec.models.Support
import com.cyvitec.cyvitec.models.SupportItem
import com.cyvitec.cyvitec.models.SupportSection
import com.cyvitec.cyvitec.models.TrackingOrderSupportItem

/**
 * Provides the Compose Support Bottom Sheet.
 * @param viewModel View model.
 * @param bottomSheetState Bottom sheet state.
 * @param supportCallbacks [SupportCallbacks]
 * @param onClick Button's onClick callback.
 */
@ExperimentalMaterialApi
@Composable
fun SupportBottomSheetUI(
    viewModel: SupportViewModel = viewModel(),
    bottomSheetState: ModalBottomSheetState,
    supportCallbacks: SupportCallbacks = SupportCallbacks(),
    onClick: () -> Unit
) = CyvitecTheme {
    // The sheet body and the content behind it read the same viewModel and callbacks; opening and
    // closing the sheet is requested through the callbacks invoked from
    // SupportBottomSheetLayoutContent, not by this layout itself.
    ModalBottomSheetLayout(
        sheetContent = { SupportBottomSheetContent(viewModel, supportCallbacks) },
        sheetState = bottomSheetState
    ) {
        SupportBottomSheetLayoutContent(viewModel, supportCallbacks, onClick)
    }
}

/**
 * Provides the Compose Support layout not as a bottom sheet.
 * @param viewModel View model.
 * @param supportCallbacks [SupportCallbacks]
 * @param onClick Button's onClick callback.
 */
@Composable
fun SupportUI(
    viewModel: SupportViewModel = viewModel(),
    supportCallbacks: SupportCallbacks = SupportCallbacks(),
    onClick: () -> Unit
) = CyvitecTheme {
    // No sheet is set up on this path, so the view model's expanded state is never read and its
    // sheet callbacks never fire from here.
    Scaffold {
        SupportUIContent(viewModel, supportCallbacks, onClick)
    }
}

/**
 * Provides the main Support content, including the self help cards, and the support sections.
 * @param support [Support]
 * @param supportCallbacks [SupportCallbacks]
 * @param onClick Button's onClick callback.
 */
@Composable
fun SupportMainContent(
    support: Support?,
    supportCallbacks: SupportCallbacks = SupportCallbacks(),
    onClick: () -> Unit
) = CyvitecTheme {
    // The two fixed cards always come first; a null support or null sections list leaves only the
    // cards.
    Column {
        Row(
            Modifier
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) on both cards splits the row's remaining width evenly around the 16 dp
            // spacer, while the height comes from the shared supportCardModifier.
            SupportCard(
                modifier = supportCardModifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                text = stringResource(R.string.chat_with_support),
                onClick = { onClick() }
            )
            Spacer(Modifier.width(16.dp))
            SupportCard(
                modifier = supportCardModifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                text = stringResource(R.string.self_help_how_tos),
                onClick = { openHowTos(supportCallbacks) }
            )
        }

        // Sections are drawn in list order; section.order is only consulted inside Section to
        // decide on the tracking row.
        support?.sections?.forEach {
            Section(it, supportCallbacks.onSupportItemCallback, supportCallbacks.onTrackingOrderCallback)
        }
    }
}

/**
 * requiredHeight forces exactly 100 dp on each card even if the row's constraints offer more or
 * less.
 */
val supportCardModifier = Modifier.requiredHeight(100.dp)

/**
 * A flat grey card with 12 dp corners whose whole area forwards taps to onClick, with its text
 * centred by SupportCardContent.
 */
@Composable
fun SupportCard(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = {}
) = CyvitecTheme {
    BasicCard(
        modifier,
        onClick,
        elevation = 0.dp,
        content = { SupportCardContent(text) },
        shape = RoundedCornerShape(12.dp),
        backgroundColor = CyvitecGrey10
    )
}

/**
 * Renders one section as an optional header followed by a row per displayable item, with a
 * synthetic tracking row placed ahead of the items in the section whose order is 1.
 */
@Composable
fun Section(
    section: SupportSection,
    onSupportItemCallback: (zendeskArticleId: String?, zendeskSectionId: Long?) -> Unit,
    onTrackingOrderCallback: () -> Unit
) = CyvitecTheme {
    Column(
        modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp,
            bottom = 24.dp
        )
    ) {
        val header = section.header
        // A null or empty header is skipped entirely, so no 16 dp gap is left above the items.
        if (!header.isNullOrEmpty()) {
            Text(
                text = header,
                modifier = Modifier.padding(bottom = 16.dp),
                style = cyvitecTypography.h4
            )
        }

        val supportList: ArrayList<BaseSupportItem> = ArrayList()
        // Add tracking fake section item if this is the first section
        if (section.order == 1) {
            // The check is on section.order, not list position: if no section has order 1 no
            // tracking row appears, and if several do, each gets one.
            supportList.add(TrackingOrderSupportItem(title = stringResource(R.string.track_an_order)))
        }
        // A null supportItems list leaves only the tracking row, or nothing at all.
        section.supportItems?.let { supportList.addAll(it) }

        // Items of any other BaseSupportItem subtype match no branch and produce no row.
        supportList.forEach { item ->
            when (item) {
                is SupportItem -> {
                    val zendeskArticleID = item.zendeskArticleID
                    val zendeskSectionID = item.zendeskSectionID
                    val title = item.title
                    // A row needs a non-empty title and at least one target, e.g. article "" with
                    // section 42 is shown, article "" with section null is dropped; both ids reach
                    // the callback unchanged, so either may be null or empty there.
                    if (
                        (!zendeskArticleID.isNullOrEmpty() || zendeskSectionID != null) &&
                        !title.isNullOrEmpty()
                    ) {
                        SupportItemUi(
                            title = title,
                            imageUrl = item.icon?.url,
                            onClick = { onSupportItemCallback(zendeskArticleID, zendeskSectionID) }
                        )
                    }
                }
                is TrackingOrderSupportItem -> {
                    // A null title drops the tracking row; its icon comes from a drawable rather
                    // than a URL.
                    item.title?.let {
                        SupportItemUi(
                            title = it,
                            onClick = { onTrackingOrderCallback() },
                            imageResource = R.drawable.track_order
                        )
                    }
                }
            }
        }
    }
}

/**
 * Padding sits before clickable in the chain, so the 8 dp gap below a row is outside its tap area.
 */
@Composable
fun SupportItemUi(
    title: String,
    imageUrl: String? = null,
    onClick: () -> Unit,
    imageResource: Int? = null
) = CyvitecTheme {
    ConstraintLayout(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .clickable(onClick = { onClick() })
    ) {
        SupportItemLayout(title, imageUrl, imageResource)
    }
}

@Composable
fun SupportItemIcon(
    modifier: Modifier = Modifier, imageUrl: String? = null, @DrawableRes imageResource: Int? = null
) = CyvitecTheme {
    // A drawable resource takes priority over the URL when both are given; with neither, the null
    // URL is passed to Coil as the model.
    val painter =
        if (imageResource != null) {
            painterResource(id = imageResource)
        } else {
            rememberAsyncImagePainter(
                model = imageUrl,
                imageLoader = Coil.imageLoader(LocalContext.current),
                contentScale = ContentScale.Inside
            )
        }
    // The onSurface tint recolours remote and local icons alike to the theme colour, so their own
    // colours are not shown.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            // square 16 x 16 dp icon
            .width(16.dp)
            .aspectRatio(1f),
        alignment = Alignment.Center,
        contentScale = ContentScale.Inside,
        colorFilter = ColorFilter.tint(MaterialTheme.colors.onSurface)
    )
}

/**
 * The track-order sheet: where to follow an order, with the order history and a chat.
 */
@Composable
fun SupportBottomSheetContent(viewModel: SupportViewModel, supportCallbacks: SupportCallbacks) {
    // Only ShowTrackOrderUi draws anything; any other value of the state leaves the sheet body
    // empty.
    when (viewModel.bottomSheetUiState.value) {
        SupportViewModel.BottomSheetUiState.ShowTrackOrderUi -> Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = stringResource(R.string.track_an_order), style = cyvitecTypography.h3)
            Spacer(Modifier.height(16.dp))
            Text(text = stringResource(R.string.track_order_sheet_message), style = cyvitecTypography.body2)
            Spacer(Modifier.height(24.dp))
            // The dismiss callback runs before the order-screen callback, so the sheet close is
            // requested before navigation starts.
            Orange2PillButton(
                modifier = Modifier.fillMaxWidth().largePillButton(),
                text = stringResource(R.string.view_order_history),
                onClick = {
                    supportCallbacks.onBottomSheetDismiss()
                    supportCallbacks.onOrderScreenCallback()
                }
            )
            Spacer(Modifier.height(8.dp))
            // Chat is opened here with a null argument, while the main chat card goes through the
            // caller's onClick instead.
            BasicTextButton(
                text = stringResource(R.string.chat_with_support),
                onClick = {
                    supportCallbacks.onBottomSheetDismiss()
                    supportCallbacks.onChatCallback(null)
                }
            )
        }
    }
}

/**
 * The support content behind the sheet; it opens or closes the sheet as the view model asks.
 */
@Composable
fun SupportBottomSheetLayoutContent(
    viewModel: SupportViewModel,
    supportCallbacks: SupportCallbacks,
    onClick: () -> Unit
) {
    // Reading .value inside composition subscribes this composable to the state, so a change
    // recomposes it and, through the effect key, relaunches the effect.
    val expanded = viewModel.bottomSheetExpandedUiState.value
    // Keyed on expanded, so each callback fires once per change of value rather than on every
    // recomposition; the initial value also fires once on first composition.
    LaunchedEffect(expanded) {
        when (expanded) {
            SupportViewModel.BottomSheetExpandedUiState.ShowBottomSheet -> supportCallbacks.onBottomSheetExpanded()
            SupportViewModel.BottomSheetExpandedUiState.HideBottomSheet -> supportCallbacks.onBottomSheetDismiss()
        }
    }
    SupportUIContent(viewModel, supportCallbacks, onClick)
}

/**
 * A spinner until the support tab has loaded, then the cards and sections in a scroll; a failed
 * load asks to try again.
 */
@Composable
fun SupportUIContent(
    viewModel: SupportViewModel,
    supportCallbacks: SupportCallbacks,
    onClick: () -> Unit
) {
    // Binding the state to a val lets the loaded branch smart-cast it and read its support.
    when (val state = viewModel.supportContentState.value) {
        SupportViewModel.SupportContentState.Loading ->
            FullScreenLoadingSpinner(stringResource(R.string.supportScreenLoading))
        // Both the retry button and dismissing the dialog call load, so leaving the dialog always
        // starts another load.
        SupportViewModel.SupportContentState.Error -> AlertDialogComponent(
            title = stringResource(R.string.request_error_title),
            message = stringResource(R.string.request_error_message),
            positiveButton = stringResource(R.string.try_again),
            positiveAction = viewModel::load,
            onDismissAction = viewModel::load,
        )
        is SupportViewModel.SupportContentState.SupportContentLoaded ->
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                // The scroll is applied here around the whole main content, so the cards and
                // sections scroll together as one list.
                SupportMainContent(state.support, supportCallbacks, onClick)
            }
    }
}

/**
 * fillMaxSize takes the card's full 100 dp height, so the centred box places the text in the
 * middle on both axes.
 */
@Composable
fun SupportCardContent(text: String) {
    Box(modifier = Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
        Text(text = text, style = cyvitecTypography.h4, textAlign = TextAlign.Center)
    }
}

/**
 * Icon, title and a chevron in one row.
 */
@Composable
fun ConstraintLayoutScope.SupportItemLayout(title: String, imageUrl: String?, imageResource: Int?) {
    // Three references let the title be constrained against the icon and chevron placed on either
    // side of it.
    val (icon, text, chevron) = createRefs()
    SupportItemIcon(
        modifier = Modifier.constrainAs(icon) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        },
        imageUrl = imageUrl,
        imageResource = imageResource
    )
    Text(
        text = title,
        style = cyvitecTypography.body1,
        modifier = Modifier.constrainAs(text) {
            // fillToConstraints stretches the title across the gap between icon and chevron, so
            // long titles wrap there instead of overlapping the chevron, and the 12 dp top and
            // bottom margins set the row's height.
            start.linkTo(icon.end, margin = 16.dp)
            end.linkTo(chevron.start, margin = 8.dp)
            top.linkTo(parent.top, margin = 12.dp)
            bottom.linkTo(parent.bottom, margin = 12.dp)
            width = Dimension.fillToConstraints
        }
    )
    Icon(
        Icons.Filled.ChevronRight,
        contentDescription = null,
        modifier = Modifier.constrainAs(chevron) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    )
}

/**
 * Forwards the how-tos card tap to onSelfHelpCallback.
 */
fun openHowTos(supportCallbacks: SupportCallbacks) {
    supportCallbacks.onSelfHelpCallback()
}
