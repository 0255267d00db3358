/*
 * Shows a list screen filtered by a tag id carried in the launching Intent. startIntent stores the
 * id as an Int extra. onCreate reads it back, turns it into a predicate with tagPredicate and
 * passes that to the view model only while its list state is Loading, then renders the list UI.
 */
package com.cyvitec.cyvitec.stcgroceries

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.cyvitec.cyvitec.stcgroceries.stclist.StcCohortListUi
import com.cyvitec.cyvitec.stcgroceries.stclist.StcListUiState
import com.cyvitec.cyvitec.stcgroceries.stclist.StcSeeAllCohortModel
import com.cyvitec.cyvitec.stcgroceries.stclist.tagPredicate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class StcTagActivity: Hilt_StcTagActivity() {

    companion object {
        private const val tagIdArg = "tagId"

        fun startIntent(ctx: Context, tagId: Int): Intent {
            return Intent(ctx, StcTagActivity::class.java)
                .apply {
                    // The literal key must stay equal to tagIdArg, or onCreate falls back to the
                    // default id.
                    putExtra("tagId", tagId)
                }
        }
    }

    private val model: StcSeeAllCohortModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields 0, and that 0 still goes through tagPredicate like any other id.
        val tagId = intent.getIntExtra(tagIdArg, 0)
        // Loaded once per view model, not on every recomposition.
        if (model.getStcListUiState().value is StcListUiState.Loading) {
            model.initDestination(tagPredicate(tagId))
        }

        setContent {
            // The title string is the same for every tagId, and this::finish is a bound reference,
            // so the UI can close this activity.
            StcCohortListUi(
                model,
                "Air Fry Friendly Recipes",
                { showStcDetails(it) },
                this::finish
            )
        }
    }

}
