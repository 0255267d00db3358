/*
 * Builds ReceiptsItem, ShippingAddress and PaymentLineItemsItem values, with every parameter
 * defaulted. receiptsItemFake fills shippingAddress by calling shippingAddressFake, so each call
 * without an address gets a newly built one. Its created and updated defaults call Date() at call
 * time, so two defaulted receipts can carry different timestamps.
 */
package com.cyvitec.cyvitec.fakes

import com.cyvitec.cyvitec.models.Meal
import com.cyvitec.cyvitec.subscription.orderhistory.recipts.PaymentLineItemsItem
import com.cyvitec.cyvitec.subscription.orderhistory.recipts.ReceiptsItem
import com.cyvitec.cyvitec.subscription.orderhistory.recipts.ShippingAddress
import java.util.Date

//region Receipt
fun receiptsItemFake(
    termID: Int = 1,
    paymentLineItems: List<PaymentLineItemsItem> = emptyList(),
    selectedMeals: List<Meal> = emptyList(),
    subscriptionType: String = "",
    created: Date = Date(),
    orderStatus: String = "shipped",
    shippingAddress: ShippingAddress? = shippingAddressFake(),
    userTermOrderID: String = "abc",
    trackingURL: String? = "youtube.com",
    updated: Date = Date(),
    fulfillmentStatus: String = "shipped",
    deliveryDate: Date? = null,
    autoFillProcessing: Boolean? = false

) = ReceiptsItem(
    termID,
    paymentLineItems,
    selectedMeals,
    subscriptionType,
    created,
    orderStatus,
    shippingAddress,
    userTermOrderID,
    trackingURL,
    updated,
    fulfillmentStatus,
    deliveryDate,
    autoFillProcessing
)

/**
 * Passes all eight fields positionally in parameter order, from zipCode first to line1 last. Any
 * reorder of the ShippingAddress constructor silently swaps string fields, since all of them are
 * String.
 */
fun shippingAddressFake(
    zipCode: String = "60603",
    shippingCompany: String = "UDS",
    city: String = "Chicago",
    phone: String = "5555555555",
    name: String = "Testy mc test",
    state: String = "IL",
    line2: String = "ste 100",
    line1: String = "742 Sample Rd"
) = ShippingAddress(
    zipCode,
    shippingCompany,
    city,
    phone,
    name,
    state,
    line2,
    line1
)

/**
 * Amounts are in cents, so the defaults of 100 mean one unit each, and the invoice and transaction
 * amounts match.
 */
fun paymentLineItemsFake(
    invoiceAmountCents: Int = 100,
    notes: String = "",
    transactionAmountCents: Int = 100,
    paymentID: String = "123",
    id: String = "123",
    type: String = "payment"
) = PaymentLineItemsItem(
    invoiceAmountCents,
    notes,
    transactionAmountCents,
    paymentID,
    id,
    type
)
//endregion
