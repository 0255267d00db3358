package com.cyvitec.cyvitec.recipes.user

import android.app.Activity
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CyvitecApiService
import com.cyvitec.cyvitec.core.LogEvent
import com.cyvitec.cyvitec.core.CyvitecLoggerImpl
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.core.extension.setupActionBar
import com.cyvitec.cyvitec.core.extension.showSimpleError
import com.cyvitec.cyvitec.core.extension.styleButtons
import com.cyvitec.cyvitec.core.usecases.IntentRoutineUseCase
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.ActivityOvenRecipeListBinding
import com.cyvitec.cyvitec.models.network.AssignBarcodeRequest
import com.cyvitec.cyvitec.models.network.BarcodeRequest
import com.cyvitec.cyvitec.recipes.OvenRecipeListAdapter

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class OvenRecipeListActivity : Hilt_OvenRecipeListActivity(R.layout.activity_oven_recipe_list) {

  private val viewBinding by viewBinding(ActivityOvenRecipeListBinding::bind)

  @Inject lateinit var userRecipeRepo: UserRecipeRepo
  @Inject lateinit var cyvitecApiService: CyvitecApiService
  @Inject lateinit var intentRoutineUseCase: IntentRoutineUseCase
  @Inject lateinit var cyvitecPreferences: CyvitecPreferences

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    fsUnMask(viewBinding.root)
    // A missing title gives an empty toolbar title.
    val title = intent.getStringExtra(menuTitleKey) ?: ""
    setupActionBar(viewBinding.recipeListToolbar, title)
  }

  private fun viewDetails(barcode: String) {
    startActivity(UserRecipeActivity.newRecipeStartIntent(this, barcode = barcode))
  }

  override fun onResume() {
    super.onResume()
    lifecycleScope.launch {
      val recipes = userRecipeRepo.loadUserRecipes()
      // The list is reloaded and a new adapter is set on every resume, so changes made after
      // opening a recipe's details appear when the user returns. Opened to assign a scanned
      // barcode, a tap links the barcode to the tapped recipe instead.
      viewBinding.listRecyclerView.adapter =
        OvenRecipeListAdapter(recipes, if (intent.hasExtra(barcodeToAssignKey)) assignCookable else ::viewDetails)
    }
  }

  /**
   * Assign a custom barcode to a recipe and tell the user whether it worked.
   *
   * @param barcode should be the barcode of the Custom Meal
   * @param cookableId should be the barcode of the selected recipe.
   */
  private suspend fun assignBarcodeToRecipe(barcode: String, cookableId: String) {
    val uid = cyvitecPreferences.userId()
    // The selected recipe's barcode goes in user_custom_meal_id and the custom barcode in
    // barcode, so swapping the two arguments would link them the wrong way round.
    val assignBarcodeRequest = AssignBarcodeRequest(user_custom_meal_id = cookableId, barcode = barcode)
    when (val result = cyvitecApiService.setCustomBarcodeLink(uid, body = assignBarcodeRequest)) {
      is ApiResult.Success -> {
        CyvitecLoggerImpl.track(LogEvent.ASSIGNED_BARCODE_FROM_RECIPE, this)
        Toast.makeText(this, "Assigned!", Toast.LENGTH_SHORT).show()
      }
      is ApiResult.Failure -> showSimpleError(R.string.assign_barcode_error)
    }
  }

  /**
   * Assigns the barcode passed in the intent to the selected cookable.
   * If that barcode is already assigned, the user is asked to confirm
   * before the old link is removed and the new one is made.
   */
  private val assignCookable: (String) -> Unit = { selectedBarcode ->
    lifecycleScope.launch {
      // Nothing to assign without a barcode in the intent
      val barcodeToAssign = intent.getStringExtra(barcodeToAssignKey) ?: return@launch
      val customBarcodes = cyvitecApiService.getCustomBarcodes(cyvitecPreferences.userId())
      // If the custom barcode list can't be fetched, it is treated as having no existing link, so
      // the assignment goes ahead without asking the user to confirm.
      val userBarcodes = if (customBarcodes is ApiResult.Success) customBarcodes.value else null
      val existingBarcode = userBarcodes?.firstOrNull { barcodeAssignment ->
        barcodeAssignment.barcode == barcodeToAssign
      }
      if (existingBarcode == null) {
        assignBarcodeToRecipe(barcodeToAssign, selectedBarcode)
      } else {
        // Falls back to a generic cook cycle name when the barcode matches no known routine.
        val cookName = intentRoutineUseCase.getIntentRoutineByBarcode(barcodeToAssign)?.title
          ?: getString(R.string.custom_cook_cycle)
        MaterialAlertDialogBuilder(this@OvenRecipeListActivity)
          .setMessage("It looks like this barcode has already been assigned to $cookName. Would you like to assign this meal instead?")
          .setPositiveButton(R.string.ok) { d, _ ->
            lifecycleScope.launch {
              val result = cyvitecApiService.removeCustomBarcodeLink(
                cyvitecPreferences.userId(),
                BarcodeRequest(barcodeToAssign)
              )
              // The new link is made only after the old one is removed; if removal fails, the
              // barcode is left as it was and an error is shown.
              when (result) {
                is ApiResult.Success -> assignBarcodeToRecipe(barcodeToAssign, selectedBarcode)
                is ApiResult.Failure -> showSimpleError(R.string.remove_barcode_error)
              }
              // The dialog closes only after the requests finish, whether they succeeded or
              // failed.
              d.dismiss()
            }
          }
          .setNegativeButton(R.string.cancel, null)
          .show()
          .styleButtons()
      }
    }
  }

  companion object {
    const val cookableKey = "com.cyvitec.cyvitec.cookable"
    const val menuTitleKey = "com.cyvitec.cyvitec.MenuTitle"
    /**
     * RESULT_FIRST_USER is the first result code free for app-defined results.
     */
    const val didSelectCookableResult = Activity.RESULT_FIRST_USER
    const val barcodeToAssignKey = "com.cyvitec.cyvitec.barcodeToAssign"

  }
}
