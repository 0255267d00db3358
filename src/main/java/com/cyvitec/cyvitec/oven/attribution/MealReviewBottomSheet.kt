/*
 * Shows a bottom sheet that asks the user to rate a meal. Once the view exists, it fetches review
 * chips from the cache API and then configures the UI. Configuring loads the meal image, finds a
 * cook-history entry whose barcode matches the meal's, and appends that sub-routine's marketing
 * title to the heading. Tapping "perfect" posts a positive review through submitReview and
 * submitToNetwork, calls reviewAdded and closes, while tapping feedback opens MealReviewActivity
 * instead. meal must be set through the secondary constructor, because onViewCreated reads it at
 * once.
 */
package com.cyvitec.cyvitec.oven.attribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.ImageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.MealReviewActivity
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CyvitecApiService
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.api.V1CacheApiService
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.fsUnmask
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.extension.hide
import com.cyvitec.cyvitec.core.extension.indeterminateProgressDialog
import com.cyvitec.cyvitec.core.extension.showSimpleError
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.MealReviewBottomSheetBinding
import com.cyvitec.cyvitec.models.Meal
import com.cyvitec.cyvitec.models.network.CookableChipResponse
import com.cyvitec.cyvitec.models.network.CookableReviewRequest
import com.cyvitec.cyvitec.models.network.CreateCookableReviewResponse
import com.cyvitec.cyvitec.models.network.HttpError
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The system recreates the sheet through the no-argument constructor.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class MealReviewBottomSheet(): Hilt_MealReviewBottomSheet() {
    /**
     * Set only by the secondary constructor; reading it on an instance built with the no-argument
     * constructor throws UninitializedPropertyAccessException.
     */
    private lateinit var meal: Meal
    private var reviewAdded: (Boolean) -> Unit = {}

    constructor(meal: Meal, reviewAdded: (Boolean) -> Unit) : this() {
        this.meal = meal
        this.reviewAdded = reviewAdded
    }

    private val viewBinding: MealReviewBottomSheetBinding by viewBinding(CreateMethod.INFLATE)

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var apiV1Service: CyvitecApiV1Service

    @Inject
    lateinit var cyvitecApiService: CyvitecApiService

    @Inject
    lateinit var v1CacheApiService: V1CacheApiService

    @Inject
    lateinit var cyvitecPreferences: CyvitecPreferences

    private var chips: CookableChipResponse? = null
    /**
     * Stays empty unless loadBarcode finds a matching cook-history entry, so it is empty when
     * there is no oven id, the request fails or nothing matches.
     */
    private var cookedBarcode: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (a rotation, a restored process) without the data and callbacks
        // it was shown with, so it closes instead.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return viewBinding.root.fsUnmask()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logFs(AnalyticEvent.UserTapsRateMeal(meal.id.toString()))
        // Back presses and outside taps do not close the sheet; only the dismiss button, a
        // successful review or the feedback chip do.
        isCancelable = false
        viewBinding.dismiss.setOnClickListener {
            this.dismiss()
        }

        // Chip listeners and the title are set only after this fetch returns, and a failed fetch
        // still goes on to configureUI with chips left null.
        lifecycleScope.launch {
            chips = v1CacheApiService.getReviewChips().let {
                when(it) {
                    is ApiResult.Success -> it.value
                    else -> null
                }
            }
            configureUI(meal)
        }
    }

    private suspend fun configureUI(meal: Meal) {
        viewBinding.apply {
            // A meal without a main image gets its image view hidden instead of a circle-cropped
            // load.
            meal.mainImage()?.let { image ->
                reviewMealImage.let { imageView ->
                    val request = ImageRequest.Builder(imageView.context)
                        .data(image.fetchURI())
                        .target(imageView)
                        .transformations(CircleCropTransformation())
                        .build()

                    imageLoader.enqueue(request)
                }
            } ?: reviewMealImage.hide()

            perfectChip.setOnClickListener {
                // The question group is hidden before submitting and is not shown again if the
                // request fails.
                howWasMealGroup.hide()
                submitReview(true)
            }

            feedbackChip.setOnClickListener {
                val context = this@MealReviewBottomSheet.requireContext()
                startActivity(MealReviewActivity.startIntent(context, meal.id))
                dismiss()
            }
        }
        // Must finish before the title is built, since the suffix depends on cookedBarcode.
        loadBarcode()
        // For example, title "Salmon" with a cooked barcode that differs from mealBarcode and a
        // sub-routine titled "Crispy" gives "Salmon Crispy". An equal barcode or an unknown
        // sub-routine gives "Salmon " with a trailing space.
        viewBinding.recipeTitleTextView.text = meal.title + " " + (if (cookedBarcode != meal.mealBarcode) {
            meal.subRoutineForBarcode(cookedBarcode)?.marketingTitle ?: ""
        } else {
            ""
        })
    }

    private suspend fun loadBarcode(): Unit {
        val userId = cyvitecPreferences.userId()
        // Without an oven id the history is never requested and cookedBarcode keeps its value.
        val ovenId = cyvitecPreferences.ovenId() ?: return
        cyvitecApiService.getCookHistory(userId, ovenId).also { result ->
            when(result) {
                is ApiResult.Success -> {
                    // Takes the last matching entry in list order; entries with a null barcode
                    // never match, and no match returns without changing cookedBarcode.
                    cookedBarcode = result.value.lastOrNull {
                        it.barcode?.matches(meal.mealBarcode)?:false
                    }?.barcode ?: return
                }
                else -> return
            }
        }
    }

    // Two barcodes match when their first two '|'-separated segments are equal.
    private fun String.matches(barcode: String?) : Boolean {
        // A null barcode argument never matches.
        return if (barcode != null) {
            val input = barcode.split("|")
            val known = split("|")
            // A string without '|' matches only an equal one; for
            // example "A|B|x" matches "A|B|y" but not "A|C|x".
            input.take(2) == known.take(2)
        } else {
            false
        }
    }

    /**
     * Returns the launched Job; the progress dialog stays up until the network call resolves.
     */
    private fun submitReview(wasPositive: Boolean) = lifecycleScope.launch {
        val progressDialog = requireActivity().indeterminateProgressDialog(R.string.submitting_review)
        progressDialog.show()
        when(submitToNetwork(wasPositive)) {
            is ApiResult.Success -> {
                // The callback runs before the sheet is dismissed and always receives true from
                // the perfect chip.
                reviewAdded.invoke(wasPositive)
                progressDialog.dismiss()
                Toast.makeText(context, "Thanks! Your review has been submitted.", Toast.LENGTH_SHORT).show()
                dismiss()
            }
            is ApiResult.Failure -> {
                progressDialog.dismiss()
                // On failure the sheet stays open and shows the error.
                showSimpleError(R.string.submit_review_error)
            }
        }
    }

    private suspend fun submitToNetwork(wasPositive: Boolean): ApiResult<CreateCookableReviewResponse, HttpError> {
        // A binary thumbs rating, sent as 100 for positive and 0 otherwise.
        val rating = if(wasPositive) { 100 } else { 0 }
        logFs(AnalyticEvent.ReviewSubmitted(meal.id.toString()))
        // The routine id falls back in order: the cooked sub-routine's non-blank id, then
        // meal.routine.id, then the raw cookedBarcode.
        val req = CookableReviewRequest(
            cyvitecPreferences.userId(),
            meal.id,
            meal.subRoutineForBarcode(cookedBarcode)?.routine?.id?.takeIf { it.isNotBlank() }
                ?: meal.routine.id ?: cookedBarcode,
            rating,
            "thumbs",
            "",
            "robo_binary_2",
            listOf()
        )

        return apiV1Service.postReview(req)
    }
}
