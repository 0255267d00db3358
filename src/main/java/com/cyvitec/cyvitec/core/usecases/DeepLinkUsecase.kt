/*
 * Keeps one pending deep link in preferences as a string, so it can be saved, read back as a Uri
 * and cleared.
 */
package com.cyvitec.cyvitec.core.usecases

import android.net.Uri
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeepLinkUsecase @Inject constructor(private val cyvitecPreferences: CyvitecPreferences) {

    fun saveDeepLink(deepLink: Uri) {
        cyvitecPreferences.deepLink = deepLink.toString()
    }

    fun getDeepLink(): Uri? {
        // This is null when nothing was saved or after clearDeepLink.
        return cyvitecPreferences.deepLink?.let {
            Uri.parse(it)
        }
    }

    fun clearDeepLink() {
        cyvitecPreferences.deepLink = null
    }
}
