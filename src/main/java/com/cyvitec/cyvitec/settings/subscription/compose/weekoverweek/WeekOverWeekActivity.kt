package com.cyvitec.cyvitec.settings.subscription.compose.weekoverweek

import androidx.activity.ComponentActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class WeekOverWeekActivity: Hilt_WeekOverWeekActivity()  {
    companion object {
        private const val termIdKey = "term_id"
        private const val sourceId = "sourceId"

        fun startIntent(context: Context, termId: Int, source: String): Intent {
            val intent = Intent(context, WeekOverWeekActivity::class.java)
            intent.putExtra(termIdKey, termId)
            intent.putExtra(Companion.sourceId, source)
            return intent
        }
    }
    val viewModel: WeekOverWeekSubscriptionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getStringExtra(sourceId) ?: ""
        val extras = intent.extras
        val termId = extras?.getInt(termIdKey, 0)

        if (termId == null) {
            finish()
        } else {
            setContent {
                WeekOverWeekSubscriptionUi(source, viewModel, ::finished)
                viewModel.setupForTerm(termId)

            }
        }
    }
    internal fun finished(madeChange: Boolean = false) {
        if (madeChange) {
            setResult(RESULT_OK, Intent())
        }
        finish()
    }
}
