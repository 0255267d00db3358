/*
 * Builds the add-on menu screen. AddOnMenuUi calls getArrivalDate(termId) on the view model once,
 * then observes two flows: the listing data status and the top bar title. It shows a loading
 * spinner, an error card, or a list of sections. On success, AddOnsList passes each ListingSection
 * to SectionContent, which passes its listings to GridListing. GridListing lays them out two per
 * row as ListingItem cards with an image, a price and a name. On error, the listener is asked once
 * to show the selections-confirmed modal.
 */
package com.cyvitec.cyvitec.order.addons.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.Coil
import coil.compose.rememberAsyncImagePainter
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.FullScreenLoadingSpinner
import com.cyvitec.cyvitec.core.compose.TopAppBarImpl
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.theme.grey8
import com.cyvitec.cyvitec.core.compose.theme.cyvitecBlack
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviewsSmall
import com.cyvitec.cyvitec.core.utils.centsToCurrencyString
import com.cyvitec.cyvitec.models.Listing
import com.cyvitec.cyvitec.models.ListingData
import com.cyvitec.cyvitec.models.ListingSection
import com.cyvitec.cyvitec.order.addons.AddOnsViewModel
import com.cyvitec.cyvitec.order.addons.ListingDataStatus
import com.cyvitec.cyvitec.order.addons.SelectionsConfirmedListener
import com.cyvitec.cyvitec.order.compose.SmallStepper
import com.cyvitec.cyvitec.order.compose.SoldOutBox

/**
 * The action lambda goes only to the top bar. viewModel() supplies a view model scoped to the
 * current owner unless the caller passes one.
 */
@Composable
fun AddOnMenuUi(
    termId: Int,
    action: () -> Unit = {},
    showSelectionsConfirmedListener: SelectionsConfirmedListener,
    viewModel: AddOnsViewModel = viewModel()
) {
    CyvitecTheme {
        // Keyed on Unit, so getArrivalDate runs once each time this composable enters composition.
        // A later change of termId does not run it again.
        LaunchedEffect(Unit, block = {
            viewModel.getArrivalDate(termId)
        })
        // Both flows are collected only while the lifecycle is at least STARTED. Each new value
        // recomposes this screen.
        val dataState by viewModel.listingData.collectAsStateWithLifecycle()
        val title by viewModel.arrivalDateTitle.collectAsStateWithLifecycle()

        Surface {
            Column {
                TopAppBarImpl(title = title, action = action)
                // Binding the delegated state to a local val lets the is-checks smart cast.
                // Without it, data.data could not be read in the Success branch.
                when (val data = dataState) {
                    is ListingDataStatus.Loading -> {
                        FullScreenLoadingSpinner(stringResource(id = R.string.loading_add_ons))
                    }
                    is ListingDataStatus.Error -> {
                        AddOnsErrorMessage()
                        // Shown once when the error arrives, not again on each recomposition.
                        LaunchedEffect(data) {
                            showSelectionsConfirmedListener.showSelectionsConfirmedModal()
                        }
                    }
                    is ListingDataStatus.Success -> {
                        AddOnsList(dataState = data.data)
                    }
                    else -> {}
                }
            }
        }
    }
}

@Composable
fun AddOnsList(
    dataState: ListingData
) {
    LazyColumn {
        // The first lazy item is the 14dp spacer, so section index 0 becomes lazy item 1.
        // items(size) then emits one item per section in list order.
        val size = dataState.sections.size
        item { Spacer(modifier = Modifier.height(14.dp)) }
        items(size) {
            SectionContent(dataState.sections[it])
        }
    }
}

@Composable
fun SectionContent(section: ListingSection) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        // The title is drawn only when it is non-null and non-empty. Otherwise the grid starts at
        // the top of the section column.
        section.displayTitle?.let {
            if (it.isNotEmpty()) {
                Text(
                    modifier = Modifier.padding(vertical = 16.dp),
                    text = it,
                    style = cyvitecTypography.h5.copy(fontSize = 18.sp)
                )
            }
        }
        GridListing(listings = section.listings)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun GridListing(listings: List<Listing>) {

    // Groups listings into pairs. For example, five listings [a,b,c,d,e] become [[a,b],[c,d],[e]],
    // so only the last chunk can hold one item.
    val listGroupedBy2 = listings.chunked(2)
    // maxItemsInEachRow = 2 makes each chunk fill one row. The two weight(1f) children split
    // whatever width is left after the 16dp gap.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        maxItemsInEachRow = 2,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        listGroupedBy2.forEach {
            // With a lone listing, the empty weighted Box takes the other half. The last card then
            // has the same width as the paired cards above it.
            if (it.size == 1) {
                ListingItem(
                    modifier = Modifier.weight(1f),
                    listing = it.first()
                )
                // Keeps a lone item at half width
                Box(modifier = Modifier
                    .weight(1f))
            } else {
                it.forEach { item ->
                    ListingItem(
                        modifier = Modifier.weight(1f),
                        listing = item,
                    )
                }
            }
        }
    }
}

@Composable
fun ListingItem(
    listing: Listing,
    modifier: Modifier
) {
     CyvitecTheme {
         Column(modifier = modifier.padding(bottom = 32.dp)) {
             // Children stack in declaration order. The stepper comes first but zIndex(3f) draws
             // it above the image. SoldOutBox comes last and covers the image area through
             // matchParentSize.
             Box(contentAlignment = Alignment.TopStart) {
                 // A card gets either the stepper or the sold-out overlay, never both. Both depend
                 // on the same soldOut flag.
                 if (!listing.soldOut) {
                     SmallStepper(
                         modifier = Modifier
                             .zIndex(3f)
                             .padding(end = 12.dp, bottom = 12.dp)
                             .align(alignment = Alignment.BottomEnd),
                     )
                 }
                 // aspectRatio(1f) makes the image square at the card's width. Crop scaling fills
                 // that square and the 8dp clip rounds its corners.
                 Image(
                     painter = rememberAsyncImagePainter(
                         model = listing.displayImageUrl,
                         imageLoader = Coil.imageLoader(LocalContext.current),
                         contentScale = ContentScale.Crop,
                     ),
                     modifier = Modifier
                         .aspectRatio(1f)
                         .clip(RoundedCornerShape(8.dp)),
                     contentDescription = null,
                     contentScale = ContentScale.Crop,
                 )
                 if (listing.soldOut) SoldOutBox(modifier = Modifier.matchParentSize())
             }
             // priceCents is formatted by centsToCurrencyString, shown in grey above the product
             // name.
             Text(
                 modifier = Modifier.padding(top = 8.dp),
                 text = listing.priceCents.centsToCurrencyString(),
                 style = cyvitecTypography.body2,
                 color = grey8(),
             )
             Text(
                 text = listing.productName,
                 style = cyvitecTypography.body1,
                 lineHeight = 22.sp
             )
         }
    }
}

@Composable
fun AddOnsErrorMessage() {
    // After 16dp padding on each side, aspectRatio(2f) makes the card half as tall as it is wide.
    // For example, on a 360dp width it is 328dp wide and 164dp tall. The white background and
    // black text are fixed colors, not taken from the theme.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 24.dp, end = 16.dp)
            .fillMaxWidth()
            .aspectRatio(2f)
            .background(Color.White, RoundedCornerShape(10.dp)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = stringResource(id = R.string.loading_add_ons_error_title),
            color = cyvitecBlack,
            style = cyvitecTypography.h5,
            textAlign = TextAlign.Center
        )
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(id = R.string.loading_add_ons_error),
            color = cyvitecBlack,
            style = cyvitecTypography.body2,
            textAlign = TextAlign.Center
        )
    }
}

@LightAndDarkPreviews
@Composable
fun AddOnMenuUiPreview() {
    CyvitecTheme {

    }
}

@LightAndDarkPreviews
@Composable
fun AddOnMenuUiSoldOutPreview() {
    CyvitecTheme {

    }
}

@LightAndDarkPreviewsSmall
@Composable
fun AddOnMenuUiPreviewSmall() {
    CyvitecTheme {

    }
}
