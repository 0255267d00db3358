/*
 * Hosts the support screen as a Compose view inside a fragment, tying a modal bottom sheet to the
 * view model and to the injected ZendeskStarter. onCreateView builds the sheet state, wraps its
 * show and hide in coroutine lambdas, and passes them with fragment methods in a SupportCallbacks
 * bundle to SupportBottomSheetUI. When the sheet reaches Hidden, the view model's sheet state is
 * reset. Each action either changes view-model state or hands off to ZendeskStarter or another
 * activity.
 */
package com.cyvitec.cyvitec.support

import androidx.fragment.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.subscription.orderhistory.OrderHistoryActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class SupportFragment: Hilt_SupportFragment() {

    /**
     * Obtained through viewModels(), so it is scoped to this fragment and survives configuration
     * changes.
     */
    private val viewModel: SupportViewModel by viewModels()
    @Inject
    lateinit var currentUser: CurrentUser

    @Inject
    lateinit var zendeskStarter: ZendeskStarter

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // In order to dismiss a bottomsheet we need to call the hide method on a sheet state
                val coroutineScope = rememberCoroutineScope()
                // Reset the view model's sheet state whenever the sheet gets hidden
                val sheetState = rememberModalBottomSheetState(
                    ModalBottomSheetValue.Hidden,
                    confirmValueChange = {
                        if (it == ModalBottomSheetValue.Hidden) {
                            // The lambda always returns true, so no transition is refused.
                            // Reaching Hidden, whether by swipe or by dismissBottomSheet, clears
                            // the view model's sheet state.
                            viewModel.resetBottomSheetState()
                        }
                        true
                    }
                )

                val dismissBottomSheet: () -> Unit = {
                    @Suppress("DeferredResultUnused")
                    coroutineScope.launch {
                        sheetState.hide()
                    }
                }

                val expandBottomSheet: () -> Unit = {
                    @Suppress("DeferredResultUnused")
                    coroutineScope.launch {
                        sheetState.show()
                    }
                }

                // Called directly in the composable body, so it runs on each composition of this
                // block, switching back to support content and launching a hide.
                resetSupportContentUi(dismissBottomSheet)

                val callbacks = SupportCallbacks(
                    onChatCallback = this@SupportFragment::startChat,
                    onSupportItemCallback = this@SupportFragment::launchSupportItem,
                    onSeeAllSupportItemsCallback = this@SupportFragment::seeAllSupport,
                    onSelfHelpCallback = this@SupportFragment::seeAllSupport,
                    onBottomSheetDismiss = dismissBottomSheet,
                    onBottomSheetExpanded = expandBottomSheet,
                    onOrderScreenCallback = this@SupportFragment::launchOrderScreen,
                    onTrackingOrderCallback = this@SupportFragment::trackOrder
                )

                // The trailing lambda opens chat without the analytics event or the sheet-state
                // reset that startChat performs.
                SupportBottomSheetUI(viewModel, sheetState, callbacks) { openChat() }
            }
        }
    }

    private fun openChat() {
        zendeskStarter.startChat(requireContext())
    }

    private fun resetSupportContentUi(onBottomSheetDismiss: () -> Unit) {
        viewModel.showSupportContentUi()
        onBottomSheetDismiss()
    }

    private fun seeAllSupport() {
        // When the fragment has no activity, this does nothing instead of throwing.
        activity?.let { zendeskStarter.showArticle(it) }
    }

    /**
     * Launched in the fragment's lifecycleScope, so the chat start is cancelled if the fragment is
     * destroyed first. Nothing starts when no activity is attached.
     */
    private fun startChat(firstMessage: String?) {
        logFs(AnalyticEvent.InitiateChat)
        viewModel.resetBottomSheetState()
        activity?.run {
            this@SupportFragment.lifecycleScope.launch {
                zendeskStarter.startChat(this@run)
            }
        }
    }

    private fun trackOrder() {
        // The track-order content is chosen before the sheet is shown, so the sheet opens on it.
        viewModel.showTrackOrderBottomSheet()
        viewModel.showBottomSheet()
    }

    private fun launchSupportItem(zendeskArticleID: String?, zendeskSectionId: Long?) {
            // Either ID may be null and is passed on unchanged. requireContext throws if the
            // fragment is detached.
            zendeskStarter.showArticle(requireContext(), zendeskArticleID, zendeskSectionId)
    }

    private fun launchOrderScreen() {
        // Launches the order history screen as a new activity from the fragment's context.
        Intent(requireContext(), OrderHistoryActivity::class.java).run {
            requireContext().startActivity(this)
        }
    }
}
