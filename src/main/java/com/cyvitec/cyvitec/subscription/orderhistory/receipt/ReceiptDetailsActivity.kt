/*
 * Shows one order receipt passed in through the start intent: the meals, each with its count and
 * whether the user has already reviewed it, the shipping address, and a sorted list of payment
 * lines. onCreate calls setUpUi, which runs in a lifecycleScope coroutine. It first waits for the
 * user's review summaries from the v1 service, then builds the meal rows and the payment rows.
 * Meal cash and gift card lines are combined into one "meal_cash_total" line. The private
 * extension functions then filter, order and label the payment lines. The activity should be
 * started through getStartIntent, because the receipt extra is read with a non-null assertion.
 */
package com.cyvitec.cyvitec.subscription.orderhistory.receipt

import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.ImageLoader
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.extension.hide
import com.cyvitec.cyvitec.core.extension.isPositive
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.core.utils.centsToCurrencyString
import com.cyvitec.cyvitec.databinding.ActivityReceiptBinding
import com.cyvitec.cyvitec.models.Meal
import com.cyvitec.cyvitec.models.network.CookableReviewSummary
import com.cyvitec.cyvitec.order.mealdetails.MealDetailActivity
import com.cyvitec.cyvitec.subscription.orderhistory.ReciptUi
import com.cyvitec.cyvitec.subscription.orderhistory.recipts.PaymentLineItemsItem
import com.cyvitec.cyvitec.subscription.orderhistory.recipts.ReceiptsItem
import com.cyvitec.cyvitec.subscription.orderhistory.recipts.cityStateZip
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class ReceiptDetailsActivity : Hilt_ReceiptDetailsActivity(R.layout.activity_receipt) {

    /**
     * Read on first access; throws if the intent has no parcelable under receiptExtra.
     */
    private val receipt: ReceiptsItem by lazy { intent.getParcelableExtra(receiptExtra)!! }

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var v1Service: CyvitecApiV1Service

    @Inject
    lateinit var cyvitecPreferences: CyvitecPreferences
    val viewBinding: ActivityReceiptBinding by viewBinding(ActivityReceiptBinding::bind)

    companion object {
        private const val receiptExtra = "receipt extra"

        // Stores the receipt under the same key the lazy receipt property reads back.
        fun getStartIntent(context: Context, receipt: ReceiptsItem): Intent = Intent(
            context,
            ReceiptDetailsActivity::class.java
        ).apply {
            putExtra(receiptExtra, receipt)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fsUnMask(viewBinding.root)
        logFs(AnalyticEvent.OpensOrderReceipt)
        setUpUi()
    }

    /**
     * All binding runs inside the coroutine. No meal rows or payment rows appear until loadReviews
     * returns, whether the request succeeds or fails.
     */
    private fun setUpUi() = lifecycleScope.launch {
        viewBinding.backButton.setOnClickListener {
            onBackPressed()
        }

        val reviews = loadReviews()

        // Collapses repeated selections into one row per meal: ids [a, a, b] give {a=2, b=1}.
        val mealCounts =
            receipt.selectedMeals.map { it.id }
                .groupingBy { it }
                .eachCount()

        val meals = mutableListOf<ReciptUi>().apply {
            mealCounts.forEach { (mealId, count) ->
                val meal = receipt.selectedMeals.find { it.id == mealId }
                if (meal != null) {
                    add(
                        ReciptUi.ReceiptMeal(
                            imageUrl = meal.mainImageUrl().orEmpty(),
                            count = count,
                            title = meal.title,
                            subtitle = meal.subtitle,
                            autoSelect = meal.selectedAutomatically,
                            mealId = meal.id,
                            meal = meal,
                            existingReviewPositive = reviews.find {
                                it.mealId == meal.id
                            }?.isPositive()
                        )
                    )
                }
            }
        }


        val autoFilling = receipt.autoFillProcessing == true
        // The header stays visible while autofill is processing, even with no meals, because the
        // autofill message is shown beneath it.
        if (!autoFilling && meals.isEmpty()) {
            viewBinding.mealHeader.hide()
        }
        viewBinding.mealRecyclerview.adapter =
            ReceiptMealAdapter(::showMealDetails).apply {
                submitList(
                    meals
                )
            }


        viewBinding.autofillMessage.isVisible = autoFilling
        viewBinding.dateText.text = receipt.displayDate()
        viewBinding.status.text = receipt.displayStatus()

        receipt.shippingAddress?.let { address ->
            viewBinding.nameText.text = address.name
            viewBinding.addressLine1Text.text = address.line1
            viewBinding.addressLine2Text.text = address.line2
            // A blank second address line is hidden rather than left as an empty row.
            if (address.line2.isBlank()) {
                viewBinding.addressLine2Text.hide()
            }
            viewBinding.cityStateZipText.text = address.cityStateZip()
        }

        // When a base price line exists, "sku" lines are dropped below. Both are labelled "Meals"
        // and both sort first, so keeping them would show "Meals" twice.
        val hasSubscriptionLineItem = receipt.paymentLineItems.any { it.type == "baseprice" }

        val giftCardLineItem = receipt.paymentLineItems.firstOrNull { it.type == "gift_card" }

        //Merge meal cash and gift card lineitems together and make our own meal cash line item
        val gitCardAmount =
            giftCardLineItem?.invoiceAmountCents ?: 0
        // Only the first line of each type is counted. For example, meal_cash 500 plus gift_card
        // 1000 gives a single meal_cash_total of 1500 cents.
        val mealCashAmount =
            (receipt.paymentLineItems.firstOrNull { it.type == "meal_cash" }?.invoiceAmountCents
                ?: 0) + gitCardAmount

        val lineItemsWithMerged = receipt.paymentLineItems.toMutableList()

        // When both amounts are zero, no Cyvitec Cash row is added.
        if (mealCashAmount != 0) {
            lineItemsWithMerged.add(
                PaymentLineItemsItem(
                    invoiceAmountCents = mealCashAmount,
                    transactionAmountCents = 0,
                    paymentID = "",
                    id = "",
                    type = "meal_cash_total"
                )
            )
        }

        // The original meal_cash and gift_card lines are removed, so only the merged total
        // remains.
        val items = lineItemsWithMerged
            .filterNot { it.type == "meal_cash" || it.type == "gift_card" }
            .asSequence()
            .filterNot {
                hasSubscriptionLineItem && it.type == "sku"
            }
            .sortedBy { it.sortOrder() }
            .map {
                PaymentInfoItem(
                    it.displayName(),
                    it.displayCurrensy()
                )
            }
            .toList()



        viewBinding.receiptItemRecyclerView.adapter = ReceiptItemAdapter().apply {
            submitList(items)
        }
    }

    private fun showMealDetails(meal: Meal) {
        startActivity(
            MealDetailActivity.startIntent(
                this,
                meal.id,
            )
        )
    }

    /**
     * A failed call yields an empty list, so the screen still renders, just without review
     * markers.
     */
    private suspend fun loadReviews(): List<CookableReviewSummary> {
        val reviewResult = v1Service.getReviewSummaries(cyvitecPreferences.userId())

        val reviewSummary = when (reviewResult) {
            is ApiResult.Success -> reviewResult.value.reviews.orEmpty()
            is ApiResult.Failure -> emptyList()
        }
        return reviewSummary
    }

    /**
     * Uses the invoice amount if it is non-zero, otherwise the transaction amount. For example,
     * invoice 0 and transaction 1299 shows 1299 cents, while both zero shows zero.
     */
    private fun PaymentLineItemsItem.displayCurrensy(): String {
        val value = invoiceAmountCents.takeIf { it != 0 }
            ?: transactionAmountCents.takeIf { it != 0 }
            ?: 0
        return value.centsToCurrencyString()
    }

    /**
     * Any type not listed here gets an empty label.
     */
    private fun PaymentLineItemsItem.displayName(): String {
        return when (type) {
            "baseprice" -> "Meals"
            "discount" -> "Discount"
            "meal_credit" -> "Meal Credits"
            "meal_cash_total" -> "Cyvitec Cash"
            "surcharge" -> "Premium"
            "tax" -> "Taxes"
            "charge" -> "Total"
            "refund" -> "Refund"
            "sku" -> "Meals"
            else -> ""
        }
    }

    /**
     * "baseprice" and "sku" share position 1. They never appear together because sku is filtered
     * out whenever baseprice is present.
     */
    private fun PaymentLineItemsItem.sortOrder(): Int {
        return when (type) {
            "baseprice" -> 1
            "surcharge" -> 2
            "discount" -> 3
            "meal_cash_total" -> 4
            "meal_credit" -> 5
            "tax" -> 6
            "charge" -> 7
            "refund" -> 8
            "sku" -> 1
            else -> -1
        }
    }
}
