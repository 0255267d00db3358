/*
 * Screen for editing a user's cooking recipe, shown as a list of steps. onCreate passes the
 * launching intent's barcode and air-fry flag to UserRecipeViewModel, then reacts to its LiveData.
 * Content state builds the OvenCookingAdapter. Alert and barcode states show toasts or dialogs and
 * are then cleared in the view model. Finish states close the screen. Adapter callbacks, drag,
 * swipe, menu items and dialogs all forward user actions to the view model, which owns the recipe
 * data. The activity keeps only the adapter reference that the touch helpers read from, and
 * barcode scans come back through an activity result launcher.
 */
package com.cyvitec.cyvitec.recipes.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.Coil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.basketvala.tutorialdetail.TutorialDetailActivity
import com.cyvitec.cyvitec.core.extension.hide
import com.cyvitec.cyvitec.core.extension.setupActionBar
import com.cyvitec.cyvitec.core.extension.show
import com.cyvitec.cyvitec.core.extension.showSimpleError
import com.cyvitec.cyvitec.core.extension.styleButtons
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.core.utils.DragAndDropItems
import com.cyvitec.cyvitec.core.utils.SwipeToDeleteCallback
import com.cyvitec.cyvitec.databinding.ActivityUserRecipeBinding
import com.cyvitec.cyvitec.databinding.ModalRecipeRenameBinding
import com.cyvitec.cyvitec.models.CookingConstraints
import com.cyvitec.cyvitec.models.network.ActionBanner
import com.cyvitec.cyvitec.oven.handleStartCookResult
import com.cyvitec.cyvitec.oven.cook.CookData
import com.cyvitec.cyvitec.oven.cook.RecipeStep
import com.cyvitec.cyvitec.recipes.barcode.BarcodeScanActivity
import com.cyvitec.cyvitec.recipes.user.create.AddStepViewModel
import com.cyvitec.cyvitec.recipes.user.create.NewStepBottomSheet
import com.cyvitec.cyvitec.recipes.user.create.OvenCookingAdapter
import com.cyvitec.cyvitec.recipes.user.create.OvenCookingAdapterCallbacks
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(AppCompatActivity::class)
class UserRecipeActivity : Hilt_UserRecipeActivity(R.layout.activity_user_recipe) {


  private val viewBinding by viewBinding(ActivityUserRecipeBinding::bind)
  /**
   * Both view models come from viewModels(), so they are scoped to this activity and survive
   * configuration changes.
   */
  private val userRecipeViewModel: UserRecipeViewModel by viewModels()
  private val addStepBottomSheetViewModel: AddStepViewModel by viewModels()
  /**
   * Stays null until a RecipeLoaded state with oven constraints arrives. The drag and swipe
   * callbacks use safe calls, so touches before then do nothing.
   */
  private var cookingAdapter: OvenCookingAdapter? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    fsUnMask(viewBinding.root)
    // The barcode is null if the extra is absent, or "" when the screen was started through
    // newRecipeStartIntent without one; the air-fry flag defaults to false.
    userRecipeViewModel.initData(
      intent.getStringExtra(barcodeExtra),
      intent.getBooleanExtra(containsAirFryCompatibleTagExtra, false)
    )
    // Observers use the activity as lifecycle owner, so they fire only while it is started. A true
    // saveAndFinish opens the save dialog with shouldFinish set, so either button leads to leaving
    // the screen.
    with(userRecipeViewModel) {
      contentState.observe(this@UserRecipeActivity) { handleContentState(it) }
      finishState.observe(this@UserRecipeActivity) { state -> handleFinish(state) }
      saveAndFinish.observe(this@UserRecipeActivity) { if (it) promptUserToSave(true) }
      alertState.observe(this@UserRecipeActivity) { handleAlerts(it) }
      assignBarcodeState.observe(this@UserRecipeActivity) { handleAssignBarcodeState(it) }
    }
  }

  /**
   * Each shown alert is followed by clearAlertState, so the view model can drop it once displayed.
   * Hide itself shows nothing and triggers no clear.
   */
  private fun handleAlerts(alertState: AlertState) {
    if (alertState != AlertState.Hide) {
      when (alertState) {
        AlertState.DeleteSuccess -> Toast.makeText(this, "Recipe Deleted", Toast.LENGTH_SHORT).show()
        AlertState.DuplicateSuccessful -> Toast.makeText(this, "Duplicated!", Toast.LENGTH_SHORT)
          .show()
        AlertState.GenericError -> showSimpleError(getString(R.string.basic_error_message))
        AlertState.SaveFailed -> showSimpleError("Unable to save your recipe. Please try again.")
        AlertState.SaveSuccess -> Toast.makeText(this, "Recipe Saved", Toast.LENGTH_SHORT).show()
        else -> Unit
      }
    }
    if (alertState != AlertState.Hide) {
      userRecipeViewModel.clearAlertState()
    }
  }

  private fun handleFinish(finish: Boolean) {
      if (finish) {
        finish()
      }
  }

  /**
   * Loading hides the list behind a spinner. RecipeLoaded sets the toolbar title, builds a new
   * adapter only when oven constraints are present, and then shows the list either way.
   */
  private fun handleContentState(contentState: ContentState) {
    when (contentState) {
      is ContentState.Loading -> {
        with(viewBinding) {
          cookingRecyclerView.hide()
          userRecipeSpinner.init(getString(R.string.loading_edit_recipes))
          userRecipeSpinner.show()
        }
      }
      is ContentState.RecipeLoaded -> {
        setupActionBar(viewBinding.userRecipeToolBar, contentState.recipeTitle)
        if (contentState.ovenConstraints != null) {
          setupAdapter(
            contentState.cookData,
            contentState.isFavoriteRecipe,
            contentState.basketvalaBanner,
            contentState.ovenConstraints,
            contentState.containsAirFryCompatibleTag
          )
        }
        with(viewBinding) {
          userRecipeSpinner.hide()
          cookingRecyclerView.show()
        }
      }
    }
  }

  /**
   * Every branch except InactiveState clears the state after acting, so each event is handled
   * once. The menu is invalidated after every state so that the assign item's title follows
   * isAssignedToBarcode.
   */
  private fun handleAssignBarcodeState(assignBarcodeState: AssignedBarCodeState) {
    when (assignBarcodeState) {
      is AssignedBarCodeState.AssignBarcodeError -> {
        showSimpleError(R.string.assign_barcode_error)
        userRecipeViewModel.clearAssignBarcodeState()
      }
      is AssignedBarCodeState.InactiveState -> {
        // do nothing
      }
      is AssignedBarCodeState.LaunchBarcodeScan -> {
        scannerResultLauncher.launch(Intent(this, BarcodeScanActivity::class.java))
        userRecipeViewModel.clearAssignBarcodeState()
      }
      is AssignedBarCodeState.AssignedBarcodeFromRecipe -> {
        Toast.makeText(this, "Assigned!", Toast.LENGTH_SHORT).show()
        userRecipeViewModel.clearAssignBarcodeState()
      }
      is AssignedBarCodeState.RemoveBarcodeError -> {
        showSimpleError(R.string.remove_barcode_error)
        userRecipeViewModel.clearAssignBarcodeState()
      }
      is AssignedBarCodeState.RemoveBarcodeSuccess -> {
        Toast.makeText(this, "Barcode Removed", Toast.LENGTH_SHORT).show()
        userRecipeViewModel.clearAssignBarcodeState()
      }
      is AssignedBarCodeState.AssignmentRemoved -> {
        Toast.makeText(this, "Assignment Removed", Toast.LENGTH_SHORT).show()
        userRecipeViewModel.clearAssignBarcodeState()
      }
      is AssignedBarCodeState.ShowBarCodeAlreadyAssignedDialog -> {
        // The state is cleared as soon as the dialog is shown, not when the user answers.
        // reassignBarcode runs only on OK, using the barcode captured from this state.
        val title = assignBarcodeState.cookableTitle
        val barcode = assignBarcodeState.barcode
        MaterialAlertDialogBuilder(this)
          .setMessage("It looks like this barcode has already been assigned to $title. Would you like to assign this meal instead?")
          .setPositiveButton(R.string.ok) {dialog, _ ->
            userRecipeViewModel.reassignBarcode(barcode)
            dialog.dismiss()
          }
          .setNegativeButton(R.string.cancel, null)
          .show()
        userRecipeViewModel.clearAssignBarcodeState()
      }
    }
    invalidateOptionsMenu()
  }

  /**
   * Registered as a field initializer, because the Activity Result API requires registration
   * before the activity reaches STARTED. The scanned value is read from the found_barcode extra; a
   * non-OK result or a missing extra is ignored.
   */
  private val scannerResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    if (result.resultCode == Activity.RESULT_OK) {
      result.data?.getStringExtra("com.cyvitec.cyvitec.found_barcode")?.let { barcode ->
        userRecipeViewModel.barcodeScanResults(barcode)
      }
    }
  }

  /**
   * lifecycleScope launches on the main immediate dispatcher and the body never suspends, so the
   * setup runs straight through when called from the observer. Each call makes a new adapter.
   * Attaching an ItemTouchHelper to the RecyclerView it is already attached to does nothing, so
   * repeated loads do not stack helpers.
   */
  private fun setupAdapter(
    cookData: List<CookData>,
    isFavoriteRecipe: Boolean,
    basketvalaBanner: ActionBanner?,
    ovenConstraints: CookingConstraints,
    containsAirFryCompatibleTag: Boolean
  ) = lifecycleScope.launch {
    val refreshAfterEdit = true
    // Tapping a step reopens the bottom sheet for that step and index. Adding starts a blank step
    // at index -1. Reorders reach the view model through updateItems.
    val cookingAdapterCallbacks = OvenCookingAdapterCallbacks(
      addStep = { addStep() },
      removeStep = ::removeStep,
      saveCycle = { promptUserToSave() },
      addFavorite = ::addOrRemoveFavorite,
      startCookingCallback = ::startCooking,
      basketvalaOnClick = ::basketvalaOnClick,
      itemClick = ::stepClicked,
      onItemMoved = ::updateItems,
    )

    this@UserRecipeActivity.cookingAdapter = OvenCookingAdapter(
      refreshAfterEdit,
      isFavoriteRecipe,
      basketvalaBanner,
      containsAirFryCompatibleTag,
      ovenConstraints,
      Coil.imageLoader(this@UserRecipeActivity),
      cookingAdapterCallbacks
    )

    itemTouchHelper.attachToRecyclerView(viewBinding.cookingRecyclerView)
    swipeDelete.attachToRecyclerView(viewBinding.cookingRecyclerView)
    with(viewBinding.cookingRecyclerView) {
      // The list is submitted before the adapter is set on the RecyclerView.
      cookingAdapter?.submitList(cookData)
      adapter = cookingAdapter
    }
  }

  /**
   * A drag is allowed only when both the source row and the target row are CookData.Step, so other
   * row types neither move nor get displaced. For example, dragging step row 2 onto step row 3
   * calls moveItem(2, 3), and doMove then reports success.
   */
  private val itemTouchHelper =
    ItemTouchHelper(
      DragAndDropItems(
        isMovable = { fromPosition, toPosition ->
          val fromStep = cookingAdapter?.currentList?.get(fromPosition)
          val toStep = cookingAdapter?.currentList?.get(toPosition)
          (fromStep is CookData.Step && toStep is CookData.Step)
        },
        doMove = { from, to ->
          val didMove = true
          cookingAdapter?.moveItem(from, to)
          didMove
        }
      )
    )

  /**
   * Swiping is enabled only on Step rows through onSwapViewHolder. A completed swipe passes the
   * row's position to removeStep as the index, after checking again that the row is a Step.
   */
  private val swipeDelete = ItemTouchHelper(
    SwipeToDeleteCallback(
      onRemoveIndex = {
        cookingAdapter?.currentList?.get(it)?.let { step ->
          if (step is CookData.Step) {
            removeStep(it)
          }
        }
      },
      onSwapViewHolder = { position ->
        cookingAdapter?.currentList?.get(position) is CookData.Step
      }
    )
  )

  private fun updateItems(newItems: List<CookData>) {
    userRecipeViewModel.updateItems(newItems)
  }

  /**
   * Logs the step, then reopens the editor prefilled with it so the result replaces the step at
   * that index.
   */
  private fun stepClicked(step: RecipeStep, index: Int) {
    Timber.d(step.toString())
    addStep(step, index)
  }

  /**
   * The defaults (null step, index -1) mean a new step is being created. Nothing opens unless the
   * recipe is loaded and has oven constraints. The sheet receives the current cookData, and the
   * created step goes to addOrUpdate along with the index.
   */
  private fun addStep(step: RecipeStep? = null, index: Int = -1) {
    val contentState = userRecipeViewModel.contentState.value
    if(contentState !is ContentState.RecipeLoaded) {
      return
    }
    contentState.ovenConstraints?.let { constraints ->
      val newStepBottomSheet =
        NewStepBottomSheet(
          constraints,
          addStepBottomSheetViewModel,
          contentState.cookData,
          step,
        ) { createdStep ->
          userRecipeViewModel.addOrUpdate(createdStep, index)
        }
      newStepBottomSheet.show(supportFragmentManager, null)
    }
  }

  private fun removeStep(index: Int) {
    userRecipeViewModel.removeStep(index)
  }

  /**
   * With shouldFinish true, Save asks the view model to exit after saving, and Do Not Save
   * finishes right away. With false, Do Not Save only closes the dialog.
   */
  private fun promptUserToSave(shouldFinish: Boolean = false) {
    MaterialAlertDialogBuilder(this)
      .setTitle(R.string.save_changes)
      .setMessage(getString(R.string.change_dialog_details))
      .setPositiveButton(R.string.saveItemTitle) { dialog, _ ->
        userRecipeViewModel.saveRecipe(exitOnSave = shouldFinish)
        dialog.dismiss()
      }
      .setNegativeButton(R.string.do_not_save) { dialog, _ ->
        dialog.dismiss()
        if(shouldFinish) finish()
      }
      .show()
      .styleButtons()
  }

  /**
   * The view model starts the cook and hands its result to handleStartCookResult.
   */
  private fun startCooking() {
    userRecipeViewModel.startCooking {
      handleStartCookResult(it)
    }
  }

  private fun basketvalaOnClick() {
    startActivity(TutorialDetailActivity.tutorialDetailStartIntent(this, "Basketvala_Update"))
  }

  private fun addOrRemoveFavorite(addFavorite: Boolean) {
    userRecipeViewModel.addOrRemoveFavorite(addFavorite)
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_user_recipe, menu)
    return super.onCreateOptionsMenu(menu)
  }

  /**
   * Edit and delete are made visible on every prepare. The assign item's title switches between
   * removing and assigning, depending on whether the recipe is already linked to a barcode.
   */
  override fun onPrepareOptionsMenu(menu: Menu): Boolean {
    menu.findItem(R.id.userRecipeEditNameMenuItem)?.isVisible = true
    menu.findItem(R.id.userRecipeDeleteMenuItem)?.isVisible = true
    menu.findItem(R.id.userRecipeAssignMenuItem)?.let { assignMenuItem ->
      assignMenuItem.title = if (userRecipeViewModel.isAssignedToBarcode()) {
        "Remove Barcode Assignment"
      } else {
        "Assign to Barcode"
      }
    } ?: return super.onPrepareOptionsMenu(menu)
    return super.onPrepareOptionsMenu(menu)
  }

  /**
   * Home goes through onBackPressed and is consumed. The other handled items still fall through to
   * super's return value.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {

    when (item.itemId) {
      android.R.id.home -> {
        onBackPressed()
        return true
      }
      R.id.save ->  promptUserToSave()
      R.id.userRecipeEditNameMenuItem -> showRenameRecipeDialog()
      R.id.userRecipeDuplicateMenuItem -> userRecipeViewModel.userRecipeDuplicateMenuItem()
      R.id.userRecipeDeleteMenuItem -> userRecipeViewModel.deleteRecipe()
      R.id.userRecipeAssignMenuItem -> userRecipeViewModel.userRecipeAssignMenuItem()
    }

    return super.onOptionsItemSelected(item)
  }

  /**
   * Back is handed entirely to the view model and the default finish does not run here. Leaving
   * the screen depends on the view model emitting finishState or saveAndFinish.
   */
  override fun onBackPressed() = userRecipeViewModel.backPressed()

  /**
   * Renaming needs a loaded recipe, and the field is prefilled with the current title. Update
   * accepts any non-empty text (a single space passes, since only emptiness is checked); empty
   * text shows an inline error and keeps the dialog open.
   */
  private fun showRenameRecipeDialog() {
    val contentState = userRecipeViewModel.contentState.value
    if(contentState !is ContentState.RecipeLoaded) {
      return
    }
    val binding =
      ModalRecipeRenameBinding.inflate(
        layoutInflater
      )
    val dialog = MaterialAlertDialogBuilder(this)
      .setView(binding.root)
      .create()
    dialog.show()
    binding.renameModalNameTextView.setText(contentState.recipeTitle)
    binding.renameModalUpdateButton.setOnClickListener {
      if (binding.renameModalNameTextView.text?.isNotEmpty() == true) {
        userRecipeViewModel.renameRecipe(
          title = binding.renameModalNameTextView.text.toString(),
        )
        dialog.dismiss()
      } else {
        binding.renameModalNameTextView.error = "Must be at least 1 letter."
        binding.renameModalNameTextView.requestFocus()
      }
    }

    binding.renameModalCancelButton.setOnClickListener {
      dialog.dismiss()
    }
  }

  /**
   * newRecipeStartIntent always writes a non-null barcode, turning null into "". A view model
   * started through it therefore never receives null for the barcode.
   */
  companion object {
    private const val barcodeExtra = "com.cyvitec.cyvitec.barcode"
    private const val containsAirFryCompatibleTagExtra = "com.cyvitec.cyvitec.containsAirFryCompatibleTagExtra"

    fun newRecipeStartIntent(
      context: Context,
      containsAirFryCompatibleTag: Boolean = false,
      barcode: String? = ""
    ) = Intent(context, UserRecipeActivity::class.java).apply {
      putExtra(containsAirFryCompatibleTagExtra, containsAirFryCompatibleTag)
      putExtra(barcodeExtra, barcode ?: "")
    }
  }
}
