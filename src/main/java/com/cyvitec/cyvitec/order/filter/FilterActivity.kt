/*
 * Shows the filter list screen for a term id passed in the launch intent, and turns the view
 * model's exit state into an activity result. Navigating up only asks the view model to finish.
 * Once `finishData` holds `Finish`, the activity returns `RESULT_OK` with the allergen value if
 * filters changed, or `RESULT_CANCELED` otherwise, and then closes.
 */
package com.cyvitec.cyvitec.order.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvitec.cyvitec.order.filter.list.ExitFilterState
import com.cyvitec.cyvitec.order.filter.list.FilterList
import com.cyvitec.cyvitec.order.filter.list.FilterListViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class FilterActivity : Hilt_FilterActivity() {
    companion object {
        private const val termIdExtra = "filter_list_term_id"
        const val allergenFilteredOutKey = "allergen_filtered_out"

        /**
         * Callers launch the activity with this intent; the term id goes under a private extra key
         * that `onCreate` reads back.
         */
        fun startIntent(ctx: Context, termId: Int): Intent {
            val intent = Intent(ctx, FilterActivity::class.java)
            intent.putExtra(termIdExtra, termId)

            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val model: FilterListViewModel = hiltViewModel()
            // A launch intent without the extra passes -1 as the term id.
            model.setTermId(this@FilterActivity.intent.getIntExtra(termIdExtra, -1))

            FilterList(
                model,
                navigateUp = {
                    setActivityResultAndFinish(model)
                }
            )

            val finishDataState by model.finishData.collectAsStateWithLifecycle()
            // Only a `Finish` state sets a result and closes the activity; any other state leaves
            // the screen open.
            finishDataState.let { state ->
                if (state is ExitFilterState.Finish) {
                    if (state.filtersChanged) {
                        val intent = Intent()
                        intent.putExtra(allergenFilteredOutKey, state.allergenFilteredOut)
                        this@FilterActivity.setResult(RESULT_OK, intent)
                    } else {
                        this@FilterActivity.setResult(RESULT_CANCELED)
                    }
                    this@FilterActivity.finish()
                }
            }
        }
    }

    /**
     * This does not set a result itself; the result is set in `onCreate` when `finishData` later
     * emits `Finish`.
     */
    private fun setActivityResultAndFinish(viewModel: FilterListViewModel) {
        viewModel.finish()
    }
}
