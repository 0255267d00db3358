/*
 * Shows a referral screen whose share button sends a message plus the referral code passed in the
 * launching intent. A share text is first picked at random from a built-in list. A coroutine then
 * asks the config use case for referral details and, if any arrive, replaces the subtitle and the
 * share text. Launch it through startIntent so the code extra is set, since sharing does nothing
 * without it.
 */
package com.cyvitec.cyvitec.settings.referrals

import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.compose.buttons.largePillButton
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.extension.setupActionBar
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.usecases.MappConfigUseCase
import com.cyvitec.cyvitec.databinding.ActivitySettingsReferralBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class SettingsReferralActivity : Hilt_SettingsReferralActivity(R.layout.activity_settings_referral) {
  private val viewBinding: ActivitySettingsReferralBinding by viewBinding(ActivitySettingsReferralBinding::bind)

  @Inject
  lateinit var mappConfigUseCase: MappConfigUseCase

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    fsUnMask(viewBinding.root)
    logFs(AnalyticEvent.OpensReferralScreen)
    setupActionBar(
      viewBinding.settingsReferralToolbar,
      ""
    )

    // This is a var because the coroutine below may overwrite it; Math.random() is below 1, so the
    // index runs from 0 to 5, e.g. 0.99 * 6 = 5.94 gives 5.
    var shareString = arrayOf(
      "A big thank you to my Cyvitec for feeding me well. Delicious home cooking has never been easier! Check out this link, and you’ll get $50 off your Cyvitec!",
      "Enjoying mealtime more with my Cyvitec! Easy, tasty food with no fuss. Click through this link, and you’ll get $50 off your Cyvitec!",
      "I've been loving how easily my Cyvitec dishes out amazing food. Check out this link, and you'll get $50 off of your Cyvitec!",
      "Awesome food, awesome Smart Oven and no prep necessary. Use this link to buy a Cyvitec, and you’ll get $50 off of your Cyvitec!",
      "My Cyvitec has been keeping mealtime and me on seriously good terms. Check it out here, and you’ll get $50 off of your Cyvitec!",
      "I love my Cyvitec! It’s made eating well no big deal. Check out this link to get $50 off your Cyvitec!",
    )[(Math.random() * 6).toInt()]

    lifecycleScope.launch {
      mappConfigUseCase.getReferralDetails()?.let {
        viewBinding.details.text = it.referral_main_subtitle
        // Picks a random config message the same way, scaled to the list size, and appends the
        // config suffix.
        shareString = it.share_dialog_messages[(Math.random() * it.share_dialog_messages.size).toInt()] + it.share_dialog_suffix
      }
    }

    // The click lambda reads shareString at tap time, so a tap after the config loads shares the
    // config text and an earlier tap shares the built-in one.
    viewBinding.settingsReferralShareButton.init(
      ButtonData(
        modifier = Modifier.largePillButton(),
        text = getString(R.string.share_code),
        onClick = { showSharingOptions(shareString) }
      )
    )
  }

  private fun showSharingOptions(shareString: String) {
    logFs(AnalyticEvent.TapsShareCode)
    // Without the referral code extra the share is skipped and nothing is shown.
    val referralCode = intent.getStringExtra(referralCodeExtra) ?: return
    val msgShare = Intent(Intent.ACTION_SEND)
    msgShare.type = "text/plain"
    msgShare.putExtra(Intent.EXTRA_SUBJECT, "\n")
    // The message and code are joined by a newline, so the code appears on its own line after the
    // text.
    msgShare.putExtra(Intent.EXTRA_TEXT, shareString + "\n" + referralCode)
    startActivity(msgShare)
  }

  companion object {
    private const val referralCodeExtra = "referralCode"

    fun startIntent(context: Context, code: String) = Intent(context, SettingsReferralActivity::class.java).apply {
      putExtra(referralCodeExtra, code)
    }
  }
}
