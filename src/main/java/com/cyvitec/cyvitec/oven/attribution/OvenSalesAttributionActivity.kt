/*
 * Lets the user say where their oven came from and reports that choice to the server. onCreate
 * first fetches third-party vendors, puts them ahead of a fixed list of choices, and shows the
 * combined list in a RecyclerView with a submit button. Pressing submit calls submitAttribution
 * directly, or for the last entry goes through handleOtherClick, whose typed text becomes the note
 * before the same submission. submitAttribution posts a purchase with the stored user id, then
 * either opens OrderNumberMealRedemptionActivity or finishes.
 */
package com.cyvitec.cyvitec.oven.attribution

import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.api.V1CacheApiService
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.extension.showSimpleError
import com.cyvitec.cyvitec.core.extension.styleButtons
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.ActivityOvenSalesAttributionBinding
import com.cyvitec.cyvitec.models.network.PurchaseRequest
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(AppCompatActivity::class)
class OvenSalesAttributionActivity : Hilt_OvenSalesAttributionActivity(R.layout.activity_oven_sales_attribution) {

    private val viewBinding by viewBinding(ActivityOvenSalesAttributionBinding::bind)

    /**
     * Lazy because getString needs the activity's resources, which are not ready when property
     * initializers run; the first access happens inside onCreate's coroutine. The free-text entry
     * must stay last, because onCreate treats the final index as the one that opens the note
     * dialog.
     */
    private val staticAttributionItems by lazy {
        listOf(
            AttributionItem(
                getString(R.string.attribution_qvc),
                "e0caf3db-8f0f-5de3-4d75-36c26163b4c4",
                "qvc"
            ),
            AttributionItem(
                getString(R.string.attribution_amazon),
                "39428637-fdc5-3354-16f5-0dbe55ee3c63",
                "amazon"
            ),
            AttributionItem(
                getString(R.string.attribution_lg),
                "3b757d5d-46f9-422a-6dc9-ce745024fbfc",
                "LG"
            ),

            AttributionItem(
                getString(R.string.attribution_pop_up),
                "3b757d5d-46f9-422a-6dc9-ce745024fbfc",
                "cyvitec popup"
            ),
            AttributionItem(
                getString(R.string.attribution_friend_or_fam),
                "3b757d5d-46f9-422a-6dc9-ce745024fbfc",
                "using friend or family members"
            ),
            AttributionItem(
                getString(R.string.attribution_office),
                "3b757d5d-46f9-422a-6dc9-ce745024fbfc",
                "office"
            ),
            AttributionItem(
                getString(R.string.attribution_gift),
                "3b757d5d-46f9-422a-6dc9-ce745024fbfc",
                "gift"
            ),
            AttributionItem(
                getString(R.string.attribution_second_account),
                "3b757d5d-46f9-422a-6dc9-ce745024fbfc",
                "second account"
            ),
            AttributionItem(
                getString(R.string.attribution_apartment),
                "3b757d5d-46f9-422a-6dc9-ce745024fbfc",
                "office"
            ),
            AttributionItem(
                getString(R.string.attribution_friend),
                "3b757d5d-46f9-422a-6dc9-ce745024fbfc",
                "friend upgrade oven"
            ),
            AttributionItem(
                getString(R.string.attribution_other),
                "3b757d5d-46f9-422a-6dc9-ce745024fbfc",
                ""
            )
        )
    }

    @Inject
    lateinit var cyvitecPreferences: CyvitecPreferences

    @Inject
    lateinit var v1ApiService: CyvitecApiV1Service

    @Inject
    lateinit var v1CacheApiService: V1CacheApiService

    override fun onCreate(savedInstanceState: Bundle?) {
        // The generated Hilt base class injects the @Inject fields during this call, so the
        // preferences and API services can only be used after it.
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // The adapter is set only after the vendor request returns, so the list is empty on
            // screen until then. If the request fails, this holds just the 11 fixed entries, so
            // the list is never empty.
            val attributionItems = getNetworkAttributionItems() + staticAttributionItems

            val attributionAdapter = AttributionAdapter(attributionItems)
                .also { viewBinding.attributionRecyclerView.adapter = it }

            viewBinding.attributionSubmit.init(
                buttonData = ButtonData(onClick = {
                    when (attributionAdapter.selectedPosition) {
                        // Nothing has been chosen yet, and the adapter reports -1 for that.
                        RecyclerView.NO_POSITION -> {
                            showSimpleError("Please select where your oven came from.")
                        }
                        // This is the last index. For example, 3 vendors plus 11 fixed entries
                        // gives 14 items, so selecting index 13 opens the free-text dialog instead
                        // of submitting.
                        attributionItems.size - 1 -> {
                            handleOtherClick(attributionItems[attributionAdapter.selectedPosition])
                        }
                        else -> {
                            // Every other position, including every network vendor, is submitted
                            // with its note unchanged.
                            submitAttribution(attributionItems[attributionAdapter.selectedPosition])
                        }
                    }
                }, text = getString(R.string.submit))
            )
        }
    }

    /**
     * Third-party vendors from the network, without the "qvc_2" vendor.
     * Returns an empty list when the request fails.
     */
    private suspend fun getNetworkAttributionItems(): List<AttributionItem> {
        return when (val vendorApiResult = v1CacheApiService.getThirdPartyVendors()) {
            is ApiResult.Success -> {
                // Each kept vendor uses its title both as the displayed label and as the note. It
                // also passes its id as a fourth value, which none of the fixed entries do.
                vendorApiResult.value
                    .filter { it.id != "qvc_2" }
                    .map { vendorResponse ->
                        AttributionItem(
                            vendorResponse.title,
                            "c79f35e6-e80d-fd94-b110-f20d15090d7e",
                            vendorResponse.title,
                            vendorResponse.id
                        )
                    }
            }
            else -> emptyList()
        }
    }

    /**
     * The request runs in lifecycleScope, so it is dropped if the activity is destroyed first. A
     * failed request still finishes the activity, so the user is not asked again.
     */
    internal fun submitAttribution(attributionItem: AttributionItem) {
        val note = attributionItem.note
        val productID = attributionItem.uuid

        val purchaseRequest = PurchaseRequest(
            userId = cyvitecPreferences.userId(),
            notes = note
        )
        // Logs the product id and the note that will be sent, before the request starts.
        Timber.d("\n\nProductID: $productID\nNotes: $note")

        lifecycleScope.launch {
            when (v1ApiService.purchaseProduct(productID, purchaseRequest)) {
                is ApiResult.Success -> {
                    Timber.i("Did submit attribution survey")
                    // Only items that carry a redemption id lead on to the next screen. In that
                    // case this activity is not finished and stays underneath it.
                    if (attributionItem.redemptionId.isNotBlank())
                        startActivity(
                            OrderNumberMealRedemptionActivity.getStartIntent(
                                this@OvenSalesAttributionActivity,
                                attributionItem
                            )
                        )
                    else {
                        finish()
                    }
                }
                else -> {
                    finish()
                }
            }
        }
    }

    /**
     * The dialog cannot be closed with back or an outside touch. The user leaves it only through
     * OK, which submits a copy of the item with the typed text as its note (even if empty), or
     * through Cancel, which just closes it.
     */
    internal fun handleOtherClick(otherItem: AttributionItem) {
        val otherEditText = layoutInflater.inflate(R.layout.dialog_edit_text, null)
        // The field is looked up once here and read only when OK is pressed.
        val fragment = otherEditText.findViewById<EditText>(R.id.dialogEditTextField)
        (
            MaterialAlertDialogBuilder(this)
                .setView(otherEditText)
                .setTitle(R.string.attribution_question)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { di, _ ->
                    submitAttribution(otherItem.copy(note = fragment.text.toString()))
                    di.dismiss()
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
        ).styleButtons()
    }
}
