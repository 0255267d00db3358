package com.cyvitec.cyvitec.stcgroceries

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.hilt.navigation.compose.hiltViewModel
import com.cyvitec.cyvitec.stcgroceries.stclist.StcCohortListUi
import com.cyvitec.cyvitec.stcgroceries.stclist.StcSeeAllCohortModel
import com.cyvitec.cyvitec.stcgroceries.stclist.tagPredicate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StcTagActivity: Hilt_StcTagActivity() {

    companion object {
        private const val tagIdArg = "tagId"

        fun startIntent(ctx: Context, tagId: Int): Intent {
            return Intent(ctx, StcTagActivity::class.java)
                .apply {
                    // This literal must stay equal to tagIdArg, which onCreate reads the tag back
                    // under.
                    putExtra("tagId", tagId)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val intent = intent
            // A missing extra falls back to 0, and that 0 still goes to tagPredicate.
            val tagId = intent.getIntExtra(tagIdArg, 0)

            val model : StcSeeAllCohortModel = hiltViewModel()
            // This runs whenever this content recomposes, so the destination can be set more than
            // once with the same predicate.
            model.initDestination(tagPredicate(tagId))

            StcCohortListUi(
                model,
                "Air Fry Friendly Recipes",
                { showStcDetails(this, it) },
                this::finish
            )
        }
    }

}
