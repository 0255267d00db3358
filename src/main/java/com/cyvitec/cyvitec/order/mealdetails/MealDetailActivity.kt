/*
 * Shows one meal's details. On create, a coroutine reads a meal index from the launching intent
 * and loads the meal through the helper. It then fills the expandable detail sections, the header,
 * tags, chef info and the "enjoy before" date, and hides the spinner only after all of that
 * finishes. The loaded meal is kept in a field so the duplicate menu item and the cook button can
 * act on it later. Cooking starts at once for zero or one sub-routine, or after a pick in a bottom
 * sheet, and the oven start result is handled in a coroutine tied to the activity lifecycle.
 */
package com.cyvitec.cyvitec.order.mealdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.Coil
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.V1CacheApiService
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.extension.hide
import com.cyvitec.cyvitec.core.extension.setupActionBar
import com.cyvitec.cyvitec.core.extension.show
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.usecases.IntentRoutineUseCase
import com.cyvitec.cyvitec.core.utils.TermHelper
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.ActivityMealDetailBinding
import com.cyvitec.cyvitec.models.Meal
import com.cyvitec.cyvitec.models.SubRoutine
import com.cyvitec.cyvitec.models.Tag
import com.cyvitec.cyvitec.models.TagDisplayMode
import com.cyvitec.cyvitec.order.tagToDisplayTags
import com.cyvitec.cyvitec.oven.OvenStarter
import com.cyvitec.cyvitec.oven.cook.SelectCookCycleBottomSheet
import com.cyvitec.cyvitec.oven.handleStartCookResult
import com.cyvitec.cyvitec.recipes.user.UserRecipeActivity
import com.cyvitec.cyvitec.subscription.orderhistory.MealHelper
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class MealDetailActivity : Hilt_MealDetailActivity(R.layout.activity_meal_detail) {
    @Inject
    lateinit var mealHelper: MealHelper

    @Inject
    lateinit var intentRoutineUseCase: IntentRoutineUseCase

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var v1CacheApi: V1CacheApiService

    @Inject
    lateinit var currentUser: CurrentUser

    @Inject
    lateinit var ovenStarter: OvenStarter

    /**
     * The only API service this activity calls, used for meal suggestions in configureUI.
     */
    @Inject
    lateinit var v1CacheApiService: V1CacheApiService

    @Inject
    lateinit var cyvitecPreferences: CyvitecPreferences

    @Inject
    lateinit var termHelper: TermHelper

    /**
     * Null until the loading coroutine in onCreate sets it; the menu handler and startCooking do
     * nothing while it is null.
     */
    private var meal: Meal? = null

    private val viewBinding: ActivityMealDetailBinding by viewBinding(ActivityMealDetailBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fsUnMask(viewBinding.root)

        setupActionBar(viewBinding.mealDetailToolbar)

        lifecycleScope.launch {
            viewBinding.mealDetailSpinner.init(getString(R.string.loading_meal_details))
            viewBinding.mealDetailSpinner.show()
            // Reads the extra under the same key that startIntent writes; -1 is the default when
            // the extra is missing.
            val mealIndex = intent.getIntExtra(mealIdKey, -1)
            // A missing extra throws IllegalStateException inside the coroutine instead of showing
            // an empty screen.
            check(mealIndex != -1) { "meal cant be null on detail screen." }
            meal = mealHelper.getMeal(mealIndex)
            // The local copy gives a non-null value for the rest of the block; if the helper
            // returns null, the coroutine ends with the spinner still shown and the content
            // hidden.
            val meal = meal ?: return@launch
            val intentRoutine = intentRoutineUseCase.getIntentRoutineByBarcode(meal.mealBarcode)

            // The order of this list is the order in which the sections are handed to the adapter;
            // every entry carries the same meal and differs only in title and type.
            val data = listOf(
                MealDetailData(
                    getString(R.string.nutrition),
                    meal = meal,
                    mealDetailType = MealDetailType.NUTRITION,
                ),
                MealDetailData(
                    getString(R.string.in_the_box),
                    meal = meal,
                    mealDetailType = MealDetailType.IN_THE_BOX,
                ),
                MealDetailData(
                    getString(R.string.ingredients),
                    meal = meal,
                    mealDetailType = MealDetailType.INGREDIENTS,
                ),
                MealDetailData(
                    getString(R.string.allergens),
                    meal = meal,
                    mealDetailType = MealDetailType.ALLERGENS,
                ),
                MealDetailData(
                    getString(R.string.preparation_steps),
                    meal = meal,
                    mealDetailType = MealDetailType.PREPARATION_STEPS,
                ),
            )

            viewBinding.detailRecyclerView.adapter = MealDetailExpandAdapter(data, imageLoader)

            // Null when no intent routine matches the meal barcode, and passed on as null to the
            // tag row.
            val cookTime = intentRoutine?.simpleTimeStringWithAbbreviation()
            // configureUI suspends on a network call, so the spinner stays up until the
            // suggestions request finishes or fails.
            configureUI(meal, cookTime)
            setupEnjoyBeforeView(meal)
            viewBinding.mealDetailSpinner.hide()
            viewBinding.nestedScrollView.show()
        }
    }

    /**
     * Returning true makes the inflated menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_meal_detail, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The event is consumed even when the meal or its barcode is null, in which case nothing
        // starts.
        if (item.itemId == R.id.duplicateItem) {
            meal?.mealBarcode?.let { barcode ->
                logFs(AnalyticEvent.DuplicatesRecipe)
                val newRecipeIntent = UserRecipeActivity.newRecipeStartIntent(this, barcode = barcode)
                startActivity(newRecipeIntent)
            }
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private suspend fun configureUI(meal: Meal, cookTime: String?) {
        logFs(AnalyticEvent.OpensMealDetail(meal.id.toString(), meal.termID.toString()))
        // Only the image keyed "cell_tile" is used; if there is none, the Compose view gets no
        // content.
        val tile = meal.images.find { it.key == "cell_tile" }

        tile?.let {
            viewBinding.mealDetailImageView.setContent {
                Image(
                    painter = rememberAsyncImagePainter(
                        model = it.fetchURL(),
                        imageLoader = Coil.imageLoader(LocalContext.current),
                        contentScale = ContentScale.Crop,
                    ),
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )
            }
        }

        // Keeps banner and category tags and drops any tag titled "premium" in any letter case, so
        // the only Premium tag is the one added below from meal.isPremium. The rest are sorted by
        // display mode, then by title.
        var initialTags = meal.tags
            .filter {
                listOf(TagDisplayMode.BANNER, TagDisplayMode.CATEGORY).contains(it.displayMode()) &&
                    !(it.title.lowercase(Locale.getDefault()) == "premium")
            }.sortedWith(compareBy<Tag> { it.displayMode() }.thenBy { it.title })
            .toMutableList()

        // Any result other than success, such as a network or server error, counts as no
        // suggestions, so a failure only leaves out the "Enjoy it again" tag.
        val suggestApiResult = v1CacheApiService.getMealSuggestions(userId = cyvitecPreferences.userId())

        val suggests = when (suggestApiResult) {
            is ApiResult.Success -> suggestApiResult.value.suggest ?: emptyList()
            else -> emptyList()
        }
        // The tag is added only when this meal's id is in the suggested list.
        if (suggests.contains(meal.id)) {
            initialTags.add(
                0,
                Tag(
                    id = -1,
                    title = "Enjoy it again",
                    collapsedTitle = "Enjoy it again",
                    description = "",
                    imageURLString = "",
                    displayMode = "banner_text",
                )
            )
        }

        // Inserted at index 0 after the suggestion tag, so when both apply the order is Premium,
        // Enjoy it again, then the sorted tags.
        if (meal.isPremium) {
            initialTags.add(
                0,
                Tag(
                    id = -2,
                    title = "Premium",
                    collapsedTitle = "Premium",
                    description = "",
                    imageURLString = "",
                    displayMode = "banner_text",
                )
            )
        }

        // The button click runs startCooking(), which reads the meal field set before this call.
        viewBinding.cookButton.init(ButtonData(modifier = Modifier.width(160.dp).height(48.dp), text = getString(R.string.cook_button), onClick = { startCooking() }))
        viewBinding.mealDetailTitleTextView.text = meal.title
        viewBinding.mealDetailSubtitleTextView.text = meal.subtitle
        viewBinding.tagUi.init(initialTags.tagToDisplayTags(), cookTime)
        viewBinding.aboutMeal.text = meal.story
        viewBinding.chefName.text = getString(R.string.created_by_chef, meal.createdBy.capitalize(Locale.getDefault()))
        val request = ImageRequest.Builder(viewBinding.chefImage.context)
            .data(meal.chefImage)
            .target(viewBinding.chefImage)
            .transformations(CircleCropTransformation())
            .build()
        // Loads asynchronously into the chef image view, cropped to a circle.
        imageLoader.enqueue(request)
    }

    companion object {
        private const val mealIdKey = "com.cyvitec.cyvitec.meal"

        fun startIntent(context: Context, mealId: Int): Intent {
            val intent = Intent(context, MealDetailActivity::class.java)
            intent.putExtra(mealIdKey, mealId)

            return intent
        }
    }

    /**
     * Called from the cook button.
     */
    internal fun startCooking() {
        val meal = meal ?: return
        // A single cook cycle (or none) starts directly; several let the user pick one
        if ((meal.routineMetadataObjects?.size ?: 0) <= 1) {
            // Uses the meal's own barcode, not a routine's; a null barcode returns without
            // starting.
            startCooking(meal.mealBarcode ?: return)
        } else {
            meal.routineMetadataObjects?.let { routines ->
                showCookOptions(routines)
            }
        }
    }

    /**
     * Whichever sub-routine the user picks is started with its own routine barcode.
     */
    private fun showCookOptions(routines: List<SubRoutine>) {
        val bottomSheet = SelectCookCycleBottomSheet(routines, R.string.select_cook_cycle) { subRoutine ->
            startCooking(subRoutine.routineBarcode)
        }

        bottomSheet.show(supportFragmentManager, null)
    }

    /**
     * Runs in lifecycleScope, so the start request is cancelled if the activity is destroyed; the
     * returned Job lets callers track it.
     */
    private fun startCooking(barcode: String): Job = lifecycleScope.launch {
        val status = ovenStarter.startCooking(barcode)

        handleStartCookResult(status)
    }

    private suspend fun setupEnjoyBeforeView(meal: Meal) {
        // Without a current user, the meal-id label and the enjoy-before text stay as the layout
        // defines them.
        val user = currentUser.get() ?: return

        if (user.isQAModeEnabled) {
            viewBinding.mealId.text = "MealId: ${meal.id}"
            viewBinding.mealId.show()
        } else {
            viewBinding.mealId.hide()
        }

        val currentlyInCurrentPeriod = termHelper.isFirstShipPeriod(meal.termID)

        // Uses secondExpiration when the meal's term is not in the first ship period and that date
        // is set; otherwise it uses expirationDate. If the chosen date is null, no text is set.
        val finalTimeString = (if (!currentlyInCurrentPeriod && meal.secondExpiration != null) meal.secondExpiration else meal.expirationDate)?.let { preDayRolloverDate ->
            val postDayRolloverDate = if (
                user.estimatedDeliveryDays == 0 &&
                meal.tags.any { it.title.contains("Protein Freeze", ignoreCase = true) }
            ) {
                // One day is taken off only when estimatedDeliveryDays is 0 and some tag title
                // contains "Protein Freeze" (any case). For example, Tue, March 5 becomes Mon,
                // March 4. The shift uses the device's default time zone.
                Calendar.getInstance().run {
                    time = preDayRolloverDate
                    add(Calendar.DAY_OF_YEAR, -1)
                    time
                }
            } else {
                preDayRolloverDate
            }

            // Locale.US keeps day and month names in English whatever the device language, giving
            // text like "Tue, March 5".
            val dateFormat = SimpleDateFormat("E, MMMM d", Locale.US) // Format for the date output
            dateFormat.format(postDayRolloverDate)
        }

        finalTimeString?.let {
            viewBinding.enjoyBeforeTextView.text = getString(R.string.enjoy_before_x, it)
        }
    }
}
