/*
 * Shows the settings screen as a list that is rebuilt each time the view model publishes screen
 * data, and sends taps on each row to the matching activity, a logout confirmation or a
 * subscription flow. onResume asks the view model to reload. The observer set up in onViewCreated
 * then replaces the adapter and the click listener on each non-null emission, so the rows follow
 * the latest user and item list. A private BaseAdapter builds two-line rows, reusing them through
 * a holder kept in the view tag, while the oven banner row is inflated fresh each time and filled
 * with Compose content. Both logout paths end in goToLogin, which opens the splash screen and
 * finishes the host activity.
 */
package com.cyvitec.cyvitec.settings

import androidx.fragment.app.Fragment
import android.content.ClipData
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.webview.WebViewConfig
import com.cyvitec.cyvitec.core.extension.inflate
import com.cyvitec.cyvitec.core.extension.startWebviewSignUp
import com.cyvitec.cyvitec.core.extension.styleButtons
import com.cyvitec.cyvitec.core.extension.unmask
import com.cyvitec.cyvitec.core.extension.updateVisibility
import com.cyvitec.cyvitec.core.usecases.UserUseCase
import com.cyvitec.cyvitec.core.utils.PlanHelper
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.core.webSignUpDismissPath
import com.cyvitec.cyvitec.databinding.FragmentSettingsBinding
import com.cyvitec.cyvitec.models.User
import com.cyvitec.cyvitec.order.SignUpRedirectState
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.BlinkupActivity
import com.cyvitec.cyvitec.settings.account.SettingsAccountActivity
import com.cyvitec.cyvitec.settings.notifications.NotificationsActivity
import com.cyvitec.cyvitec.settings.ovens.OvenSettingsActivity
import com.cyvitec.cyvitec.settings.qamode.QAModeActivity
import com.cyvitec.cyvitec.settings.referrals.SettingsReferralActivity
import com.cyvitec.cyvitec.settings.subscription.SubscriptionApplyPromoActivity
import com.cyvitec.cyvitec.settings.subscription.SubscriptionIntroActivity
import com.cyvitec.cyvitec.settings.subscription.SubscriptionSettingsActivity
import com.cyvitec.cyvitec.start.splash.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class SettingsFragment : Hilt_SettingsFragment(R.layout.fragment_settings) {
	private val viewBinding by viewBinding(FragmentSettingsBinding::bind)
	val viewModel: SettingsFragmentVM by viewModels()
	@Inject lateinit var userUseCase: UserUseCase
	@Inject lateinit var planHelper: PlanHelper
	/**
	 * Read in two places: the click handler checks ovenId to pick a destination, and the adapter
	 * shows ovenName in the oven row.
	 */
	@Inject lateinit var cyvitecPreferences: CyvitecPreferences

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewBinding.screenHeader.init(getString(R.string.settings), "")
		subscribeToViewData()
	}

	override fun onResume() {
		super.onResume()
		// Runs on every resume, so coming back from a child screen such as account or oven
		// settings reloads the data and the observer redraws the list.
		viewModel.loadData()
	}

	private fun subscribeToViewData() {
		viewModel.settingsScreenData.observe(this) {
			// A null emission is ignored, so the adapter and listener from the previous emission
			// stay in place.
			if (it == null) return@observe

			// A new adapter is made per emission; it keeps its own user and item list until the
			// next emission replaces it.
			viewBinding.settingsListView.adapter = SettingsFragmentListAdapter(
				user = it.user,
				settingsItems = it.settingsItems,
				cyvitecPreferences = cyvitecPreferences
			)

			// getItemAtPosition reads the adapter's getItem, so position indexes settingsItems.
			// OvenBanner and Discounts fall to the empty else and do nothing. Referral does
			// nothing when the user or its referral URL is null.
			viewBinding.settingsListView.setOnItemClickListener { parent, _, position, _ ->
				when (parent?.getItemAtPosition(position)) {
					// A stored oven id opens the oven's settings; without one the pairing flow
					// opens instead.
					SettingsItem.Oven ->
						if (cyvitecPreferences.ovenId() != null) {
							requireActivity().startActivity(
								Intent(
									requireActivity(),
									OvenSettingsActivity::class.java
								)
							)
						} else {
							requireActivity().startActivity(
								Intent(
									requireActivity(),
									BlinkupActivity::class.java
								)
							)
						}
					is SettingsItem.Referral ->
						it.user?.referralURLString?.let { referralString ->
							startActivity(
								SettingsReferralActivity.startIntent(
									requireContext(),
									referralString
								)
							)
						}
					SettingsItem.MealPlan ->
						startSubscriptionActivity(it.user)
					SettingsItem.Logout ->
						confirmLogout()
					SettingsItem.QAMode -> {
						requireActivity().startActivity(
							Intent(
								requireActivity(),
								QAModeActivity::class.java
							)
						)
					}
                    SettingsItem.Account -> {
	                    requireActivity().startActivity(
		                    Intent(
			                    requireActivity(),
			                    SettingsAccountActivity::class.java
		                    )
	                    )
                    }
					SettingsItem.Notifications -> {
						requireActivity().startActivity(
							Intent(
								requireActivity(),
								NotificationsActivity::class.java
							)
						)
					}
	                SettingsItem.RedeemPromo -> {
		                requireActivity().startActivity(
			                Intent(
				                requireActivity(),
				                SubscriptionApplyPromoActivity::class.java
			                )
		                )
	                }
                    else -> {}
                }
			}
		}
	}

	/**
	 * Referral and Discounts carry the text shown as their subtitle; the other rows use fixed
	 * strings. The adapter's when has no else branch, so each new subclass needs a branch there,
	 * while the click handler has an else that ignores it.
	 */
	sealed class SettingsItem {
		data object Account : SettingsItem()
		data object Oven : SettingsItem()
		data object QAMode : SettingsItem()
		data object MealPlan : SettingsItem()
		data class Referral(val title: String) : SettingsItem()
		data object Logout : SettingsItem()
		data object Notifications : SettingsItem()
		data object OvenBanner : SettingsItem()
		data object RedeemPromo : SettingsItem()
        data class Discounts(val discounts: String) : SettingsItem()
	}

	// Without a user the session is dropped; without an active or paused plan the sign-up flow is shown.
	private fun startSubscriptionActivity(user: User?) = lifecycleScope.launch {
		if (user == null) {
			userUseCase.logout()
			goToLogin()
		} else if (!planHelper.active() && !planHelper.isPaused()) {
			setRedirectFlow()
		} else {
			// Reached when the user exists and the plan is active or paused.
			requireActivity().startActivity(
				Intent(
					requireActivity(),
					SubscriptionSettingsActivity::class.java
				)
			)
		}
	}

	/**
	 * Asks the view model which sign-up path applies. InAppFlow opens the intro screen, WebFlow
	 * opens a web view at the URL carried in the result, and any other state does nothing. The
	 * work runs in lifecycleScope, so it is cancelled if the fragment is destroyed first.
	 */
	internal fun setRedirectFlow() {
		lifecycleScope.launch {
			when (val result = viewModel.redirectSignup()) {
				is SignUpRedirectState.InAppFlow -> {
					requireActivity().startActivity(
						Intent(
							requireActivity(),
							SubscriptionIntroActivity::class.java
						)
					)
				}
				is SignUpRedirectState.WebFlow -> {
					requireActivity().startWebviewSignUp(
						WebViewConfig(
							result.signUpUrl,
							"SignUpHomeBannerDynamic",
							webSignUpDismissPath()
						)
					)
				}
				else -> {}
			}
		}
	}

	/**
	 * The negative button has no listener, so Cancel only closes the dialog.
	 */
	private fun confirmLogout() {
		val dialog = MaterialAlertDialogBuilder(requireContext())
			.setTitle(R.string.logout_title)
			.setMessage(getString(R.string.logout_body))
			.setPositiveButton(R.string.logout_title) { di, _ ->
				lifecycleScope.launch {
					// Logout finishes before navigation, so the splash screen starts with the
					// session already cleared; the dialog is dismissed last.
					userUseCase.logout()
					goToLogin()
					di.dismiss()
				}
			}
			.setNegativeButton(R.string.cancel, null)
			.show()

		// Applied to the dialog that show() returned, after it is on screen.
		dialog.styleButtons().unmask()
	}

	/**
	 * CLEAR_TOP clears any activities above an existing splash instance; finishing the current
	 * activity stops Back from returning to settings.
	 */
	internal fun goToLogin() {
        requireActivity().run {
            startActivity(Intent(requireActivity(), SplashActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            })
        }
        requireActivity().finish()
	}

	/**
	 * BaseAdapter whose rows come from settingsItems in order; user and cyvitecPreferences only
	 * supply text for the Account and Oven rows.
	 */
	private class SettingsFragmentListAdapter(
		val user: User?,
		val settingsItems: List<SettingsItem>,
		val cyvitecPreferences: CyvitecPreferences
	) : BaseAdapter() {
		override fun getCount() = settingsItems.size

		override fun getItem(position: Int) = settingsItems[position]

		/**
		 * Ids are plain positions, so they do not stay stable if the list changes.
		 */
		override fun getItemId(position: Int) = position.toLong()

		override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
			val context = parent.context

			val item = settingsItems[position]
			val view = when (item) {
				SettingsItem.Oven -> {
					// With no stored oven name, the subtitle prompts the user to pair an oven.
					val ovenName = cyvitecPreferences.ovenName() ?: context.getString(R.string.pair_an_oven_setting)
					buildDoubleRowHolderView(convertView, parent, context.getString(R.string.oven), ovenName)
				}
                SettingsItem.Account -> {
	                // With no user, both strings are empty; the blank subtitle is then hidden by
	                // buildDoubleRowHolderView.
	                buildDoubleRowHolderView(convertView, parent, user?.name ?: "", user?.email ?: "")
                }
				SettingsItem.MealPlan -> {
					buildDoubleRowHolderView(convertView, parent, context.getString(R.string.meal_plan_setting_title), context.getString(R.string.manage_deliveries_setting))
				}
				is SettingsItem.Referral -> {
					buildDoubleRowHolderView(convertView, parent, context.getString(R.string.tell_friends_setting), item.title)
				}
				SettingsItem.Logout -> {
					buildDoubleRowHolderView(convertView, parent, context.getString(R.string.log_out_setting), "")
				}
				SettingsItem.QAMode -> {
					buildDoubleRowHolderView(convertView, parent, context.getString(R.string.qa_mode_setting_title), context.getString(R.string.qa_mode_setting_description))
				}
				SettingsItem.Notifications -> {
					buildDoubleRowHolderView(convertView, parent, context.getString(R.string.notifications_settings_title), context.getString(R.string.notifications_settings_description))
				}
				SettingsItem.OvenBanner -> {
					// Ignores convertView, so each call inflates a new banner.
					buildOvenBanner(parent)
				}
				SettingsItem.RedeemPromo -> {
					buildDoubleRowHolderView(convertView, parent, context.getString(R.string.redeem_gift_or_promo), "")
				}
                is SettingsItem.Discounts -> {
                    buildDoubleRowHolderView(convertView, parent, context.getString(R.string.cyvitec_cash), item.discounts)
                }
            }

			return view
		}

		private fun buildDoubleRowHolderView(
			convertView: View?,
			parent: ViewGroup,
			title: String,
			subtitle: String
		): View {
			val view: View
			val holder: DoubleRowHolder

			// A recycled view is reused only if its tag is a DoubleRowHolder. A recycled banner
			// has no such tag, so a fresh double row is inflated in its place.
			if (convertView == null || convertView.tag !is DoubleRowHolder) {
				view = parent.inflate(R.layout.settings_double_row)
				holder = DoubleRowHolder(view)
				view.tag = holder
			} else {
				view = convertView
				holder = convertView.tag as DoubleRowHolder
			}

			holder.txtTitle.text  = title
			holder.txtSubtitle.text = subtitle
			// Blank subtitles hide their view; for example, Logout and RedeemPromo pass "" and
			// show only a title.
			holder.txtSubtitle.updateVisibility(subtitle.isNotBlank())

			return view
		}

		private fun buildOvenBanner(parent: ViewGroup): View {
			val view = parent.inflate(R.layout.assist_oven_banner)
			val holder = OvenBannerSettingsHolder(view)

			// The email action passes the address to HelpViewModel.openSupportEmail with the
			// composition's context. The copy action puts the address on the clipboard as
			// plain-text ClipData.
			holder.composeView.setContent {
				val context = LocalContext.current
				val clipboardManager = LocalClipboardManager.current
				EmailCyvitecContainer(
					text = stringResource(id = R.string.oven_banner_question_2),
					onEmailCyvitec = {
						HelpViewModel.openSupportEmail(
							context = context,
							supportEmail = it
						)
					},
					onCopyEmail = {
						val clipData = ClipData.newPlainText("simple text", it)
						clipboardManager.setClip(ClipEntry(clipData))
					}
				)
			}

			return view
		}
	}

	/**
	 * Needs a row holding TextViews with ids title and subtitle; if either is missing, the cast
	 * throws when the holder is built.
	 */
	private class DoubleRowHolder(row: View?) {
		val txtTitle = row?.findViewById<View>(R.id.title) as TextView
		val txtSubtitle = row?.findViewById<View>(R.id.subtitle) as TextView
	}

	private class OvenBannerSettingsHolder(view: View?) {
		/**
		 * Needs a ComposeView with id connectOvenBanner in the inflated banner layout; otherwise
		 * the cast throws.
		 */
		val composeView = view?.findViewById<View>(R.id.connectOvenBanner) as ComposeView
	}
}
