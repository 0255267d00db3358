/*
 * Collects a user's review of one meal and posts it. On creation, review chip definitions are
 * fetched from the cached service and the meal is loaded by id. configureUI then builds the
 * screen: the image, the chip groups, a title that can add a subroutine title taken from cook
 * history, and the submit button. The fields chips, meal and cookedBarcode are filled in that
 * order and read later, so configureUI must run only after both chips and meal are set. Submitting
 * reads the checked chips back out of the chip groups through each chip's tag and sends them with
 * the comment.
 */
package com.cyvitec.cyvitec

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.ImageLoader
import coil.load
import coil.transform.CircleCropTransformation
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CyvitecApiService
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.api.V1CacheApiService
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.extension.enable
import com.cyvitec.cyvitec.core.extension.hide
import com.cyvitec.cyvitec.core.extension.indeterminateProgressDialog
import com.cyvitec.cyvitec.core.extension.inflate
import com.cyvitec.cyvitec.core.extension.setupActionBar
import com.cyvitec.cyvitec.core.extension.show
import com.cyvitec.cyvitec.core.extension.showSimpleError
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.ActivityMealReviewBinding
import com.cyvitec.cyvitec.models.Meal
import com.cyvitec.cyvitec.models.network.CookableChipResponse
import com.cyvitec.cyvitec.models.network.CookableReviewChip
import com.cyvitec.cyvitec.models.network.CookableReviewRequest
import com.cyvitec.cyvitec.models.network.CreateCookableReviewResponse
import com.cyvitec.cyvitec.models.network.HttpError
import com.cyvitec.cyvitec.models.network.isSection
import com.cyvitec.cyvitec.models.network.isSingleSelect
import com.cyvitec.cyvitec.models.network.showDivider
import com.cyvitec.cyvitec.subscription.orderhistory.MealHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@AndroidEntryPoint(AppCompatActivity::class)
class MealReviewActivity : Hilt_MealReviewActivity(R.layout.activity_meal_review) {

    @Inject
    lateinit var apiV1Service: CyvitecApiV1Service

    @Inject
    lateinit var cyvitecApiService: CyvitecApiService

    @Inject
    lateinit var cyvitecPreferences: CyvitecPreferences

    private val viewBinding by viewBinding(ActivityMealReviewBinding::bind)

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var v1CacheApiService: V1CacheApiService

    @Inject
    lateinit var mealHelper: MealHelper

    /**
     * Stays null when the chip fetch fails, and setUpFeedbackChips then closes the screen.
     */
    private var chips: CookableChipResponse? = null

    /**
     * Falls back to -1 when the extra is missing; startIntent is the helper that puts it.
     */
    val mealId: Int by lazy {
        intent.getIntExtra(mealKey, -1)
    }

    private var meal: Meal? = null
    /**
     * Stays empty until loadBarcode finds a cook history entry that matches this meal. It feeds
     * both the title and the last fallback for routineId.
     */
    private var cookedBarcode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        setupActionBar(viewBinding.reviewToolBar, "")

        // Chips are assigned before configureUI because setUpFeedbackChips reads the field. The
        // meal field is set before configureUI because loadBarcode reads this.meal, not the
        // parameter.
        lifecycleScope.launch {
            chips = when (val response = v1CacheApiService.getReviewChips()) {
                is ApiResult.Success -> {
                    response.value
                }
                else -> null
            }

            // If getMeal yields null, the meal field stays null and the UI is never configured.
            mealHelper.getMeal(mealId).also {
                this@MealReviewActivity.meal = it
            }?.also { meal ->
                configureUI(meal)
            }

        }

        viewBinding.commentEditText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // The wait runs off the main thread, and the scroll switches back to Main because
                // views may only be touched there.
                lifecycleScope.launch(Dispatchers.Default) {
                    delay(500)
                    withContext(Dispatchers.Main) {
                        viewBinding.scrollView.smoothScrollTo(0, viewBinding.scrollView.maxScrollAmount)
                    }
                }
            }
        }
    }

    private suspend fun configureUI(meal: Meal) {
        viewBinding.run {
            meal.mainImage()?.let {
                reviewMealImage.load(it.fetchURI(), imageLoader) { transformations(CircleCropTransformation()) }
            } ?: reviewMealImage.hide()

            setUpFeedbackChips()

            loadBarcode()

            // For example, a cooked barcode "A|B|X" against a meal barcode "A|B|C" differs, so the
            // matching subroutine's marketing title is appended. Equal barcodes append nothing and
            // leave a trailing space in the title.
            val extraTitle = if (cookedBarcode != meal.mealBarcode) {
                meal.subRoutineForBarcode(cookedBarcode)?.marketingTitle
                    ?: ""
            } else ""
            recipeTitleTextView.text = "${meal.title} $extraTitle"

            submitButton.init(ButtonData(
                text = getString(R.string.submit),
                onClick = { submitReview() }
            ))
        }
    }

    private fun setUpFeedbackChips() {
        // Prefers feedback chips over negative ones; if both are null the activity finishes and
        // setup stops.
        val rootChips: List<CookableReviewChip> = chips?.feedback
            ?: chips?.negative
            ?: return finish()

        val reviewContainer = viewBinding.expandedReview

        // Needs a non-empty list, since first() throws on an empty one. In section mode each root
        // chip is a header: its children become one group using the header's select mode, followed
        // by an optional divider.
        if (rootChips.first().isSection()) {
            rootChips.forEach { chip ->
                if (chip.children != null) {
                    makeChipSection(chip.children!!, reviewContainer, chip.isSingleSelect())
                }
                if (chip.showDivider()) {
                    reviewContainer.addView(reviewContainer.inflate(R.layout.review_divider))
                }
            }
        } else {
            makeChipSection(rootChips, reviewContainer, rootChips.first().isSingleSelect())
        }

        reviewContainer.show()
        viewBinding.secondQuestionGroup.show()
    }

    private fun makeChipSection(cookableReviewChips: List<CookableReviewChip>, container: LinearLayout, singleSelect: Boolean = true): ChipGroup {
        // Inflated without a parent, so it takes its layout params from the container's addView.
        // Each new group is appended at the bottom of the container.
        val chipGroup = layoutInflater.inflate(R.layout.simple_chip_group, null) as ChipGroup
        chipGroup.isSingleSelection = singleSelect

        setUp(chipGroup, container, cookableReviewChips)

        container.addView(chipGroup)
        return chipGroup
    }

    private fun logChipChecked(chipId: String) {
        logFs(AnalyticEvent.TapsChip(chipId))
    }

    /**
     * Clears the group, then adds chips in ascending displayOrder. Each chip's tag holds its
     * model, and submitToNetwork reads the id back from it.
     */
    private fun setUp(chipGroup: ChipGroup, container: LinearLayout, chips: List<CookableReviewChip>? = null) {
        chips ?: return

        chipGroup.removeAllViews()

        chips.sortedBy { it.displayOrder }.forEach { chip ->
            val view = layoutInflater.inflate(R.layout.simple_chip, chipGroup, false) as Chip
            view.text = chip.name
            view.tag = chip
            // The group for the chip's children is shown while the chip is checked and removed
            // when it is unchecked.
            var childGroup: ChipGroup? = null
            // Fires on both check and uncheck, so any toggle logs and enables submit. In a
            // single-select group, checking another chip unchecks the previous one, whose listener
            // removes its child group. A new child group goes to the end of the container, not
            // beside its parent chip.
            view.setOnCheckedChangeListener { _, isChecked ->
                logChipChecked(chip.id)
                viewBinding.submitButton.enable()
                if (chip.children != null) {
                    childGroup?.let { container.removeView(it) }
                    childGroup = if (isChecked) makeChipSection(chip.children!!, container, chip.isSingleSelect()) else null
                }
            }
            chipGroup.addView(view)
        }
    }

    private suspend fun loadBarcode() {
        // Without an oven id, or when the history call fails, cookedBarcode stays empty.
        val ovenId = cyvitecPreferences.ovenId()

        ovenId ?: return

        val response = cyvitecApiService.getCookHistory(
            cyvitecPreferences.userId(),
            ovenId
        )

        if (response is ApiResult.Success) {
            // With no meal, the barcode is "", which splits to [""], so only a history barcode
            // with an empty first segment and no "|" matches.
            val barcode = meal?.mealBarcode ?: ""
            // findLast keeps the last matching entry in the order the history list is returned.
            response.value.findLast {
                it.barcode?.matches(barcode) == true
            }.also {
                if (it != null) {
                    cookedBarcode = it.barcode!!
                }
            }
        }
    }

    /**
     * Two barcodes match when their first two "|"-separated segments are equal, so "A|B|C" matches
     * "A|B|D". A barcode without "|" (manual, toast or custom) matches only an equal one.
     */
    private fun String.matches(other: String): Boolean {
        val otherSegments = other.split("|")

        val segments = this.split("|")

        return segments.take(2) == otherSegments.take(2)
    }

    /**
     * Both outcomes dismiss the dialog. Success closes the screen, while failure keeps it open so
     * the user can submit again.
     */
    fun submitReview() = lifecycleScope.launch {
        val dialog = indeterminateProgressDialog(getString(R.string.submitting_review))
        dialog.show()
        when (submitToNetwork()) {
            is ApiResult.Success -> {
                dialog.dismiss()
                Toast.makeText(
                    this@MealReviewActivity,
                    "Thanks! Your review has been submitted.",
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }
            is ApiResult.Failure -> {
                dialog.dismiss()
                showSimpleError(R.string.submit_review_error)
            }
        }
    }

    private suspend fun submitToNetwork(
        wasPositive: Boolean = false
    ): ApiResult<CreateCookableReviewResponse, HttpError> {
        // The only caller passes no argument, so wasPositive is false and the rating sent is 0.
        val rating = if (wasPositive) 100 else 0
        val comment = viewBinding.commentEditText.text.toString()

        // Only ChipGroups that are direct children of expandedReview are scanned, and dividers are
        // skipped. Child groups are added to the same container, so their checked chips are
        // included too.
        val tags = viewBinding.expandedReview.children
            .filterIsInstance<ChipGroup>().flatMap {
                it.children.filter { it is Chip && it.isChecked }
            }.mapNotNull {
                (it.tag as? CookableReviewChip)?.id
            }.toList()

        logFs(
            AnalyticEvent.ReviewSubmitted(mealId.toString())
        )

        Timber.d(tags.toString())

        // Uses the subroutine's routine id when it is not blank, otherwise the meal's routine id,
        // and as a last resort the raw cookedBarcode, which may be empty.
        val routineId = meal?.subRoutineForBarcode(cookedBarcode)?.routine?.id?.takeIf { it.isNotBlank() }
            ?: meal?.routine?.id
            ?: cookedBarcode

        // Arguments are positional and must follow CookableReviewRequest's constructor order. The
        // two string literals are sent unchanged.
        return apiV1Service.postReview(
            CookableReviewRequest(
                cyvitecPreferences.userId(),
                mealId,
                routineId,
                rating,
                "thumbs",
                comment,
                "robo_binary_2",
                tags
            )
        )
    }

    companion object {
        const val mealKey = "review_meal_id"

        /**
         * Pass the returned intent to startActivity; the activity reads mealId back from the extra
         * under mealKey.
         */
        fun startIntent(context: Context, mealId: Int): Intent {
            val intent = Intent(context, MealReviewActivity::class.java)
            intent.putExtra(mealKey, mealId)
            return intent
        }
    }
}
