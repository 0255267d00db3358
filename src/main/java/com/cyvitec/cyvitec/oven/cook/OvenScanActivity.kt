/*
 * Turns barcodes read by the embedded BarcodeReader fragment into a destination screen. onCreate
 * routes each scan to didFindBarcode, which trims it and, for link-style codes, pulls out the
 * embedded barcode before handing it to resolveBarcode. resolveBarcode first swaps in any recipe
 * barcode the user linked to the scanned code, then tries meal, assist and intent routine targets
 * in that order, and otherwise opens a dialog to create or assign a cook cycle. Assigning goes
 * through OvenRecipeListActivity, whose result is posted back to the API by assignmentRequest.
 * Scanning is paused in onPause and resumed only after error, cancel or successful assignment
 * paths.
 */
package com.cyvitec.cyvitec.oven.cook

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CDNCacheApiService
import com.cyvitec.cyvitec.api.CyvitecApiService
import com.cyvitec.cyvitec.api.V0CacheApiService
import com.cyvitec.cyvitec.api.V1CacheApiService
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.LogEvent
import com.cyvitec.cyvitec.core.CyvitecLoggerImpl
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.extension.setupActionBar
import com.cyvitec.cyvitec.core.extension.showSimpleError
import com.cyvitec.cyvitec.core.extension.styleButtons
import com.cyvitec.cyvitec.core.usecases.IntentRoutineUseCase
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.core.utils.barcodeFromUrl
import com.cyvitec.cyvitec.core.utils.isForCyvitecAssist
import com.cyvitec.cyvitec.core.utils.isForCyvitecMeal
import com.cyvitec.cyvitec.core.utils.mealIDForBarcode
import com.cyvitec.cyvitec.databinding.ActivityOvenScanBinding
import com.cyvitec.cyvitec.models.network.AssignBarcodeRequest
import com.cyvitec.cyvitec.models.protocols.SimpleCookable
import com.cyvitec.cyvitec.order.mealdetails.MealDetailActivity
import com.cyvitec.cyvitec.oven.OvenStarter
import com.cyvitec.cyvitec.recipes.assist.AssistDetailActivity
import com.cyvitec.cyvitec.recipes.barcode.BarcodeReader
import com.cyvitec.cyvitec.recipes.user.OvenRecipeListActivity
import com.cyvitec.cyvitec.recipes.user.UserRecipeActivity
import com.cyvitec.cyvitec.recipes.user.UserRecipeUseCase
import com.cyvitec.cyvitec.stcgroceries.STCItemUsecase
import com.cyvitec.cyvitec.stcgroceries.tutorial.StcTutorialActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class OvenScanActivity : Hilt_OvenScanActivity(R.layout.activity_oven_scan) {

    @Inject
    lateinit var cdnCacheApiService: CDNCacheApiService

    @Inject
    lateinit var prefs: CyvitecPreferences

    @Inject
    lateinit var userRecipeUseCase: UserRecipeUseCase

    @Inject
    lateinit var stcItemUsecase: STCItemUsecase

    @Inject
    lateinit var intentRoutineUseCase: IntentRoutineUseCase

    @Inject
    lateinit var v0CacheApiService: V0CacheApiService

    @Inject
    lateinit var v1CacheApiService: V1CacheApiService

    @Inject
    lateinit var cyvitecPreferences: CyvitecPreferences

    @Inject
    lateinit var cyvitecApiService: CyvitecApiService

    @Inject
    lateinit var ovenStarter: OvenStarter

    private var barcodeReader: BarcodeReader? = null

    private val viewBinding by viewBinding(ActivityOvenScanBinding::bind)

    /**
     * Handles the result of the recipe list opened by showExistingCycles and sends the chosen
     * barcode link to the API.
     */
    private val assignmentRequest =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_FIRST_USER counts as a selection; any other result code, including a
            // plain back press, returns here without doing anything.
            if (it.resultCode != Activity.RESULT_FIRST_USER) return@registerForActivityResult

            val data = it.data ?: return@registerForActivityResult
            // This key is the same one showExistingCycles puts on the outgoing intent, so the
            // scanned code comes back through the list screen.
            val barcodeToAssign = data.getStringExtra("com.cyvitec.cyvitec.barcodeToAssign")
            val cookable = data.getParcelableExtra<SimpleCookable?>("com.cyvitec.cyvitec.cookable")

            // Either extra missing shows the assignment error, whose OK button resumes scanning.
            if (barcodeToAssign == null || cookable == null) {
                showAssignmentError()
                return@registerForActivityResult
            }

            lifecycleScope.launch {
                // The request is built from the chosen recipe's barcode and the scanned code, for
                // the current user ID.
                val result = cyvitecApiService.setCustomBarcodeLink(
                    cyvitecPreferences.userId(),
                    AssignBarcodeRequest(
                        cookable.barcode,
                        barcodeToAssign
                    )
                )

                if (result is ApiResult.Success) {
                    CyvitecLoggerImpl.track(LogEvent.ASSIGNED_RECIPE_FROM_BARCODE, this)
                    Toast.makeText(
                        this@OvenScanActivity,
                        getString(R.string.barcode_assign_success),
                        Toast.LENGTH_SHORT
                    ).show()
                    // Scanning resumes only on success here; on failure it resumes when the error
                    // dialog is dismissed.
                    barcodeReader?.resumeScanning()
                } else if (result is ApiResult.Failure) {
                    showAssignmentError()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logFs(AnalyticEvent.OpenScanner)
        // The as cast throws if the layout has no scanner_fragment or it is not a BarcodeReader,
        // so the layout must provide one.
        barcodeReader = supportFragmentManager.findFragmentById(R.id.scanner_fragment) as BarcodeReader
        // Every scan result from the fragment enters this screen through didFindBarcode.
        barcodeReader?.onScanResult = { didFindBarcode(it) }
        viewBinding.helpButton.setOnClickListener { showTutorial() }
        setupActionBar(viewBinding.toolBar, getString(R.string.scan_barcode))
    }

    override fun onPause() {
        // Scanning is paused before the activity stops being in the foreground, for example while
        // a dialog's target screen or the recipe list is open.
        barcodeReader?.pauseScanning()
        super.onPause()
    }

    /**
     * Start the meal details screen and close this screen.
     * @param mealId Meal ID to show.
     */
    private fun startMealDetails(mealId: Int) {
        // Calling finish after starting the details screen removes the scanner from the back
        // stack, so Back does not return to it.
        val startDetails = MealDetailActivity.startIntent(this, mealId)
        startActivity(startDetails)
        this.finish()
    }

    /**
     * Called when the Barcode reader finds a barcode. Cleans it up and resolves what it points to.
     * @param foundBarcode the scanned barcode
     */
    fun didFindBarcode(foundBarcode: String) {
        Timber.d(foundBarcode)
        // This toast appears before any lookup, so it is shown even for scans that are later
        // dropped.
        Toast.makeText(this, getString(R.string.checking_barcode), Toast.LENGTH_SHORT).show()
        CyvitecLoggerImpl.track(LogEvent.SCANNED_BARCODE, this@OvenScanActivity)
        // Only surrounding whitespace is removed, for example " 12345\n" becomes "12345"; the
        // inner text is left unchanged.
        val cleanedBarcode = foundBarcode.trim()
        // Link-style codes carry the barcode inside the URL. If none can be extracted, the scan is
        // dropped with an error dialog, and scanning resumes once it is closed.
        if (cleanedBarcode.contains("https://m.meal-link.example/")) {
            val barcode = barcodeFromUrl(cleanedBarcode) ?: run {
                showSimpleError(R.string.unable_to_scan, okCallback = { barcodeReader?.resumeScanning() })
                return
            }
            resolveBarcode(barcode)
        } else {
            resolveBarcode(cleanedBarcode)
        }
    }

    private fun resolveBarcode(cleanedBarcode: String) {
        // The lookup runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // before getUserBarcodes or the routine lookup returns.
        lifecycleScope.launch {
            // Get the user's list of customized barcodes
            val customizedBarcode = userRecipeUseCase.getUserBarcodes().firstOrNull {
                // A scanned code the user linked to one of their recipes (its barcode) is swapped
                // for that recipe's barcode (userMealID). Otherwise the scanned code is used as is.
                it.barcode == cleanedBarcode
            }

            // If it is a customized barcode, use the barcode it is linked to
            val barcodeToLoad = customizedBarcode?.userMealID ?: cleanedBarcode

            // The type checks, the meal ID and the assist target all use the linked barcode.
            // A null meal ID is passed on as -1.
            if (barcodeToLoad.isForCyvitecMeal()) {
                // A barcode that passes isForCyvitecMeal but yields no meal ID still opens the
                // details screen with ID -1.
                val mealId = barcodeToLoad.mealIDForBarcode()
                startMealDetails(mealId ?: -1)
                finish()
                return@launch
            }

            // The assist check runs only after the meal check has failed, so a code matching both
            // opens meal details.
            if (barcodeToLoad.isForCyvitecAssist()) {
                val startIntent = AssistDetailActivity.getStartIntent(this@OvenScanActivity, barcodeToLoad)
                startActivity(startIntent)
                finish()
                return@launch
            }

            // Check intent routines
            val barcode = intentRoutineUseCase.getIntentRoutineByBarcode(barcodeToLoad)
            // Intent routines are looked up by the linked recipe's barcode when there is one.
            if (barcode != null) {
                // The routine lookup result is only tested for null; the recipe screen receives
                // barcodeToLoad, not the looked-up value.
                startActivity(
                    UserRecipeActivity.newRecipeStartIntent(
                        this@OvenScanActivity,
                        barcode = barcodeToLoad
                    )
                )
                finish()
                return@launch
            }

            // Nothing matched; offer to create or assign a cook cycle.
            lookUpError(cleanedBarcode)
        }
    }

    private fun lookUpError(barcode: String) {
        // The three buttons lead to create, assign or cancel; only cancel keeps this screen
        // scanning, and the other two start other screens.
        val errorView = MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.no_cycle_found))
            .setMessage(getString(R.string.assign_barcode_prompt))
            .setPositiveButton(
                getString(R.string.create_cook_cycle_button)
            ) { dialogue, _ ->
                createNewCookCycle(barcode)
                dialogue.dismiss()
            }
            .setNegativeButton(
                getString(R.string.assign_exsisting_cycle_button)
            ) { dialogue, _ ->
                showExistingCycles(barcode)
                dialogue.dismiss()
            }
            .setNeutralButton(R.string.cancel) { dialogue, _ ->
                barcodeReader?.resumeScanning()
                dialogue.dismiss()
            }
            .show()

        // Button styling is applied to the dialog returned by show, since an AlertDialog's buttons
        // are only created once it is shown.
        errorView.styleButtons()
    }

    private fun createNewCookCycle(barcode: String) {
        // Starts the new-recipe editor with the scanned barcode and closes the scanner, so it is
        // not on the back stack.
        val startIntent = UserRecipeActivity.newRecipeStartIntent(this, false, barcode)
        startActivity(startIntent)
        finish()
    }

    private fun showExistingCycles(barcode: String) {
        val intent = Intent(this, OvenRecipeListActivity::class.java)
        // The list screen is opened with a fixed title and the barcode to assign, and its result
        // comes back to assignmentRequest instead of closing this screen.
        intent.putExtra("com.cyvitec.cyvitec.MenuTitle", "My Recipes")
        intent.putExtra("com.cyvitec.cyvitec.barcodeToAssign", barcode)
        assignmentRequest.launch(intent)
    }

    private fun showAssignmentError() {
        // Dismissing this error with OK resumes scanning, which is how failed assignments return
        // the user to the scanner.
        this.showSimpleError(
            getString(R.string.barcode_assign_error),
            okCallback = { barcodeReader?.resumeScanning() }
        )
    }

    private fun showTutorial() {
        // The tutorial is started without finishing this screen, so returning from it comes back
        // to the scanner.
        val intent = Intent(this, StcTutorialActivity::class.java)
        startActivity(intent)
    }

}
