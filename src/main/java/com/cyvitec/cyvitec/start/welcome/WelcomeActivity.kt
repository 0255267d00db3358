package com.cyvitec.cyvitec.start.welcome

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.cyvitec.cyvitec.start.StartNavHost
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the login and sign-up screens for a user who is not signed in.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class WelcomeActivity : Hilt_WelcomeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            StartNavHost()
        }
    }
}
