/*
 * A composable shows the given text above two buttons, and both buttons pass the support address
 * from string resources to the caller's callbacks, so the caller decides how to send or copy it. A
 * separate object holds a helper that opens a mail draft to that address.
 */
package com.cyvitec.cyvitec.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.buttons.BasicTextButton
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography

/**
 * The question text with two actions on the support address: write to it, or copy it.
 */
@Composable
fun EmailCyvitecContainer(
    text: String,
    onEmailCyvitec: (String) -> Unit,
    onCopyEmail: (String) -> Unit
) {
    // Resolved once, so both buttons hand over the same address.
    val supportEmail = stringResource(R.string.support_email_address)
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = text, style = cyvitecTypography.body1)
        Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            BasicTextButton(text = stringResource(R.string.email_support), onClick = { onEmailCyvitec(supportEmail) })
            BasicTextButton(text = stringResource(R.string.copy_email), onClick = { onCopyEmail(supportEmail) })
        }
    }
}

/**
 * A Kotlin object with no state that holds one function; it is not an AndroidX ViewModel.
 */
object HelpViewModel {
    /**
     * Opens the user's mail app on a new message to [supportEmail].
     */
    fun openSupportEmail(context: Context, supportEmail: String) {
        // ACTION_SENDTO with a mailto: URI offers only apps that handle that scheme, with the
        // address filled in as recipient.
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$supportEmail")))
    }
}
