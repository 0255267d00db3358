/*
 * Hosts the tutorial detail screen. A caller builds the launch intent with
 * tutorialDetailStartIntent, and onCreate reads the id back from it. onCreate then starts the view
 * model's fetch and gives the composable UI the view model plus back and button callbacks.
 */
package com.cyvitec.cyvitec.basketvala.tutorialdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.cyvitec.cyvitec.core.extension.navigateToScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class TutorialDetailActivity : Hilt_TutorialDetailActivity() {
    /**
     * viewModels() scopes this instance to the activity, so it outlives configuration changes.
     * onCreate still runs again on recreation and calls setUp, which starts a new fetch.
     */
    private val tutorialViewModel: TutorialDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty id rather than null, because setUp takes a non-null
        // String. The tutorial is fetched once here, not on every recomposition.
        val tutorialId: String = intent.getStringExtra(tutorialIdKey) ?: ""
        tutorialViewModel.setUp(tutorialId)
        setContent {
            TutorialDetailUi(
                tutorialDetailViewModel = tutorialViewModel,
                navigateUp = { onBackPressed() },
                onButtonClick = this::navigateToScreen,
            )
        }
    }

    companion object {
        /**
         * Because the key is private, the extra that onCreate reads can only be written through
         * tutorialDetailStartIntent.
         */
        private const val tutorialIdKey = "tutorial_id"

        fun tutorialDetailStartIntent(context: Context, tutorialId: String) =
            Intent(context, TutorialDetailActivity::class.java).apply {
                putExtra(tutorialIdKey, tutorialId)
            }
    }
}
