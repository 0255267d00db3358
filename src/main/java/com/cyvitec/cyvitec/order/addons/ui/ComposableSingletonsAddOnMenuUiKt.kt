/*
 * Keeps four composable lambdas in one internal object: a header for a lazy list, and three
 * renderings of one sample listing through ListingItem. The header lambda has a LazyItemScope
 * receiver, so it can only be invoked as an item of a lazy list. It draws the title and subtitle
 * strings with fixed padding. The other three take no receiver and differ only in the
 * isAddedToCart flag, so between them they cover the item's two cart states.
 */
package com.cyvitec.cyvitec.order.addons.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.models.Listing

@Suppress("ktlint", "PropertyName")
internal object ComposableSingletonsAddOnMenuUiKt {
    // Title and subtitle header item of the add-on list
    @JvmField
    var lambda1: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.add_on_title),
            style = cyvitecTypography.h1,
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
        )
        Text(
            text = stringResource(R.string.add_on_subtitle),
            style = cyvitecTypography.body1,
            modifier = Modifier.padding(16.dp, 8.dp, 16.dp, 24.dp),
        )
    }

    /**
     * The Listing is constructed inside the lambda body, so each invocation builds a fresh sample
     * with isAddedToCart set to false.
     */
    @JvmField
    var lambda2: @Composable () -> Unit = {
        ListingItem(
            listing = Listing(
                isAddedToCart = false,
                listingCode = "",
                listType = "",
                imageUrl = "https://cdn.example/mapp/listing-summaries/images/brownie.png",
                title = "Apple Pay Bites 1",
                price = 499,
                createdAt = "",
                updatedAt = ""
            ),
            modifier = Modifier,
        )
    }

    /**
     * Only isAddedToCart differs from lambda2, which gives the added-to-cart state of the same
     * sample.
     */
    @JvmField
    var lambda3: @Composable () -> Unit = {
        ListingItem(
            listing = Listing(
                isAddedToCart = true,
                listingCode = "",
                listType = "",
                imageUrl = "https://cdn.example/mapp/listing-summaries/images/brownie.png",
                title = "Apple Pay Bites 1",
                price = 499,
                createdAt = "",
                updatedAt = ""
            ),
            modifier = Modifier,
        )
    }

    /**
     * Repeats lambda2's field values exactly, so it renders the not-added state again.
     */
    @JvmField
    var lambda4: @Composable () -> Unit = {
        ListingItem(
            listing = Listing(
                isAddedToCart = false,
                listingCode = "",
                listType = "",
                imageUrl = "https://cdn.example/mapp/listing-summaries/images/brownie.png",
                title = "Apple Pay Bites 1",
                price = 499,
                createdAt = "",
                updatedAt = ""
            ),
            modifier = Modifier,
        )
    }
}
