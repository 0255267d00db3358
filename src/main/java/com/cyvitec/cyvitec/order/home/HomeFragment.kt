/*
 * Hosts the home screen in a Hilt-enabled fragment that renders HomeScreenUI as its Compose
 * content.
 */
package com.cyvitec.cyvitec.order.home

import androidx.compose.runtime.Composable
import com.cyvitec.cyvitec.core.ComposeFragment
import com.cyvitec.cyvitec.order.home.ui.HomeScreenUI
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_HomeFragment to extend ComposeFragment, so this class reaches
 * ComposeFragment through it.
 */
@AndroidEntryPoint(ComposeFragment::class)
class HomeFragment : Hilt_HomeFragment() {

    @Composable
    override fun ScreenContent() {
        HomeScreenUI()
    }
}
