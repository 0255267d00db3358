/*
 * Builds TermStatusesItem, SubscriptionType, MealSelectionsItem and Subterm values. termStatusFake
 * calls subscriptionTypeFake separately for subscriptionType and for nextLargestSubscriptionType,
 * so by default the two are distinct instances with equal field values. termStatusFake declares
 * specialEvent eleventh but forwards it seventh, right after readyForView, so the order of the
 * constructor arguments, not the order of the parameters, is what must match TermStatusesItem.
 */
package com.cyvitec.cyvitec.fakes

import com.cyvitec.cyvitec.models.SubscriptionType
import com.cyvitec.cyvitec.models.network.CouponCode
import com.cyvitec.cyvitec.models.network.MealSelectionsItem
import com.cyvitec.cyvitec.models.network.Menu
import com.cyvitec.cyvitec.models.network.OrderDetails
import com.cyvitec.cyvitec.models.network.Subterm
import com.cyvitec.cyvitec.models.network.TermStatusesItem
import java.util.Date

//region Term Status
fun termStatusFake(
    id: String? = "1",
    notes: String = "heres some notes",
    termID: Int = 1,
    orderByDate: Date = Date(),
    startDate: Date = Date(),
    readyForView: Boolean = true,
    subscriptionType: SubscriptionType? = subscriptionTypeFake(),
    nextLargestSubscriptionType: SubscriptionType? = subscriptionTypeFake(),
    selectedSubTerm: String? = null,
    isSkipped: Boolean = false,
    specialEvent: String = "",
    mealSelections: List<MealSelectionsItem> = emptyList(),
    subTerms: List<Subterm> = emptyList()

) = TermStatusesItem(
    id,
    notes,
    termID,
    orderByDate,
    startDate,
    readyForView,
    specialEvent,
    subscriptionType,
    nextLargestSubscriptionType,
    selectedSubTerm,
    isSkipped,
    mealSelections,
    subTerms
)

/**
 * Prices are in cents: 999 full price and 0 shipping. The default maxSelections of 4 agrees with
 * the default name and description text only while none of them is overridden.
 */
fun subscriptionTypeFake(
    id: String = "1",
    maxSelections: Int = 4,
    shippingCents: Int = 0,
    type: String? = "nx1",
    fullPriceCents: Int = 999,
    name: String = "Its 4 meals",
    description: String = "4 meals"
) = SubscriptionType(
    id,
    maxSelections,
    shippingCents,
    type,
    fullPriceCents,
    name,
    description
)

/**
 * Forwards all five values positionally in declaration order.
 */
fun mealSelectionItemFake(
    termID: Int = 1,
    mealID: Int = 1,
    userID: Int = 1,
    id: String = "",
    selectedAutomatically: Boolean = false
    ) = MealSelectionsItem(
    termID,
    mealID,
    userID,
    id,
    selectedAutomatically
)

/**
 * Only couponCode has a default, so callers must supply the other thirteen arguments, including
 * both nullable pricing values. The explicit Subterm return type keeps the result type fixed.
 */
fun subtermFake(
    subTermID: String,
    termID: Int,
    shipPeriod: Long,
    deliveryDate: Date,
    isAvailable: Boolean,
    isDefaultSubterm: Boolean,
    subscriptionPricing: OrderDetails?,
    mealSelectionsPricing: OrderDetails?,
    specialEvent: String,
    marketingLeverString: String,
    marketingLeverColor: String,
    menus: List<Menu>,
    mainMenu: Menu,
    couponCode : CouponCode? = null
) : Subterm = Subterm(
    subTermID,
    termID,
    shipPeriod,
    deliveryDate,
    isAvailable,
    isDefaultSubterm,
    subscriptionPricing,
    mealSelectionsPricing,
    specialEvent,
    marketingLeverString,
    marketingLeverColor,
    menus,
    mainMenu,
    couponCode
)
//endregion
