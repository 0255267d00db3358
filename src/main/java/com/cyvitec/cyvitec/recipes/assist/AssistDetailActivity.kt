/*
 * Shows one assist recipe, chosen by a barcode passed in the launching intent, and lets the user
 * favorite it, duplicate it as a user recipe, or start the oven with it. onCreate runs one
 * coroutine: it shows a spinner, reads the intent routine and favorite state, then loads the
 * recipe list through recipe() and picks the entry matching the barcode. configureUIForRecipe then
 * fills the header, hint, servings, image and cook button, and a child coroutine swaps the spinner
 * for the content. isFavorite is shared by onCreate, the favorite button and the duplicate menu
 * action.
 */
package com.cyvitec.cyvitec.recipes.assist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.ImageLoader
import coil.load
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CDNCacheApiService
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.compose.buttons.largePillButton
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.extension.hide
import com.cyvitec.cyvitec.core.extension.setupActionBar
import com.cyvitec.cyvitec.core.extension.show
import com.cyvitec.cyvitec.core.extension.updateVisibility
import com.cyvitec.cyvitec.core.extension.contains
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.usecases.IntentRoutineUseCase
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.ActivityAssistDetailBinding
import com.cyvitec.cyvitec.models.assist.AssistImageType
import com.cyvitec.cyvitec.models.assist.AssistRecipe
import com.cyvitec.cyvitec.oven.OvenStarter
import com.cyvitec.cyvitec.oven.handleStartCookResult
import com.cyvitec.cyvitec.recipes.assist.adapters.AssistDetailItemAdapter
import com.cyvitec.cyvitec.recipes.user.UserRecipeActivity
import com.cyvitec.cyvitec.repositories.FavoriteRepo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(AppCompatActivity::class)
class AssistDetailActivity : Hilt_AssistDetailActivity(R.layout.activity_assist_detail) {

    @Inject
    lateinit var intentRoutineUseCase: IntentRoutineUseCase

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var ovenStarter: OvenStarter

    @Inject
    lateinit var favoriteRepo: FavoriteRepo

    @Inject
    lateinit var cdnCacheApiService: CDNCacheApiService

    @Inject
    lateinit var cyvitecPreferences: CyvitecPreferences

    private val viewBinding: ActivityAssistDetailBinding by viewBinding()

    /**
     * Read lazily from the launch extra. It falls back to an empty string when the screen is
     * started without that extra, so later lookups simply find nothing.
     */
    val barcode: String by lazy {
        intent.getStringExtra(recipeBarcodeKey) ?: ""
    }

    /**
     * Mirrors whether the barcode is stored in FavoriteRepo. It is set in onCreate and flipped
     * after each completed toggle.
     */
    private var isFavorite = false

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_assist_detail, menu)
        return true
    }

    /**
     * Duplicating only acts when the launching intent carried the barcode extra. It refetches the
     * recipe and opens UserRecipeActivity seeded with that recipe's barcode. Every path ends with
     * the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.duplicateItem -> {
                if (intent.hasExtra(recipeBarcodeKey)) {
                    logFs(AnalyticEvent.DuplicatesRecipe)
                    lifecycleScope.launch {
                        isFavorite = favoriteRepo.isFavorite(barcode)
                        // A failed fetch or an unmatched barcode ends the coroutine without
                        // opening anything.
                        val r = recipe() ?: return@launch
                        val intent = UserRecipeActivity.newRecipeStartIntent(this@AssistDetailActivity, barcode = r.barcode)
                        startActivity(intent)
                    }
                } else {
                    return super.onOptionsItemSelected(item)
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Assigned only after the recipe loads in onCreate. Reading it before then throws because it
     * is lateinit.
     */
    private lateinit var detailAdapter: AssistDetailItemAdapter

    /**
     * Requests the full assist recipe list on the IO dispatcher, then returns the first recipe
     * whose barcode equals this screen's barcode. Any non-success ApiResult returns null, and so
     * does a list with no match. Each call makes a new request to the service.
     */
    suspend fun recipe(): AssistRecipe? = withContext(Dispatchers.IO) {
        val result = cdnCacheApiService.getAssistRecipes()
        return@withContext if (result is ApiResult.Success) {
            result.value.recipes.firstOrNull { it.barcode == barcode }
        } else {
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fsUnMask(viewBinding.root)

        // Steps run in order inside lifecycleScope, so the work is cancelled if the activity is
        // destroyed partway through.
        lifecycleScope.launch {
            viewBinding.mealDetailSpinner.init(getString(R.string.loading_meal_details))
            viewBinding.mealDetailSpinner.show()

            // This may be null, in which case no cook time string is produced and the cook time
            // views stay hidden.
            val intentRoutine = intentRoutineUseCase.getIntentRoutineByBarcode(barcode)

            isFavorite = favoriteRepo.isFavorite(barcode)
            updateFavoriteButton()

            setupActionBar(viewBinding.assistDetailToolBar)

            // When no recipe is found, the coroutine stops here. The spinner stays visible and the
            // scroll view is never shown.
            val recipe = recipe() ?: return@launch
            detailAdapter = AssistDetailItemAdapter(recipe)
            viewBinding.itemListRecyclerView.apply {
                layoutManager = LinearLayoutManager(this@AssistDetailActivity, LinearLayoutManager.VERTICAL, false)
                adapter = detailAdapter
                isNestedScrollingEnabled = false
            }

            val cookTime = intentRoutine?.simpleTimeString()
            configureUIForRecipe(recipe, cookTime)

            // Scroll back to the top after a short delay, then reveal the content
            lifecycleScope.launch {
                delay(100)
                viewBinding.scrollView.scrollTo(0, 0)
                viewBinding.mealDetailSpinner.hide()
                viewBinding.scrollView.show()
            }
        }
    }

    /**
     * Sets the icon from isFavorite and registers a fresh click listener. The listener calls this
     * method again after toggling, so the icon always follows the flag. With a blank barcode,
     * clicks do nothing. If the repository call throws, the coroutine stops before the flip, so
     * the flag and icon stay unchanged.
     */
    private fun updateFavoriteButton() {
        if (isFavorite) {
            viewBinding.favoriteButton.setImageResource(R.drawable.ic_favorite_orange)
        } else {
            viewBinding.favoriteButton.setImageResource(R.drawable.ic_favorite_border_orange)
        }

        viewBinding.favoriteButton.setOnClickListener {
            if (barcode.isBlank()) {
                return@setOnClickListener
            }

            lifecycleScope.launch {
                if (isFavorite) {
                    favoriteRepo.deleteFavorite(barcode)
                } else {
                    logFs(AnalyticEvent.FavoritesChefsRecipe(barcode))
                    favoriteRepo.insertFavorite(barcode)
                }

                isFavorite = !isFavorite
                updateFavoriteButton()
            }
        }
    }

    private fun configureUIForRecipe(recipe: AssistRecipe, cookTime: String?) = with(viewBinding) {
        recipeTitleTextView.text = recipe.title

        // Converts seconds to minutes for the x_min string; for example, 600 seconds shows as 10.
        prepTimeHeaderTextView.text = getString(R.string.x_min, recipe.prepTimeInSeconds() / 60)

        // The cook time value and its label appear only when the routine produced a non-empty
        // string.
        if (!cookTime.isNullOrEmpty()) {
            cookTimeHeaderTextView.text = cookTime
            cookTimeHeaderTextView.show()
            cookTimeLabelTextView.show()
        } else {
            cookTimeHeaderTextView.hide()
            cookTimeLabelTextView.hide()
        }

        // Calories come from the first nutrition entry whose name matches "calorie" under the
        // project's contains extension. Without such an entry, placeholder text is set and both
        // calorie views are hidden.
        val calories = recipe.nutritionalInfo.firstOrNull { it.name.contains("calorie") }

        if (calories != null) {
            calorieHeaderTextView.text = getString(R.string.calorie_detail, calories.value)
            calorieHeaderTextView.show()
            prepServingLabelTextView.show()
        } else {
            calorieHeaderTextView.setText(R.string.calorie_placeholder)
            calorieHeaderTextView.hide()
            prepServingLabelTextView.hide()
        }

        // The hint panel is shown only for a non-empty userHint.
        if (recipe.userHint.isEmpty()) {
            chefSays.chefSaysRoot.hide()
        } else {
            chefSays.chefSaysRoot.show()
            chefSays.hintTextView.text = recipe.userHint
        }

        // The servings row is visible only when servings is non-blank, but its text is set either
        // way.
        servingsLayout.servingsRoot.updateVisibility(recipe.servings.isNotBlank())
        servingsLayout.servingsCountText.text = recipe.servings

        // Prefers the JUMBO image and falls back to the broken-image drawable.
        // allowHardware(false) makes Coil decode into non-hardware bitmaps.
        val image = recipe.imageOfType(AssistImageType.JUMBO)

        if (image != null) {
            mealImageView.load(image.fetchURI(), imageLoader) {
                allowHardware(false)
            }
        } else {
            mealImageView.load(R.drawable.ic_broken_image_black, imageLoader) {
                allowHardware(false)
            }
        }

        // The cook button always starts the recipe that was loaded, using its own barcode.
        viewBinding.topCookButton.init(
            ButtonData(
                modifier = Modifier.largePillButton(),
                text = getString(R.string.cook_button),
                onClick = {
                    startCookingForCurrentUser(recipe.barcode)
                }))
    }

    /**
     * Records the first-time event through the preferences helper, then logs the cook event and
     * asks OvenStarter to start cooking. The returned status goes to handleStartCookResult on this
     * activity. The launched Job is returned.
     */
    private fun startCookingForCurrentUser(barcode: String) =
        lifecycleScope.launch {
            cyvitecPreferences.logFirstEventIfFirst(AnalyticEvent.FirstChefsRecipe(barcode))
            logFs(AnalyticEvent.CooksChefsRecipe(""))
            val status = ovenStarter.startCooking(barcode)
            this@AssistDetailActivity.handleStartCookResult(status)
        }

    companion object {
        /**
         * The extra key is shared by getStartIntent, which writes it, and the barcode and menu
         * code, which read it.
         */
        private const val recipeBarcodeKey = "com.cyvitec.cyvitec.ASSIST_barcode_ID"

        /**
         * Puts the barcode under the key this activity reads, so callers should open the screen
         * through this function.
         */
        fun getStartIntent(context: Context, barcode: String): Intent =
            Intent(context, AssistDetailActivity::class.java)
                .putExtra(recipeBarcodeKey, barcode)
    }
}
