/*
 * Turns one menu meal component and its meal summary into the display data for a single meal card.
 * Component fields take priority over summary fields where both exist. The sold-out flag and
 * selection count come from the injected stores, keyed by the component's meal id.
 */
package com.cyvitec.cyvitec.order.menu

import com.cyvitec.cyvitec.core.utils.SelectionHelper
import com.cyvitec.cyvitec.core.utils.SoldOutRepo
import com.cyvitec.cyvitec.core.utils.parseImageURL
import com.cyvitec.cyvitec.models.MealSummary
import com.cyvitec.cyvitec.models.menucomponents.MenuComponents
import com.cyvitec.cyvitec.order.componentsToDisplayTags
import com.cyvitec.cyvitec.order.tagToDisplayTags
import com.cyvitec.cyvitec.order.toImageFlair
import com.cyvitec.cyvitec.order.compose.MealUiDisplayData
import com.cyvitec.cyvitec.order.util.getTags
import com.cyvitec.cyvitec.order.util.toSurchargeText
import com.cyvitec.cyvitec.order.util.topBannerTag
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SingleMealCardUsecase @Inject constructor(
    private val selectionHelper: SelectionHelper,
    private val soldOutRepo: SoldOutRepo,
) {
    /**
     * Tags come from the component's display tags when set, otherwise from the summary's own tags.
     * A missing surcharge becomes an empty string rather than null.
     */
    fun map(component: MenuComponents.Meal, mealSummary: MealSummary, hideStepper: Boolean) = MealUiDisplayData(
        mealId = component.mealID,

        title = component.title ?: mealSummary.title,
        subtitle = component.subtitle ?: mealSummary.subtitle,
        tags = component.displayTags?.componentsToDisplayTags() ?: mealSummary.getTags(emptyList()).tagToDisplayTags(),
        surcharge = mealSummary.toSurchargeText() ?: "",
        topBannerTag = mealSummary.topBannerTag()?.toImageFlair(),

        image = component.image?.url ?: mealSummary.imageURL.parseImageURL(),
        hideStepper = hideStepper,
        isSoldOut = soldOutRepo.getSoldOutState(component.mealID ),
        count = selectionHelper.getSelectionCountState(component.mealID)
    )

}
