/*
 * Shows web content in Compose. onCreate reads a Parcelable WebViewConfig from the launching
 * intent and finishes at once if it is missing. Otherwise it passes the config to
 * CyvitecWebViewContent, along with a back callback that goes through the activity's back
 * dispatcher. startIntent builds the intent that carries that config.
 */
package com.cyvitec.cyvitec.core.compose.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.remember

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class CyvitecWebViewActivity : Hilt_CyvitecWebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webViewConfig = intent.getParcelableExtra<WebViewConfig>(webViewConfigKey)
        if(webViewConfig == null) {
            // finish activity because there's no webview to show
            finish()
            return
        }

        setContent {
            // Keyed on the activity, so recomposition reuses one lambda.
            val onBackAction = remember(this) {
                { onBackPressedDispatcher.onBackPressed() }
            }

            CyvitecWebViewContent(
                webViewConfig = webViewConfig,
                onBackPress = onBackAction
            )
        }
    }

    companion object {
        // intent extra key for the web view config
        private const val webViewConfigKey = "web_view_config"

        fun startIntent(context: Context, url: String): Intent {
            val intent = Intent(context, CyvitecWebViewActivity::class.java)
            // This literal must equal webViewConfigKey, or onCreate finds no config and finishes
            // immediately.
            intent.putExtra("web_view_config", WebViewConfig(url))

            return intent
        }
    }
}
