/*
 * Shows the user's saved payment sources in a list and lets them add a card, delete a source or
 * make one the default. Each change runs through UserPaymentUsecase in a lifecycleScope coroutine.
 * Deletes and returns from the card screen reload the list through fetchPaymentSources, which
 * replaces the adapter's data and shows the toolbar's next item only when some source is marked
 * default. A successful default change, a newly added card or the next item all lead to
 * onPaymentMethodSet, which either closes this screen or opens plan selection. The adapter is
 * created in onCreate before the first fetch, because the fetch and the click handlers read it.
 */
package com.cyvitec.cyvitec.settings.subscription

import androidx.appcompat.app.AppCompatActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.LogEvent
import com.cyvitec.cyvitec.core.CyvitecLoggerImpl
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.extension.indeterminateProgressDialog
import com.cyvitec.cyvitec.core.extension.setupActionBar
import com.cyvitec.cyvitec.core.extension.showSimpleError
import com.cyvitec.cyvitec.core.extension.styleButtons
import com.cyvitec.cyvitec.core.usecases.UserPaymentUsecase
import com.cyvitec.cyvitec.databinding.ActivityPaymentInfoBinding
import com.cyvitec.cyvitec.models.PaymentSource
import com.cyvitec.cyvitec.order.adapters.PaymentSourceAdapter
import com.cyvitec.cyvitec.settings.StripeCardInfoActivity
import com.cyvitec.cyvitec.settings.subscription.compose.plan.GlobalPlanActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class PaymentInfoActivity :
    Hilt_PaymentInfoActivity(R.layout.activity_payment_info),
    PaymentSourceAdapter.ItemClickCallback {

    companion object {

        /**
         * Request code for the card-entry screen; only this code together with RESULT_OK counts as
         * a newly added payment method.
         */
        const val REQUEST_CODE = 1
        /**
         * Intent extra key; when it is true, setting a method closes this screen instead of
         * opening plan selection, and it reads as false when absent.
         */
        const val extraJustModifyingPayment = "just_modifying_payment"
    }

    private val viewBinding: ActivityPaymentInfoBinding by viewBinding(ActivityPaymentInfoBinding::bind)

    private lateinit var sourceAdapter: PaymentSourceAdapter
    /**
     * Read from the launching intent once, on first access.
     */
    private val justModifyingPayment by lazy { intent.getBooleanExtra(extraJustModifyingPayment, false) }
    /**
     * Last fetched list, kept alongside the adapter's copy; it starts empty, so the adapter also
     * starts empty.
     */
    private var paymentSources: List<PaymentSource> = emptyList()

    @Inject
    lateinit var userPaymentUsecase: UserPaymentUsecase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar(
            viewBinding.paymentInfoToolbar,
            getString(R.string.chose_payment),
        )
        // The adapter gets its own mutable copy; fetchPaymentSources later replaces the adapter's
        // list outright.
        sourceAdapter = PaymentSourceAdapter(paymentSources.toMutableList(), this)
        with(viewBinding) {
            rvSources.adapter = sourceAdapter

            fabAddSource.setOnClickListener {
                startActivityForResult(Intent(this@PaymentInfoActivity, StripeCardInfoActivity::class.java), REQUEST_CODE)
            }
        }

        // Passing true means an empty first load sends the user straight to adding a card.
        fetchPaymentSources(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.settingsPaymentNextButton) {
            onPaymentMethodSet()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_payment_info, menu)
        // Starts hidden; fetchPaymentSources shows it only once a default source is found.
        menu.findItem(R.id.settingsPaymentNextButton).isVisible = false
        return true
    }

    /**
     * p is the adapter position, used later as an index into the adapter's current list.
     */
    override fun onItemClick(p: Int) {
        val builder = MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.payment_source))
            .setNeutralButton(R.string.cancel, null)
            .setPositiveButton(getString(R.string.set_as_default)) { di, _ ->
                di.dismiss()
                CyvitecLoggerImpl.track(LogEvent.SET_DEFAULT_PAYMENT_SOURCE, "Set")
                setDefaultPayment(p)
            }
        builder.setNegativeButton(R.string.delete) { di, _ ->
            deletePaymentSource(p)
            di.dismiss()
        }
        builder.show().styleButtons()
    }

    override fun onItemLongClick(p: Int) {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.delete_payment_title)
            .setPositiveButton(R.string.cancel, null)
            .setNegativeButton(R.string.delete) { di, _ ->
                di.dismiss()
                deletePaymentSource(p)
            }
            .show()
            .styleButtons()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other outcome, including backing out of the card screen, reloads with startAddSource
        // false, so an empty list does not reopen the card screen in a loop.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            onPaymentMethodSet()
        } else {
            fetchPaymentSources(false)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The id is looked up when the coroutine runs, so it uses whatever list the adapter holds at
     * that moment.
     */
    private fun setDefaultPayment(sourceNumber: Int) = lifecycleScope.launch {
        val sourceId = sourceAdapter.paymentSources[sourceNumber].id
        val success = userPaymentUsecase.setDefaultPayment(sourceId)

        if (success) {
            // Success moves on at once without refetching the list.
            onPaymentMethodSet()
        } else {
            showSimpleError(getString(R.string.set_payment_error))
        }
    }

    private fun onPaymentMethodSet() {
        logFs(AnalyticEvent.ChangePaymentMethod)
        if (justModifyingPayment) {
            finish()
        } else {
            val intent = Intent(this, GlobalPlanActivity::class.java)
            startActivity(intent)
        }
    }

    private fun deletePaymentSource(sourceNumber: Int) = lifecycleScope.launch {
        val sourceId = sourceAdapter.paymentSources[sourceNumber].id
        val success = userPaymentUsecase.deletePaymentSource(sourceId)

        if (success) {
            logFs(AnalyticEvent.RemovesPaymentMethod)
            // Refetching with false keeps a now-empty list from opening the card screen.
            fetchPaymentSources(false)
        } else {
            showSimpleError(getString(R.string.remove_payment_error))
        }
    }

    /**
     * A progress dialog covers the screen while the usecase loads the sources, and it is dismissed
     * only after the adapter has been refreshed.
     */
    private fun fetchPaymentSources(startAddSource: Boolean) = lifecycleScope.launch {
        val progressDialog = indeterminateProgressDialog(
            getString(R.string.loading_payment_sources),
        )
        progressDialog.show()
        val paymentSources = userPaymentUsecase.fetchPaymentSources()

        // An empty result clears the list in the adapter and the activity.
        if (paymentSources.isNotEmpty()) {
            // For sources [A, B(default)] the next item becomes visible and defaultSourceID
            // becomes B's id. For [A, B] with no default the item is hidden and defaultSourceID
            // keeps its earlier value.
            paymentSources.firstOrNull { it.isDefault }?.id?.let { defaultId ->
                viewBinding.paymentInfoToolbar.menu.findItem(R.id.settingsPaymentNextButton)?.isVisible = true
                sourceAdapter.defaultSourceID = defaultId
            } ?: run {
                viewBinding.paymentInfoToolbar.menu.findItem(R.id.settingsPaymentNextButton)?.isVisible = false
            }
        } else {
            viewBinding.paymentInfoToolbar.menu.findItem(R.id.settingsPaymentNextButton)?.isVisible = false

            // Only the first load from onCreate passes true, so only an empty first result opens
            // the card screen automatically.
            if (startAddSource) {
                startActivityForResult(
                    Intent(this@PaymentInfoActivity, StripeCardInfoActivity::class.java),
                    REQUEST_CODE,
                )
            }
        }
        sourceAdapter.paymentSources = paymentSources
        this@PaymentInfoActivity.paymentSources = paymentSources

        // The whole list is replaced, so the adapter is told to rebind every row.
        sourceAdapter.notifyDataSetChanged()
        progressDialog.dismiss()
    }
}
