/*
 * Base fragment whose whole view is a ComposeView that renders the subclass's ScreenContent, and
 * whose Hilt-generated parent allows injection into subclasses.
 */
package com.cyvitec.cyvitec.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
abstract class ComposeFragment : Hilt_ComposeFragment() {
    @Composable
    abstract fun ScreenContent()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {

            setContent {

                ScreenContent()

                // This is the ComposeView from apply, and the call sits inside the composable
                // lambda, so it runs again whenever that lambda recomposes.
                this.fsUnmask()
            }
        }
    }

}
