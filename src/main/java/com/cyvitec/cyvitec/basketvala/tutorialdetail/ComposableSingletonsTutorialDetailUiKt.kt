/*
 * Renders the tutorial detail screen with fixed data. One stored composable lambda builds a
 * three-page Tutorial in SECTIONED style with a navigation call-to-action and passes it straight
 * to TutorialDetailContent. Because it calls the content composable directly, it needs neither
 * TutorialDetailViewModel nor CDNApiService. The layout can therefore be shown without the network
 * fetch, the Loading state or the title state that the view model keeps.
 */
package com.cyvitec.cyvitec.basketvala.tutorialdetail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.dp
import com.cyvitec.cyvitec.models.ButtonAction
import com.cyvitec.cyvitec.models.Page
import com.cyvitec.cyvitec.models.PresentationStyle
import com.cyvitec.cyvitec.models.Tutorial
import com.cyvitec.cyvitec.push.leverator.LeveratorAction

/**
 * Holds lambda1 as a JvmField on a singleton object, so the lambda is built once, when the object
 * is first loaded, and every read returns that same instance. A single shared instance works
 * because the lambda captures nothing from its surroundings: every value it passes is a literal,
 * and its button callback ignores its argument. The cast back to Function2<Composer, Int, Unit>
 * gives callers the plain composable-function type, whose Composer and Int parameters the Compose
 * runtime supplies.
 */
internal object ComposableSingletonsTutorialDetailUiKt {
    // Detail content filled with a sample air fry basket tutorial
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(-1616930194, false) @Composable {
        // The preview uses zero padding, and the first page reuses the tutorial's own id. The
        // pages are listed with pageIndex 0, 1 and 2 in list order, and the last page has no image
        // URLs. The call-to-action has an empty destination. onButtonClick discards its argument, so
        // pressing the button does nothing here.
        TutorialDetailContent(
            padding = PaddingValues(0.dp),
            tutorial = Tutorial(
                id = "9A0F9094-9325-471B-BB2F-EBF89F8BD980",
                pages = listOf<Page>(
                    Page(
                        id = "9A0F9094-9325-471B-BB2F-EBF89F8BD980",
                        pageIndex = 0,
                        title = "Introducing the Air Fry Basket",
                        body = "This basket helps you take advantage of your oven's convection baking to make crispier food. Plus, it's designed to fit perfectly in your Cyvitec Smart Oven. ",
                        imageUrl = "https://cdn.example/tutorials/images/ios/basketvala_1.jpg",
                        highResImageURL = "https://cdn.example/tutorials/images/ios/basketvala_1.jpg",
                        null,
                        null
                    ),
                    Page(
                        id = "54920334-52A9-43C0-BC24-3050A3665C7D",
                        pageIndex = 1,
                        title = "How to Air Fry",
                        body = "1. Place the Cyvitec sheet tray (included with your oven) on the oven rack. This will catch food debris resulting from air frying.\n2. Spread food in a single layer with space between pieces in the air fry basket.\n3. Insert the air fry basket in the middle rack position.\n4. Set your oven to Bake mode, then follow air frying instruction on food's packaging for time and temp.",
                        imageUrl = "https://cdn.example/tutorials/images/ios/basketvala_2.jpg",
                        highResImageURL = "https://cdn.example/tutorials/images/ios/basketvala_2.jpg",
                        null,
                        null
                    ),
                    Page(
                        id = "CB0D8137-D121-40A2-8E97-D2A5389042FC",
                        pageIndex = 2,
                        title = "Unlock Air Frying",
                        body = "Order the air fry basket now, and shipping's on us. ",
                        imageUrl = "",
                        highResImageURL = "",
                        null,
                        null
                    )
                ),
                null,
                ctaButton = ButtonAction(
                    deepLinkURL = "web",
                    action = LeveratorAction.NavigationAction(
                        key = "8DCC2668-AF98-4CF6-AD8B-1C3D934E45B5",
                        label = "GET THE BASKET",
                        destinationURL = "",
                        null,
                    ),
                ),
                title = "Cyvitec Air Fry",
                presentationStyle = PresentationStyle.SECTIONED
            ),
            onButtonClick = { _ -> },
        )
    } as Function2<Composer, Int, Unit>
}
