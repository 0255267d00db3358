/*
 * Shows a search screen for a query carried in the launching Intent. startIntent stores the query
 * as an extra, and onCreate reads it back. It starts the view model's search only while its state
 * is Loading, then gives the model and two callbacks to the Compose UI.
 */
package com.cyvitec.cyvitec.stcgroceries

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.cyvitec.cyvitec.stcgroceries.stcsearch.StcSearchUi
import com.cyvitec.cyvitec.stcgroceries.stcsearch.StcSearchUiState
import com.cyvitec.cyvitec.stcgroceries.stcsearch.StcSearchViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class StcSearchActivity : Hilt_StcSearchActivity() {

    companion object {
        private const val queryArg = "query"

        fun startIntent(ctx: Context, query: String): Intent {
            return Intent(ctx, StcSearchActivity::class.java)
                .apply {
                    // The literal key must stay equal to queryArg, or onCreate finds no extra and
                    // searches for an empty string.
                    putExtra("query", query)
                }
        }
    }

    private val model: StcSearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val query = intent.getStringExtra(queryArg) ?: ""
        // Started once per view model, not on every recomposition.
        if (model.stcSearchState.value is StcSearchUiState.Loading) {
            model.init(query)
        }
        setContent {
            // The first lambda closes this activity, and the second passes a selected item on to
            // showStcDetails.
            StcSearchUi(
                model,
                { finish() },
                { showStcDetails(it) }
            )

        }
    }
}
