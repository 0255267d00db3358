/*
 * Shows the add-on menu as a Compose screen, passing the termId navigation argument plus back and
 * confirmation callbacks into AddOnMenuUi.
 */
package com.cyvitec.cyvitec.order.addons

import androidx.compose.runtime.Composable
import com.cyvitec.cyvitec.core.ComposeFragment
import com.cyvitec.cyvitec.order.addons.ui.AddOnMenuUi
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposeFragment::class)
class AddOnMenuFragment : Hilt_AddOnMenuFragment() {

    /**
     * Read lazily because the arguments exist only once the fragment is attached.
     */
    private val termId by lazy {
        AddOnMenuFragmentArgs.fromBundle(requireArguments()).termId
    }

    @Composable
    override fun ScreenContent() {
        // The host activity must implement SelectionsConfirmedListener, or this cast throws
        // ClassCastException when the content is composed.
        AddOnMenuUi(
            termId,
            { requireActivity().onBackPressed() },
            requireActivity() as SelectionsConfirmedListener,
        )
    }
}
