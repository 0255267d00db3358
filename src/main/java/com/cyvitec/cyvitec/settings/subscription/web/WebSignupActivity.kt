/*
 * Hosts the web-based subscription sign-up by reading a WebViewConfig from the launching intent
 * and showing WebSignupUi with it and a Hilt-provided view model. When sign-up finishes, it opens
 * the order screen for the returned term id and closes itself. Callers should build the intent
 * with startIntent so the config extra is present.
 */
package com.cyvitec.cyvitec.settings.subscription.web

import androidx.activity.ComponentActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.cyvitec.cyvitec.core.compose.webview.WebViewConfig
import com.cyvitec.cyvitec.order.OrderActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class WebSignupActivity : Hilt_WebSignupActivity() {

    private val webSignupVM: WebSignupVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the intent or the config extra is missing, the activity finishes before any content
        // is set.
        val webViewConfig = intent?.getParcelableExtra<WebViewConfig>(webViewConfigKey) ?: let {
            finish()
            return
        }

        setContent {
            WebSignupUi(
                viewModel = webSignupVM,
                config = webViewConfig,
                onBackPress = { onBackPressedDispatcher.onBackPressed() },
                onFinish = { onFinish(it) }
            )
        }
    }

    private fun onFinish(termId: Int) {
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing OrderActivity in the
        // task, rather than stacking a new one.
        val orderIntent = OrderActivity.startIntent(this, termId).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(orderIntent)
        finish()
    }

    companion object {
        /**
         * onCreate reads the extra with this same key that startIntent writes.
         */
        private const val webViewConfigKey = "web_view_config"
        fun startIntent(context: Context, webViewConfig: WebViewConfig): Intent {
            return Intent(context, WebSignupActivity::class.java).apply {
                putExtra(webViewConfigKey, webViewConfig)
            }
        }
    }
}
