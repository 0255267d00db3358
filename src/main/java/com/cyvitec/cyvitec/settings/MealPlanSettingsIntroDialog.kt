/*
 * Shows a full-width dialog that cannot be cancelled, whose button dismisses it and then runs the
 * caller's continueClick callback.
 */
package com.cyvitec.cyvitec.settings

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.xmlviews.Orange2PillButton
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData

class MealPlanSettingsIntroDialog(
    context: Context,
    private val continueClick: () -> Unit
) : ComponentDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.fragment_meal_plan_settings_intro)

        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Back presses and outside taps do not close the dialog, so the button is the only way
        // out.
        setCancelable(false)

        // If the layout has no view with this id, the call is skipped and no click handler is set.
        findViewById<Orange2PillButton>(R.id.startMealSettingButton)?.init(
            ButtonData(
                onClick = {
                    dismiss()
                    continueClick.invoke()
                },
                text = context.getString(R.string.update_your_meal_plan_settings)
            )
        )
    }
}
