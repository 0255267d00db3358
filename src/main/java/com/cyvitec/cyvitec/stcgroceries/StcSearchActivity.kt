package com.cyvitec.cyvitec.stcgroceries

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.hilt.navigation.compose.hiltViewModel
import com.cyvitec.cyvitec.stcgroceries.stcsearch.StcSearchUi
import com.cyvitec.cyvitec.stcgroceries.stcsearch.StcSearchViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StcSearchActivity : Hilt_StcSearchActivity() {

    companion object {
        private const val queryArg = "query"

        fun startIntent(ctx: Context, query: String): Intent {
            return Intent(ctx, StcSearchActivity::class.java)
                .apply {
                    // This literal must stay equal to queryArg, which onCreate reads the query
                    // back under.
                    putExtra("query", query)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {

            val intent = intent
            // A missing extra becomes an empty query rather than null.
            val query = intent.getStringExtra(queryArg) ?: ""

            val model: StcSearchViewModel = hiltViewModel()
            // This runs whenever this content recomposes, so init can be called more than once
            // with the same query.
            model.init(query)

            StcSearchUi(
                model,
                { finish() },
                { showStcDetails(this, it) }
            )

        }
    }
}
