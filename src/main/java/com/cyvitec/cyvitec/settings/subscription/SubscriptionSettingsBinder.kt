/*
 * Binds ActivitySubscriptionSettingsBinding to an activity's root view. It can be used wherever a
 * function from ComponentActivity to ViewBinding is expected, such as a viewBinding delegate.
 */
package com.cyvitec.cyvitec.settings.subscription

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.internal.findRootView
import com.cyvitec.cyvitec.databinding.ActivitySubscriptionSettingsBinding

class SubscriptionSettingsBinder : (ComponentActivity) -> ViewBinding {
    override fun invoke(activity: ComponentActivity): ViewBinding {
        return ActivitySubscriptionSettingsBinding.bind(findRootView(activity))
    }
}
