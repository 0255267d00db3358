/*
 * Closes only the given activity when invoked, leaving the process running.
 */
package com.cyvitec.cyvitec.settings.qamode

internal class FinishActivityAction(private val activity: EnvironmentSwitchActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
