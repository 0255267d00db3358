/*
 * Pairs the possibly null user with the settings items to show.
 */
package com.cyvitec.cyvitec.settings

import com.cyvitec.cyvitec.models.User

data class SettingsDisplayData(val user: User?, val settingsItems: List<SettingsFragment.SettingsItem>)
